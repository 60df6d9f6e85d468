/*
 * Runs as a foreground service that hands an alarm from its start intent to AlarmModel.schedule.
 * On Android 8 and later, onCreate builds a high-priority ongoing notification on channel "1777"
 * and promotes the service to the foreground, through ForegroundStarter on Android 13 and later.
 * onStartCommand returns START_STICKY so that the system recreates the service after a kill.
 * onTaskRemoved sets a short AlarmManager timer to restart it.
 */
package com.obmetra.clock.time.countries.alarm

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.IBinder
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import app.alarm.AlarmModel
import app.alarm.NotificationChannels
import com.obmetra.clock.time.countries.R
import foreground.ForegroundStarter

class AlarmService : Service() {
    private var alarm: AlarmModel? = null
    private var notificationManager: NotificationManager? = null
    private var builder: NotificationCompat.Builder? = null
    private var notificationChannel: NotificationChannel? = null
    private val notificationChannelId = "1777"

    override fun onCreate() {
        super.onCreate()
        // Below Android 8 none of this runs, so the service gets no notification and does not
        // enter the foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            builder = NotificationCompat.Builder(this, "null")

            builder!!.setTicker("Notification Service is ready")
            builder!!.setLargeIcon(BitmapFactory.decodeResource(
                resources, R.mipmap.ic_launcher))
            builder!!.setSmallIcon(R.mipmap.ic_launcher)
            builder!!.setPriority(NotificationCompat.PRIORITY_HIGH)
            builder!!.setDefaults(-0x1)
            builder!!.setOngoing(true)
            builder!!.setAutoCancel(true)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel is described and hidden on the lock screen before it is registered,
                // because its settings have to be in place when createNotificationChannel is
                // called.
                notificationChannel = NotificationChannels.createChannel(notificationChannelId)
                NotificationChannels.describeChannel(notificationChannel!!)
                NotificationChannels.hideOnLockscreen(notificationChannel!!)

                notificationManager!!.createNotificationChannel(notificationChannel!!)
                builder!!.setChannelId(notificationChannelId)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ForegroundStarter.startForeground(this, builder!!.build())
                } else {
                    startForeground(1777, builder!!.build())
                }
            } else {
                builder!!.setChannelId(notificationChannelId)
                notificationManager!!.notify(1777, builder!!.build())
            }
        }
    }

    override fun onBind(intent: Intent): IBinder? = null

    override fun onDestroy() {
        super.onDestroy()
        try {
            // The argument true also removes the ongoing notification; an IllegalArgumentException
            // is only printed.
            stopForeground(true)
        } catch (ex: IllegalArgumentException) {
            ex.printStackTrace()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A sticky restart delivers a null intent, so alarm keeps its earlier value then. If it
        // was never set, the NullPointerException below is caught and nothing is scheduled.
        val alarmBundle = intent?.getBundleExtra(getString(R.string.bundle_alarm_obj))
        if (alarmBundle != null) alarm = alarmBundle.getSerializable(getString(R.string.arg_alarm_obj)) as AlarmModel?
        try { alarm!!.schedule(applicationContext) } catch (e: NullPointerException) {  }
        return START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // Request code 0 with the same intent gives the same PendingIntent each time, so a new
        // timer replaces the previous one instead of adding another.
        val restartIntent = Intent(applicationContext, AlarmService::class.java)
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        val restartService = PendingIntent.getService(applicationContext,
            0,restartIntent,flag)
        val alarmService = getSystemService(ALARM_SERVICE) as AlarmManager
        // The indexed assignment calls AlarmManager.set. For example, if elapsedRealtime is
        // 100000, the service restarts at 100500. ELAPSED_REALTIME does not wake a sleeping
        // device, so the restart can wait until it wakes.
        alarmService[AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 500] =
            restartService
        super.onTaskRemoved(rootIntent)
    }
}
