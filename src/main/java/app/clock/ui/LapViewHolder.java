/*
 * Row holder for one lap entry; TimeListAdapter assigns its binding right after constructing it.
 */
package app.clock.ui;

import android.view.View;

import bindings.LapItemBinding;

import recycler.ItemViewHolder;

public final class LapViewHolder extends ItemViewHolder {
    public LapItemBinding binding;

    public LapViewHolder(View itemView) {
        super(itemView);
    }
}
