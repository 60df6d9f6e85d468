package app.clock.ui;

import android.view.View;

import databinding.AlarmItemLayoutBinding;
import recycler.ItemViewHolder;

/**
 * Row holder for one alarm; AlarmAdapter.onCreateViewHolder sets binding right after construction.
 */
public final class AlarmViewHolder extends ItemViewHolder {
    public AlarmItemLayoutBinding binding;

    public AlarmViewHolder(View view) {
        super(view);
    }
}
