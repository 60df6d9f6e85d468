/*
 * Built for each row with that row's position and the AlarmAdapter. A click on a swipe item looks
 * up that alarm and the ALarmActivity behind the adapter's toggleListener.
 */
package app.clock.ui;

import com.alexandrius.accordionswipelayout.library.SwipeLayout;
import com.obmetra.clock.time.countries.activities.ALarmActivity;

import app.alarm.AlarmModel;

/** An alarm row's swipe item: cancels the row's alarm and removes it from the database. */
public final class AlarmDeleteSwipeListener implements SwipeLayout.OnSwipeItemClickListener {
    public final int position;
    public final AlarmAdapter adapter;

    public AlarmDeleteSwipeListener(int position, AlarmAdapter adapter) {
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public void onSwipeItemClick(boolean left, int index) {
        // position is fixed when the listener is made, so the adapter's list must still hold the
        // same alarm at that index when the click comes.
        AlarmModel alarm = (AlarmModel) adapter.getAlarmList().get(position);
        ALarmActivity activity = (ALarmActivity) adapter.toggleListener;
        // The system alarm is cancelled first. Then the row is deleted on the database executor,
        // and the LiveData reloads the list.
        alarm.cancelAlarm(activity);
        activity.alarmListViewModel.repository.delete(alarm);
    }
}
