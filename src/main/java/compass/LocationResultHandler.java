/*
 * Handles the success callback of the fused location client's last-location request.
 */
package compass;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Takes the fused client's last location: publishes it on the holder's second stream and its
 * place name from Android's Geocoder on the third. No location (null) publishes nothing.
 */
public final class LocationResultHandler implements OnSuccessListener<Location> {
    public final LocationHolder holder;

    public LocationResultHandler(LocationHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(Location location) {
        if (location == null) {
            return;
        }
        // The location is published before geocoding, so it still shows when the place lookup
        // fails or finds nothing.
        this.holder.liveData.secondLiveData.setValue(location);
        try {
            // Asks for at most one address and uses its first line; a null or empty result leaves
            // the place stream unchanged.
            List<Address> addresses = new Geocoder(this.holder.activity, Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                this.holder.liveData.thirdLiveData.setValue(addresses.get(0).getAddressLine(0));
            }
        } catch (IOException e) {
            // An I/O failure only prints the stack trace, and the place stream keeps its previous
            // value.
            e.printStackTrace();
        }
    }
}
