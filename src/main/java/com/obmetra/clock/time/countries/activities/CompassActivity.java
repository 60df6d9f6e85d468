package com.obmetra.clock.time.countries.activities;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.q0_2;
import androidx.viewbinding.ViewBindings;

import callbacks.ResultCallback;

import com.obmetra.clock.time.countries.R;

import compass.LiveDataObserver;
import compass.LocationHolder;
import compass.LocationLiveData;
import compass.LocationResultHandler;
import compass.ObserverWrapper;
import compass.PermissionRequester;
import compass.ValueObserver;

import e0.h_2;

import h.n_2;

import kotlin.jvm.internal.Intrinsics;

import layouts.TimezoneDetailItemBinding;

import listeners.CompassCallback;

import t5.m_2;

import v4.a_2;

/**
 * Compass screen. It inflates its layout, binds six required views, then connects this activity to
 * a LocationHolder that supplies location data and starts a one-time location read.
 */
public final class CompassActivity extends n_2 {
    public TimezoneDetailItemBinding binding;
    public float currentAzimuth;
    public float previousAzimuth;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_compass, null, false);
        // Before each lookup, i is set to the id being fetched, so the exception at the end names
        // the first view that was missing from the layout.
        int i = R.id.degree;
        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.degree);
        if (textView != null) {
            i = R.id.ivCompass;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.ivCompass);
            if (imageView != null) {
                i = R.id.ivNeedle;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.ivNeedle);
                if (imageView2 != null) {
                    i = R.id.tvDirection;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvDirection);
                    if (textView2 != null) {
                        i = R.id.tvLat;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvLat);
                        if (textView3 != null) {
                            i = R.id.tvLocation;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvLocation);
                            if (textView4 != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                                TimezoneDetailItemBinding timezoneDetailItemBinding = new TimezoneDetailItemBinding();
                                timezoneDetailItemBinding.root = constraintLayout;
                                timezoneDetailItemBinding.degree = textView;
                                timezoneDetailItemBinding.ivCompass = imageView;
                                timezoneDetailItemBinding.ivNeedle = imageView2;
                                timezoneDetailItemBinding.tvDirection = textView2;
                                timezoneDetailItemBinding.tvLat = textView3;
                                timezoneDetailItemBinding.tvLocation = textView4;
                                this.binding = timezoneDetailItemBinding;
                                setContentView(constraintLayout);
                                LocationHolder locationHolder = new LocationHolder(this);
                                CompassCallback compassCallback = new CompassCallback(this, 0);
                                LocationLiveData liveData = locationHolder.liveData;
                                // Each of the holder's three data streams gets a wrapper around a
                                // callback that holds this activity. Each uses the holder's
                                // activity as owner. The first stream gets two wrappers: this one
                                // and the one below.
                                liveData.liveData.d(locationHolder.activity, new LiveDataObserver(new ObserverWrapper(compassCallback, 2)));
                                q0_2 observerCallback = new q0_2(3, this);
                                liveData.liveData.d(locationHolder.activity, new LiveDataObserver(new ValueObserver(0, observerCallback)));
                                liveData.secondLiveData.d(locationHolder.activity, new LiveDataObserver(new ObserverWrapper(new CompassCallback(this, 1), 1)));
                                liveData.thirdLiveData.d(locationHolder.activity, new LiveDataObserver(new ObserverWrapper(new CompassCallback(this, 2), 0)));
                                h.c_2 api = n5.b_2.a;
                                a_2 options = v4.b_2.a;
                                b3.b_2 exceptionMapper = new b3.b_2(10);
                                // The client is built on the activity's main looper. The check
                                // below rejects a null looper before construction.
                                Looper mainLooper = locationHolder.activity.getMainLooper();
                                x9.a_2.m(mainLooper, "Looper must not be null.");
                                locationHolder.client = new n5.a_2(locationHolder.activity, locationHolder.activity, api, options, new v4.e_2(exceptionMapper, mainLooper));
                                // The requester is always created, but request() runs only when
                                // both permission checks fail.
                                PermissionRequester permissionRequester = new PermissionRequester(locationHolder, 0);
                                // Ask for location access only when neither precise nor approximate access is granted
                                if (h_2.a(locationHolder.activity, "android.permission.ACCESS_FINE_LOCATION") != 0
                                        && h_2.a(locationHolder.activity, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                                    permissionRequester.request();
                                }
                                // client was assigned just above, so the uninitialized-property
                                // branch is not expected on this path.
                                v4.f_2 fusedLocationClient = locationHolder.client;
                                if (fusedLocationClient != null) {
                                    // Read the location once and pass the result to the holder
                                    h3.f_2 callBuilder = new h3.f_2(0);
                                    callBuilder.d = new v7.c_2(23, fusedLocationClient);
                                    callBuilder.c = 2414;
                                    m_2 task = fusedLocationClient.c(0, callBuilder.a());
                                    task.c(t5.i_2.a, new ResultCallback(18, new LocationResultHandler(locationHolder, 0)));
                                    // Without this return, control would fall through to the
                                    // missing-view exception at the end even though every view was
                                    // found.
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
        // Reached only when a lookup returned null. The id is turned into its resource name so the
        // message shows a readable name instead of a number.
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
