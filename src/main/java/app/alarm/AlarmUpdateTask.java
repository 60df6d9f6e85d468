/*
 * Carries one alarm and its repository to a background thread, where run makes the DAO's blocking
 * write.
 */
package app.alarm;

/** One database write run on AlarmDatabase.executor: mode 0 updates the alarm, 1 inserts it. */
public final class AlarmUpdateTask implements Runnable {
    public final AlarmRepository repository;
    public final AlarmModel alarm;
    public final int mode;

    public AlarmUpdateTask(AlarmRepository repository, AlarmModel alarm, int mode) {
        this.repository = repository;
        this.alarm = alarm;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Any mode other than 0 inserts the alarm.
        if (mode == 0) {
            repository.alarmDao.update(alarm);
        } else {
            repository.alarmDao.insert(alarm);
        }
    }
}
