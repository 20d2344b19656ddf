package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for Pangle's SDK entry point. */
public final class TTAdSdk {

    private static TTAdManager adManager;

    /**
     * Ignores both arguments; the real SDK uses the app id.
     */
    public static void init(Context context, TTAdConfig config) {
        adManager = new TTAdManager();
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
