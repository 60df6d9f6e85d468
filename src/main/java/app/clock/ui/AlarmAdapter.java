/*
 * Shows each alarm as a row and connects the row's controls to listeners. onCreateViewHolder
 * inflates alarm_item_layout, checks each required child view in turn, and packs the views it
 * keeps into an AlarmItemLayoutBinding on a new AlarmViewHolder. onBindViewHolder reads the
 * AlarmModel at the row's position from getAlarmList and writes its time, AM/PM label, started
 * switch, title and repeat text into that binding. It then attaches listeners that capture this
 * adapter and the bind-time position. When they fire, the switch, container and swipe actions look
 * up their alarm again through the same list.
 */
package app.clock.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.alarm.AlarmItemListener;
import app.alarm.AlarmModel;

import com.alexandrius.accordionswipelayout.library.SwipeLayout;
import com.obmetra.clock.time.countries.R;

import androidx.viewbinding.ViewBindings;
import databinding.AlarmItemLayoutBinding;
import kotlin.jvm.internal.Intrinsics;
import util.TimeOffsetFormatter;

import java.util.List;

import recycler.CountryItemAdapter;
import recycler.ItemViewHolder;

/**
 * Lists alarms. alarms and toggleListener must be set before the list is shown. getAlarmList ends
 * in an exception when alarms is unset, so the item count getItemCount() fails too.
 */
public final class AlarmAdapter extends CountryItemAdapter {
    /**
     * Listeners attached in onBindViewHolder keep the bind-time position and read this list again
     * when they fire. Replacing or reordering the list without a rebind therefore makes them act
     * on whatever alarm now sits at that index.
     */
    public List<AlarmModel> alarms;
    /**
     * AlarmSwitchListener and ItemClickListener cast this to ALarmActivity, so any other
     * AlarmItemListener implementation throws ClassCastException there.
     */
    public AlarmItemListener toggleListener;

