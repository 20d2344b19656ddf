package cn.sqcat.h5lib;

/** Stand-in for the H5 web-ad library's setup: it takes the app's identity and reaches no ad server. */
public class WebH5Init {

    public static void init(String channel, String packageName, String versionName, int versionCode, String brand) {
    }
}
