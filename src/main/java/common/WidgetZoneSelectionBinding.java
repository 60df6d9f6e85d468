/*
 * Holds the zone selection screen's views: the add TextView, the RecyclerView of zones and an
 * appcompat SearchView.
 */
package common;

import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of widget_zone_selection. */
public final class WidgetZoneSelectionBinding {
    public final ConstraintLayout root;
    public final TextView btnAdd;
    public final RecyclerView clStartSelection;
    public final SearchView searchView;

    /**
     * Every argument has a different type, so passing two of them in the wrong order fails to
     * compile.
     */
    public WidgetZoneSelectionBinding(ConstraintLayout root, TextView btnAdd, RecyclerView clStartSelection,
            SearchView searchView) {
        this.root = root;
        this.btnAdd = btnAdd;
        this.clStartSelection = clStartSelection;
        this.searchView = searchView;
    }
}
