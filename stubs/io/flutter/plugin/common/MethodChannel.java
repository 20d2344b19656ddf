package io.flutter.plugin.common;

/** Stand-in for Flutter's MethodChannel, over the BinaryMessenger stand-in. */
public class MethodChannel {

    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.handlers.put(name, handler);
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    /**
     * Runs the Dart-side handler at once on the calling thread, with the arguments unencoded.
     * Flutter's channel encodes them and replies later.
     */
    public void invokeMethod(String method, Object arguments, Result callback) {
        MethodCallHandler handler = messenger.dartHandlers.get(name);
        if (handler != null)
            handler.onMethodCall(new MethodCall(method, arguments), callback);
        else if (callback != null)
            callback.notImplemented();
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }
}
