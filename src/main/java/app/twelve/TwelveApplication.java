/*
 * Sets up the process when the app starts and supplies WorkManager's configuration through
 * Configuration.Provider. onCreate runs ApplicationInitializer, then the Sentry setup, then
 * app-locale setup, always in that order. getWorkManagerConfiguration builds a fresh configuration
 * on each call.
 */
package app.twelve;

import androidx.work.Configuration;

import app.core.AppLocaleHolder;
import app.core.SentryConfigKt;

import startup.ApplicationInitializer;

public final class TwelveApplication extends io.flutter.app.FlutterApplication implements Configuration.Provider {
    public static final Companion companion = new Companion();

    @Override
    public void onCreate() {
        super.onCreate();
        android.util.Log.d("TwelveApplication", "onCreate: on application create");
        // This runs after super.onCreate, so the base application's own startup has already
        // finished.
        ApplicationInitializer.init(this);

        SentryConfigKt.initSentry(this);

        AppLocaleHolder.initAppLocale(this);
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setMinimumLoggingLevel(android.util.Log.INFO).build();
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
