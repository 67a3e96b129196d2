package app.core;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * The language the user picked in the app, kept in the Dart side's preferences, and the
 * resources read in it.
 */
public final class AppLocale {
    private static final String LANGUAGE_KEY = "LANGUAGE_CODE";

    private final Context context;

    public AppLocale(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The stored language code, "fa" when none is stored.
     */
    public String getLanguageCode() {
        return ContextPreferencesKt.getPreferences(context).getString(LANGUAGE_KEY, "fa");
    }

    /**
     * Stores the code, makes it the JVM default locale and this the holder's current locale.
     */
    public void setLanguage(String languageCode) {
        ContextPreferencesKt.getPreferences(context).edit().putString(LANGUAGE_KEY, languageCode).apply();
        Locale.setDefault(new Locale(languageCode));
        AppLocaleHolder.setAppLocale(this);
    }

    /**
     * The string resource in the app language, formatted with the arguments given.
     */
    public String getString(int id, Object... args) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(getLanguageCode()));
        return context.createConfigurationContext(configuration).getResources().getString(id, args);
    }
}
