/*
 * Serves the "TTAdVideoChannel" method channel. On "showRewardVideoAd" it loads a reward video ad
 * for the "codeId" argument, asks the stored activity to show it, and answers true. A load failure
 * answers with the SDK's error code as a string, and any other method answers notImplemented. The
 * handler is bound when the registry attaches the plugin to the engine.
 */
package cn.norrotro.translate9.toutiaoad.view;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import cn.norrotro.translate9.toutiaoad.config.TTAdManagerHolder;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class TTAdVideoPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {

    private Activity activity;

    private TTAdVideoPlugin(Activity activity) {
        this.activity = activity;
    }

    /**
     * Adding the plugin to the registry attaches it to the engine and so binds "TTAdVideoChannel".
     * Only the activity is kept.
     */
    public static void registerWith(PluginRegistry registry, Activity activity, Context context) {
        registry.add(new TTAdVideoPlugin(activity));
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        new MethodChannel(binding.getBinaryMessenger(), "TTAdVideoChannel").setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {

    }

    @Override
    public void onMethodCall(@NonNull MethodCall methodCall, @NonNull MethodChannel.Result result) {
        if (methodCall.method.equals("showRewardVideoAd")) {
            // codeId must arrive as a String in the argument map. An absent key gives a null code
            // id.
            AdSlot adSlot = new AdSlot(methodCall.argument("codeId"));
            // Each call makes its own loader. The Dart call is answered only from inside this
            // listener.
            TTAdManagerHolder.get().createAdNative(activity).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    // The error code is sent as its decimal text, such as "-1", with the message
                    // and no details.
                    result.error(String.valueOf(code), message, null);
                }

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                    // The ad is shown on the stored activity, and true is answered straight after
                    // the show request, whatever the user does with the ad.
                    ad.showRewardVideoAd(activity);
                    result.success(true);
                }
            });
        } else {
            result.notImplemented();
        }
    }
}
