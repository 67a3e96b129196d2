/*
 * Draws a widget that combines today's date in three calendar forms with sun and prayer times for
 * the city selected in AzanPrefs. It also has an icon reflecting the azan setting and tap targets
 * for the app, the toggle and the time screen. onUpdate and updateAll both pass each id to the
 * shared Updater's drawWidget. drawWidget reads the clock, the detected language and the saved
 * preferences on every call, then replaces the widget's views in one updateAppWidget call. Nothing
 * is cached, so a preference change shows only after the next redraw, for example one requested
 * through updateAll.
 */
package app.twelve.appWidgets.dateTime;

import static app.core.LocaleUtilsKt.detectLanguage;
import static app.core.LocaleUtilsKt.formatHoursMinutes;
import static app.core.LocaleUtilsKt.localizeDigits;
import static app.core.LocaleUtilsKt.localizeDigitsIfLtr;
import static app.core.LocaleUtilsKt.localizeDigitsIfPersian;
import static app.core.LocaleUtilsKt.localizeDigitsIfRtl;

import app.prayer.AsrMethod;
import app.prayer.Coordinates;
import app.prayer.HighLatitudesMethod;
import app.prayer.MidnightMethod;
import app.prayer.PrayerTimes;

import app.calendar.CalendarDate;
import app.calendar.CalendarLabels;
import app.calendar.EnglishDate;

import app.core.AppLanguage;
import app.core.AppLocaleHolder;
import app.core.AppLogger;
import app.core.DrawableIds;
import app.core.LayoutIds;
import app.core.StyleIds;
import app.core.ViewIds;

import app.twelve.azan.AzanPrefs;

import calendar.CalendarCity;

import intents.PendingIntentFactory;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.widget.RemoteViews;

import java.time.ZoneId;
import java.time.ZonedDateTime;

public final class DateTimeWidgetProvider extends AppWidgetProvider {

    public static final Updater updater = new Updater();

