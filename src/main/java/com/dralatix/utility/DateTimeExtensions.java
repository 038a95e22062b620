package com.dralatix.utility;

import android.content.Context;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows the event database's dates ("yyyy-MM-dd") and times ("HH:mm:ss") the user's way.
 */
public class DateTimeExtensions {

    private DateTimeExtensions() {
    }

    /**
     * The time in the device's 12 or 24 hour format, e.g. "9:30 AM"; an unreadable time as it is.
     */
    public static String formatTime(Context context, String time) {
        Date parsed = parse("HH:mm:ss", time);
        // A time-only parse falls on 1970-01-01 in the default time zone, and formatting uses the
        // same zone, so the clock time is unchanged.
        return parsed == null ? time : android.text.format.DateFormat.getTimeFormat(context).format(parsed);
    }

    /**
     * The date in a DateFormat style of the language, e.g. FULL in "en" gives
     * "Monday, May 4, 2020"; an unreadable date as it is.
     */
    public static String formatLocaleDate(String date, int dateFormatStyle, String language) {
        Date parsed = parse("yyyy-MM-dd", date);
        return parsed == null ? date : DateFormat.getDateInstance(dateFormatStyle, Locale.forLanguageTag(language)).format(parsed);
    }

    private static Date parse(String pattern, String value) {
        try {
            // Locale.US keeps the ASCII digit pattern independent of the device locale. A new
            // SimpleDateFormat per call avoids sharing one, since the class is not thread-safe.
            return value == null ? null : new SimpleDateFormat(pattern, Locale.US).parse(value);
        } catch (ParseException e) {
            return null;
        }
    }
}
