package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/** Stand-in for Pangle's full-screen video ad. */
public interface TTFullScreenVideoAd {

    void showFullScreenVideoAd(Activity activity);
}
