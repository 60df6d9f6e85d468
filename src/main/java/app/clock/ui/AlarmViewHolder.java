package app.clock.ui;

import android.view.View;

import databinding.AlarmItemLayoutBinding;
import q1.f1_2;

/**
 * Row holder for one alarm; AlarmAdapter.f sets binding right after construction.
 */
public final class AlarmViewHolder extends f1_2 {
    public AlarmItemLayoutBinding binding;

    public AlarmViewHolder(View view) {
        super(view);
    }
}
