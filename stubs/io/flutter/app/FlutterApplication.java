package io.flutter.app;

import android.app.Application;

/** Stand-in for Flutter's FlutterApplication, the application base class. */
public class FlutterApplication extends Application {
}
