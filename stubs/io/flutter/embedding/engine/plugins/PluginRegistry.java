package io.flutter.embedding.engine.plugins;

import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Flutter's plugin registry: a plugin is attached to the engine as it is added. */
public class PluginRegistry {

    private final List<FlutterPlugin> plugins = new ArrayList<>();
    private final FlutterPlugin.FlutterPluginBinding binding;

    public PluginRegistry(FlutterPlugin.FlutterPluginBinding binding) {
        this.binding = binding;
    }

    public void add(FlutterPlugin plugin) {
        plugins.add(plugin);
        plugin.onAttachedToEngine(binding);
    }

    /**
     * Passes an empty binding, so ActivityAware plugins cannot get the activity from it, unlike
     * with Flutter's binding.
     */
    public void attachToActivity() {
        for (FlutterPlugin plugin : plugins)
            if (plugin instanceof ActivityAware)
                ((ActivityAware) plugin).onAttachedToActivity(new ActivityPluginBinding() {});
    }
}
