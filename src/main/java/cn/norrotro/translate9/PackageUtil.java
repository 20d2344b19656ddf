package cn.norrotro.translate9;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUtil {

    /** The manifest's meta-data value under key, such as "UMENG_CHANNEL"; null when it is missing. */
    public static String getChannelName(Context context, String key) {
        try {
            // Only NameNotFoundException is caught; a key missing from present meta-data gives
            // null from getString.
            return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
