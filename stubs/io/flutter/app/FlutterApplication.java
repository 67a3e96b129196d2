// Stand-in for Flutter's io.flutter.app.FlutterApplication (the Flutter host is not served): a plain Application.
package io.flutter.app;

import android.app.Application;

public class FlutterApplication extends Application {
}
