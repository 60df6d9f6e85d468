/*
 * Gathers the alarm screen's views: the alarm RecyclerView, the add image, and a scrollable form.
 * The form holds a time picker, a title field, a recurring check box with day toggles, a vibrate
 * switch and a schedule button.
 */
package databinding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of activity_alarm: the alarms list and the create-alarm form. */
public final class ActivityAlarmBinding {
    public final ConstraintLayout root;
    public final ImageView addAlarm;
    /**
     * A NestedScrollView, so the form scrolls inside the ConstraintLayout root.
     */
    public final NestedScrollView createAlarmContainer;
    public final ToggleButton checkFri;
    public final ToggleButton checkMon;
    public final ToggleButton checkSat;
    public final ToggleButton checkSun;
    public final ToggleButton checkThu;
    public final ToggleButton checkTue;
    public final ToggleButton checkWed;
    /**
     * A CheckBox, while the days are ToggleButtons; both are CompoundButtons and report their
     * state through isChecked.
     */
    public final CheckBox recurring;
    public final HorizontalScrollView recurringOptions;
    public final Button scheduleAlarm;
    public final TextView scheduleAlarmHeading;
    public final TimePicker timePicker;
    public final EditText title;
    /**
     * This is the platform android.widget.Switch, not the appcompat or material one.
     */
    public final Switch vibrateSwitch;
    public final RecyclerView recyclerView;

    /**
     * The argument order is not alphabetical throughout: the day toggles come as Fri, Mon, Sat,
     * Sun, Thu, Tue, Wed, and recyclerView is last. With seven ToggleButtons in a row, a swapped
     * day still compiles and binds the wrong day, so callers must match this order exactly.
     */
    public ActivityAlarmBinding(ConstraintLayout root, ImageView addAlarm, NestedScrollView createAlarmContainer,
                                ToggleButton checkFri, ToggleButton checkMon, ToggleButton checkSat, ToggleButton checkSun,
                                ToggleButton checkThu, ToggleButton checkTue, ToggleButton checkWed, CheckBox recurring,
                                HorizontalScrollView recurringOptions, Button scheduleAlarm, TextView scheduleAlarmHeading,
                                TimePicker timePicker, EditText title, Switch vibrateSwitch, RecyclerView recyclerView) {
        this.root = root;
        this.addAlarm = addAlarm;
        this.createAlarmContainer = createAlarmContainer;
        this.checkFri = checkFri;
        this.checkMon = checkMon;
        this.checkSat = checkSat;
        this.checkSun = checkSun;
        this.checkThu = checkThu;
        this.checkTue = checkTue;
        this.checkWed = checkWed;
        this.recurring = recurring;
        this.recurringOptions = recurringOptions;
        this.scheduleAlarm = scheduleAlarm;
        this.scheduleAlarmHeading = scheduleAlarmHeading;
        this.timePicker = timePicker;
        this.title = title;
        this.vibrateSwitch = vibrateSwitch;
        this.recyclerView = recyclerView;
    }
}
