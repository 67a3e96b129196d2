/*
 * Renders a calendar widget showing a day number, weekday name and month name. These come from the
 * CalendarDate produced by EnglishDate.forLanguage for today's date in the detected language.
 * onUpdate and the companion's updateAllWidgets both route each widget id into updateWidget.
 * updateWidget rebuilds the entire RemoteViews and pushes it, so nothing persists between updates.
 * The widget has one tap target, which launches the app.
 */
package app.twelve.appWidgets.shamsiCalendar;

import app.core.AppLanguage;
import app.core.AppLogger;
import app.core.LayoutIds;
import app.core.LocaleUtilsKt;
import app.core.ViewIds;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.calendar.CalendarDate;
import app.calendar.CalendarLabels;
import app.calendar.EnglishDate;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.widget.RemoteViews;

import intents.PendingIntentFactory;

import java.time.ZoneId;
import java.time.ZonedDateTime;

public final class ShamsiCalendarWidgetProvider extends AppWidgetProvider {

    public static final ShamsiCalendarWidgetCompanion companion = new ShamsiCalendarWidgetCompanion(null);

    @Override
    public void onDisabled(Context context) {
        // Only logs, both here and in onEnabled; no state is set up or torn down.
        Intrinsics.checkNotNullParameter(context, "context");
        super.onDisabled(context);
        AppLogger.INSTANCE.log("ShamsiCalendarWidgetProvider.onDisabled", "called");
    }

    @Override
    public void onEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onEnabled(context);
        AppLogger.INSTANCE.log("ShamsiCalendarWidgetProvider.onEnabled", "called");
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        // Each id the system supplies is rendered on its own through the static bridge and the
        // shared companion.
        for (int appWidgetId : appWidgetIds) {
            ShamsiCalendarWidgetCompanion.update(companion, context, appWidgetManager, appWidgetId);
        }
    }

    public static final class ShamsiCalendarWidgetCompanion {
        public ShamsiCalendarWidgetCompanion() {
        }

        public static final void update(ShamsiCalendarWidgetCompanion widgetCompanion, Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
            widgetCompanion.updateWidget(context, appWidgetManager, appWidgetId);
        }

        /**
         * Any exception from the lookup or rendering is caught and dropped, so callers never see a
         * failure. Widgets after a failing one in the loop are not updated.
         */
        public final void updateAllWidgets(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            try {
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, ShamsiCalendarWidgetProvider.class));
                Intrinsics.checkNotNullExpressionValue(appWidgetIds, "getAppWidgetIds(...)");
                for (int appWidgetId : appWidgetIds) {
                    Intrinsics.checkNotNull(appWidgetManager);
                    ShamsiCalendarWidgetProvider.companion.updateWidget(context, appWidgetManager, appWidgetId);
                }
            } catch (Exception e) {
            }
        }

        public final void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
            ZoneId zoneId = ZoneId.systemDefault();
            // Only the year, month and day of this device-zone timestamp feed the calendar date;
            // the full value is only logged.
            ZonedDateTime localDate = ZonedDateTime.now(zoneId);

            // The same detected language is passed to both CalendarLabels and forLanguage.
            AppLanguage language = LocaleUtilsKt.detectLanguage();
            // The day, weekday and month shown all come from the CalendarDate returned by
            // forLanguage, not from localDate directly.
            CalendarDate shamsiDate = new EnglishDate(
                    localDate.getYear(),
                    localDate.getMonthValue(),
                    localDate.getDayOfMonth(),
                    new CalendarLabels(language))
                    .forLanguage(language);

            PendingIntent launchIntent = PendingIntentFactory.getAppIntent(context);

            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), LayoutIds.layout10);

            // The day number is turned into a string first, then passed through
            // localizeDigitsIfRtl.
            remoteViews.setTextViewText(
                ViewIds.view01,
                    LocaleUtilsKt.localizeDigitsIfRtl(String.valueOf(shamsiDate.getDay())));

            // The weekday and month names go through the same localizeDigitsIfRtl call as the day
            // number.
            remoteViews.setTextViewText(
                ViewIds.view36,
                    LocaleUtilsKt.localizeDigitsIfRtl(shamsiDate.getWeekdayName()));

            remoteViews.setTextViewText(
                ViewIds.view20,
                    LocaleUtilsKt.localizeDigitsIfRtl(shamsiDate.getMonthName()));

            // Only view18 is clickable, and it fires the getAppIntent intent.
            remoteViews.setOnClickPendingIntent(ViewIds.view18, launchIntent);
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            AppLogger.INSTANCE.log("ShamsiCalendarWidgetProvider.updateWidget", "localDate=" + localDate + ", zoneId=" + zoneId);
        }

        /**
         * Accepts and ignores the marker so the static companion field can be built with a null
         * argument.
         */
        public ShamsiCalendarWidgetCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
