/*
 * Registers itself as the factory of a platform view id when attached to the engine. For each view
 * it returns a FrameLayout at once and starts a banner express ad load that may fill the layout
 * later. A load error is only logged and leaves the layout empty. Disposing the view clears the
 * layout's children.
 */
package cn.norrotro.translate9.toutiaoad.view;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import cn.norrotro.translate9.toutiaoad.config.TTAdManagerHolder;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.util.List;
import java.util.Map;

/** Factory of the view "plugins.fanghe.top/TTAdView", which shows the banner express ad of its "codeId". */
public class TTAdViewFlutterPlugin extends PlatformViewFactory implements FlutterPlugin {

    private Activity activity;

    private TTAdViewFlutterPlugin(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        // Dart must create its platform view under this exact id string for create to be reached.
        binding.getPlatformViewRegistry().registerViewFactory("plugins.fanghe.top/TTAdView", this);
    }

    /**
     * Unlike the two video plugins, this one takes no Context. Adding it attaches it, which
     * registers the factory.
     */
    public static void registerWith(PluginRegistry registry, Activity activity) {
        registry.add(new TTAdViewFlutterPlugin(activity));
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {

    }

    @Override
    public PlatformView create(Context context, int viewId, Object args) {
        // The stored activity, not the context passed to create, is the context of both the layout
        // and the loader.
        FrameLayout layout = new FrameLayout(activity);
        // args must be a Map with a String under "codeId". A non-Map throws ClassCastException
        // here, and a missing key gives a null code id.
        AdSlot adSlot = new AdSlot((String) ((Map<?, ?>) args).get("codeId"));
        // The load starts before the view is returned. Its listener adds the ad to the same layout
        // Flutter already holds, whenever it runs.
        TTAdManagerHolder.get().createAdNative(activity).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // Only the message is logged, under the tag "TTAdView". The view stays an empty
                // FrameLayout.
                Log.e("TTAdView", message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Only the first ad of the list is shown; an empty list leaves the layout empty.
                if (ads.size() > 0)
                    layout.addView(ads.get(0).getExpressAdView());
            }
        });
        return new PlatformView() {
            @Override
            public View getView() {
                return layout;
            }

            @Override
            public void dispose() {
                // Clears the layout's children, which is the ad view if one has loaded.
                layout.removeAllViews();
            }
        };
    }
}
