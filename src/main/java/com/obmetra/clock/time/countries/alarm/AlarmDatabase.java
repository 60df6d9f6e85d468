/*
 * Room alarm database declaring the alarm DAO accessor, a volatile slot for one shared instance
 * and a four-thread pool for background database work.
 */
package com.obmetra.clock.time.countries.alarm;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.room.RoomDatabase;

import app.alarm.AlarmDao;

public abstract class AlarmDatabase extends RoomDatabase {
    public abstract AlarmDao alarmDao();

    public static volatile AlarmDatabase instance;
    public static final ExecutorService executor = Executors.newFixedThreadPool(4);

}
