/*
 * Subclasses get only the RecyclerView; the view type is dropped, so each adapter has a single row
 * type.
 */
package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The project's adapter base over RecyclerView.Adapter: subclasses create their rows from the
 * RecyclerView itself and may clear their state in reset().
 */
public abstract class CountryItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    public abstract ItemViewHolder onCreateViewHolder(RecyclerView parent);

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast holds because RecyclerView passes itself as the parent of its rows.
        return onCreateViewHolder((RecyclerView) parent);
    }

    public void reset() {
    }
}
