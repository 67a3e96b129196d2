/*
 * Renders a home-screen widget showing today's prayer-related times for the selected city.
 * onUpdate and the companion's updateAllWidgets both lead into updateWidget. updateWidget reads
 * the city and calculation method from AzanPrefs, builds a PrayerTimes for the current date, and
 * fills a RemoteViews with localized labels, formatted times, two tap targets and an icon that
 * depends on azan permissions. Each call rebuilds the whole view and pushes it with
 * updateAppWidget, so nothing is kept between updates. The shared static companion has no fields;
 * it only groups the update methods so other code can refresh every placed widget.
 */
package app.twelve.appWidgets.religiousTimes;

import app.prayer.AsrMethod;
import app.prayer.CalculationMethod;
import app.prayer.Coordinates;
import app.prayer.HighLatitudesMethod;
import app.prayer.MidnightMethod;
import app.prayer.PrayerTimes;

import app.core.AppLocaleHolder;
import app.core.AppLogger;
import app.core.DrawableIds;
import app.core.LayoutIds;
import app.core.LocaleUtilsKt;
import app.core.StyleIds;
import app.core.ViewIds;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.widget.RemoteViews;

import calendar.CalendarCity;

import intents.PendingIntentFactory;

import app.twelve.azan.AzanPrefs;

import java.time.ZoneId;
import java.time.ZonedDateTime;

public final class ReligiousTimesWidgetProvider extends AppWidgetProvider {

    /**
     * Single shared companion. The null marker argument is ignored and the no-argument constructor
     * runs.
     */
    public static final ReligiousTimesWidgetCompanion companion = new ReligiousTimesWidgetCompanion(null);