    @Override
    public final void onBindViewHolder(ItemViewHolder viewHolder, int i) {
        // The cast relies on onCreateViewHolder returning an AlarmViewHolder.
        AlarmViewHolder alarmViewHolder = (AlarmViewHolder) viewHolder;
        // Shows the time in 12-hour form with an AM/PM label.
        if (((AlarmModel) getAlarmList().get(i)).hour > 12) {
            // Hours above 12 lose 12. Hour 13 shows 01 PM, hour 12 stays 12 PM and hour 0 shows 12
            // AM. %02d pads to two digits, so minute 5 shows as 05.
            alarmViewHolder.binding.itemAlarmTime.setText(String.format("%02d:%02d", Integer.valueOf(((AlarmModel) getAlarmList().get(i)).hour - 12), Integer.valueOf(((AlarmModel) getAlarmList().get(i)).minute)));
            alarmViewHolder.binding.amPmText.setText("PM");
        } else {
            // Hours 0 to 12 take this branch. For hour 9 and minute 30 the text is 09:30, and the
            // check below adds AM.
            alarmViewHolder.binding.itemAlarmTime.setText(String.format("%02d:%02d", Integer.valueOf(((AlarmModel) getAlarmList().get(i)).hour == 0 ? 12 : ((AlarmModel) getAlarmList().get(i)).hour), Integer.valueOf(((AlarmModel) getAlarmList().get(i)).minute)));
            if (((AlarmModel) getAlarmList().get(i)).hour < 12) {
                alarmViewHolder.binding.amPmText.setText("AM");
            } else {
                alarmViewHolder.binding.amPmText.setText("PM");
            }
        }
        // The switch state is set before this bind's listener is attached below, so the change is
        // reported to any listener left on this holder by an earlier bind.
        alarmViewHolder.binding.itemAlarmStarted.setChecked(((AlarmModel) getAlarmList().get(i)).started);
        alarmViewHolder.binding.itemAlarmRecurringDays.setText(((AlarmModel) getAlarmList().get(i)).recurring ? ((AlarmModel) getAlarmList().get(i)).getRecurringDaysText() : "Once Off");
        // An empty title falls back to My alarm. A null title would throw NullPointerException at
        // length().
        alarmViewHolder.binding.itemAlarmTitle.setText(((AlarmModel) getAlarmList().get(i)).title.length() != 0 ? ((AlarmModel) getAlarmList().get(i)).title : "My alarm");
        alarmViewHolder.binding.itemAlarmRecurringDays.setText(((AlarmModel) getAlarmList().get(i)).recurring ? ((AlarmModel) getAlarmList().get(i)).getRecurringDaysText() : TimeOffsetFormatter.formatOneShot(((AlarmModel) getAlarmList().get(i)).hour, ((AlarmModel) getAlarmList().get(i)).minute));
        // Each bind attaches a new listener that captures position i and replaces the one set by
        // an earlier bind of this holder.
        alarmViewHolder.binding.itemAlarmStarted.setOnCheckedChangeListener(new AlarmSwitchListener(alarmViewHolder, this, i));
        // Clicks on expandBtn are consumed by a listener whose onClick does nothing.
        alarmViewHolder.binding.expandBtn.setOnClickListener(new NoOpClickListener());
        // Type 0 makes ItemClickListener cast this adapter to AlarmAdapter and copy the alarm at i
        // into ALarmActivity's createAlarmContainer form.
        alarmViewHolder.binding.container.setOnClickListener(new ItemClickListener(this, i, 0));
        // Like the listeners above, this one is given the bind-time position.
        alarmViewHolder.binding.swipeToAction.setOnSwipeItemClickListener(new AlarmDeleteSwipeListener(i, this));
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(RecyclerView recyclerView) {
        // A null parent throws here, before anything is inflated.
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        // attachToRoot is false, so the row gets the parent's layout params without being added to
        // the parent.
        View inflate = from.inflate(R.layout.alarm_item_layout, recyclerView, false);
        // i2 always holds the ID currently being looked up. When a lookup returns null, the chain
        // stops there and the exception at the end names that view.
        int i2 = R.id.am_pm_text;
        TextView amPmText = (TextView) ViewBindings.findChildViewById(inflate, R.id.am_pm_text);
        if (amPmText != null) {
            i2 = R.id.container;
            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.container);
            if (container != null) {
                i2 = R.id.expand_btn;
                ImageView expandBtn = (ImageView) ViewBindings.findChildViewById(inflate, R.id.expand_btn);
                if (expandBtn != null) {
                    i2 = R.id.fragment_createalarm_checkFri;
                    // The seven day toggles and the recurring-options scroll view are only checked
                    // for presence; none of them is passed to the binding.
                    if (((ToggleButton) ViewBindings.findChildViewById(inflate, R.id.fragment_createalarm_checkFri)) != null) {
                        i2 = R.id.fragment_createalarm_checkMon;
                        if (((ToggleButton) ViewBindings.findChildViewById(inflate, R.id.fragment_createalarm_checkMon)) != null) {
                            i2 = R.id.fragment_createalarm_checkSat;
                            if (((ToggleButton) ViewBindings.findChildViewById(inflate, R.id.fragment_createalarm_checkSat)) != null) {
                                i2 = R.id.fragment_createalarm_checkSun;
                                if (((ToggleButton) ViewBindings.findChildViewById(inflate, R.id.fragment_createalarm_checkSun)) != null) {
                                    i2 = R.id.fragment_createalarm_checkThu;
                                    if (((ToggleButton) ViewBindings.findChildViewById(inflate, R.id.fragment_createalarm_checkThu)) != null) {
                                        i2 = R.id.fragment_createalarm_checkTue;
                                        if (((ToggleButton) ViewBindings.findChildViewById(inflate, R.id.fragment_createalarm_checkTue)) != null) {
                                            i2 = R.id.fragment_createalarm_checkWed;
                                            if (((ToggleButton) ViewBindings.findChildViewById(inflate, R.id.fragment_createalarm_checkWed)) != null) {
                                                i2 = R.id.fragment_createalarm_recurring_options;
                                                if (((HorizontalScrollView) ViewBindings.findChildViewById(inflate, R.id.fragment_createalarm_recurring_options)) != null) {
                                                    i2 = R.id.item_alarm_recurringDays;
                                                    TextView itemAlarmRecurringDays = (TextView) ViewBindings.findChildViewById(inflate, R.id.item_alarm_recurringDays);
                                                    if (itemAlarmRecurringDays != null) {
                                                        i2 = R.id.item_alarm_started;
                                                        Switch itemAlarmStarted = (Switch) ViewBindings.findChildViewById(inflate, R.id.item_alarm_started);
                                                        if (itemAlarmStarted != null) {
                                                            i2 = R.id.item_alarm_time;
                                                            TextView itemAlarmTime = (TextView) ViewBindings.findChildViewById(inflate, R.id.item_alarm_time);
                                                            if (itemAlarmTime != null) {
                                                                i2 = R.id.item_alarm_title;
                                                                TextView itemAlarmTitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.item_alarm_title);
                                                                if (itemAlarmTitle != null) {
                                                                    i2 = R.id.swipe_to_action;
                                                                    SwipeLayout swipeToAction = (SwipeLayout) ViewBindings.findChildViewById(inflate, R.id.swipe_to_action);
                                                                    if (swipeToAction != null) {
                                                                        i2 = R.id.view;
                                                                        View view = ViewBindings.findChildViewById(inflate, R.id.view);
                                                                        if (view != null) {
                                                                            // The layout's root must be a ConstraintLayout; any
                                                                            // other root type throws ClassCastException here.
                                                                            ConstraintLayout root = (ConstraintLayout) inflate;
                                                                            AlarmItemLayoutBinding alarmItemLayoutBinding = new AlarmItemLayoutBinding(root, amPmText, container, expandBtn, itemAlarmRecurringDays, itemAlarmStarted, itemAlarmTime, itemAlarmTitle, swipeToAction, view);
                                                                            Intrinsics.checkNotNullExpressionValue(recyclerView.getContext(), "getContext(...)");
                                                                            AlarmViewHolder alarmViewHolder = new AlarmViewHolder(root);
                                                                            alarmViewHolder.binding = alarmItemLayoutBinding;
                                                                            return alarmViewHolder;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns i2 into the resource
        // name used in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override
    public final int getItemCount() {
        return getAlarmList().size();
    }

    /**
     * Returns alarms as a raw List, which is why every caller casts each element to AlarmModel.
     */
    public final List getAlarmList() {
        List list = this.alarms;
        if (list != null) {
            return list;
        }
        Intrinsics.throwUninitializedPropertyAccessException("alarmList");
        // throwUninitializedPropertyAccessException always throws; throw null only gives Java a
        // terminating statement on this path.
        throw null;
    }
}
