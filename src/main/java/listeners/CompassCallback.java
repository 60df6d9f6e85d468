/*
 * Routes one value from one compass stream to the screen; the type fixed at construction picks
 * both the stream and the cast, so a value of the wrong type throws ClassCastException. The
 * azimuth stream also keeps the activity's previousAzimuth and currentAzimuth in step.
 */
package listeners;

import android.location.Location;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.obmetra.clock.time.countries.activities.CompassActivity;

import java.util.Locale;

/**
 * Updates the compass screen from one of its streams: 0 the azimuth (the compass image turns from
 * the previous to the current azimuth, degree shows it), 1 the location (tvLat), 2 the place name
 * (tvLocation).
 */
public final class CompassCallback {
    public final CompassActivity activity;
    public final int type;

    public CompassCallback(CompassActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    public void onValue(Object value) {
        CompassActivity activity = this.activity;
        switch (this.type) {
            case 0:
                // Shifts the old reading first, so the animation starts where the last one ended:
                // a previous reading of 10 and a new one of 30 turn the image from -10 to -30
                // degrees.
                activity.previousAzimuth = activity.currentAzimuth;
                activity.currentAzimuth = (Float) value;
                // The image turns the opposite way to the device, so north stays on north.
                RotateAnimation rotation = new RotateAnimation(-activity.previousAzimuth, -activity.currentAzimuth,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotation.setDuration(500);
                // Keeps the image at its end angle after the 500 ms animation instead of snapping
                // back.
                rotation.setFillAfter(true);
                activity.binding.ivCompass.startAnimation(rotation);
                // Rounds to whole degrees: 29.6 is shown as "30°".
                activity.binding.degree.setText(Math.round(activity.currentAzimuth) + "\u00B0");
                break;
            case 1:
                Location location = (Location) value;
                activity.binding.tvLat.setText(String.format(Locale.US, "%.4f, %.4f", location.getLatitude(), location.getLongitude()));
                break;
            default:
                activity.binding.tvLocation.setText((String) value);
                break;
        }
    }
}
