package app.core;

/**
 * The languages of the app; the constant names are the language codes.
 */
public enum AppLanguage {
    en,
    fa,
    ar,
    ur
}
