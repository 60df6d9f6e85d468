/*
 * Only the bottom offset is set, so the first row sits flush with the list's top.
 */
package recycler;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Item decoration of WidgetClock's widget-zone list: a gap of 8dp under each row. */
public final class SelectionHelper extends RecyclerView.ItemDecoration {
    public final int space;

    public SelectionHelper(Context context) {
        // Truncates rather than rounds: density 1.33 gives 10.64, cut to 10 pixels.
        this.space = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = this.space;
    }
}
