package o2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.notification2.AlarmDao;
import app.notification2.AlarmModel;

/** Room's insertion adapter for alarm_table. The last constructor argument is the shrinker's tag. */
public final class InsertionAdapter extends EntityInsertionAdapter<AlarmModel> {
    public InsertionAdapter(AlarmDao dao, RoomDatabase database, int tag) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR ABORT INTO `alarm_table` (`id`,`hour`,`minute`,`title`,`started`,`recurring`,`monday`,"
                + "`tuesday`,`wednesday`,`thursday`,`friday`,`saturday`,`sunday`,`tone`,`vibrate`) "
                + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, AlarmModel alarm) {
        AlarmDao.bindAlarm(stmt, alarm);
    }
}
