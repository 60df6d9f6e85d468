/*
 * Stand-in for com.google.android.gms.location.FusedLocationProviderClient (Google Play services
 * location, not served here): getLastLocation answers with the newest last known location of
 * Android's LocationManager providers (null when there is none); without fine or coarse location
 * permission the task fails, as the real client's does.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {
    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    public Task<Location> getLastLocation() {
        if (context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            return Tasks.forException(new SecurityException("Client must have ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION permission"));
        }
        // The providers are read at once, so the task is already complete when returned, while the
        // Play services client answers asynchronously.
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        for (String provider : manager.getAllProviders()) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return Tasks.forResult(newest);
    }
}
