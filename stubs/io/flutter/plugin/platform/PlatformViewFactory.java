/*
 * Unlike Flutter's class, this stub has no create-arguments codec or its getter.
 */
package io.flutter.plugin.platform;

import android.content.Context;

/** Stand-in for Flutter's PlatformViewFactory. */
public abstract class PlatformViewFactory {

    public abstract PlatformView create(Context context, int viewId, Object args);
}
