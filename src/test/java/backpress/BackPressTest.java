/*
 * Tests for back-press support: BackEventInfo builds a platform BackEvent from a NavigationEvent,
 * FullyDrawnReporter reports only when nothing is pending and only once, the view setters store
 * and clear owners in view tags, and OnBackPressedCallbackInfo equality depends on both the
 * callback and the owner.
 */
package backpress;

import static org.junit.Assert.*;

import android.view.View;
import android.window.BackEvent;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import navigation.NavigationEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BackPressTest {
    @Test
    public void backEventFromNavigationEvent() {
        BackEvent e = new BackEventInfo(new NavigationEvent(12.5f, 40f, 0.25f, BackEvent.EDGE_RIGHT, 99L)).toBackEvent();
        assertEquals(12.5f, e.getTouchX(), 0);
        assertEquals(40f, e.getTouchY(), 0);
        assertEquals(0.25f, e.getProgress(), 0);
        assertEquals(BackEvent.EDGE_RIGHT, e.getSwipeEdge());
    }

    @Test
    public void fullyDrawnReportsOnceWhenNothingPending() {
        List<String> log = new ArrayList<>();
        // A direct executor makes reportRunnable act at once; the report lambda and the registered
        // callback log to the same list so their order can be checked.
        FullyDrawnReporter r = new FullyDrawnReporter(Runnable::run, () -> { log.add("report"); return Unit.INSTANCE; });
        r.callbacks.add(() -> { log.add("waiting"); return Unit.INSTANCE; });
        // With one pending item the runnable reports nothing.
        r.pendingCount = 1;
        r.reportRunnable.run();
        assertFalse(r.isFullyDrawn());
        r.pendingCount = 0;
        // The first run with nothing pending logs the report, then runs and clears the callbacks;
        // the second run adds nothing, giving "[report, waiting]".
        r.reportRunnable.run();
        r.reportRunnable.run();
        assertEquals("[report, waiting]", log.toString());
        assertTrue(r.isFullyDrawn());
        assertTrue(r.callbacks.isEmpty());
    }

    @Test
    public void ownersOnViewsAndCallbackInfoEquality() {
        View v = new View(RuntimeEnvironment.getApplication());
        // Both getters return null because only the owner's identity is tested.
        BackPressedOwner back = new BackPressedOwner() {
            public OnBackPressedDispatcher getOnBackPressedDispatcher() { return null; }
            public Lifecycle getLifecycle() { return null; }
        };
        FullyDrawnReporterOwner drawn = new FullyDrawnReporterOwner() {};
        BackPressedViewSetter.setOnBackPressedDispatcherOwner(v, back);
        FullyDrawnViewSetter.setFullyDrawnReporterOwner(v, drawn);
        assertSame(back, v.getTag(ViewTagIds.onBackPressedDispatcherTag));
        assertSame(drawn, v.getTag(ViewTagIds.fullyDrawnReporterTag));
        // Passing null removes the tag.
        BackPressedViewSetter.setOnBackPressedDispatcherOwner(v, null);
        FullyDrawnViewSetter.setFullyDrawnReporterOwner(v, null);
        assertNull(v.getTag(ViewTagIds.onBackPressedDispatcherTag));
        assertNull(v.getTag(ViewTagIds.fullyDrawnReporterTag));

        OnBackPressedCallback cb = new OnBackPressedCallback();
        LifecycleOwner other = () -> null;
        // Same callback and same owner are equal with equal hashes; a different owner or a new
        // callback instance makes them unequal.
        assertEquals(new OnBackPressedCallbackInfo(cb, null), new OnBackPressedCallbackInfo(cb, null));
        assertEquals(new OnBackPressedCallbackInfo(cb, null).hashCode(), new OnBackPressedCallbackInfo(cb, null).hashCode());
        assertEquals(new OnBackPressedCallbackInfo(cb, back), new OnBackPressedCallbackInfo(cb, back));
        assertNotEquals(new OnBackPressedCallbackInfo(cb, back), new OnBackPressedCallbackInfo(cb, other));
        assertNotEquals(new OnBackPressedCallbackInfo(cb, null), new OnBackPressedCallbackInfo(new OnBackPressedCallback(), null));
    }
}
