package startup;

import android.app.Application;

import app.twelve.broadcastReceiver.BootReceiver;

/**
 * Process-wide setup run from TwelveApplication.onCreate: registers BootReceiver for the boot and
 * package-replaced broadcasts.
 */
public final class ApplicationInitializer {
    private ApplicationInitializer() {
    }

    public static void init(Application application) {
        BootReceiver.Companion.register(application);
    }
}
