/*
 * Turns an azimuth into a compass-point label on the compass screen.
 */
package compass;

import com.obmetra.clock.time.countries.activities.CompassActivity;

/**
 * Shows the compass point of an azimuth (N, NE, E, SE, S, SW, W, NW: the nearest of the eight)
 * on the compass screen.
 */
public final class DirectionCallback {
    public static final String[] POINTS = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};
    public final CompassActivity activity;

    public DirectionCallback(CompassActivity activity) {
        this.activity = activity;
    }

    public void onValue(Object value) {
        float azimuth = (Float) value;
        // Each point covers 45 degrees centred on it. For example, 100 gives round(2.22) = 2,
        // which is E; 350 gives round(7.78) = 8, and % 8 wraps it to 0, which is N.
        this.activity.binding.tvDirection.setText(POINTS[Math.round(azimuth / 45f) % 8]);
    }
}
