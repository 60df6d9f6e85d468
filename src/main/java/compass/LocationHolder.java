/*
 * Bundles what the compass screen's location code shares: the activity, used as context and as the
 * permission target, the streams built from it, and the fused client.
 */
package compass;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.location.FusedLocationProviderClient;

/**
 * Holds the compass screen's activity, its data streams and the fused location client the screen
 * builds.
 */
public final class LocationHolder {
    public final AppCompatActivity activity;
    public final LocationLiveData liveData;
    /**
     * Null until the screen assigns it.
     */
    public FusedLocationProviderClient client;

    public LocationHolder(AppCompatActivity activity) {
        this.activity = activity;
        this.liveData = new LocationLiveData(activity);
    }
}
