package app.core;

import android.content.Context;

/**
 * Holds the process's current AppLocale.
 */
public final class AppLocaleHolder {
    private static AppLocale appLocale;

    private AppLocaleHolder() {
    }

    public static void initAppLocale(Context context) {
        appLocale = new AppLocale(context);
    }

    public static AppLocale getAppLocale() {
        return appLocale;
    }

    static void setAppLocale(AppLocale locale) {
        appLocale = locale;
    }
}
