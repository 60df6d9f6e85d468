/*
 * Runs the alarm table's SQL for AlarmDatabase. insert, update and delete each wrap one prepared
 * statement in its own transaction, and getAlarmsLiveData builds an observable query. The public
 * fields must be set before any call. bindAlarm is the column binding that the insert and update
 * statements share, so its order must match their column lists.
 */
package app.alarm;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Room's DAO for alarm_table, wired by AlarmDatabase_Impl.alarmDao(). */
public final class AlarmDao {
    /**
     * Every method goes through this field.
     */
    public RoomDatabase database;
    public AlarmInsertionAdapter insertionAdapter;
    /**
     * delete and update rely on these statements: deletionAdapter must be an AlarmStatement of
     * kind 0 (delete by id) and updateAdapter one of kind 1 (update by id).
     */
    public AlarmStatement deletionAdapter;
    public AlarmStatement updateAdapter;
    public AlarmStatement deleteAllStatement;

    public void insert(AlarmModel alarm) {
        // Room's beginTransaction refuses to run on the main thread unless that was allowed, so
        // these blocking calls are made from a background executor.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The insert uses INSERT OR ABORT, so an id already in the table throws a constraint
            // exception here. The transaction then ends in finally without success, which rolls it
            // back, and the exception propagates.
            insertionAdapter.insert(alarm);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void update(AlarmModel alarm) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The row is matched by id. An id not in the table changes no row and throws nothing.
            updateAdapter.handle(alarm);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void delete(AlarmModel alarm) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Deleting an id that is not present removes nothing and is not an error.
            deletionAdapter.handle(alarm);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** All alarms by time of day, refreshed whenever alarm_table changes. */
    public LiveData<List<AlarmModel>> getAlarmsLiveData() {
        // The statement is acquired once per LiveData and kept, because the query reruns on every
        // table change. It is released only when the Callable is finalized.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM alarm_table ORDER BY hour ASC, minute ASC", 0);
        // Every commit that touches alarm_table reruns call and posts the new list to observers.
        // false means the query does not run inside a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"alarm_table"}, false, new Callable<List<AlarmModel>>() {
            @Override
            public List<AlarmModel> call() {
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    // The list is sized to the row count, so an empty table gives an empty list,
                    // never null.
                    List<AlarmModel> alarms = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Columns are found by name, and getColumnIndexOrThrow throws if one is
                        // missing. The stored 0/1 integers become booleans through != 0.
                        alarms.add(new AlarmModel(
                                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "hour")),
                                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "minute")),
                                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "title")),
                                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "started")) != 0,
                                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "recurring")) != 0,
                                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "monday")) != 0,
                                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "tuesday")) != 0,
                                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "wednesday")) != 0,
                                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "thursday")) != 0,
                                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "friday")) != 0,
                                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "saturday")) != 0,
                                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "sunday")) != 0,
                                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "tone")),
                                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "vibrate")) != 0));
                    }
                    return alarms;
                } finally {
                    // The cursor is closed even when building a row throws.
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The acquired query slot goes back to Room's pool once the Callable is garbage
                // collected.
                statement.release();
            }
        });
    }

    /** Binds an alarm's 15 columns in alarm_table's column order, from index 1. */
    public static void bindAlarm(SupportSQLiteStatement stmt, AlarmModel alarm) {
        // Indices 1 to 15 follow the INSERT's column list and the SET clause of the update. A kind
        // 1 AlarmStatement then binds id again at 16 for its WHERE.
        stmt.bindLong(1, alarm.id);
        stmt.bindLong(2, alarm.hour);
        stmt.bindLong(3, alarm.minute);
        // A null title or tone is stored as SQL NULL, because binding a null string is rejected.
        if (alarm.title == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, alarm.title);
        }
        // Booleans are stored as 1 or 0, which the reader turns back into booleans with != 0.
        stmt.bindLong(5, alarm.started ? 1 : 0);
        stmt.bindLong(6, alarm.recurring ? 1 : 0);
        stmt.bindLong(7, alarm.monday ? 1 : 0);
        stmt.bindLong(8, alarm.tuesday ? 1 : 0);
        stmt.bindLong(9, alarm.wednesday ? 1 : 0);
        stmt.bindLong(10, alarm.thursday ? 1 : 0);
        stmt.bindLong(11, alarm.friday ? 1 : 0);
        stmt.bindLong(12, alarm.saturday ? 1 : 0);
        stmt.bindLong(13, alarm.sunday ? 1 : 0);
        if (alarm.tone == null) {
            stmt.bindNull(14);
        } else {
            stmt.bindString(14, alarm.tone);
        }
        stmt.bindLong(15, alarm.vibrate ? 1 : 0);
    }
}
