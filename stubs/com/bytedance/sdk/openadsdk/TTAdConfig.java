package com.bytedance.sdk.openadsdk;

/** Stand-in for Pangle's config, which carries the app id. */
public class TTAdConfig {

    final String appId;

    public TTAdConfig(String appId) {
        this.appId = appId;
    }
}
