package app.background;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.obmetra.clock.time.countries.activities.ALarmActivity;

/**
 * Variants 0 and 1 need an ALarmActivity as target, and any other value needs a Chip; a mismatch
 * fails the cast.
 */
public final class AlarmToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int variant;
    public final KeyEvent.Callback target;

    public AlarmToggleListener(KeyEvent.Callback callback, int i) {
        this.variant = i;
        this.target = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = this.variant;
        KeyEvent.Callback callback = this.target;
        switch (i) {
            case 0:
                ((ALarmActivity) callback).getBinding().repeatLayout.setVisibility(isChecked ? 0 : 8);
                return;
            case 1:
                ((ALarmActivity) callback).vp = isChecked;
                return;
            default:
                // Forwards the change to the chip's own listener
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = ((Chip) callback).onCheckedChangeListener;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                }
                return;
        }
    }
}
