/*
 * Has no constructor: every field starts null and must be assigned before a screen reads it.
 */
package views;

import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of widget_clock. */
public final class WidgetClockBinding {
    /**
     * The fields are not final, so they can be replaced after they are set.
     */
    public ConstraintLayout root;
    public TextView btnAdd;
    public RecyclerView clStartSelection;
    public CardView countryLayout;
    public ConstraintLayout noData;
    public SearchView searchView;
    public RecyclerView selectionBox;
}
