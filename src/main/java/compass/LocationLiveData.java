/*
 * Turns accelerometer and magnetic-field readings into an azimuth published on liveData, and also
 * carries two more streams that LocationResultHandler fills. The sensors are registered only while
 * liveData has an active observer, so readings stop when nothing watches. Each event stores its
 * own sensor's reading; once both kinds have arrived, every event recomputes the azimuth.
 */
package compass;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;

import androidx.lifecycle.MutableLiveData;

/**
 * The compass screen's three streams: liveData the azimuth in degrees (0-360) from the
 * accelerometer and magnetic-field sensors, listened to while the stream has an active observer;
 * secondLiveData the device's location; thirdLiveData the place name for it.
 */
public final class LocationLiveData implements SensorEventListener {
    public final SensorManager sensorManager;
    public final MutableLiveData<Float> liveData;
    public final MutableLiveData<Location> secondLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> thirdLiveData = new MutableLiveData<>();
    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    private boolean hasGravity;
    private boolean hasGeomagnetic;

    public LocationLiveData(Context context) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.liveData = new MutableLiveData<Float>() {
            @Override
            protected void onActive() {
                // Registered without a Handler, so events arrive on the main thread, which
                // setValue requires.
                sensorManager.registerListener(LocationLiveData.this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
                sensorManager.registerListener(LocationLiveData.this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_UI);
            }

            @Override
            protected void onInactive() {
                // Removes this listener from both sensors in one call.
                sensorManager.unregisterListener(LocationLiveData.this);
            }
        };
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, gravity, 0, 3);
            hasGravity = true;
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, geomagnetic, 0, 3);
            hasGeomagnetic = true;
        }
        float[] rotation = new float[9];
        // No azimuth is produced until both sensors have reported at least once. getRotationMatrix
        // returns false when the readings cannot give a matrix, for example in free fall, and that
        // event is then skipped.
        if (hasGravity && hasGeomagnetic && SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            float[] orientation = new float[3];
            SensorManager.getOrientation(rotation, orientation);
            // orientation[0] is in radians from -pi to pi. Adding 360 to its degree value and
            // taking % 360 maps it into 0 to 360, so -90 becomes 270 and 45 stays 45.
            liveData.setValue(((float) Math.toDegrees(orientation[0]) + 360f) % 360f);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
