/*
 * Renders the larger recitation counter from the first row of the recitation database, with a
 * title line above the number. Taps on view38 send a count broadcast to CounterWidgetReceiver
 * until a finished state is reached; after that they open the recitation intent, which view37
 * always opens. onUpdate and updateAll both pass each id to the shared Updater's drawWidget, which
 * re-queries the database on every call. Tasbihat rows use fixed phase titles, and other rows show
 * their stored title and a count against the target.
 */
package app.twelve.appWidgets.recitation;

import app.core.AppLocaleHolder;
import app.core.LayoutIds;
import app.core.StyleIds;
import app.core.ViewIds;

import database.RecitationDatabase;

import intents.PendingIntentFactory;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.util.Log;
import android.widget.RemoteViews;

/**
 * Implementation of App Widget functionality.
 */
public final class CounterWidgetProvider extends AppWidgetProvider {

    /**
     * Shared, field-less Updater used by onUpdate and by outside callers.
     */
    public static final CounterWidgetProvider.Updater updater = new CounterWidgetProvider.Updater();

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            Updater.update(updater, context, appWidgetManager, appWidgetId);
        }
    }

    public static final class Updater {

        public static void update(Updater updater, Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
            updater.drawWidget(context, appWidgetManager, appWidgetId);
        }

        /**
         * Exceptions are swallowed, and a failure partway through leaves the remaining ids
         * unredrawn.
         */
        public final void updateAll(Context context) {
            try {
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, CounterWidgetProvider.class));

                for (int appWidgetId : appWidgetIds) {
                    updater.drawWidget(context, appWidgetManager, appWidgetId);
                }
            } catch (Exception ignored) {
                // suppress
            }
        }


        public final void drawWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
            Log.i(CounterWidgetProvider.class.getSimpleName(), "updateAppWidget is called");

            PendingIntent intent = PendingIntentFactory.getRecitationIntent(context);

            // This matches CounterSmallWidgetProvider's intent and request code 0, so both widgets
            // share one broadcast PendingIntent. FLAG_IMMUTABLE is required on Android 12 and
            // later.
            Intent tapIntent = new Intent(context, CounterWidgetReceiver.class);
            tapIntent.setAction("app.twelve.ACTION_TAP_COUNTER_WIDGET");
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, tapIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            RemoteViews views = new RemoteViews(context.getPackageName(), LayoutIds.layout02);
            views.setOnClickPendingIntent(ViewIds.view37, intent);
            // This default colour is applied on every draw. The finished branch later sets white,
            // and since RemoteViews applies actions in order, that later call wins.
            views.setTextColor(ViewIds.view35, Color.parseColor("#74fced"));

            RecitationDatabase recitationDatabase = new RecitationDatabase(context, null);
            // If the table is missing, the widget is pushed with only view37's action and the
            // colour, and no text.
            if (!recitationDatabase.isTableExists()) {
                Log.i(CounterWidgetProvider.class.getSimpleName(), "Recitation table is not exists");
                appWidgetManager.updateAppWidget(appWidgetId, views);
            } else {
                Cursor res = recitationDatabase.getCursor();
                // A null or empty cursor triggers ensureDefaults and a re-query, and a row is
                // expected to exist afterwards.
                if ((res == null) || (res.getCount() == 0)) {
                    if (res != null) res.close();
                    recitationDatabase.ensureDefaults();
                    res = recitationDatabase.getCursor();
                }

                res.moveToFirst();
                int countValue = res.getInt(res.getColumnIndex("count"));
                // The title is shown only for rows other than tasbihat, which use fixed phase
                // labels instead.
                String titleValue = res.getString(res.getColumnIndex("title"));
                int targetValue = res.getInt(res.getColumnIndex("target"));
                String countingMethod = res.getString(res.getColumnIndex("countingMethod"));
                String classModel = res.getString(res.getColumnIndex("classModel"));
                res.close();

                if ("TasbihatRecitationModel".equals(classModel)) {
                    // The count is reduced into rounds of 1 to 100 (0 stays 0) in three bands,
                    // each with its own label. For example, a count of 175 gives 75, which is in
                    // the third band and shows 75 - 67 = 8; 100 shows 33 and ends the round.
                    int tasbihCount = (countValue - 1) % 100 + 1;
                    if (tasbihCount <= 34) {
                        views.setTextViewText(ViewIds.view39, "تسبیحات اللهُ أکْبَر");
                        views.setTextViewText(ViewIds.view35, String.valueOf(tasbihCount));
                        views.setOnClickPendingIntent(ViewIds.view38, pendingIntent);
                    } else if (tasbihCount <= 67) {
                        views.setTextViewText(ViewIds.view39, "تسبیحات اَلْحَمْدُ لِلهِ");
                        views.setTextViewText(ViewIds.view35, String.valueOf(tasbihCount - 34));
                        views.setOnClickPendingIntent(ViewIds.view38, pendingIntent);
                    } else if (tasbihCount <= 100) {
                        views.setTextViewText(ViewIds.view39, "تسبیحات سُبْحانَ اللهِ");
                        views.setTextViewText(ViewIds.view35, String.valueOf(tasbihCount - 67));
                        if (tasbihCount == 100) {
                            views.setOnClickPendingIntent(ViewIds.view38, intent);
                        } else {
                            views.setOnClickPendingIntent(ViewIds.view38, pendingIntent);
                        }
                    }

                } else {
                    views.setTextViewText(ViewIds.view39, titleValue);
                    // The finished state applies only when the target is non-zero and matched
                    // exactly. Its text comes from the style07 string resource rather than a
                    // literal.
                    if ((targetValue != 0) && (countValue == targetValue)) {
                        views.setTextViewText(ViewIds.view35, AppLocaleHolder.getAppLocale().getString(StyleIds.style07));
                        views.setTextColor(ViewIds.view35, Color.parseColor("#ffffff"));
                        views.setOnClickPendingIntent(ViewIds.view38, intent);
                    } else {
                        int counting = countValue;
                        // Descending shows the remaining amount, so target 100 with count 40 shows
                        // 60.
                        if ("descending".equals(countingMethod)) {
                            counting = targetValue - countValue;
                        }
                        views.setTextViewText(ViewIds.view35, String.valueOf(counting));
                        views.setOnClickPendingIntent(ViewIds.view38, pendingIntent);
                    }
                }

                appWidgetManager.updateAppWidget(appWidgetId, views);
            }
            recitationDatabase.close();
        }
    }
}
