/*
 * Reacts to two switches on the alarm form by variant: 0 shows or hides the recurring options, and
 * 1 stores the checked state in the activity's vp field.
 */
package app.background;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.obmetra.clock.time.countries.activities.ALarmActivity;

/**
 * Variants 0 and 1 need an ALarmActivity as target; a mismatch fails the cast.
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
                ((ALarmActivity) callback).getBinding().recurringOptions.setVisibility(isChecked ? 0 : 8);
                return;
            case 1:
                ((ALarmActivity) callback).vp = isChecked;
                return;
            // Other variants ignore the change.
            default:
                return;
        }
    }
}
