package app.clock.ui;

import android.view.View;

import layouts.CountryListItemBinding;
import recycler.ItemViewHolder;

/**
 * Row holder for one city; its binding supplies the addButton icon that CityToggleListener swaps.
 */
public final class CityViewHolder extends ItemViewHolder {
    public CountryListItemBinding binding;

    public CityViewHolder(View view) {
        super(view);
    }
}
