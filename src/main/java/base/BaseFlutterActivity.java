/*
 * Hosts the Flutter UI and, after the standard engine setup, adds the launcher shortcut plugin to
 * this activity's engine.
 */
package base;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;

import shortcut.ShortcutPlugin;

/**
 * FlutterActivity whose engine also carries the launcher shortcut plugin.
 */
public class BaseFlutterActivity extends FlutterActivity {
    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        // The superclass runs first so the default plugins are registered before the shortcut
        // plugin joins them.
        super.configureFlutterEngine(flutterEngine);
        flutterEngine.getPlugins().add(new ShortcutPlugin());
    }
}
