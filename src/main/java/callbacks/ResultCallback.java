/*
 * Serves two callback roles, chosen by type. As an ActivityResultCallback it handles type 17, and
 * as a Play services OnSuccessListener it handles type 18. Any other type ignores the call.
 */
package callbacks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

import compass.LocationResultHandler;

/**
 * Result callbacks of several screens in one class; type says which one this instance is and
 * target is the object it reports to.
 */
public final class ResultCallback implements ActivityResultCallback<ActivityResult>, OnSuccessListener<Object> {

    /**
     * Only 17 and 18 are acted on.
     */
    public final int type;
    /**
     * For type 18 the target must be a LocationResultHandler, or the cast throws.
     */
    public final Object target;

    public ResultCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (this.type) {
            case 17:
                // MainActivity's share chooser: nothing comes back that the home screen uses; the
                // ad views hidden for the share are restored by MainActivity.onResume.
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(Object result) {
        switch (this.type) {
            case 18:
                // CompassActivity's one-time location read: the holder's handler takes the location.
                ((LocationResultHandler) this.target).onSuccess((Location) result);
                break;
            default:
                break;
        }
    }
}
