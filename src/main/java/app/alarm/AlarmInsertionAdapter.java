/*
 * Gives Room the insert for alarm_table. createQuery returns the 15-column INSERT, and bind fills
 * it through AlarmDao.bindAlarm, whose order matches the column list here.
 */
package app.alarm;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/** Room's insertion adapter for alarm_table. */
public final class AlarmInsertionAdapter extends EntityInsertionAdapter<AlarmModel> {
    public AlarmInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // OR ABORT makes an insert with an existing id fail instead of replacing that row.
        return "INSERT OR ABORT INTO `alarm_table` (`id`,`hour`,`minute`,`title`,`started`,`recurring`,`monday`,"
                + "`tuesday`,`wednesday`,`thursday`,`friday`,`saturday`,`sunday`,`tone`,`vibrate`) "
                + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, AlarmModel alarm) {
        AlarmDao.bindAlarm(stmt, alarm);
    }
}
