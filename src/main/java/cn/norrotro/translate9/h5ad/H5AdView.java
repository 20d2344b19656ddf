/*
 * Serves one native view that shows a TabView built from the creation params url, userId and
 * webSite. It also opens a method channel unique to this view's id, used to send "H5AdViewActions"
 * events to Dart.
 */
package cn.norrotro.translate9.h5ad;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.sqcat.h5lib.web.ParamsModel;
import cn.sqcat.h5lib.web.TabView;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;

import java.util.HashMap;
import java.util.Map;

public class H5AdView implements PlatformView, MethodChannel.MethodCallHandler {

    private View layout;

    /**
     * Its name ends with the platform view id, so each embedded view has a separate channel that
     * the Dart side must open with the same id.
     */
    private final MethodChannel methodChannel;

    H5AdView(Activity activity, BinaryMessenger messenger, int id, Map<String, Object> params) {

        methodChannel = new MethodChannel(messenger, "plugins.fanghe.top/H5AdView_" + id);

        methodChannel.setMethodCallHandler(this);

        // Each of url, userId and webSite must be present in params; a missing key makes toString
        // throw a NullPointerException.
        String url = params.get("url").toString();
        String userId = params.get("userId").toString();
        String webSite = params.get("webSite").toString();

        ParamsModel model = new ParamsModel(url, "getUserInfoFromAndroid", userId, webSite, true);
        layout = new TabView(activity, activity, model);
    }

    @Override
    public View getView() {
        return layout;
    }

    @Override
    public void dispose() {
        // Detaches the handler so the disposed view no longer receives channel calls.
        methodChannel.setMethodCallHandler(null);
    }

    /**
     * Sends the action type to Dart as {"actionType": type}; the empty callbacks discard any
     * reply, error or missing handler.
     */
    void adViewActions(String type) {

        Map<String, String> params = new HashMap<>();
        params.put("actionType", type);

        methodChannel.invokeMethod("H5AdViewActions", params, new MethodChannel.Result() {
            @Override
            public void success(@Nullable Object result) {

            }

            @Override
            public void error(String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {

            }

            @Override
            public void notImplemented() {

            }
        });
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {

    }
}
