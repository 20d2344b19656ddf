package cn.sqcat.h5lib.web;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

/** Stand-in for the H5 web-ad library's page view: a web view that loads the model's url. */
public class TabView extends WebView {

    public TabView(Context context, Activity activity, ParamsModel model) {
        super(context);
        loadUrl(model.url);
    }
}
