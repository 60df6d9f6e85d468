/*
 * Room's delete and update statements for alarm_table, with kind chosen once at construction.
 * createQuery returns the matching SQL and bind fills its placeholders.
 */
package app.alarm;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room's statements on alarm_table: kind 0 deletes an alarm by id, 1 updates an alarm by id,
 * 2 deletes every alarm.
 */
public final class AlarmStatement extends EntityDeletionOrUpdateAdapter<AlarmModel> {
    public final int kind;

    public AlarmStatement(RoomDatabase database) {
        // Without a kind argument, this is the delete-by-id statement.
        this(database, 0);
    }

    public AlarmStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM `alarm_table` WHERE `id` = ?";
            case 1:
                // There are 16 placeholders: the 15 new values from bindAlarm, then the matched id
                // at 16 for the WHERE. OR ABORT makes a change of id onto an existing one fail.
                return "UPDATE OR ABORT `alarm_table` SET `id` = ?,`hour` = ?,`minute` = ?,`title` = ?,`started` = ?,"
                        + "`recurring` = ?,`monday` = ?,`tuesday` = ?,`wednesday` = ?,`thursday` = ?,`friday` = ?,"
                        + "`saturday` = ?,`sunday` = ?,`tone` = ?,`vibrate` = ? WHERE `id` = ?";
            // Any kind other than 0 or 1 gives the delete-all SQL. It has no placeholders, so bind
            // leaves it unbound.
            default:
                return "DELETE FROM alarm_table";
        }
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, AlarmModel alarm) {
        switch (kind) {
            case 0:
                stmt.bindLong(1, alarm.id);
                return;
            case 1:
                AlarmDao.bindAlarm(stmt, alarm);
                stmt.bindLong(16, alarm.id);
                return;
            default:
        }
    }
}
