package com.bytedance.sdk.openadsdk;

import android.view.View;

/** Stand-in for Pangle's banner express ad. */
public interface TTNativeExpressAd {

    View getExpressAdView();
}
