/*
 * Robolectric tests that call MainActivity's channels the way Dart does through Start.call. They
 * check the replies, the activities started, and the platform views built. JUnit makes a new
 * instance for each test, so the field initializers set up a fresh activity each time, with every
 * plugin already attached. The ad loaders in this build answer at once with blank ads, so ad
 * checks need no waiting.
 */
package cn.norrotro.translate9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.umeng.commonsdk.UMConfigure;

import io.flutter.plugin.platform.PlatformViewRegistry;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboCursor;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Prefix of the content uris the app hands out for files. The tests append a canonical path to
     * it, so a path such as "/data/x" gives PROVIDER + "/data/x".
     */
    private static final String PROVIDER = "content://com.norrotro.translator.fileprovider/root";

    /**
     * setupActivity runs create, start and resume, so configureFlutterEngine has registered every
     * plugin before a test body runs.
     */
    private MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    /**
     * Read once from the first activity's engine. The startWithFile test replaces activity but not
     * this field.
     */
    private PlatformViewRegistry views = activity.getFlutterEngine().getPlatformViewRegistry();

    /**
     * Returns only the reply text. That is the success value through String.valueOf, "error
     * <code>", "notImplemented", or "no reply" when nothing answered.
     */
    private String open(String method, String... keyValues) {
        return Start.call(activity, "openFileChannel", method, keyValues).value;
    }

    private String bridge(String method, String... keyValues) {
        return Start.call(activity, "AndroidBridgeChannel", method, keyValues).value;
    }

    /**
     * Pops the next startActivity intent recorded by the shadow, or gives null when none is left.
     */
    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Installs another app's activity that handles the action on content URIs. */
    private void handle(String action, String category, String... types) throws Exception {
        // The filter matches content uris of the given types, so the app's share intents resolve.
        // installAPK shows that nothing is started until such a handler exists.
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(category);
        filter.addDataScheme("content");
        for (String type : types)
            filter.addDataType(type);
        // The package is "other" and the class name is the action, so each action gets its own
        // component. addActivityIfNotPresent keeps a repeated call for one action from adding a
        // second one.
        ComponentName other = new ComponentName("other", action);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(other);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(other, filter);
    }

    @Test
    public void appStart() {
        // The channel is cleared first, so the value checked can only come from this onCreate
        // call.
        UMConfigure.sChannel = null;
        activity.getApplication().onCreate();
        assertEquals("huawei", UMConfigure.sChannel);
    }

    @Test
    public void openFile() {
        assertEquals("file:///sdcard/a.txt", open("openFile", "path", "/sdcard/a.txt"));
    }

    @Test
    public void openDir() {
        // This call stays unanswered until the picker result arrives, so its Reply is read only at
        // the end.
        Start.Reply picked = Start.call(activity, "openFileChannel", "openDir");
        // The intent started for result is kept and reused for both results below. receiveResult
        // replays the request code it was started with, which MainActivity forwards only when it
        // is 1.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // RESULT_OK with a scheme-less uri resolves through FileUtils to "/sdcard/b.txt" and
        // answers the first call.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("/sdcard/b.txt")));
        Start.Reply cancelled = Start.call(activity, "openFileChannel", "openDir");
        // A cancelled result answers the second pending call with null.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_CANCELED, null);
        // Both replies are checked as one string, "/sdcard/b.txt null".
        assertEquals("/sdcard/b.txt null", picked.value + " " + cancelled.value);
    }

    @Test
    public void previewfile() throws Exception {
        handle(Intent.ACTION_GET_CONTENT, Intent.CATEGORY_OPENABLE, "*/*");
        // A relative path starts no activity, even though a handler is installed.
        open("previewfile", "path", "a.txt");
        assertNull(started());
        open("previewfile", "path", activity.getFilesDir() + "/a.txt");
        // For a file under the app's files dir, the started intent's data is compared with
        // PROVIDER plus the files dir's canonical path.
        assertEquals(PROVIDER + activity.getFilesDir().getCanonicalPath(), started().getDataString());
    }

    @Test
    public void openQQServer() {
        // The qq argument becomes the uin of the started uri, so "12345" gives "...&uin=12345".
        open("openQQServer", "qq", "12345");
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=12345", started().getDataString());
    }

    @Test
    public void installAPK() throws Exception {
        // The file is never created; only its file: uri is passed as the path.
        File apk = new File(activity.getFilesDir(), "a.apk");
        String uri = Uri.fromFile(apk).toString();
        open("installAPK", "path", uri);
        // No activity handles package archives yet, so nothing is started.
        assertNull(started());
        handle(Intent.ACTION_VIEW, Intent.CATEGORY_DEFAULT, "application/vnd.android.package-archive");
        open("installAPK", "path", uri);
        // Once a handler exists, the apk is offered as PROVIDER plus its canonical path.
        assertEquals(PROVIDER + apk.getCanonicalPath(), started().getDataString());
    }

    @Test
    public void startWithFile() {
        Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse("file:///sdcard/c.pdf"));
        // A new activity is launched with a VIEW intent, and open now goes to its engine.
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals("/sdcard/c.pdf", open("startWithFile"));
        // The stored path is answered once. A second call gets no answer at all, so the Reply
        // keeps "no reply".
        assertEquals("no reply", open("startWithFile"));
    }

    @Test
    public void unknownMethod() {
        // A method unknown to a bound channel answers notImplemented.
        assertEquals("notImplemented", open("unknown"));
    }

    @Test
    public void getAndroidChannel() {
        assertEquals("huawei", bridge("getAndroidChannel"));
    }

    @Test
    public void initUmeng() {
        bridge("initUmeng");
        // Only the side effect is checked: debug logging is on after the call.
        assertTrue(UMConfigure.isDebugLog());
    }

    @Test
    public void registerTTAdSdk() {
        // The SDK must be registered first, because the view and both video channels below load
        // through the manager it creates.
        bridge("registerTTAdSdk", "appId", "5001");
        // The banner loads during createView here, so the layout already holds exactly one child.
        ViewGroup ad = (ViewGroup) views.createView("plugins.fanghe.top/TTAdView", 0, Map.of("codeId", "9")).getView();
        assertEquals(1, ad.getChildCount());
        // "true" means the ad loaded and was asked to show.
        assertEquals("true", Start.call(activity, "TTAdVideoChannel", "showRewardVideoAd", "codeId", "9").value);
        assertEquals("true", Start.call(activity, "TTAdActivityChannel", "showFullScreenVideoAd", "codeId", "9").value);
        // An empty codeId makes the load fail with code -1, which comes back as "error -1".
        assertEquals("error -1", Start.call(activity, "TTAdActivityChannel", "showFullScreenVideoAd", "codeId", "").value);
    }

    @Test
    public void clearApplicationUserData() {
        bridge("clearApplicationUserData");
        assertTrue(shadowOf(activity.getSystemService(ActivityManager.class)).isApplicationUserDataCleared());
    }

    @Test
    public void version() {
        assertEquals("35", bridge("version"));
    }

    @Test
    public void getOaid() throws Exception {
        List<String> toDart = new ArrayList<>();
        // A Dart-side handler records each method the app invokes on AndroidBridgeChannel.
        activity.getFlutterEngine().getDartExecutor().dartHandlers.put("AndroidBridgeChannel", (call, result) -> toDart.add(call.method));
        bridge("getOaid");
        // The answer comes back as a later call to Dart, so the test polls up to 100 times, 20 ms
        // apart (about 2 s), idling the main looper each time until getOaidResult arrives.
        for (int i = 0; i < 100 && toDart.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("getOaidResult"), toDart);
    }

    @Test
    public void h5AdView() {
        // View id 1 with url, userId and webSite yields a WebView that has loaded the url.
        WebView page = (WebView) views.createView("plugins.fanghe.top/H5AdView", 1,
                Map.of("url", "https://ad.test/", "userId", "7", "webSite", "w")).getView();
        assertEquals("https://ad.test/", shadowOf(page).getLastLoadedUrl());
        // With only url in the map, creating the view throws NullPointerException.
        assertThrows(NullPointerException.class, () -> views.createView("plugins.fanghe.top/H5AdView", 2, Map.of("url", "u")));
    }

    @Test
    public void fileUtilsUriKinds() {
        // A null uri gives null.
        assertNull(FileUtils.getRealFilePath(activity, null));
        // A uri without a scheme is returned as its path, unchanged.
        assertEquals("/sdcard/a.txt", FileUtils.getRealFilePath(activity, Uri.parse("/sdcard/a.txt")));
        Uri picked = Uri.parse("content://picker/1");
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(List.of("_data"));
        cursor.setResults(new Object[][]{{"/sdcard/d.pdf"}});
        // The content uri is answered from the "_data" column of the cursor registered for it.
        shadowOf(activity.getContentResolver()).setCursor(picked, cursor);
        assertEquals("/sdcard/d.pdf", FileUtils.getRealFilePath(activity, picked));
    }

    @Test
    public void packageUtilMissingKey() {
        // A key that is absent from the meta-data gives null.
        assertNull(PackageUtil.getChannelName(activity, "MISSING"));
    }
}
