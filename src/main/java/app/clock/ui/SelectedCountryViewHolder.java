/*
 * Row holder for one saved city; TimeListAdapter builds it and sets the binding field before
 * returning it.
 */
package app.clock.ui;

import android.view.View;

import layouts.SelectedCountryItemBinding;

import recycler.ItemViewHolder;

public final class SelectedCountryViewHolder extends ItemViewHolder {
    public SelectedCountryItemBinding binding;

    public SelectedCountryViewHolder(View itemView) {
        super(itemView);
    }
}
