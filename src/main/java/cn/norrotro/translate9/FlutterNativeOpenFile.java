package cn.norrotro.translate9;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.util.List;

public class FlutterNativeOpenFile implements FlutterPlugin, MethodChannel.MethodCallHandler {

    /**
     * Set by the constructor to the newest instance, so static selectedFile can reach the stored
     * selectedFileResult.
     */
    static FlutterNativeOpenFile _instance;

    /**
     * Holds the last path normalized by openFile; the "openFile" reply returns it.
     */
    private String _filePath;
    private Activity activity;

    public static String CHANNEL = "openFileChannel";

    /**
     * Public static path that the "startWithFile" call returns and then resets to "", so each
     * value is delivered once.
     */
    public static String startWithFile = "";


    /**
     * Static, so it is replaced on every engine attach and set to null on detach.
     */
    static MethodChannel channel;  //通道

    private Context _context;

    /**
     * Private, so instances come only from registerWith; activity is used to start intents, and
     * context to build FileProvider URIs and resolve paths.
     */
    private FlutterNativeOpenFile(Activity activity, Context context) {
        this.activity = activity;
        _context = context;
        _instance = this;
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
        channel=null;
    }

    public static void registerWith(PluginRegistry registry, Activity activity, Context context) {
        registry.add(new FlutterNativeOpenFile(activity, context));
    }

    @Override
    public void onMethodCall(@NonNull MethodCall methodCall, @NonNull MethodChannel.Result result) {
        // Dispatches on the method name; any name not matched below gets notImplemented.
        if (methodCall.method.equals("openFile")) {

            String path = methodCall.argument("path");
            openFile(path);
            result.success(_filePath);

        } else if (methodCall.method.equals("openDir")) {

            // The result is not answered here but kept until selectedFile supplies a path; a
            // second openDir before then replaces the stored result.
            selectedFileResult = result;
            openDir();

        } else if (methodCall.method.equals("previewfile")) {
            String path = methodCall.argument("path");

            openAssignFolder(path);
            result.success(null);
        } else if (methodCall.method.equals("openQQServer")) {
            String qq = methodCall.argument("qq");
            openQQServer(qq);
            result.success(null);
        }else if(methodCall.method.equals("installAPK")){
            String path = methodCall.argument("path");
            // The path argument is a URI string: it is parsed, FileUtils.getRealFilePath turns it
            // into a file path, and installApk receives that as a File.
            installApk(new File(FileUtils.getRealFilePath(_context,Uri.parse(path))),_context);
            result.success(null);
        }else if(methodCall.method.equals("startWithFile")){
            Log.d("Sqflite","onMethodCall: "+startWithFile);
            if(startWithFile.length()>0){
                result.success(startWithFile);
                startWithFile = "";
            }

        } else {
            result.notImplemented();
        }
    }

    private void openQQServer(String qq) {

        String url_webPage = "mqqwpa://im/chat?chat_type=wpa&uin="+qq;
        Intent intent_webPage = new Intent(Intent.ACTION_VIEW, Uri.parse(url_webPage));
        activity.startActivity(intent_webPage);
    }

    /**
     * Pending reply from the latest openDir, completed by selectedFile.
     */
    MethodChannel.Result selectedFileResult;  //返回值
    /**
     * Static entry point that answers the pending picker call with the chosen path; it needs a
     * constructed instance and a stored result.
     */
    public static void selectedFile(String path){
        _instance.selectedFileResult.success(path);
    }

    private void openFile(String filePath) {
        try {

            if (!filePath.contains("file://")) {
                filePath  = "file://" + filePath;
            }
            _filePath = filePath;

        } catch (Exception e) {
            System.out.println(e);
        }

    }

    /**
     * Lets the user pick any openable document of any MIME type; request code 1 means the choice
     * arrives in the activity's onActivityResult, not in this class.
     */
    private void openDir() {

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, 1);
    }

    private void openAssignFolder(String path){
        // Works on the folder, not the file; getParentFile is null for a bare name such as
        // "a.txt", and then nothing happens.
        File file = new File(path).getParentFile();
        if(file == null)
            return;

        if(!file.exists())
            return;
        Intent mIntent = new Intent();
        mIntent.setAction(Intent.ACTION_GET_CONTENT);
        mIntent.addCategory(Intent.CATEGORY_OPENABLE);
        // NEW_TASK lets the chooser start outside the current task, and the read grant lets the
        // receiving app open the content URI.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            mIntent.setDataAndTypeAndNormalize(FileProvider.getUriForFile(_context, _context.getPackageName() + ".fileprovider", file), "*/*");
        } else {
            mIntent.setDataAndTypeAndNormalize(Uri.fromFile(file), "*/*");
        }
        // Starts the intent only if some activity resolves it; otherwise the call silently does
        // nothing.
        PackageManager pm = activity.getPackageManager();
        List<ResolveInfo> activities = pm.queryIntentActivities(mIntent, 0);
        if (activities.size() > 0) {
            activity.startActivity(mIntent);
        }


    }

    //判断文件MimeType的方法
    private String getFileTypeParam(String fileName) {
        String docxContentType  = "application/msword";
        String xlscontentType   = "application/vnd.ms-excel";
        String pptcontentType   = "application/vnd.ms-powerpoint";
        String pdfcontentType   = "application/pdf";
        String imagecontentType = "image/*";
        String textcontentType  = "text/plain";

        String type = getFileType(fileName).intern();

        if (type == "docx" || type == "dotx" || type == "doc" || type == "dot" || type == "pagers") {
            return docxContentType;
        } else if (type == "pdf") {
            return pdfcontentType;
        } else if (type == "ppt"||type == "pptx") {
            return pptcontentType;
        } else if (type == "xls"||type == "xlsx"||type == "xlt"||type == "xltx") {
            return xlscontentType;
        } else if (type == "jpg"||type == "jpeg"||type == "gif"||type == "png"||type == "bmp"||type == "tiff") {
            return imagecontentType;
        } else {
            return textcontentType;
        }

    }

    private String getFileType(String path) {

        String[] fileElement = path.trim().split("\\.");
        if (fileElement.length >= 2) {
            return fileElement[fileElement.length - 1];
        } else {
            return "";
        }
    }

    private boolean isAvilible(Context context, String packageName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
        for (int i = 0; i < installedPackages.size(); i++) {
            Log.i("isAvilible", "i=" + i + ", " + installedPackages.get(i).packageName);
            if (installedPackages.get(i).packageName.equalsIgnoreCase(packageName))
                return true;
        }
        return false;
    }


    /**
     * Opens the package installer for the given file, following the same URI and resolve-check
     * pattern as openAssignFolder.
     */
    private void installApk(File file, Context context) {
        Intent intent = new Intent();
        //执行动作
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        //判断是否是AndroidN以及更高的版本
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            // Without this grant the installer could not read the FileProvider content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> activities = pm.queryIntentActivities(intent, 0);
        if (activities.size() > 0) {
            context.startActivity(intent);
        }
    }

}
