package bindings;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of laps_item_layout: the lap number and the lap's time. The trailing int is the
 * shrinker's tag of the merged binding class and is not used.
 */
public final class LapItemBinding {
    public final ConstraintLayout root;
    public final TextView counterText;
    public final TextView lapTimeText;

    public LapItemBinding(ConstraintLayout root, TextView counterText, TextView lapTimeText, int tag) {
        this.root = root;
        this.counterText = counterText;
        this.lapTimeText = lapTimeText;
    }
}
