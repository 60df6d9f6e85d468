package com.google.android.material.datepicker;

import android.view.View;

import app.clock.ui.TimezoneDetailAdapter;

/**
 * The world clock detail card's cancel button: closes the card the way back does (it zooms out,
 * the saved list is reloaded and the card hidden).
 */
public final class ViewClickListener implements View.OnClickListener {
    public final TimezoneDetailAdapter adapter;

    /** tag: the shrinker's merged-class tag, not used. */
    public ViewClickListener(int tag, TimezoneDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.activity.onBackPressed();
    }
}
