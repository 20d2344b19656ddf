package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/** Stand-in for Pangle's reward video ad. */
public interface TTRewardVideoAd {

    void showRewardVideoAd(Activity activity);
}
