/*
 * Creates its own AlarmRepository over the application, so the repository lives as long as this
 * view model.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.alarm.AlarmRepository;

/** Holds the repository the create-alarm form saves through. */
public class AlarmViewModel extends AndroidViewModel {
    public final AlarmRepository repository;

    public AlarmViewModel(Application application) {
        super(application);
        repository = new AlarmRepository(application);
    }
}
