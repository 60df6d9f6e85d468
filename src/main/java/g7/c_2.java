package g7;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * A class the shrinker merged: Kotlin's null checks (i, h, f and L hand on to
 * kotlin.jvm.internal.Intrinsics) and the stopwatch's formatter of its count (M).
 */
public final class c_2 {
    private c_2() {
    }

    public static void i(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void h(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void f(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void L(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /**
     * Formats a count of 10 ms ticks as minutes, seconds and hundredths: 6543 gives "01:05.43".
     * Minutes are not wrapped, so 360000 (one hour) gives "60:00.00".
     */
    public static String M(int ticks) {
        return String.format(Locale.getDefault(), "%02d:%02d.%02d", ticks / 6000, ticks / 100 % 60, ticks % 100);
    }
}
