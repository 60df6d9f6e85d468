package util;

/**
 * Formatting helpers shared by the clock, alarm and billing screens.
 */
public final class TimeOffsetFormatter {
    private TimeOffsetFormatter() {
    }
}
