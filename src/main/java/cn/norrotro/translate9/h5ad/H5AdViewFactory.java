/*
 * Builds an H5AdView for each platform view Dart creates. It passes on the activity and messenger
 * kept from construction instead of the context Flutter hands to create.
 */
package cn.norrotro.translate9.h5ad;

import android.app.Activity;
import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.util.Map;

public class H5AdViewFactory extends PlatformViewFactory {

    private final BinaryMessenger messenger;
    private final Activity activity;

    H5AdViewFactory(BinaryMessenger messenger, Activity activity) {
        this.messenger = messenger;
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public PlatformView create(Context context, int viewId, Object args) {
        // The cast is unchecked. A non-Map args fails here with ClassCastException, while a null
        // args passes through to H5AdView.
        return new H5AdView(activity, messenger, viewId, (Map<String, Object>) args);
    }
}
