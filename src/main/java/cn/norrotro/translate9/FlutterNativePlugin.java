/*
 * Handles "AndroidBridgeChannel" calls from Dart. These cover the channel name, API level, Umeng
 * initialization, ad SDK registration, clearing user data and an OAID lookup. registerWith keeps
 * the PluginRegistry in static _registrar, and registerTTAdSdk later registers three ad plugins on
 * it. That step therefore relies on registerWith having run first. The OAID does not come back
 * through the call's result. It is pushed to Dart afterwards as a separate "getOaidResult" method
 * call.
 */
package cn.norrotro.translate9;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;

import cn.norrotro.translate9.toutiaoad.config.TTAdManagerHolder;
import cn.norrotro.translate9.toutiaoad.view.TTAdActivityPlugin;
import cn.norrotro.translate9.toutiaoad.view.TTAdVideoPlugin;
import cn.norrotro.translate9.toutiaoad.view.TTAdViewFlutterPlugin;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class FlutterNativePlugin implements FlutterPlugin,ActivityAware, MethodChannel.MethodCallHandler {
    static FlutterNativePlugin _instance;

    public static String CHANNEL = "AndroidBridgeChannel";

    static MethodChannel channel;  //通道
    /**
     * Kept from registerWith so that ad plugins can be added to the same registry later.
     */
    static PluginRegistry _registrar;  //插件注册机
    private Context _context;

    /**
     * The constructor casts to FlutterActivity, so registerWith must be given one or a
     * ClassCastException is thrown.
     */
    private FlutterActivity activity;

    private FlutterNativePlugin(Activity activity, Context context) {

        this.activity = (FlutterActivity) activity;
        this._context = context;

    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL);
        channel.setMethodCallHandler(this);

    }

    public static void registerWith(PluginRegistry registry, Activity activity, Context context) {
        _registrar = registry;
        registry.add(new FlutterNativePlugin(activity, context));
    }

    @Override
    public void onMethodCall(@NonNull MethodCall methodCall, @NonNull MethodChannel.Result result) {
        if (methodCall.method.equals("getAndroidChannel")) {
            //安卓包渠道加固标记
            // Replies with the "UMENG_CHANNEL" value that PackageUtil reads for this package.
            result.success(PackageUtil.getChannelName(_context, "UMENG_CHANNEL"));
        } else if (methodCall.method.equals("getDeviceInfo")) {
            // Replies with null, so the Dart caller completes without data.
            result.success(null);
        } else if (methodCall.method.equals("initUmeng")) {

            initUmeng();
            result.success(null);

        } else if (methodCall.method.equals("registerTTAdSdk")) {

            String appId = methodCall.argument("appId");
            registerTTAdSdk(appId);
            result.success(null);

        } else if (methodCall.method.equals("clearApplicationUserData")) {

            ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
            // Erases all of this app's data; the system then stops the app process.
            am.clearApplicationUserData();

        } else if (methodCall.method.equals("version")) {
            // Replies with the integer API level, for example 30 on Android 11.
            result.success(Build.VERSION.SDK_INT);

        } else if (methodCall.method.equals("getOaid")) {

            Log.e("oaid", "getOaid()");

            // The lookup is asynchronous; the listener receives the OAID later, not on this call.
            UMConfigure.getOaid(_context, new OnGetOaidListener() {
                @Override
                public void onGetOaid(String oaid) {
                    Log.e("oaid", "getOaid :" + oaid);
                    ((Activity) _context).runOnUiThread(() -> {
                         channel.invokeMethod("getOaidResult", oaid);
                    });
                }
            });
        } else {
            result.notImplemented();
        }
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
        channel=null;
    }

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        // Only logs; the activity comes from the constructor, not from this binding.
        Log.e("onAttachedToActivity","onAttachedToActivity");
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {

    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {

    }

    @Override
    public void onDetachedFromActivity() {

    }

    /**
     * Completes the initialization that MainApplication began with preInit, using the same app key
     * and the same "UMENG_CHANNEL" value, with phone device type and no push secret.
     */
    private void initUmeng(){
        UMConfigure.init(_context,"YOUR_UMENG_APPKEY", PackageUtil.getChannelName(_context,"UMENG_CHANNEL"),
                UMConfigure.DEVICE_TYPE_PHONE,null);
        UMConfigure.setLogEnabled(true);
        Log.i("UMLog", "UMConfigure.init@MainApplication");
        //设置页面采集模式 MobclickAgent.PageMode.AUTO 统计进入界面时间和SDK Auto Page。
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        Log.i("UMLog", "onCreate@MainActivity");
    }

    /**
     * 注册穿山甲广告Sdk
     *
     * @param appId 申请的appId
     */
    private void registerTTAdSdk(String appId) {
        //初始化穿山甲sdk
        TTAdManagerHolder.init(activity, appId);

        //穿山甲flutter侧桥接
        TTAdViewFlutterPlugin.registerWith(_registrar,activity);
        // The video and activity plugins receive the activity twice, once in each role their
        // registerWith takes.
        TTAdVideoPlugin.registerWith(_registrar,activity,activity);
        TTAdActivityPlugin.registerWith(_registrar,activity,activity);
    }

}
