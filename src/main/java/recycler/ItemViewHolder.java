/*
 * Adds nothing to RecyclerView.ViewHolder; CountryItemAdapter's rows are of this type.
 */
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The project's row holder base: a plain RecyclerView.ViewHolder.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
