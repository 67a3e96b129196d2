/*
 * Tests of the "shortcut_app" method channel through the messenger from Widgets.launch(): creating
 * pinned shortcuts, checking existence, listing, disabling, removing and disabling all. Platform
 * replaces ShortcutManager's shadow so disabled pinned shortcuts carry FLAG_DISABLED, which lets
 * replies and isEnabled() show the disabled state. ids() turns a list reply into a sorted string
 * with "-" before disabled ids.
 */
package shortcut;

import static org.junit.Assert.*;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import app.twelve.appWidgets.Widgets;

import io.flutter.plugin.common.BinaryMessenger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowShortcutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShortcutPluginTest.Platform.class)
public class ShortcutPluginTest {
    /** Robolectric's ShortcutManager, marking disabled shortcuts disabled as Android does. */
    @Implements(ShortcutManager.class)
    public static class Platform extends ShadowShortcutManager {
        @Implementation
        @Override
        protected void disableShortcuts(List<String> ids, CharSequence message) {
            // The flag is set before the shadow's own handling, so isEnabled() turns false for
            // each listed pinned id.
            for (ShortcutInfo s : getPinnedShortcuts()) {
                if (ids.contains(s.getId())) s.addFlags(ShortcutInfo.FLAG_DISABLED);
            }
            super.disableShortcuts(ids, message);
        }
    }

    /**
     * Fresh messenger for each test, set in launch().
     */
    BinaryMessenger dart;

    @Before
    public void launch() {
        dart = Widgets.launch();
    }

    BinaryMessenger.Reply call(String method, Object args) {
        return dart.send("shortcut_app", method, args);
    }

    /**
     * Sends all five arguments the create call needs and expects true.
     */
    void create(String id) {
        assertEquals(true, call("createShortcut", Map.of("id", id, "shortLabel", "S " + id, "longLabel", "L " + id,
                "iconPath", "/no/icon.png", "actionKey", "open_" + id)).value);
    }

    /** The ids in a getShortcuts/getDisabledShortcuts reply, with "-" marking a disabled one. */
    static String ids(BinaryMessenger.Reply reply) {
        List<String> ids = new ArrayList<>();
        for (Object o : (List<?>) reply.value) {
            Map<?, ?> m = (Map<?, ?>) o;
            ids.add((Boolean.TRUE.equals(m.get("isEnabled")) ? "" : "-") + m.get("id"));
        }
        // Sorting removes dependence on the platform's order; "-" sorts before letters, so
        // disabled ids come first.
        ids.sort(null);
        return ids.toString();
    }

    @Test
    public void pinsListsDisablesAndRemovesShortcuts() {
        create("qibla_shortcut");
        create("azan_shortcut");
        create("pinned");
        for (ShortcutInfo s : Widgets.app().getSystemService(ShortcutManager.class).getPinnedShortcuts()) {
            assertEquals("L " + s.getId(), s.getLongLabel().toString());
            assertEquals("open_" + s.getId(), s.getIntent().getStringExtra("shortcut_action"));
        }
        // "pinned" exists though getShortcuts leaves it out; "qibla" is false because only the
        // whole id "qibla_shortcut" matches.
        assertEquals(true, call("existsShortcut", Map.of("id", "pinned")).value);
        assertEquals(false, call("existsShortcut", Map.of("id", "qibla")).value);
        // Without arguments, getShortcuts returns the two "_shortcut" ids and not "pinned".
        assertEquals("[azan_shortcut, qibla_shortcut]", ids(call("getShortcuts", null)));

        // The reply's text form is "success: null" when the call succeeds with no value.
        assertEquals("success: null", call("disableShortcuts", Map.of("ids", List.of("qibla_shortcut"))).toString());
        // onlyActived false includes disabled shortcuts, marked with "-"; true leaves them out.
        assertEquals("[-qibla_shortcut, azan_shortcut]", ids(call("getShortcuts", Map.of("onlyActived", false))));
        assertEquals("[azan_shortcut]", ids(call("getShortcuts", Map.of("onlyActived", true))));
        assertEquals("[-qibla_shortcut]", ids(call("getDisabledShortcuts", null)));

        // After removal, azan_shortcut appears among the disabled shortcuts next to
        // qibla_shortcut.
        assertEquals("success: null", call("removeShortcuts", Map.of("ids", List.of("azan_shortcut"))).toString());
        assertEquals("[-azan_shortcut, -qibla_shortcut]", ids(call("getDisabledShortcuts", null)));
        assertTrue(call("nope", null).notImplemented);
    }

    @Test
    public void createNeedsAllFiveArguments() {
        // actionKey is left out: the reply is an error and no shortcut is created.
        BinaryMessenger.Reply reply = call("createShortcut", Map.of("id", "x_shortcut", "shortLabel", "S",
                "longLabel", "L", "iconPath", "/no/icon.png"));
        assertNotNull(reply.errorCode);
        assertEquals(false, call("existsShortcut", Map.of("id", "x_shortcut")).value);
    }

    @Test
    public void disableAllTouchesOnlyIdsHoldingShortcut() {
        create("a_shortcut");
        create("shortcut");
        create("b_shortcut_2");
        create("a-shortcut");
        // After disableAll, a_shortcut and b_shortcut_2 are disabled, while "shortcut" and
        // "a-shortcut" stay enabled.
        assertEquals("success: null", call("disableAllShortcut", null).toString());
        List<String> enabled = new ArrayList<>();
        for (ShortcutInfo s : Widgets.app().getSystemService(ShortcutManager.class).getPinnedShortcuts()) {
            if (s.isEnabled()) enabled.add(s.getId());
        }
        enabled.sort(null);
        assertEquals("[a-shortcut, shortcut]", enabled.toString());
        assertEquals("[-a_shortcut, -b_shortcut_2]", ids(call("getDisabledShortcuts", null)));
    }
}
