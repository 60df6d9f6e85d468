/*
 * Stand-in for com.google.android.gms.location.LocationServices (Google Play services location,
 * not served here): hands out the fused location client.
 */
package com.google.android.gms.location;

import android.app.Activity;

public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }
}
