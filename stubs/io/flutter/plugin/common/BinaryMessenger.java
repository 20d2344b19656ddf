package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Flutter's messenger: joins Java and Dart handlers by channel name. */
public class BinaryMessenger {

    final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    /** The Dart side's handlers, for the Java side's calls. */
    public final Map<String, MethodChannel.MethodCallHandler> dartHandlers = new HashMap<>();

    public void sendFromDart(String channel, MethodCall call, MethodChannel.Result reply) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null)
            reply.notImplemented();
        else
            handler.onMethodCall(call, reply);
    }
}
