/*
 * Gives display names for the twelve Gregorian months, twelve Jalali months, twelve Hijri months
 * and seven weekdays, in the language held by one mutable field. Each of the 43 name methods takes
 * no arguments and switches on languageCode. Each has one case for en, fa, ar and ur that returns
 * a string literal, and any other constant throws NoWhenBranchMatchedException. No method converts
 * dates or takes an index, so callers pick the method for the month or weekday they already hold.
 * The field is read on every call with no cache, so changing it takes effect on the next call.
 */
package app.calendar;

import app.core.AppLanguage;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Localizer for Gregorian, Jalali and Hijri month/day names.
 */
public final class CalendarLabels {

    /**
     * The single shared instance of Companion, which has no members. The null argument fills the
     * marker parameter, which that constructor ignores.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Every name method reads this public, non-final field at call time. For example, after
     * reassigning it from en to fa, marchName returns the fa literal on its next call. Assigning
     * null here skips the constructor check, and a Java switch on a null enum reference then
     * throws NullPointerException before any case is tried.
     */
    public AppLanguage languageCode;

    public CalendarLabels(AppLanguage languageCode) {
        // Rejects a null language with an exception that names the parameter, so every instance
        // starts with a non-null languageCode.
        Intrinsics.checkNotNullParameter(languageCode, "languageCode");
        this.languageCode = languageCode;
    }

    // ===== Gregorian Months =====

