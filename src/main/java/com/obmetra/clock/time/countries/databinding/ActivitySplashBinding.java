/*
 * Wraps the inflated splash layout. The constructor is private, so inflate is the only way to
 * create one.
 */
package com.obmetra.clock.time.countries.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.obmetra.clock.time.countries.R;

/**
 * View binding of activity_splash. The splash screen's code looks up no view, so it holds the root.
 */
public final class ActivitySplashBinding {
    private final View rootView;

    private ActivitySplashBinding(View rootView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent, so the root's layout_ attributes are not resolved
        // and nothing is attached; the caller must attach getRoot() itself.
        return new ActivitySplashBinding(inflater.inflate(R.layout.activity_splash, null, false));
    }
}
