/*
 * Static access to Firebase Analytics. getInstance and getAnalytics return the instance from the
 * Firebase Kotlin extension, and logEvent sends an event name without a parameter bundle.
 */
package analytics;

import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The app's one access to analytics: the FirebaseAnalytics instance and its event call.
 */
public final class AnalyticsHelper {
    private AnalyticsHelper() {
    }

    public static FirebaseAnalytics getInstance() {
        return AnalyticsKt.getAnalytics(Firebase.INSTANCE);
    }

    /**
     * An alias of getInstance that returns the same object.
     */
    public static FirebaseAnalytics getAnalytics() {
        return getInstance();
    }

    /** Logs an event with no parameters. */
    public static void logEvent(FirebaseAnalytics analytics, String name) {
        analytics.logEvent(name, null);
    }
}
