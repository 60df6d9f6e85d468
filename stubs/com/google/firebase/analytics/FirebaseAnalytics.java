/*
 * Stand-in for Firebase Analytics (not served here): one instance that keeps the logged events in
 * memory, in order, instead of sending them.
 */
package com.google.firebase.analytics;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    /** The names of the events logged so far. */
    public final List<String> events = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(android.content.Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        // Keeps only the name and drops the params, which the real SDK logs with the event.
        events.add(name);
    }
}
