/*
 * Builds and opens Room's alarm database. Room calls createAllTables on a new file to make
 * alarm_table and the master table, and dropAllTables to remove alarm_table. It calls onOpen on
 * every open, which passes the database to AlarmDatabase_Impl. The version given is the schema
 * version Room checks the file against.
 */
package com.obmetra.clock.time.countries.alarm;

import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room's open-helper delegate for AlarmDatabase: creates alarm_table (one column per AlarmModel
 * field, id the primary key) and Room's master table, and hands the opened database to the
 * AlarmDatabase_Impl.
 */
public final class AlarmOpenHelperDelegate extends RoomOpenHelper.Delegate {
    public final AlarmDatabase_Impl database;

    public AlarmOpenHelperDelegate(AlarmDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // The integer columns are NOT NULL, so every insert must supply hour, minute, the flags
        // and all seven day columns; only title and tone may be null. Because of IF NOT EXISTS, a
        // repeat call leaves an existing table as it is.
        db.execSQL("CREATE TABLE IF NOT EXISTS `alarm_table` (`id` INTEGER NOT NULL, `hour` INTEGER NOT NULL, "
                + "`minute` INTEGER NOT NULL, `title` TEXT, `started` INTEGER NOT NULL, `recurring` INTEGER NOT NULL, "
                + "`monday` INTEGER NOT NULL, `tuesday` INTEGER NOT NULL, `wednesday` INTEGER NOT NULL, "
                + "`thursday` INTEGER NOT NULL, `friday` INTEGER NOT NULL, `saturday` INTEGER NOT NULL, "
                + "`sunday` INTEGER NOT NULL, `tone` TEXT, `vibrate` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        // Writes the given identity hash into Room's master table, and Room reads it back when the
        // file is opened.
        db.execSQL(RoomMasterTable.createInsertQuery("c57251e2a9b76c7e5f61f3c9994d0123"));
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Only alarm_table is dropped; the master table stays.
        db.execSQL("DROP TABLE IF EXISTS `alarm_table`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        database.onDatabaseOpen(db);
    }
}
