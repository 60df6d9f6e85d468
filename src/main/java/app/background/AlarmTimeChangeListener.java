/*
 * Keeps the alarm form's heading in step with the time picker, rewriting it with
 * TimeOffsetFormatter.formatTime on every time change.
 */
package app.background;

import android.widget.TimePicker;

import com.obmetra.clock.time.countries.activities.ALarmActivity;

import databinding.ActivityAlarmBinding;
import util.TimeOffsetFormatter;

public final class AlarmTimeChangeListener implements TimePicker.OnTimeChangedListener {
    public final ALarmActivity activity;

    public AlarmTimeChangeListener(ALarmActivity aLarmActivity) {
        this.activity = aLarmActivity;
    }

    @Override
    public final void onTimeChanged(TimePicker timePicker, int i, int i2) {
        ActivityAlarmBinding binding = this.activity.getBinding();
        // Hour and minute are read back from the picker; the callback's i and i2 go unused.
        String formatTime = TimeOffsetFormatter.formatTime(timePicker.getHour(), timePicker.getMinute());
        binding.scheduleAlarmHeading.setText(formatTime);
    }
}
