/*
 * Groups the compass screen's views in mutable fields. Each field is null until it is assigned, so
 * reading one before the activity fills it fails.
 */
package com.obmetra.clock.time.countries.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of activity_compass; CompassActivity fills its fields after construction. */
public final class ActivityCompassBinding {
    public ConstraintLayout root;
    public TextView degree;
    public ImageView ivCompass;
    public ImageView ivNeedle;
    public TextView tvDirection;
    public TextView tvLat;
    public TextView tvLocation;
}
