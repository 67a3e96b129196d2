/*
 * Renders a small recitation counter from the first row of the recitation database. Counting taps
 * are sent as a broadcast to CounterWidgetReceiver, while finished states and view31 use the
 * PendingIntent from getRecitationIntent. onUpdate and updateAll both pass each id to the shared
 * Updater's drawWidget, which queries the database on every call and replaces the widget's views.
 * Rows whose classModel is TasbihatRecitationModel show a three-band cycle. Other rows show an
 * ascending or descending count against their target.
 */
package app.twelve.appWidgets.recitation;

import app.core.LayoutIds;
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
import android.util.Log;
import android.widget.RemoteViews;

/**
 * Implementation of App Widget functionality.
 */
public final class CounterSmallWidgetProvider extends AppWidgetProvider {

    public static final CounterSmallWidgetProvider.Updater updater = new CounterSmallWidgetProvider.Updater();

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
         * Exceptions are swallowed, and one failing drawWidget also stops the remaining ids from
         * being redrawn.
         */
        public final void updateAll(Context context) {
            try {
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, CounterSmallWidgetProvider.class));

                for (int appWidgetId : appWidgetIds) {
                    updater.drawWidget(context, appWidgetManager, appWidgetId);
                }
            } catch (Exception ignored) {
                // suppress
            }
        }


        public final void drawWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
            Log.i(CounterSmallWidgetProvider.class.getSimpleName(), "updateAppWidget is called");

            PendingIntent intent = PendingIntentFactory.getRecitationIntent(context);

            // Same component, action and request code 0 as in CounterWidgetProvider, so the
            // platform treats both as one PendingIntent and FLAG_UPDATE_CURRENT refreshes it.
            // FLAG_IMMUTABLE is required on Android 12 and later.
            Intent tapIntent = new Intent(context, CounterWidgetReceiver.class);
            tapIntent.setAction("app.twelve.ACTION_TAP_COUNTER_WIDGET");
            PendingIntent pendingRecitationIntent = PendingIntent.getBroadcast(context, 0, tapIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            RemoteViews smallCounterView = new RemoteViews(context.getPackageName(), LayoutIds.layout03);

            // view29 shows the number and always sends the count broadcast, and view31 always
            // opens the recitation intent. view33's action is chosen below according to the state.
            smallCounterView.setOnClickPendingIntent(ViewIds.view29, pendingRecitationIntent);
            smallCounterView.setOnClickPendingIntent(ViewIds.view31, intent);

            RecitationDatabase recitationDatabase = new RecitationDatabase(context, null);

            // Without the table, the widget gets only the click actions above and no counter text.
            if (!recitationDatabase.isTableExists()) {
                Log.i(CounterSmallWidgetProvider.class.getSimpleName(), "Recitation table is not exists");
                appWidgetManager.updateAppWidget(appWidgetId, smallCounterView);
            } else {
                Cursor res = recitationDatabase.getCursor();
                // A null or empty cursor triggers ensureDefaults and a second query, and the code
                // below assumes a row exists after that.
                if (res == null || res.getCount() == 0) {
                    if (res != null) res.close();
                    recitationDatabase.ensureDefaults();
                    res = recitationDatabase.getCursor();
                }
                // Only the first row the cursor returns is read.
                res.moveToFirst();
                int countValue = res.getInt(res.getColumnIndex("count"));
                int targetValue = res.getInt(res.getColumnIndex("target"));
                String countingMethod = res.getString(res.getColumnIndex("countingMethod"));
                String classModel = res.getString(res.getColumnIndex("classModel"));
                res.close();

                if ("TasbihatRecitationModel".equals(classModel)) {
                    // Rounds of 1 to 100 (0 stays 0), so the cycle repeats every 100 and 100
                    // ends it. Values up to 34 show as they are, 35–67 show minus 34, and higher
                    // values show minus 67. For example, a count of 140 gives 40, which displays 6.
                    int tasbihCount = (countValue - 1) % 100 + 1;
                    if (tasbihCount <= 34) {
                        // تکبیر
                        smallCounterView.setTextViewText(ViewIds.view29, String.valueOf(tasbihCount));
                        smallCounterView.setOnClickPendingIntent(ViewIds.view33, pendingRecitationIntent);
                    } else
                        // بعد از 34 تکبیر
                        if (tasbihCount <= 67) {
                            // تحمید
                            smallCounterView.setTextViewText(ViewIds.view29, String.valueOf(tasbihCount - 34));
                            smallCounterView.setOnClickPendingIntent(ViewIds.view33, pendingRecitationIntent);
                        } else
                            // بعد از 67 تحمید
                            if (tasbihCount <= 100) {
                                // تسبیح
                                smallCounterView.setTextViewText(ViewIds.view29, String.valueOf(tasbihCount - 67));
                                if (tasbihCount == 100) {
                                    smallCounterView.setOnClickPendingIntent(ViewIds.view33, intent);
                                } else {
                                    smallCounterView.setOnClickPendingIntent(ViewIds.view33, pendingRecitationIntent);
                                }
                            }

                } else {
                    // A target of 0 means the finished state is never shown. Otherwise, reaching
                    // exactly the target shows fixed Persian text, and view33 opens the recitation
                    // intent instead of counting.
                    if ((targetValue != 0) && (countValue == targetValue)) {
                        // پایان حلقه
                        smallCounterView.setTextViewText(ViewIds.view29, "اتمام هدف");
                        smallCounterView.setOnClickPendingIntent(ViewIds.view33, intent);
                    } else {
                        // متداول
                        int counting = countValue;
                        // Descending shows the amount remaining, so target 33 with count 10 shows
                        // 23. Any other method string shows the raw count.
                        if ("descending".equals(countingMethod)) {
                            counting = targetValue - countValue;
                        }
                        smallCounterView.setTextViewText(ViewIds.view29, String.valueOf(counting));
                        smallCounterView.setOnClickPendingIntent(ViewIds.view33, pendingRecitationIntent);
                    }
                }

                appWidgetManager.updateAppWidget(appWidgetId, smallCounterView);
            }
            recitationDatabase.close();

        }

    }

}
