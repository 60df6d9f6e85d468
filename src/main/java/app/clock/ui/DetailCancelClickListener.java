/*
 * Sends the cancel button to the activity's onBackPressed, so cancel and back share one closing
 * path and cannot drift apart.
 */
package app.clock.ui;

import android.view.View;

/**
 * The world clock detail card's cancel button: closes the card the way back does (it zooms out,
 * the saved list is reloaded and the card hidden).
 */
public final class DetailCancelClickListener implements View.OnClickListener {
    public final TimezoneDetailAdapter adapter;

    public DetailCancelClickListener(TimezoneDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.activity.onBackPressed();
    }
}
