/*
 * Row holder for one zone detail card; TimezoneDetailAdapter assigns its binding right after
 * constructing it.
 */
package app.clock.ui;

import android.view.View;

import layouts.TimezoneDetailItemBinding;

import recycler.ItemViewHolder;

public final class TimezoneDetailViewHolder extends ItemViewHolder {
    public TimezoneDetailItemBinding binding;

    public TimezoneDetailViewHolder(View itemView) {
        super(itemView);
    }
}
