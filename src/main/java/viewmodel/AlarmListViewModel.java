/*
 * Builds its own repository and takes the alarms LiveData from it once, at construction; observers
 * get every update through that one LiveData for the view model's lifetime.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

import app.alarm.AlarmModel;
import app.alarm.AlarmRepository;

/** The alarms list: every stored alarm, observed by the alarms screen. */
public class AlarmListViewModel extends AndroidViewModel {
    public final AlarmRepository repository;
    public final LiveData<List<AlarmModel>> alarms;

    public AlarmListViewModel(Application application) {
        super(application);
        repository = new AlarmRepository(application);
        alarms = repository.getAlarmsLiveData();
    }
}
