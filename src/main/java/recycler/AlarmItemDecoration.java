/*
 * Adds spacing through RecyclerView's item offsets, with no drawing.
 */
package recycler;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Spaces list rows apart: 8dp below every row and above the first. */
public final class AlarmItemDecoration extends RecyclerView.ItemDecoration {
    public final int space;

    public AlarmItemDecoration(Context context) {
        // Converts 8dp to pixels with rounding: density 2.625 gives 21, and density 1.33 gives
        // 10.64, rounded to 11.
        this.space = Math.round(8 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The first row also gets a top gap, so the list's top edge matches the gaps between rows.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space;
        }
        outRect.bottom = space;
    }
}
