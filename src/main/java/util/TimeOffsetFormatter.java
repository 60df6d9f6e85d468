/*
 * Stateless static helpers; each result depends only on its arguments, except formatOneShot, which
 * also reads the clock.
 */
package util;

/**
 * Formatting helpers shared by the clock, alarm and billing screens.
 */
public final class TimeOffsetFormatter {
    private TimeOffsetFormatter() {
    }

    /** The product list of a billing flow: the one product's parameters. */
    public static <T> java.util.List<T> buildProductList(T item) {
        // The list is immutable and holds exactly one element.
        return java.util.Collections.singletonList(item);
    }

    /** An alarm's hour and minute in 12-hour form, as the alarm list shows them: "07:05 PM". */
    public static String formatTime(int hour, int minute) {
        // Example: 19:05 becomes "07:05 PM" and 12:00 stays "12:00 PM", since only hours above 12
        // are reduced.
        return String.format(java.util.Locale.US, "%02d:%02d %s", hour > 12 ? hour - 12 : hour, minute, hour < 12 ? "AM" : "PM");
    }

    /** When a one-off alarm at hour:minute rings: "Today" while that time is still ahead, else "Tomorrow". */
    public static String formatOneShot(int hour, int minute) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.set(java.util.Calendar.HOUR_OF_DAY, hour);
        calendar.set(java.util.Calendar.MINUTE, minute);
        calendar.set(java.util.Calendar.SECOND, 0);
        calendar.set(java.util.Calendar.MILLISECOND, 0);
        // The time is set on today's date with zero seconds, so an alarm for the current minute
        // already counts as passed and reads "Tomorrow".
        return calendar.getTimeInMillis() > System.currentTimeMillis() ? "Today" : "Tomorrow";
    }

    /** A zone offset in milliseconds as "GMT+09:00" / "GMT-03:30". */
    public static String format(int offsetMillis) {
        // Works on the absolute value and prints the sign separately: -12600000 is 210 minutes,
        // which gives "GMT-03:30"; zero gives "GMT+00:00".
        int minutes = Math.abs(offsetMillis) / 60000;
        return String.format(java.util.Locale.US, "GMT%s%02d:%02d", offsetMillis < 0 ? "-" : "+", minutes / 60, minutes % 60);
    }
}
