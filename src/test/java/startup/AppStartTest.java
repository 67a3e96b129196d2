/*
 * Checks under Robolectric that the manifest's application class sets up the process on start. It
 * checks four things: a BootReceiver registered for ACTION_BOOT_COMPLETED, Sentry left disabled,
 * the app locale's language code set to "fa", and WorkManager configured at the INFO logging
 * level.
 */
package startup;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import androidx.work.impl.WorkManagerImpl;

import app.core.AppLocaleHolder;
import app.twelve.TwelveApplication;
import app.twelve.Work;
import app.twelve.broadcastReceiver.BootReceiver;

import io.sentry.Sentry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void applicationFromManifestSetsUpTheProcess() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof TwelveApplication);
        // Robolectric's shadow lists receivers registered at runtime through registerReceiver, so
        // a match here comes from the application's own code rather than from a manifest entry.
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().anyMatch(r ->
                r.broadcastReceiver instanceof BootReceiver && r.intentFilter.hasAction(Intent.ACTION_BOOT_COMPLETED)));
        assertFalse(Sentry.isEnabled());
        assertEquals("fa", AppLocaleHolder.getAppLocale().getLanguageCode());
        Work.reset();
        // Initialised on demand from TwelveApplication's Configuration.Provider.
        assertEquals(Log.INFO, WorkManagerImpl.getInstance(app).getConfiguration().getMinimumLoggingLevel());
    }
}
