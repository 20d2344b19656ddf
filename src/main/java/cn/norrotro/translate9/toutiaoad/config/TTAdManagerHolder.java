/*
 * Static wrapper over TTAdSdk: init passes the app id to the SDK, and get returns the SDK's ad
 * manager, from which each ad plugin makes a loader.
 */
package cn.norrotro.translate9.toutiaoad.config;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class TTAdManagerHolder {

    public static void init(Context context, String appId) {
        TTAdSdk.init(context, new TTAdConfig(appId));
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