    public final String januaryName() {
        // All methods below follow this selection pattern. With languageCode set to ur, this
        // returns the ur literal, and a constant outside en, fa, ar and ur falls through to
        // default. Adding a language means adding a case to every one of the 43 methods, or that
        // language throws at runtime.
        switch (languageCode) {
            case en: return "January";
            case fa: return "ژانویه";
            case ar: return "يناير";
            case ur: return "جنوری";
            // NoWhenBranchMatchedException is an unchecked exception from the Kotlin standard
            // library, so callers need no throws clause. It only signals that the language matched
            // none of the four cases.
            default: throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Each method is independent and stateless apart from the field read, so calling them in any
     * order or repeatedly gives the same result for the same language.
     */
    public final String februaryName() {
        switch (languageCode) {
            case en: return "February";
            case fa: return "فوریه";
            case ar: return "فبراير";
            case ur: return "فروری";
            default: throw new NoWhenBranchMatchedException();
        }
    }

    public final String marchName() {
        switch (languageCode) {
            case en: return "March";
            case fa: return "مارس";
            // In marchName the fa and ar branches return the same literal, so output comparisons
            // between these two languages cannot tell them apart for this month.
            case ar: return "مارس";
            case ur: return "مارچ";
            default: throw new NoWhenBranchMatchedException();
        }
    }

    public final String aprilName() {
        switch (languageCode) {
            case en: return "April";
            case fa: return "آوریل";
            case ar: return "أبريل";
            case ur: return "اپریل";
            default: throw new NoWhenBranchMatchedException();
        }
    }

    public final String mayName() {
        switch (languageCode) {
            case en: return "May";
            case fa: return "مه";
            case ar: return "مايو";
            case ur: return "مئی";
            default: throw new NoWhenBranchMatchedException();
        }
    }

    public final String juneName() {
        switch (languageCode) {
            case en: return "June";
            case fa: return "ژوئن";
            case ar: return "يونيو";
            case ur: return "جون";
            default: throw new NoWhenBranchMatchedException();
        }
    }

    public final String julyName() {
        switch (languageCode) {
            case en: return "July";
            case fa: return "ژوئیه";
            case ar: return "يوليو";
            case ur: return "جولائی";
            default: throw new NoWhenBranchMatchedException();
        }
    }

    public final String augustName() {
        switch (languageCode) {
            case en: return "August";
            case fa: return "اوت";
            case ar: return "أغسطس";
            case ur: return "اگست";
            default: throw new NoWhenBranchMatchedException();
        }
    }

    public final String septemberName() {
        switch (languageCode) {
            case en: return "September";
            case fa: return "سپتامبر";
            case ar: return "سبتمبر";
            case ur: return "ستمبر";
            default: throw new NoWhenBranchMatchedException();
        }
    }

    public final String octoberName() {
        switch (languageCode) {
            case en: return "October";
            case fa: return "اکتبر";
            case ar: return "أكتوبر";
            case ur: return "اکتوبر";
            default: throw new NoWhenBranchMatchedException();
        }
    }

    public final String novemberName() {
        switch (languageCode) {
            case en: return "November";
            case fa: return "نوامبر";
            case ar: return "نوفمبر";
            case ur: return "نومبر";
            default: throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Ends the Gregorian group. Callers that map a month number from 1 to 12 onto these twelve
     * methods keep that mapping themselves.
     */
    public final String decemberName() {
        switch (languageCode) {
            case en: return "December";
            case fa: return "دسامبر";
            case ar: return "ديسمبر";
            case ur: return "دسمبر";
            default: throw new NoWhenBranchMatchedException();
        }
    }

    // ===== Jalali Months =====

    public final String farvardinName() {
        // The Jalali group starts here. The en case returns a Latin transliteration, while the
        // other three cases return script literals that are often identical to one another.
        switch (languageCode) {
            case en: return "Farvardin";
            case fa: return "فروردین";
            case ar: return "فروردين";
            case ur: return "فروردین";
            default: throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * In this method, and in khordadName, mordadName, abanName, azarName and esfandName, the fa,
     * ar and ur branches return identical literals. Keeping them as separate cases lets one
     * language's spelling change without touching the others.
     */
    public final String ordibeheshtName() {
        switch (languageCode) {
            case en: return "Ordibehesht";
            case fa: return "اردیبهشت";
            case ar: return "اردیبهشت";
            case ur: return "اردیبهشت";
            default: throw new NoWhenBranchMatchedException();
        }
    }

    public final String khordadName() {
        switch (languageCode) {
            case en: return "Khordad";
            case fa: return "خرداد";
            case ar: return "خرداد";
            case ur: return "خرداد";
            default: throw new NoWhenBranchMatchedException();
        }
    }

    public final String tirName() {
        switch (languageCode) {
            case en: return "Tir";
            case fa: return "تیر";
            // The ar literal for tirName differs from the fa and ur ones in one character, so
            // equals() across these languages returns false here.
            case ar: return "تير";
            case ur: return "تیر";
            default: throw new NoWhenBranchMatchedException();
        }
    }

    public final String mordadName() {
        switch (languageCode) {
            case en: return "Mordad";
            case fa: return "مرداد";
            case ar: return "مرداد";
            case ur: return "مرداد";
            default: throw new NoWhenBranchMatchedException();
        }
    }

    public final String shahrivarName() {
        switch (languageCode) {
            case en: return "Shahrivar";
            case fa: return "شهریور";
            case ar: return "شهریور";
            // In shahrivarName, mehrName, deyName and bahmanName, the ur literal differs from the
            // fa and ar literals, which match each other.
            case ur: return "شہریور";
            default: throw new NoWhenBranchMatchedException();
        }
    }

    public final String mehrName() {
        switch (languageCode) {
            case en: return "Mehr";
            case fa: return "مهر";
            case ar: return "مهر";
            case ur: return "مہر";
            default: throw new NoWhenBranchMatchedException();
        }
    }

    public final String abanName() {
        switch (languageCode) {
            case en: return "Aban";
            case fa: return "آبان";
            case ar: return "آبان";
            case ur: return "آبان";
            default: throw new NoWhenBranchMatchedException();
        }
    }

    public final String azarName() {
        switch (languageCode) {
            case en: return "Azar";
            case fa: return "آذر";
            case ar: return "آذر";
            case ur: return "آذر";
            default: throw new NoWhenBranchMatchedException();
        }
    }

    public final String deyName() {
        switch (languageCode) {
            case en: return "Dey";
            case fa: return "دی";
            case ar: return "دی";
            case ur: return "دہ";
            default: throw new NoWhenBranchMatchedException();
        }
    }

    public final String bahmanName() {
        switch (languageCode) {
            case en: return "Bahman";
            case fa: return "بهمن";
            case ar: return "بهمن";
            case ur: return "بہمن";
            default: throw new NoWhenBranchMatchedException();
        }
    }

    public final String esfandName() {
        switch (languageCode) {
            case en: return "Esfand";
            case fa: return "اسفند";
            case ar: return "اسفند";
            case ur: return "اسفند";
            default: throw new NoWhenBranchMatchedException();
        }
    }

    // ===== Hijri Months =====

    public final String muharramName() {
        // The Hijri group starts here. Its en names include spaces, hyphens and apostrophes, as in
        // rabiAlAwwalName, so they are not single tokens.
        switch (languageCode) {
            case en: return "Muharram";
            case fa: return "\u0645\u064f\u062d\u0631\u064e\u0651\u0645";
            case ar: return "محرم";
            case ur: return "محرم";
            default: throw new NoWhenBranchMatchedException();
        }
    }

    public final String safarName() {
        switch (languageCode) {
            case en: return "Safar";
            // Several Hijri literals carry combining vowel marks. String.length() counts those
            // marks, and equals() against an unmarked spelling of the same word returns false.
            case fa: return "صَفَر";
            case ar: return "صَفَر";
            case ur: return "صَفَر";
            default: throw new NoWhenBranchMatchedException();
        }
    }

    public final String rabiAlAwwalName() {
        switch (languageCode) {
            case en: return "Rabi' al-Awwal";
            // In rabiAlAwwalName, rabiAlThaniName, both Jamadi methods and both Dhu methods, the
            // fa, ar and ur branches share one escaped literal, so an edit meant for all three
            // must be made in three places.
            case fa: return "\u0631\u0628\u06cc\u0639 \u0627\u0644\u0623\u0648\u0651\u0644";
            case ar: return "\u0631\u0628\u06cc\u0639 \u0627\u0644\u0623\u0648\u0651\u0644";
            case ur: return "\u0631\u0628\u06cc\u0639 \u0627\u0644\u0623\u0648\u0651\u0644";
            default: throw new NoWhenBranchMatchedException();
        }
    }

    public final String rabiAlThaniName() {
        switch (languageCode) {
            case en: return "Rabi' al-Thani";
            case fa: return "\u0631\u0628\u06cc\u0639 \u0627\u0644\u062b\u0627\u0646\u06cc";
            case ar: return "\u0631\u0628\u06cc\u0639 \u0627\u0644\u062b\u0627\u0646\u06cc";
            case ur: return "\u0631\u0628\u06cc\u0639 \u0627\u0644\u062b\u0627\u0646\u06cc";
            default: throw new NoWhenBranchMatchedException();
        }
    }

    public final String jamadiAlAwwalName() {
        switch (languageCode) {
            case en: return "Jamadi al-Awwal";
            case fa: return "\u062c\u064f\u0645\u0627\u062f\u0649 \u0627\u0644\u0623\u0648\u0644\u0649";
            case ar: return "\u062c\u064f\u0645\u0627\u062f\u0649 \u0627\u0644\u0623\u0648\u0644\u0649";
            case ur: return "\u062c\u064f\u0645\u0627\u062f\u0649 \u0627\u0644\u0623\u0648\u0644\u0649";
            default: throw new NoWhenBranchMatchedException();
        }
    }

    public final String jamadiAlThaniName() {
        switch (languageCode) {
            case en: return "Jamadi al-Thani";
            case fa: return "\u062c\u064f\u0645\u0627\u062f\u0649 \u0627\u0644\u062b\u0627\u0646\u064a\u0629";
            case ar: return "\u062c\u064f\u0645\u0627\u062f\u0649 \u0627\u0644\u062b\u0627\u0646\u064a\u0629";
            case ur: return "\u062c\u064f\u0645\u0627\u062f\u0649 \u0627\u0644\u062b\u0627\u0646\u064a\u0629";
            default: throw new NoWhenBranchMatchedException();
        }
    }

    public final String rajabName() {
        switch (languageCode) {
            case en: return "Rajab";
            case fa: return "رَجَب";
            case ar: return "رَجَب";
            case ur: return "رَجَب";
            default: throw new NoWhenBranchMatchedException();
        }
    }

    public final String shabanName() {
        switch (languageCode) {
            case en: return "Shaban";
            case fa: return "شَعبان";
            case ar: return "شَعبان";
            case ur: return "شَعبان";
            default: throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * ramadanName, like rajabName, shabanName and shawalName, returns one marked literal for fa,
     * ar and ur.
     */
    public final String ramadanName() {
        switch (languageCode) {
            case en: return "Ramadan";
            case fa: return "رَمَضان";
            case ar: return "رَمَضان";
            case ur: return "رَمَضان";
            default: throw new NoWhenBranchMatchedException();
        }
    }

    public final String shawalName() {
        switch (languageCode) {
            case en: return "Shawal";
            case fa: return "شَوّال";
            case ar: return "شَوّال";
            case ur: return "شَوّال";
            default: throw new NoWhenBranchMatchedException();
        }
    }

    public final String dhuAlQadahName() {
        switch (languageCode) {
            case en: return "Dhu al-Qadah";
            // Escaped literals here can hold characters that render invisibly. A visual comparison
            // of output can miss a difference that equals() detects, so compare the escape
            // sequences themselves.
            case fa: return "\u0630\u06cc\u200c\u200c\u0627\u0644\u0642\u064e\u0639\u062f\u0629";
            case ar: return "\u0630\u06cc\u200c\u200c\u0627\u0644\u0642\u064e\u0639\u062f\u0629";
            case ur: return "\u0630\u06cc\u200c\u200c\u0627\u0644\u0642\u064e\u0639\u062f\u0629";
            default: throw new NoWhenBranchMatchedException();
        }
    }

    public final String dhuAlHijjahName() {
        switch (languageCode) {
            case en: return "Dhu al-Hijjah";
            case fa: return "\u0630\u06cc\u200c\u0627\u0644\u062d\u0650\u062c\u0651\u0629";
            case ar: return "\u0630\u06cc\u200c\u0627\u0644\u062d\u0650\u062c\u0651\u0629";
            case ur: return "\u0630\u06cc\u200c\u0627\u0644\u062d\u0650\u062c\u0651\u0629";
            default: throw new NoWhenBranchMatchedException();
        }
    }

    // ===== Weekday Names =====

    public final String saturdayName() {
        // The weekday group starts here. No method returns an ordered list, so the week-start day
        // in any display is chosen by the caller, not by declaration order.
        switch (languageCode) {
            case en: return "Saturday";
            case fa: return "شنبه";
            case ar: return "السَبت";
            case ur: return "ہفتہ";
            default: throw new NoWhenBranchMatchedException();
        }
    }

    public final String sundayName() {
        switch (languageCode) {
            case en: return "Sunday";
            case fa: return "یکشنبه";
            case ar: return "الأحد";
            case ur: return "اتوار";
            default: throw new NoWhenBranchMatchedException();
        }
    }

    public final String mondayName() {
        switch (languageCode) {
            case en: return "Monday";
            case fa: return "دوشنبه";
            // The ar Monday literal is escaped while most neighbouring ar weekday literals are
            // typed directly. Both forms compile to an ordinary String.
            case ar: return "\u0627\u0644\u0625\u062b\u0646\u064e\u06cc\u0646";
            case ur: return "پیر";
            default: throw new NoWhenBranchMatchedException();
        }
    }

    public final String tuesdayName() {
        switch (languageCode) {
            case en: return "Tuesday";
            // The fa Tuesday literal is the only escaped fa weekday. It compiles to the same kind
            // of String as the typed literals around it.
            case fa: return "\u0633\u0647\u200c\u0634\u0646\u0628\u0647";
            case ar: return "الثلاثاء";
            case ur: return "منگل";
            default: throw new NoWhenBranchMatchedException();
        }
    }

    public final String wednesdayName() {
        switch (languageCode) {
            case en: return "Wednesday";
            case fa: return "چهارشنبه";
            case ar: return "الأربَعاء";
            case ur: return "بدھ";
            default: throw new NoWhenBranchMatchedException();
        }
    }

    public final String thursdayName() {
        switch (languageCode) {
            case en: return "Thursday";
            case fa: return "پنجشنبه";
            case ar: return "\u0627\u0644\u062e\u0645\u06cc\u0633";
            case ur: return "جمعرات";
            default: throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * fridayName is the last name method and uses the same four cases and default as all the
     * others.
     */
    public final String fridayName() {
        switch (languageCode) {
            case en: return "Friday";
            case fa: return "جمعه";
            case ar: return "الجُمُعة";
            case ur: return "جمعہ";
            default: throw new NoWhenBranchMatchedException();
        }
    }

    // Empty Kotlin companion object.
    public static final class Companion {
        /**
         * Delegates to the no-argument constructor and ignores the marker, which is why the field
         * at the top can pass null safely without any check.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds a Companion that holds no fields, so the single instance carries no state.
         */
        public Companion() {}
    }
}
