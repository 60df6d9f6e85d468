/*
 * Holds the views of one lap row, so a bound row's counter and time texts are set without calling
 * findViewById each time. root is the row's own view.
 */
package bindings;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of laps_item_layout: the lap number and the lap's time.
 */
public final class LapItemBinding {
    public final ConstraintLayout root;
    public final TextView counterText;
    public final TextView lapTimeText;

    public LapItemBinding(ConstraintLayout root, TextView counterText, TextView lapTimeText) {
        this.root = root;
        this.counterText = counterText;
        this.lapTimeText = lapTimeText;
    }
}
