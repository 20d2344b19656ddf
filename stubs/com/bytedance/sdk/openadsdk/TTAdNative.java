package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.List;

/** Stand-in for Pangle's ad loader: blank ads, no network. */
public class TTAdNative {

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * Calls the listener before returning, with a blank View and no network. Pangle loads ads over
     * the network and calls back later.
     */
    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        View view = new View(context);
        if (adSlot.codeId.isEmpty())
            listener.onError(-1, "code id is empty");
        else
            listener.onNativeExpressAdLoad(Collections.singletonList(() -> view));
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        if (adSlot.codeId.isEmpty())
            listener.onError(-1, "code id is empty");
        else
            listener.onRewardVideoAdLoad(activity -> { });
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        if (adSlot.codeId.isEmpty())
            listener.onError(-1, "code id is empty");
        else
            listener.onFullScreenVideoAdLoad(activity -> { });
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }
}
