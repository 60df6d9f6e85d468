/*
 * Click handler shared by the ring screen's buttons, where the action index chosen at construction
 * picks dismiss, snooze, or a change to the snooze length. Dismiss and snooze both close the ring
 * screen. Dismiss stops AlarmService, while snooze starts it again with the alarm moved forward.
 * The snooze length lives in the activity's snoozeMinutes field, which the adjust buttons change
 * and snooze reads.
 */
package app.background;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.obmetra.clock.time.countries.R;
import com.obmetra.clock.time.countries.activities.RingActivity;
import com.obmetra.clock.time.countries.alarm.AlarmDatabase;
import com.obmetra.clock.time.countries.alarm.AlarmService;

import app.notification.NotificationChannels;
import app.alarm.AlarmModel;
import app.alarm.AlarmUpdateTask;
import app.alarm.AlarmRepository;
import viewmodel.AlarmListViewModel;
import analytics.AnalyticsHelper;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final class AlarmButtonListener implements View.OnClickListener {

    public final int action;
    public final RingActivity activity;

    public AlarmButtonListener(RingActivity ringActivity, int i) {
        this.action = i;
        this.activity = ringActivity;
    }

    // Actions: 0 dismiss, 1 snooze, 2 add five snooze minutes, anything else remove five.
    @Override
    public final void onClick(View view) {
        int i = this.action;
        RingActivity ringActivity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(ringActivity, "this$0");
                AnalyticsHelper.logEvent(ringActivity.analytics, "e_dismiss_alarm");
                ringActivity.getAlarm().started = false;
                ringActivity.getAlarm().cancelAlarm(ringActivity.getBaseContext());
                AlarmListViewModel viewModel = ringActivity.alarmViewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("alarmsListViewModel");
                    throw null;
                }
                AlarmModel alarm = ringActivity.getAlarm();
                AlarmRepository repository = viewModel.repository;
                // The update runs on AlarmDatabase's shared executor, off the click thread. The
                // task gets the repository, the alarm with started now false, and 0.
                AlarmDatabase.executor.execute(new AlarmUpdateTask(repository, alarm, 0));
                Intent intent = new Intent(ringActivity.getApplicationContext(), AlarmService.class);
                ringActivity.getApplicationContext().stopService(intent);
                ringActivity.finish();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(ringActivity, "this$0");
                AnalyticsHelper.logEvent(ringActivity.analytics, "e_snooze_alarm");
                Calendar instance = Calendar.getInstance();
                instance.setTimeInMillis(System.currentTimeMillis());
                // Calendar rolls minutes over into hours and days, e.g. 23:58 plus 5 gives hour 0,
                // minute 3. Only hour and minute are copied to the alarm, so the date is dropped.
                instance.add(Calendar.MINUTE, ringActivity.snoozeMinutes);
                ringActivity.getAlarm().hour = instance.get(Calendar.HOUR_OF_DAY);
                ringActivity.getAlarm().minute = instance.get(Calendar.MINUTE);
                // Each snooze adds another prefix, e.g. snoozing an alarm titled "Wake" twice
                // gives "Snooze Snooze Wake".
                ringActivity.getAlarm().title = "Snooze " + ringActivity.getAlarm().title;
                Intent intent2 = new Intent(ringActivity.getApplicationContext(), AlarmService.class);
                Bundle bundle = new Bundle();
                // The alarm goes into a Bundle under arg_alarm_obj, and that Bundle goes into the
                // intent under bundle_alarm_obj, so the receiver must unwrap both levels.
                bundle.putSerializable(ringActivity.getApplicationContext().getString(R.string.arg_alarm_obj), ringActivity.getAlarm());
                intent2.putExtra(ringActivity.getApplicationContext().getString(R.string.bundle_alarm_obj), bundle);
                // From Android O on, background service starts are restricted, so that path goes
                // through the NotificationChannels helper; older versions call startService
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannels.startForegroundServiceFrom(ringActivity.getApplicationContext(), intent2);
                } else {
                    ringActivity.getApplicationContext().startService(intent2);
                }
                ringActivity.finish();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(ringActivity, "this$0");
                // Example: 10 becomes 15 and the button reads "Snooze 15 Mins"; there is no upper
                // bound.
                ringActivity.snoozeMinutes += 5;
                ringActivity.getBinding().snoozeBtn.setText("Snooze " + ringActivity.snoozeMinutes + " Mins");
                return;
            default:
                Intrinsics.checkNotNullParameter(ringActivity, "this$0");
                int minutes = ringActivity.snoozeMinutes;
                // A value of 5 or less is left unchanged, so pressing at 5 keeps 5, while 10 drops
                // to 5.
                if (minutes > 5) {
                    ringActivity.snoozeMinutes = minutes - 5;
                    ringActivity.getBinding().snoozeBtn.setText("Snooze " + ringActivity.snoozeMinutes + " Mins");
                    return;
                }
                return;
        }
    }
}
