/*
 * Plain holder of one alarm row's views, set once through the constructor and read by the alarm
 * list's rows. Every field is final, so a binding always points at the views it was built with.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alexandrius.accordionswipelayout.library.SwipeLayout;

/** View binding of alarm_item_layout: one alarm row. */
public final class AlarmItemLayoutBinding {
    public final ConstraintLayout root;
    public final TextView amPmText;
    public final ConstraintLayout container;
    public final ImageView expandBtn;
    public final TextView itemAlarmRecurringDays;
    /**
     * Checked while the alarm is started; tapping it switches the stored alarm off or on.
     */
    public final Switch itemAlarmStarted;
    public final TextView itemAlarmTime;
    public final TextView itemAlarmTitle;
    /**
     * The swipe container whose extra item deletes the row's alarm, as the list screen test shows
     * by clicking its second child.
     */
    public final SwipeLayout swipeToAction;
    public final View view;

    public AlarmItemLayoutBinding(ConstraintLayout root, TextView amPmText, ConstraintLayout container, ImageView expandBtn,
                                  TextView itemAlarmRecurringDays, Switch itemAlarmStarted, TextView itemAlarmTime,
                                  TextView itemAlarmTitle, SwipeLayout swipeToAction, View view) {
        this.root = root;
        this.amPmText = amPmText;
        this.container = container;
        this.expandBtn = expandBtn;
        this.itemAlarmRecurringDays = itemAlarmRecurringDays;
        this.itemAlarmStarted = itemAlarmStarted;
        this.itemAlarmTime = itemAlarmTime;
        this.itemAlarmTitle = itemAlarmTitle;
        this.swipeToAction = swipeToAction;
        this.view = view;
    }
}
