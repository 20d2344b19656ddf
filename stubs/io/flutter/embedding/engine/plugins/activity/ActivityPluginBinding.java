package io.flutter.embedding.engine.plugins.activity;

/** Stand-in for Flutter's ActivityPluginBinding, none of whose members is called here. */
public interface ActivityPluginBinding {
}
