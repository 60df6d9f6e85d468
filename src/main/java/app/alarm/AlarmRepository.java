/*
 * Gives screens one shared AlarmDatabase, built lazily, and the DAO's live list of all alarms,
 * made once per repository. Writes go to AlarmDatabase.executor so they stay off the main thread.
 */
package app.alarm;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.room.Room;

import com.obmetra.clock.time.countries.alarm.AlarmDatabase;

import java.util.List;

/** The alarms' one data source: the Room AlarmDatabase (made once) and its list of all alarms. */
public final class AlarmRepository {
    public final AlarmDao alarmDao;
    private final LiveData<List<AlarmModel>> alarmsLiveData;

    public AlarmRepository(Application application) {
        // The outer check skips the lock once the database exists. The inner check stops two
        // threads that both saw null from each building a database.
        if (AlarmDatabase.instance == null) {
            synchronized (AlarmDatabase.class) {
                if (AlarmDatabase.instance == null) {
                    // The application context keeps the database from holding an Activity.
                    AlarmDatabase.instance = Room.databaseBuilder(application.getApplicationContext(),
                            AlarmDatabase.class, "alarm_database").build();
                }
            }
        }
        alarmDao = AlarmDatabase.instance.alarmDao();
        alarmsLiveData = alarmDao.getAlarmsLiveData();
    }

    public LiveData<List<AlarmModel>> getAlarmsLiveData() {
        return alarmsLiveData;
    }

    /** Removes the alarm from the database on AlarmDatabase.executor. */
    public void delete(AlarmModel alarm) {
        // The call returns at once. The delete happens later, and the alarms LiveData updates
        // after it commits.
        AlarmDatabase.executor.execute(() -> alarmDao.delete(alarm));
    }
}
