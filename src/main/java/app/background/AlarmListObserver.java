/*
 * Copies each non-null alarm list the observed data emits into the activity's adapter and redraws
 * the whole list.
 */
package app.background;

import androidx.lifecycle.Observer;

import com.obmetra.clock.time.countries.activities.ALarmActivity;

import java.util.List;

import app.clock.ui.AlarmAdapter;

public final class AlarmListObserver implements Observer {
    public final ALarmActivity activity;

    public AlarmListObserver(ALarmActivity aLarmActivity) {
        this.activity = aLarmActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        // A null emission is skipped, so the adapter keeps showing its previous list.
        if (list != null) {
            AlarmAdapter alarmAdapter = this.activity.alarmListAdaptor;
            alarmAdapter.alarms = list;
            alarmAdapter.notifyDataSetChanged();
        }
    }
}
