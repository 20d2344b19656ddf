package io.flutter.plugin.platform;

import android.view.View;

/** Stand-in for Flutter's PlatformView. */
public interface PlatformView {

    /**
     * Lacks Flutter's default attach, detach and input-connection hooks.
     */
    View getView();

    void dispose();
}
