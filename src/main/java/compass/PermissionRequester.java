/*
 * Shows one system request for both location permissions from the holder's activity.
 */
package compass;

import androidx.core.app.ActivityCompat;

/** Asks for fine and coarse location access. */
public final class PermissionRequester {
    /**
     * The answer comes back to the activity's onRequestPermissionsResult with this code, and it
     * must match the code the activity checks.
     */
    public static final int REQUEST_CODE = 100;
    public final LocationHolder holder;

    public PermissionRequester(LocationHolder holder) {
        this.holder = holder;
    }

    public void request() {
        ActivityCompat.requestPermissions(this.holder.activity, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, REQUEST_CODE);
    }
}
