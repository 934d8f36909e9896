/*
 * Turns milliseconds into text: either a date and time in the default time zone, or a duration as
 * minutes and seconds.
 */
package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Texts for times: a stored time as a date and time, and the countdown's time left.
 */
public class TimeFormatter {

    /**
     * e.g. "2024-05-01 08:30:05" for a time in milliseconds.
     */
    public static String format(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }

    /**
     * Milliseconds left as minutes and seconds, e.g. 65000 gives "01:05".
     */
    public static String formatTime(long millisLeft) {
        // Integer division drops the part below a second, so 999 gives "00:00"; minutes are not
        // capped, so 3600000 gives "60:00".
        long seconds = millisLeft / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
