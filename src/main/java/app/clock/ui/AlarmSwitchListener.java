/*
 * Handles a change of an alarm row's started switch. An instance is created at each bind with the
 * holder, the adapter and the bind-time position. On a qualifying change it reads the alarm at
 * that position from the adapter's list. A started alarm is cancelled, and an AlarmUpdateTask
 * built from the view model's repository is queued on AlarmDatabase.executor. An alarm that is not
 * started is passed to ALarmActivity.scheduleAlarm.
 */
package app.clock.ui;

import android.util.Log;
import android.widget.CompoundButton;

import app.alarm.AlarmItemListener;
import app.alarm.AlarmModel;
import app.alarm.AlarmRepository;
import app.alarm.AlarmUpdateTask;
import com.obmetra.clock.time.countries.activities.ALarmActivity;
import com.obmetra.clock.time.countries.alarm.AlarmDatabase;
import kotlin.jvm.internal.Intrinsics;
import viewmodel.AlarmListViewModel;

public final class AlarmSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final AlarmViewHolder holder;
    public final AlarmAdapter adapter;
    public final int position;

    public AlarmSwitchListener(AlarmViewHolder alarmViewHolder, AlarmAdapter alarmAdapter, int i) {
        this.holder = alarmViewHolder;
        this.adapter = alarmAdapter;
        this.position = i;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(this.holder, "holder");
        Intrinsics.checkNotNullParameter(this.adapter, "adapter");
        // Logs at error level on every call, including calls that the check below ignores.
        Log.e("TAG", "onBindViewHolder: sdfhfdshsdh  " + this.holder.binding.itemAlarmStarted.isChecked());
        // Only react to user changes, not to the state set while binding.
        if (compoundButton.isShown() || compoundButton.isPressed()) {
            AlarmItemListener alarmItemListener = this.adapter.toggleListener;
            if (alarmItemListener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("onToggleAlarmListener");
                throw null;
            }
            AlarmModel alarmModel = (AlarmModel) this.adapter.getAlarmList().get(this.position);
            // This cast ties the listener to ALarmActivity; any other AlarmItemListener throws
            // ClassCastException.
            ALarmActivity aLarmActivity = (ALarmActivity) alarmItemListener;
            Intrinsics.checkNotNull(alarmModel);
            // The branch follows the model's started flag, not the isChecked value passed in.
            if (alarmModel.started) {
                // cancelAlarm runs on this thread before the update task is queued.
                alarmModel.cancelAlarm(aLarmActivity);
                AlarmListViewModel alarmListViewModel = aLarmActivity.alarmListViewModel;
                if (alarmListViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("alarmListViewModel");
                    throw null;
                }
                AlarmRepository alarmRepository = alarmListViewModel.repository;
                AlarmDatabase.executor.execute(new AlarmUpdateTask(alarmRepository, alarmModel, 0));
            } else {
                aLarmActivity.scheduleAlarm(alarmModel);
            }
        }
    }
}