    /**
     * Only logs. The system calls this when the last widget of this provider is removed, and calls
     * onEnabled when the first is added; neither keeps any state here.
     */
    @Override
    public void onDisabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onDisabled(context);
        AppLogger.INSTANCE.log("ReligiousTimesWidgetProvider.onDisabled", "called");
    }

    @Override
    public void onEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onEnabled(context);
        AppLogger.INSTANCE.log("ReligiousTimesWidgetProvider.onEnabled", "called");
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        // Each id the system passes is rendered independently, and an empty array updates nothing.
        for (int appWidgetId : appWidgetIds) {
            ReligiousTimesWidgetCompanion.update(companion, context, appWidgetManager, appWidgetId);
        }
    }

    public static final class ReligiousTimesWidgetCompanion {
        public ReligiousTimesWidgetCompanion() {
        }

        /**
         * Static bridge that forwards to updateWidget on the given companion; onUpdate always
         * passes the shared instance.
         */
        public static final void update(ReligiousTimesWidgetCompanion widgetCompanion, Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
            widgetCompanion.updateWidget(context, appWidgetManager, appWidgetId);
        }

        /**
         * Looks up every widget id registered for this provider's ComponentName and re-renders
         * each with updateWidget. When no widget is placed, the loop does nothing.
         */
        public final void updateAllWidgets(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, ReligiousTimesWidgetProvider.class));
            Intrinsics.checkNotNullExpressionValue(appWidgetIds, "getAppWidgetIds(...)");
            for (int appWidgetId : appWidgetIds) {
                // Throws if getInstance returned null, but only once there is at least one id to
                // update.
                Intrinsics.checkNotNull(appWidgetManager);
                ReligiousTimesWidgetProvider.companion.updateWidget(context, appWidgetManager, appWidgetId);
            }
        }

        /**
         * Rebuilds the full widget view on each call. A failure in the prefs lookup or the time
         * calculation propagates to the caller before updateAppWidget is reached, so nothing is
         * pushed.
         */
        public final void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
            ZoneId zoneId = ZoneId.systemDefault();
            // Only the year, month and day of this device-zone timestamp are used. PrayerTimes is
            // given the city's own time zone, so near midnight the device's date may not match the
            // city's local date.
            ZonedDateTime localDate = ZonedDateTime.now(zoneId);
            CalendarCity calendarCity = AzanPrefs.Companion.getSelectedCalendarCity(context);
            CalculationMethod calculationMethod = AzanPrefs.Companion.getCalculationMethod(context);
            // The Asr, high-latitude and midnight rules are fixed here. Only the calculation
            // method and the city come from settings.
            PrayerTimes prayerTimes = new PrayerTimes(calculationMethod, localDate.getYear(), localDate.getMonthValue(), localDate.getDayOfMonth(), calendarCity.getTimeZone(), new Coordinates(calendarCity.getLatitude(), calendarCity.getLongitude(), 0.0d), AsrMethod.Hanafi, HighLatitudesMethod.NightMiddle, MidnightMethod.MidSunsetToFajr);
            PendingIntent prayerTimesIntent = PendingIntentFactory.getTimeIntent(context);
            PendingIntent launchIntent = PendingIntentFactory.getAppIntent(context);
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), LayoutIds.layout09);
            // Labels come from the locale held by AppLocaleHolder, not from the Context passed in.
            remoteViews.setTextViewText(ViewIds.view23, AppLocaleHolder.getAppLocale().getString(StyleIds.style02));
            remoteViews.setTextViewText(ViewIds.view25, AppLocaleHolder.getAppLocale().getString(StyleIds.style10));
            remoteViews.setTextViewText(ViewIds.view24, AppLocaleHolder.getAppLocale().getString(StyleIds.style09));
            remoteViews.setTextViewText(ViewIds.view32, AppLocaleHolder.getAppLocale().getString(StyleIds.style16));
            remoteViews.setTextViewText(ViewIds.view28, AppLocaleHolder.getAppLocale().getString(StyleIds.style05));
            remoteViews.setTextViewText(ViewIds.view30, AppLocaleHolder.getAppLocale().getString(StyleIds.style15));
            remoteViews.setTextViewText(ViewIds.view26, AppLocaleHolder.getAppLocale().getString(StyleIds.style06));

            // Each time is formatted to hours and minutes first. Its digits are then converted
            // only when the check in localizeDigitsIfPersian applies.
            remoteViews.setTextViewText(ViewIds.view03, LocaleUtilsKt.localizeDigitsIfPersian(LocaleUtilsKt.formatHoursMinutes(prayerTimes.getSunrise())));
            remoteViews.setTextViewText(ViewIds.view21, LocaleUtilsKt.localizeDigitsIfPersian(LocaleUtilsKt.formatHoursMinutes(prayerTimes.getSunset())));
            remoteViews.setTextViewText(ViewIds.view02, LocaleUtilsKt.localizeDigitsIfPersian(LocaleUtilsKt.formatHoursMinutes(prayerTimes.getDhuhr())));
            remoteViews.setTextViewText(ViewIds.view22, LocaleUtilsKt.localizeDigitsIfPersian(LocaleUtilsKt.formatHoursMinutes(prayerTimes.getNoon())));
            remoteViews.setTextViewText(ViewIds.view08, LocaleUtilsKt.localizeDigitsIfPersian(LocaleUtilsKt.formatHoursMinutes(prayerTimes.getMaghrib())));
            remoteViews.setTextViewText(ViewIds.view09, LocaleUtilsKt.localizeDigitsIfPersian(LocaleUtilsKt.formatHoursMinutes(prayerTimes.getMidnight())));

            // There are two separate tap areas: view15 fires the getTimeIntent intent and view16
            // the getAppIntent one.
            remoteViews.setOnClickPendingIntent(ViewIds.view15, prayerTimesIntent);
            remoteViews.setOnClickPendingIntent(ViewIds.view16, launchIntent);

            // The icon in view34 reflects whether azan permissions are granted and is re-evaluated
            // on every update.
            if (AzanPrefs.Companion.hasAzanPermissions(context)) {
                remoteViews.setImageViewResource(ViewIds.view34, DrawableIds.drawable09);
            } else {
                remoteViews.setImageViewResource(ViewIds.view34, DrawableIds.drawable08);
            }

            // Replaces the widget's whole view with this RemoteViews. The log then records the
            // date and zone used for the calculation.
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            AppLogger.INSTANCE.log("ReligiousTimesWidgetProvider.updateWidget", "localDate=" + localDate + ", zoneId=" + zoneId);
        }

        /**
         * Accepts and ignores the marker so the static companion field can be built with a null
         * argument.
         */
        public ReligiousTimesWidgetCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
