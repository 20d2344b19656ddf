/*
 * At process start, before any activity, it initializes WebH5Init with fixed app details and the
 * device brand, then pre-initializes Umeng with the channel from PackageUtil.
 */
package cn.norrotro.translate9;

import android.os.Build;

import cn.sqcat.h5lib.WebH5Init;

import com.umeng.commonsdk.UMConfigure;

import io.flutter.app.FlutterApplication;

public class MainApplication extends FlutterApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        WebH5Init.init("huawei", "com.norrotro.translator", "3.3.14", 34,Build.BRAND);

        UMConfigure.preInit(this,"YOUR_UMENG_APPKEY", PackageUtil.getChannelName(this,"UMENG_CHANNEL"));

    }
}
