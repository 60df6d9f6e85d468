/*
 * Implements the alarm database for Room: it builds the SQLite open helper from Room's
 * configuration, observes alarm_table for changes, declares no auto-migrations, and empties the
 * table on request. The DAO is created lazily, once, and wired to insert, delete, update and
 * delete-all statement objects that all point back at this database.
 */
package com.obmetra.clock.time.countries.alarm;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.alarm.AlarmInsertionAdapter;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.alarm.AlarmDao;
import app.alarm.AlarmStatement;

public final class AlarmDatabase_Impl extends AlarmDatabase {
    public static final int version = 0;
    public volatile AlarmDao alarmDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper pairs the open delegate with two schema identity hashes, which Room
        // checks against those stored in the database file when it opens.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, (new AlarmOpenHelperDelegate(this, 1)), "c57251e2a9b76c7e5f61f3c9994d0123", "98a9d06983d80bc1e5f27483bc08360c");
        Context context = configuration.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // The database name comes from Room's configuration; with a null name the helper opens an
        // in-memory database.
        SupportSQLiteOpenHelper.Configuration _suppArg = SupportSQLiteOpenHelper.Configuration.builder(context).name(configuration.name).callback(_openCallback).build();
        return configuration.sqliteOpenHelperFactory.create(_suppArg);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are registered, so the tracker watches alarm_table alone.
        HashMap _columnsAlarmTable = new HashMap<>(0);
        HashMap _foreignKeysAlarmTable = new HashMap<>(0);
        return new InvalidationTracker(this, _columnsAlarmTable, _foreignKeysAlarmTable, "alarm_table");
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap= new HashMap<>();
        _typeConvertersMap.put(AlarmDao.class, (Collections.emptyList()));
        return _typeConvertersMap;
    }

    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread unless main-thread queries were allowed; the
        // delete runs in a transaction ended in finally, so a failure rolls it back instead of
        // committing part of it.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `alarm_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    /** The open-helper delegate's onOpen: mDatabase and the tracker's start are protected here. */
    public final void onDatabaseOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    @Override
    public final AlarmDao alarmDao() {
        // Double-checked lazy creation: the unlocked read serves the common case, and the second
        // check under the lock stops two threads from each building a DAO.
        if (alarmDao != null) {
            return alarmDao;
        } else {
            synchronized (this) {
                if (this.alarmDao == null) {
                    AlarmDao dao = new AlarmDao();
                    dao.database = this;
                    dao.insertionAdapter = new AlarmInsertionAdapter(this);
                    dao.deletionAdapter = new AlarmStatement(this);
                    dao.updateAdapter = new AlarmStatement(this, 1);
                    dao.deleteAllStatement = new AlarmStatement(this, 2);
                    // Assigned only after every field is set, so threads reading the volatile
                    // field never see a half-wired DAO.
                    this.alarmDao = dao;
                }
                return this.alarmDao;
            }
        }
    }
}
