/*
 * Shows today's date in three calendar forms, all derived from one device-local date, and makes
 * the widget open the app when tapped. The system passes widget ids to onUpdate, and updateAll
 * collects every placed id itself; both routes send each id to the shared Updater's drawWidget.
 * That method builds fresh views and pushes them. No state is kept between draws.
 */
package app.twelve.appWidgets.calender;

import static app.core.LocaleUtilsKt.detectLanguage;
import static app.core.LocaleUtilsKt.localizeDigits;
import static app.core.LocaleUtilsKt.localizeDigitsIfLtr;
import static app.core.LocaleUtilsKt.localizeDigitsIfRtl;

import app.calendar.CalendarDate;
import app.calendar.CalendarLabels;
import app.calendar.EnglishDate;

import app.core.AppLanguage;
import app.core.AppLogger;
import app.core.LayoutIds;
import app.core.ViewIds;

import intents.PendingIntentFactory;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.widget.RemoteViews;

import java.time.ZoneId;
import java.time.ZonedDateTime;

public final class CalendarWidgetProvider extends AppWidgetProvider {

    /**
     * Shared, field-less Updater that onUpdate and outside callers all go through.
     */
    public static final Updater updater = new Updater();

    /**
     * The platform calls onDisabled when the last instance is removed and onEnabled when the first
     * is placed; both only log here.
     */
    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        AppLogger.INSTANCE.log("CalendarWidgetProvider.onDisabled", "called");
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        AppLogger.INSTANCE.log("CalendarWidgetProvider.onEnabled", "called");
    }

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
         * Redraws every placed instance, and does nothing when none exist. Unlike updateAll in the
         * other providers, it catches no exceptions, so a failure reaches the caller.
         */
        public final void updateAll(Context context) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, CalendarWidgetProvider.class));

            for (int appWidgetId : appWidgetIds) {
                updater.drawWidget(context, appWidgetManager, appWidgetId);
            }
        }

        public final void drawWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {

            // The date is read from the device default zone at draw time, so a new day appears
            // only when something redraws the widget after midnight.
            ZoneId zoneId = ZoneId.systemDefault();
            ZonedDateTime localDate = ZonedDateTime.now(zoneId);
            AppLanguage languageCode = detectLanguage();

            // A single EnglishDate is the source for all three conversions below, and each
            // conversion is relabelled for the detected language.
            CalendarDate today = new EnglishDate(localDate.getYear(), localDate.getMonthValue(), localDate.getDayOfMonth(), new CalendarLabels(languageCode));

            CalendarDate todayPersian = today.forLanguage(languageCode);
            CalendarDate todayMuslim = today.forLanguageAlt2(languageCode);
            CalendarDate todayEnglish = today.forLanguageAlt(languageCode);

            PendingIntent pendingAppIntent = PendingIntentFactory.getAppIntent(context);

            // updateAppWidget replaces the whole view set with this new RemoteViews, so every text
            // and click action must be set again on each draw.
            RemoteViews views = new RemoteViews(context.getPackageName(), LayoutIds.layout01);

            views.setTextViewText(ViewIds.view01, localizeDigitsIfRtl(String.valueOf(todayPersian.getDay())));
            views.setTextViewText(ViewIds.view19, localizeDigitsIfRtl(todayPersian.getMonthName()));
            views.setTextViewText(ViewIds.view07, localizeDigits(todayMuslim.getWeekdayName()));
            views.setTextViewText(ViewIds.view06, localizeDigits(todayMuslim.toShortString()));

            views.setTextViewText(ViewIds.view05, localizeDigitsIfLtr(todayEnglish.getWeekdayName()));
            views.setTextViewText(ViewIds.view04, localizeDigitsIfLtr(todayEnglish.toShortString()));

            views.setOnClickPendingIntent(ViewIds.view27, pendingAppIntent);

            appWidgetManager.updateAppWidget(appWidgetId, views);

            AppLogger.INSTANCE.log("CalendarWidgetProvider.updateWidget",
                    "localDate=" + localDate + ", zoneId=" + zoneId + " languageCode=" + languageCode);
        }
    }

}
