/*
 * Checks the compass screen, whose heading, cardinal letter and rotation come from accelerometer
 * and magnetic-field events sent through the shadow SensorManager. Its coordinates and place name
 * come from the last known GPS fix and from the EiffelGeocoder shadow. startLyingFlat registers
 * both sensors before building the activity and sends one gravity reading. head then sends a
 * magnetic reading for a chosen heading and idles the main looper so the screen's updates land.
 * Location is read only once permission is granted; the last case checks the request made without
 * it.
 */
package com.obmetra.clock.time.countries.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.animation.RotateAnimation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CompassScreenTest.EiffelGeocoder.class)
public class CompassScreenTest {
    /** Geocoder answer: ShadowGeocoder's answer is per instance, and the screen makes its own. */
    @Implements(Geocoder.class)
    public static class EiffelGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Exact comparison: only the coordinates the first case sets get an address, and every
            // other point gets an empty list.
            if (latitude != 48.8584 || longitude != 2.2945) {
                return Collections.emptyList();
            }
            Address address = new Address(Locale.US);
            address.setAddressLine(0, "Champ de Mars, Paris");
            return Collections.singletonList(address);
        }
    }

    /**
     * Fields are built per test instance, so each case registers its sensors on that case's
     * application and SensorManager.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    private final Sensor magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);

    private CompassActivity startLyingFlat() {
        // Both sensors are added before the activity is built, so they exist when it sets up.
        shadowOf(sensors).addSensor(accelerometer);
        shadowOf(sensors).addSensor(magnetic);
        CompassActivity activity = Robolectric.buildActivity(CompassActivity.class).setup().get();
        // Gravity only along z (0, 0, 9.81) lays the device flat with its screen up, so the
        // heading depends on the magnetic x and y alone.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0f, 0f, 9.81f}).build());
        return activity;
    }

    /** Magnetic north (horizontal 20 uT, dip 40 uT down) seen by a flat device whose top points at degrees. */
    private void head(double degrees) {
        // Worked values: for 90 the reading is about (-20, 0, -40); for 350, sin is about -0.174
        // and cos about 0.985, giving about (3.47, 19.70, -40).
        double r = Math.toRadians(degrees);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetic,
                new float[]{(float) (-20 * Math.sin(r)), (float) (20 * Math.cos(r)), -40f}).build());
        // Idling runs whatever the sensor listener posts to the main thread before any view is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsHeadingFromSensorsAndLocationWithPlace() {
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        // Both location permissions were just granted, so the screen may read the GPS fix set
        // below.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(48.8584);
        location.setLongitude(2.2945);
        location.setTime(1000L);
        // The screen reads this fix, and EiffelGeocoder turns its exact coordinates into the place
        // line checked below.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);

        CompassActivity activity = startLyingFlat();
        head(90);

        // A heading of 90 maps to E, and the degree text is the whole number followed by the
        // degree sign.
        assertEquals("90\u00B0", activity.binding.degree.getText().toString());
        assertEquals("E", activity.binding.tvDirection.getText().toString());
        assertEquals(90f, activity.currentAzimuth, 0.01f);
        assertEquals("48.8584, 2.2945", activity.binding.tvLat.getText().toString());
        assertEquals("Champ de Mars, Paris", activity.binding.tvLocation.getText().toString());
    }

    @Test
    public void turnsFromPreviousHeadingAndNamesNearestPoint() {
        CompassActivity activity = startLyingFlat();
        // No permission is granted in this case, yet the heading still updates from the sensors.
        head(90);
        head(350);
        assertEquals("350\u00B0 N", activity.binding.degree.getText() + " " + activity.binding.tvDirection.getText());
        // The turn starts at the negative of the previous heading and ends at the negative of the
        // new one. Both values are read from RotateAnimation's private fields by reflection.
        RotateAnimation turn = (RotateAnimation) activity.binding.ivCompass.getAnimation();
        assertEquals(-90f, (float) ReflectionHelpers.getField(turn, "mFromDegrees"), 0.01f);
        assertEquals(-350f, (float) ReflectionHelpers.getField(turn, "mToDegrees"), 0.01f);
        // 200 falls on S, a third letter after E and N.
        head(200);
        assertEquals("200\u00B0 S", activity.binding.degree.getText() + " " + activity.binding.tvDirection.getText());
    }

    @Test
    public void withoutPermissionAsksForItAndReadsNoLocation() {
        // A fix is available, so an empty latitude line shows it was not read without permission.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(48.8584);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        CompassActivity activity = Robolectric.buildActivity(CompassActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Both permissions go in one request, fine before coarse.
        assertArrayEquals(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertEquals("", activity.binding.tvLat.getText().toString());
    }
}
