/*
 * Hosts the Flutter engine and connects it to files and ad plugins. On a VIEW launch, the intent's
 * file path is stored in FlutterNativeOpenFile.startWithFile. configureFlutterEngine registers
 * three plugins on the engine. A result for request code 1 is passed on to
 * FlutterNativeOpenFile.selectedFile.
 */
package cn.norrotro.translate9;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import cn.norrotro.translate9.h5ad.H5AdViewFlutterPlugin;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;

public class MainActivity extends FlutterActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The file that the app is launched with, for "startWithFile".
        String path = FileUtils.getRealFilePath(this, getIntent().getData());
        // The path is resolved for any launch intent, but it is stored only for ACTION_VIEW with a
        // resolvable uri. In every other case startWithFile keeps whatever it held before.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction()) && path != null)
            FlutterNativeOpenFile.startWithFile = path;
        // This runs after the assignment because super.onCreate builds the engine and calls
        // configureFlutterEngine, so the path is already set when FlutterNativeOpenFile registers.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
        // The first two plugins get this activity both as their Activity and as their Context.
        FlutterNativePlugin.registerWith(flutterEngine.getPlugins(), this, this);
        FlutterNativeOpenFile.registerWith(flutterEngine.getPlugins(), this, this);
        H5AdViewFlutterPlugin.registerWith(flutterEngine.getPlugins(), this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker of "openDir": its call gets the path, or null.
        if (requestCode == 1)
            FlutterNativeOpenFile.selectedFile(resultCode == RESULT_OK && data != null
                    ? FileUtils.getRealFilePath(this, data.getData()) : null);
    }
}
