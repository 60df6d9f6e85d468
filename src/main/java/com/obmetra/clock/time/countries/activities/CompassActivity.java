/*
 * Builds the compass screen. The layout's six child views are looked up one by one and wrapped in
 * a binding, and the first one missing aborts creation with an exception naming its resource.
 * After the content is set, a LocationHolder is built for the activity, and four observers are
 * attached to the three streams of its LocationLiveData, two of them on the first stream. The
 * fused location client is then stored on the holder, location permission is requested if neither
 * precise nor approximate access is held, and a single last-known-location read starts whose
 * successful result goes to a LocationResultHandler for the same holder.
 */
package com.obmetra.clock.time.countries.activities;

import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import callbacks.ResultCallback;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import com.obmetra.clock.time.countries.R;
import com.obmetra.clock.time.countries.databinding.ActivityCompassBinding;

import compass.DirectionCallback;
import compass.LiveDataObserver;
import compass.LocationHolder;
import compass.LocationLiveData;
import compass.LocationResultHandler;
import compass.ObserverWrapper;
import compass.PermissionRequester;
import compass.ValueObserver;

import kotlin.jvm.internal.Intrinsics;

import listeners.CompassCallback;

/**
 * The two azimuth floats are public fields that start at 0, and onCreate never touches them;
 * binding is assigned once in onCreate.
 */
public final class CompassActivity extends AppCompatActivity {
    public ActivityCompassBinding binding;
    public float currentAzimuth;
    public float previousAzimuth;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent and not attached; setContentView below attaches the root, so
        // the lookups run on a detached tree.
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_compass, null, false);
        // i always holds the ID being looked up, so when a lookup returns null the code after the
        // nested ifs reports exactly that view; e.g. if ivNeedle is absent, i is R.id.ivNeedle
        // when control falls through.
        int i = R.id.degree;
        TextView degree = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.degree);
        if (degree != null) {
            i = R.id.ivCompass;
            ImageView ivCompass = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.ivCompass);
            if (ivCompass != null) {
                i = R.id.ivNeedle;
                ImageView ivNeedle = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.ivNeedle);
                if (ivNeedle != null) {
                    i = R.id.tvDirection;
                    TextView tvDirection = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvDirection);
                    if (tvDirection != null) {
                        i = R.id.tvLat;
                        TextView tvLat = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvLat);
                        if (tvLat != null) {
                            i = R.id.tvLocation;
                            TextView tvLocation = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvLocation);
                            if (tvLocation != null) {
                                // The root itself is cast, so a layout whose root is not a
                                // ConstraintLayout fails here with ClassCastException even when
                                // all six children exist.
                                ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                                ActivityCompassBinding compassBinding = new ActivityCompassBinding();
                                compassBinding.root = constraintLayout;
                                compassBinding.degree = degree;
                                compassBinding.ivCompass = ivCompass;
                                compassBinding.ivNeedle = ivNeedle;
                                compassBinding.tvDirection = tvDirection;
                                compassBinding.tvLat = tvLat;
                                compassBinding.tvLocation = tvLocation;
                                // Assigned before setContentView and before any callback is built,
                                // so binding is already non-null when the callbacks that receive
                                // this activity are created.
                                this.binding = compassBinding;
                                setContentView(constraintLayout);
                                LocationHolder locationHolder = new LocationHolder(this);
                                CompassCallback compassCallback = new CompassCallback(this, 0);
                                LocationLiveData liveData = locationHolder.liveData;
                                // Two observers share liveData.liveData: one through
                                // ObserverWrapper with CompassCallback(this, 0), the other through
                                // ValueObserver with DirectionCallback; both are registered
                                // against the holder's activity, and all observers exist before
                                // the location read below starts.
                                liveData.liveData.observe(locationHolder.activity, new LiveDataObserver(new ObserverWrapper(compassCallback)));
                                DirectionCallback observerCallback = new DirectionCallback(this);
                                liveData.liveData.observe(locationHolder.activity, new LiveDataObserver(new ValueObserver(observerCallback)));
                                // The second and third streams each get their own CompassCallback,
                                // told apart only by the int argument 1 or 2.
                                liveData.secondLiveData.observe(locationHolder.activity, new LiveDataObserver(new ObserverWrapper(new CompassCallback(this, 1))));
                                liveData.thirdLiveData.observe(locationHolder.activity, new LiveDataObserver(new ObserverWrapper(new CompassCallback(this, 2))));
                                // Set on the holder and read back from the holder at the null
                                // check below, so the read uses this instance.
                                locationHolder.client = LocationServices.getFusedLocationProviderClient(locationHolder.activity);
                                PermissionRequester permissionRequester = new PermissionRequester(locationHolder);
                                // Ask for location access only when neither precise nor approximate access is granted
                                if (ContextCompat.checkSelfPermission(locationHolder.activity, "android.permission.ACCESS_FINE_LOCATION") != 0
                                        && ContextCompat.checkSelfPermission(locationHolder.activity, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                                    // The location read below starts as soon as request() returns,
                                    // without waiting for the user's answer.
                                    permissionRequester.request();
                                }
                                FusedLocationProviderClient fusedLocationClient = locationHolder.client;
                                // If the client is null, Intrinsics raises the Kotlin
                                // uninitialized-property error naming fusedLocationClient, and the
                                // following throw null is never reached.
                                if (fusedLocationClient != null) {
                                    // Read the location once and pass the result to the holder
                                    Task<Location> task = fusedLocationClient.getLastLocation();
                                    // Only a success listener is attached, and it runs on the main
                                    // thread; getLastLocation can succeed with a null Location
                                    // when no fix is cached, and that null is passed along as
                                    // well.
                                    task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new ResultCallback(18, new LocationResultHandler(locationHolder)));
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("fusedLocationClient");
                                    throw null;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns the ID still held in i into
        // its full resource name for the message.
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
