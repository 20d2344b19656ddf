package io.flutter.plugin.platform;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Flutter's platform-view registry: factories by view type. */
public class PlatformViewRegistry {

    private final Map<String, PlatformViewFactory> factories = new HashMap<>();
    private final Context context;

    public PlatformViewRegistry(Context context) {
        this.context = context;
    }

    public void registerViewFactory(String viewTypeId, PlatformViewFactory factory) {
        // Overwrites a duplicate type; Flutter keeps the first and returns false.
        factories.put(viewTypeId, factory);
    }

    /** Creates a view as Dart's AndroidView asks for it. */
    public PlatformView createView(String viewTypeId, int id, Object args) {
        return factories.get(viewTypeId).create(context, id, args);
    }
}
