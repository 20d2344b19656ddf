/*
 * Makes the H5AdView native view available to Flutter. On engine attach it registers a factory
 * under the view type "plugins.fanghe.top/H5AdView". The factory receives the engine's messenger
 * and the activity stored by registerWith.
 */
package cn.norrotro.translate9.h5ad;

import android.app.Activity;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;

public class H5AdViewFlutterPlugin implements FlutterPlugin {

    private Activity activity;

    private H5AdViewFlutterPlugin(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        // Dart must request this exact view type string; the activity passed here is the one
        // stored by registerWith.
        binding.getPlatformViewRegistry().registerViewFactory(
                "plugins.fanghe.top/H5AdView",
                new H5AdViewFactory(binding.getBinaryMessenger(),this.activity)
        );
    }

    public static void registerWith(PluginRegistry registry, Activity activity) {
        registry.add(new H5AdViewFlutterPlugin(activity));
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {

    }
}
