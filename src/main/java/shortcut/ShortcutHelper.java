/*
 * Wraps the system ShortcutManager to request pinned launcher shortcuts that open the app's launch
 * activity carrying an action key, and to look up, disable and remove them. Each method that uses
 * the manager first checks that it was obtained, and otherwise does nothing or returns false or an
 * empty list. Listing and bulk disabling only consider pinned shortcuts whose id contains
 * "_shortcut", while existsShortcut, disableShortcuts and removeShortcuts act on whatever ids they
 * are given. The only state is the context and manager captured at construction; nothing is
 * cached, so every query reads the current pinned set.
 */
package shortcut;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Icon;

import kotlin.text.StringsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ShortcutHelper {

    public final Context context;
    public final ShortcutManager shortcutManager;

    public ShortcutHelper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // getSystemService can return null, which is why every manager-based method below guards
        // against a null manager.
        this.shortcutManager = context.getSystemService(ShortcutManager.class);
    }

    public void createShortcut(String id, String shortLabel, String longLabel, String iconPath, String actionKey) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(shortLabel, "shortLabel");
        Intrinsics.checkNotNullParameter(longLabel, "longLabel");
        Intrinsics.checkNotNullParameter(iconPath, "iconPath");
        Intrinsics.checkNotNullParameter(actionKey, "actionKey");

        // A missing manager, unsupported pinning or a missing launch intent all end the call
        // silently, with no error to the caller.
        if (shortcutManager != null) {
            if (shortcutManager.isRequestPinShortcutSupported()) {
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                if (launchIntent != null) {
                    // ShortcutInfo requires its intent to have an action set, so the launch
                    // intent's action is replaced with ACTION_VIEW.
                    launchIntent.setAction(Intent.ACTION_VIEW);
                    launchIntent.putExtra("shortcut_action", actionKey);
                    // NEW_TASK lets the intent start from the launcher outside any task, and
                    // CLEAR_TOP reuses an existing instance of the activity by finishing the
                    // activities above it.
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    ShortcutInfo shortcut = new ShortcutInfo.Builder(context, id)
                            .setShortLabel(shortLabel)
                            .setLongLabel(longLabel)
                            .setIcon(createIcon(iconPath))
                            .setIntent(launchIntent)
                            .build();
                    Intrinsics.checkNotNullExpressionValue(shortcut, "build(...)");

                    // This only asks the launcher to show a pin confirmation; the null
                    // IntentSender means no callback arrives when the user accepts. The id is not
                    // forced to contain "_shortcut", so ids without it are never returned by
                    // getShortcuts or disabled by disableAllShortcuts.
                    shortcutManager.requestPinShortcut(shortcut, null);
                }
            }
        }

    }

    // Falls back to the default app icon when the file is missing or cannot be decoded.
    public final Icon createIcon(String iconPath) {
        try {
            File iconFile = new File(iconPath);
            // A path that does not exist goes straight to the default icon; a file that exists but
            // fails to decode yields a null bitmap, which createWithBitmap rejects by throwing.
            Icon icon = iconFile.exists() ? Icon.createWithBitmap(BitmapFactory.decodeFile(iconFile.getAbsolutePath())) : Icon.createWithResource(context, android.R.mipmap.sym_def_app_icon);
            Intrinsics.checkNotNull(icon);
            return icon;
        } catch (Exception e) {
            Icon icon = Icon.createWithResource(context, android.R.mipmap.sym_def_app_icon);
            Intrinsics.checkNotNull(icon);
            return icon;
        }
    }

    public void disableShortcuts(List<String> ids) {
        Intrinsics.checkNotNullParameter(ids, "ids");

        if (shortcutManager == null) return;

        shortcutManager.disableShortcuts(ids);
    }

    public void disableAllShortcuts() {
        if (shortcutManager != null) {
            Iterable<ShortcutInfo> pinnedShortcuts = shortcutManager.getPinnedShortcuts();
            Intrinsics.checkNotNullExpressionValue(pinnedShortcuts, "getPinnedShortcuts(...)");
            // Pre-sizes the list to the collection size; 10 is used only when the input is not a
            // Collection.
            List<String> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pinnedShortcuts, 10));

            for (ShortcutInfo shortcutInfo : pinnedShortcuts) {
                ids.add(shortcutInfo.getId());
            }
            List<String> shortcutIds = new ArrayList<>();

            // Only shortcuts created by this plugin carry the "_shortcut" marker in their id.
            for (String id : ids) {
                Intrinsics.checkNotNull(id);
                if (StringsKt.contains(id, "_shortcut", false)) {
                    shortcutIds.add(id);
                }
            }
            // Skips the manager call entirely when no pinned id has the marker.
            if (!shortcutIds.isEmpty()) {
                shortcutManager.disableShortcuts(shortcutIds);
            }
        }
    }

    public boolean existsShortcut(String id) {
        Intrinsics.checkNotNullParameter(id, "id");

        if (shortcutManager == null) return false;

        List<ShortcutInfo> shortcuts = shortcutManager.getPinnedShortcuts();
        Intrinsics.checkNotNullExpressionValue(shortcuts, "getPinnedShortcuts(...)");

        // Unlike the listing methods, this matches the exact id with no "_shortcut" filter, so any
        // pinned shortcut of the app counts.
        if (shortcuts == null || shortcuts.isEmpty()) return false;

        for (ShortcutInfo shortcutInfo : shortcuts) {
            String shortcutId = shortcutInfo.getId();

            if (Intrinsics.areEqual(shortcutId, id)) {
                return true;
            }
        }

        return false;
    }


    public List<Map<String, Object>> getShortcuts(boolean onlyActived) {

        if (this.shortcutManager == null) return CollectionsKt.emptyList();

        List<ShortcutInfo> shortcutInfoList = this.shortcutManager.getPinnedShortcuts();
        Intrinsics.checkNotNullExpressionValue(shortcutInfoList, "getPinnedShortcuts(...)");
        List<ShortcutInfo> filteredList = new ArrayList<>();

        for (ShortcutInfo shortcutInfo : shortcutInfoList) {
            String id = shortcutInfo.getId();
            Intrinsics.checkNotNullExpressionValue(id, "getId(...)");

            // With onlyActived true only enabled ones pass; e.g. pinned "a_shortcut" (enabled),
            // "b_shortcut" (disabled) and "other" give [a_shortcut], while false gives
            // [a_shortcut, b_shortcut]; "other" never appears.
            if (StringsKt.contains(id, "_shortcut", false) && (!onlyActived || shortcutInfo.isEnabled())) {
                filteredList.add(shortcutInfo);
            }
        }

        List mapList = new ArrayList(CollectionsKt.collectionSizeOrDefault(filteredList, 10));

        for (ShortcutInfo shortcutInfo : filteredList) {
            CharSequence longLabel = shortcutInfo.getLongLabel();

            // Each entry maps to id, shortLabel, longLabel and isEnabled; String.valueOf turns a
            // null short label into the text "null", while a null long label stays null.
            Pair[] keyValues = {TuplesKt.to("id", shortcutInfo.getId()), TuplesKt.to("shortLabel", String.valueOf(shortcutInfo.getShortLabel())), TuplesKt.to("longLabel", longLabel != null ? longLabel.toString() : null), TuplesKt.to("isEnabled", shortcutInfo.isEnabled())};
            mapList.add(MapsKt.mapOf(keyValues));
        }

        return mapList;
    }

    public List<Map<String, Object>> getDisabledShortcuts() {
        if (this.shortcutManager == null) return CollectionsKt.emptyList();

        List<ShortcutInfo> shortcutInfoList = this.shortcutManager.getPinnedShortcuts();
        Intrinsics.checkNotNullExpressionValue(shortcutInfoList, "getPinnedShortcuts(...)");
        List<ShortcutInfo> disabledShortcutInfoList = new ArrayList<>();

        for (ShortcutInfo shortcutInfo : shortcutInfoList) {
            String id = shortcutInfo.getId();
            Intrinsics.checkNotNullExpressionValue(id, "getId(...)");

            // Same marker filter as getShortcuts, but keeps only disabled entries, so isEnabled is
            // always false in the result.
            if (StringsKt.contains(id, "_shortcut", false) && !shortcutInfo.isEnabled()) {
                disabledShortcutInfoList.add(shortcutInfo);
            }
        }

        List mapList = new ArrayList(CollectionsKt.collectionSizeOrDefault(disabledShortcutInfoList, 10));

        for (ShortcutInfo shortcutInfo : disabledShortcutInfoList) {
            CharSequence longLabel = shortcutInfo.getLongLabel();

            Pair[] keyValues = {TuplesKt.to("id", shortcutInfo.getId()), TuplesKt.to("shortLabel", String.valueOf(shortcutInfo.getShortLabel())), TuplesKt.to("longLabel", longLabel != null ? longLabel.toString() : null), TuplesKt.to("isEnabled", shortcutInfo.isEnabled())};
            mapList.add(MapsKt.mapOf(keyValues));
        }

        return mapList;
    }

    public void removeShortcuts(List<String> ids) {
        Intrinsics.checkNotNullParameter(ids, "ids");

        if (shortcutManager == null) return;
        // Pinned shortcuts cannot be deleted by the app, only disabled, so disabling comes first;
        // removeDynamicShortcuts then drops any dynamic shortcut with the same ids.
        shortcutManager.disableShortcuts(ids);
        shortcutManager.removeDynamicShortcuts(ids);
    }
}