    /**
     * The platform calls onDisabled when the last instance is removed and onEnabled when the first
     * is placed; both only log here.
     */
    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);

        AppLogger.INSTANCE.log("DateTimeWidgetProvider.onDisabled", "called");
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);

        AppLogger.INSTANCE.log("DateTimeWidgetProvider.onEnabled", "called");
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
         * Any exception, whether from the id lookup or from one drawWidget, is swallowed. Because
         * it also ends the loop, any remaining ids keep their previous views.
         */
        public final void updateAll(Context context) {
            try {
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, DateTimeWidgetProvider.class));

                for (int appWidgetId : appWidgetIds) {
                    updater.drawWidget(context, appWidgetManager, appWidgetId);
                }
            } catch (Exception ignored) {
                // suppress
            }
        }

        public final void drawWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {

            // Get current localDate and time
            ZoneId zoneId = ZoneId.systemDefault();
            // The date for both the calendar and PrayerTimes comes from the device default zone,
            // while PrayerTimes separately receives the selected city's own time zone. The two
            // zones can differ when the city lies elsewhere.
            ZonedDateTime localDate = ZonedDateTime.now(zoneId);
            AppLanguage languageCode = detectLanguage();

            CalendarDate today = new EnglishDate(localDate.getYear(), localDate.getMonthValue(), localDate.getDayOfMonth(), new CalendarLabels(languageCode));
            CalendarDate todayPersian = today.forLanguage(languageCode);
            CalendarDate todayEnglish = today.forLanguageAlt(languageCode);
            CalendarDate todayMuslim = today.forLanguageAlt2(languageCode);


            AzanPrefs.Companion azanPrefs = AzanPrefs.Companion;
            CalendarCity city = azanPrefs.getSelectedCalendarCity(context);
            // Only the calculation method and the city come from user settings. Elevation is fixed
            // at 0.0, and the Asr, high-latitude and midnight choices are fixed constants.
            PrayerTimes prayerTimes = new PrayerTimes(azanPrefs.getCalculationMethod(context), localDate.getYear(), localDate.getMonthValue(), localDate.getDayOfMonth(), city.getTimeZone(), new Coordinates(city.getLatitude(), city.getLongitude(), 0.0), AsrMethod.Standard, HighLatitudesMethod.NightMiddle, MidnightMethod.MidSunsetToFajr);

            PendingIntent intent = PendingIntentFactory.getAppIntent(context);
            PendingIntent toggleIntent = PendingIntentFactory.getToggleIntent(context);
            PendingIntent timeIntent = PendingIntentFactory.getTimeIntent(context);

            // Text for view40: a localized format string whose argument is the city name in the
            // detected language.
            String morePrayerTimeText = AppLocaleHolder.getAppLocale().getString(StyleIds.style12, city.getName(languageCode));

            // Create a RemoteViews object for the widget layout
            RemoteViews views = new RemoteViews(context.getPackageName(), LayoutIds.layout04);
            // The static labels must be set on every draw because the new RemoteViews starts from
            // the bare layout. They are read through AppLocaleHolder's locale rather than from the
            // widget context.
            views.setTextViewText(ViewIds.view54, AppLocaleHolder.getAppLocale().getString(StyleIds.style02));
            views.setTextViewText(ViewIds.view46, AppLocaleHolder.getAppLocale().getString(StyleIds.style10));
            views.setTextViewText(ViewIds.view45, AppLocaleHolder.getAppLocale().getString(StyleIds.style09));
            views.setTextViewText(ViewIds.view50, AppLocaleHolder.getAppLocale().getString(StyleIds.style16));
            views.setTextViewText(ViewIds.view48, AppLocaleHolder.getAppLocale().getString(StyleIds.style05));
            views.setTextViewText(ViewIds.view49, AppLocaleHolder.getAppLocale().getString(StyleIds.style15));
            views.setTextViewText(ViewIds.view47, AppLocaleHolder.getAppLocale().getString(StyleIds.style06));

            // Times go through formatHoursMinutes and then localizeDigitsIfPersian, whereas the
            // date lines below use the RTL and LTR helpers instead.
            views.setTextViewText(ViewIds.view42, localizeDigitsIfPersian(formatHoursMinutes(prayerTimes.getSunrise())));
            views.setTextViewText(ViewIds.view56, localizeDigitsIfPersian(formatHoursMinutes(prayerTimes.getSunset())));
            views.setTextViewText(ViewIds.view41, localizeDigitsIfPersian(formatHoursMinutes(prayerTimes.getDhuhr())));
            views.setTextViewText(ViewIds.view57, localizeDigitsIfPersian(formatHoursMinutes(prayerTimes.getNoon())));
            views.setTextViewText(ViewIds.view51, localizeDigitsIfPersian(formatHoursMinutes(prayerTimes.getMaghrib())));
            views.setTextViewText(ViewIds.view52, localizeDigitsIfPersian(formatHoursMinutes(prayerTimes.getMidnight())));

            // Weekday, day, month name and year are joined with single spaces before localization,
            // so the day and year digits pass through the same helper.
            views.setTextViewText(ViewIds.view55, localizeDigitsIfRtl(todayPersian.getWeekdayName() + " " + todayPersian.getDay() + " " + todayPersian.getMonthName()
                    + " " + todayPersian.getYear()));
            views.setTextViewText(ViewIds.view44, localizeDigits(todayMuslim.toShortString()));
            views.setTextViewText(ViewIds.view43, localizeDigitsIfLtr(todayEnglish.toShortString()));

            views.setTextViewText(ViewIds.view40, morePrayerTimeText);

            // view54 holds a label and also sends toggleIntent, just as the view53 icon does.
            // view27 and view17 both open the app.
            views.setOnClickPendingIntent(ViewIds.view40, timeIntent);
            views.setOnClickPendingIntent(ViewIds.view53, toggleIntent);
            views.setOnClickPendingIntent(ViewIds.view54, toggleIntent);
            views.setOnClickPendingIntent(ViewIds.view27, intent);
            views.setOnClickPendingIntent(ViewIds.view17, intent);

            // Обновляем значки
            if (azanPrefs.isAzanEnabled(context)) {
                views.setImageViewResource(ViewIds.view53, DrawableIds.drawable09);
            } else {
                views.setImageViewResource(ViewIds.view53, DrawableIds.drawable08);
            }

            // Update the widget
            appWidgetManager.updateAppWidget(appWidgetId, views);

            AppLogger.INSTANCE.log("DateTimeWidgetProvider.updateWidget",
                    "localDate=" + localDate + ", zoneId=" + zoneId + " languageCode=" + languageCode);
        }
    }

}
