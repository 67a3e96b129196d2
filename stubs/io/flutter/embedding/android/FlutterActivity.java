// Stand-in for Flutter's io.flutter.embedding.android.FlutterActivity (the Flutter host is not served): an
// Activity that makes its FlutterEngine in onCreate, lets the subclass configure it and destroys it in onDestroy.
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine(this);
        configureFlutterEngine(flutterEngine);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        flutterEngine.destroy();
    }

    /** Called once the engine is made; subclasses register their channels and plugins here. */
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public Context getContext() {
        return this;
    }

    /** The top-level Dart function the engine runs. */
    public String getDartEntrypointFunctionName() {
        return "main";
    }

    /** The engine made in onCreate, null before it. */
    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }
}
