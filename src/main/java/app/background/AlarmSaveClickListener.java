/*
 * Handles both buttons of the alarm screen's create form, chosen by the variant fixed at
 * construction. The save path reads every form control from the activity's binding into a new
 * AlarmModel and hides the form. It then queues an AlarmUpdateTask on AlarmDatabase.executor and
 * asks the activity to schedule the same model. Editing versus creating depends only on the
 * activity's alarm field: non-null means an edit that keeps the stored id, and the field is
 * cleared afterwards.
 */
package app.background;

import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmetra.clock.time.countries.R;
import com.obmetra.clock.time.countries.activities.ALarmActivity;
import com.obmetra.clock.time.countries.alarm.AlarmDatabase;

import analytics.AnalyticsHelper;
import app.alarm.AlarmModel;
import app.alarm.AlarmRepository;
import app.alarm.AlarmUpdateTask;
import viewmodel.AlarmViewModel;

import java.util.Random;

/**
 * Shared by two buttons. Variant 0 logs the add event and shows the create-alarm form; any other
 * value saves the alarm from the form.
 */
public final class AlarmSaveClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; 0 selects the show-form branch and every other value, negatives
     * included, selects the save branch.
     */
    public final int variant;
    /**
     * Owning screen, read for analytics, view binding, the alarm under edit, ringtoneUri and vp,
     * and written when an edit finishes.
     */
    public final ALarmActivity activity;

    public AlarmSaveClickListener(ALarmActivity aLarmActivity, int i) {
        this.variant = i;
        this.activity = aLarmActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        ALarmActivity aLarmActivity = this.activity;
        switch (i) {
            case 0: {
                FirebaseAnalytics firebaseAnalytics = aLarmActivity.analytics;
                AnalyticsHelper.logEvent(firebaseAnalytics, "e_add_alarm");
                // The save branch hides the layout again.
                aLarmActivity.getBinding().createAlarmContainer.setVisibility(View.VISIBLE);
                return;
            }
            default: {
                FirebaseAnalytics firebaseAnalytics2 = aLarmActivity.analytics;
                AnalyticsHelper.logEvent(firebaseAnalytics2, "e_schedule_alarm");
                aLarmActivity.getBinding().createAlarmContainer.setVisibility(View.GONE);
                // This field check is the only thing separating editing from creating; the form
                // contents are read identically in both branches.
                if (aLarmActivity.alarm != null) {
                    // Update the alarm being edited, keeping its id
                    String string = aLarmActivity.getString(R.string.alarm_title);
                    String title = aLarmActivity.getBinding().title.getText().toString();
                    // Only a zero-length title falls back to the alarm_title resource; a title of
                    // spaces has a length above zero and is saved as typed.
                    if (title.length() == 0) {
                        title = string;
                    }
                    AlarmModel editingAlarm = aLarmActivity.alarm;
                    int id = editingAlarm.id;
                    // getHour returns 0 to 23 whether the picker shows 12- or 24-hour mode, e.g. 7
                    // PM is stored as hour 19.
                    int hour = aLarmActivity.getBinding().timePicker.getHour();
                    int minute = aLarmActivity.getBinding().timePicker.getMinute();
                    boolean isChecked1 = aLarmActivity.getBinding().recurring.isChecked();
                    boolean isChecked2 = aLarmActivity.getBinding().checkMon.isChecked();
                    boolean isChecked3 = aLarmActivity.getBinding().checkTue.isChecked();
                    boolean isChecked4 = aLarmActivity.getBinding().checkWed.isChecked();
                    boolean isChecked5 = aLarmActivity.getBinding().checkThu.isChecked();
                    boolean isChecked6 = aLarmActivity.getBinding().checkFri.isChecked();
                    boolean isChecked7 = aLarmActivity.getBinding().checkSat.isChecked();
                    boolean isChecked8 = aLarmActivity.getBinding().checkSun.isChecked();
                    String alarmBuilder = aLarmActivity.ringtoneUri;
                    boolean vp = aLarmActivity.vp;
                    // Arguments follow AlarmModel's constructor order: id, hour, minute, title, a
                    // literal true, the recurring switch, the seven day boxes from Monday to
                    // Sunday, then ringtone and vp; swapping two booleans would compile but store
                    // the wrong days.
                    AlarmModel alarm = new AlarmModel(id, hour, minute, title, true, isChecked1, isChecked2, isChecked3,
                            isChecked4, isChecked5, isChecked6, isChecked7, isChecked8, alarmBuilder, vp);
                    AlarmViewModel alarmViewModel = aLarmActivity.alarmViewModel;
                    AlarmRepository repository = alarmViewModel.repository;
                    // The write runs on AlarmDatabase.executor, and scheduleAlarm below runs without
                    // waiting for it. The last argument is 0 when editing and 1 when creating.
                    AlarmDatabase.executor.execute(new AlarmUpdateTask(repository, alarm, 0));
                    aLarmActivity.scheduleAlarm(alarm);
                    // Clearing the edit target makes the next save create a fresh alarm unless
                    // another edit sets it again.
                    aLarmActivity.alarm = null;
                } else {
                    // Create a new alarm with a random id
                    String string = aLarmActivity.getString(R.string.alarm_title);
                    // nextInt(Integer.MAX_VALUE) yields 0 through 2147483646, so new ids are never
                    // negative.
                    int nextInt = new Random().nextInt(Integer.MAX_VALUE);
                    String title = aLarmActivity.getBinding().title.getText().toString();
                    if (title.length() == 0) {
                        title = string;
                    }
                    int hour = aLarmActivity.getBinding().timePicker.getHour();
                    int minute = aLarmActivity.getBinding().timePicker.getMinute();
                    boolean isChecked1 = aLarmActivity.getBinding().recurring.isChecked();
                    boolean isChecked2 = aLarmActivity.getBinding().checkMon.isChecked();
                    boolean isChecked3 = aLarmActivity.getBinding().checkTue.isChecked();
                    boolean isChecked4 = aLarmActivity.getBinding().checkWed.isChecked();
                    boolean isChecked5 = aLarmActivity.getBinding().checkThu.isChecked();
                    boolean isChecked6 = aLarmActivity.getBinding().checkFri.isChecked();
                    boolean isChecked7 = aLarmActivity.getBinding().checkSat.isChecked();
                    boolean isChecked8 = aLarmActivity.getBinding().checkSun.isChecked();
                    String alarmBuilder = aLarmActivity.ringtoneUri;
                    boolean vp = aLarmActivity.vp;
                    // Built exactly like the edited alarm except that the random id replaces the
                    // stored one.
                    AlarmModel alarm = new AlarmModel(nextInt, hour, minute, title, true, isChecked1, isChecked2, isChecked3,
                            isChecked4, isChecked5, isChecked6, isChecked7, isChecked8, alarmBuilder, vp);
                    AlarmViewModel alarmViewModel = aLarmActivity.alarmViewModel;
                    AlarmRepository repository = alarmViewModel.repository;
                    AlarmDatabase.executor.execute(new AlarmUpdateTask(repository, alarm, 1));
                    // Unlike the edit path, the activity's alarm field is left untouched here
                    // because it is already null.
                    aLarmActivity.scheduleAlarm(alarm);
                }
                return;
            }
        }
    }
}
