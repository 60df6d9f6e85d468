/*
 * Shows the screen for a ringing alarm. It wakes the device and appears over the lock screen for
 * an AlarmModel read from the launching intent. onCreate binds the layout by hand and holds a wake
 * lock. It fills in the alarm's title, 12-hour time and today's date, plays the alarm's tone on a
 * looping MediaPlayer and vibrates if the alarm asks for it. The four buttons share one listener
 * class with mode numbers 0 to 3. onDestroy stops the sound and vibration and releases the wake
 * lock. getAlarm and getBinding expose the alarm and views to code outside the class.
 */
package com.obmetra.clock.time.countries.activities

import android.content.Context
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.os.Vibrator
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import androidx.viewbinding.ViewBindings

import com.airbnb.lottie.LottieAnimationView
import com.obmetra.clock.time.countries.databinding.ActivityRingBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.obmetra.clock.time.countries.R

import analytics.AnalyticsHelper
import viewmodel.AlarmListViewModel

import androidx.appcompat.app.AppCompatActivity

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import app.background.AlarmButtonListener
import app.background.RingtonePreparedListener
import app.alarm.AlarmModel

class RingActivity : AppCompatActivity() {

    private lateinit var binding: ActivityRingBinding
    lateinit var alarmViewModel: AlarmListViewModel
    var mediaPlayer: MediaPlayer? = null
    var vibrator: Vibrator? = null
    @JvmField
    var snoozeMinutes = 5
    /**
     * Acquired in onCreate and released in onDestroy, but only if it was set and is still held.
     */
    lateinit var wakeLock: PowerManager.WakeLock
    @JvmField var analytics: FirebaseAnalytics?= null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_ring, null, false)
        // Look up the layout's views; a missing one fails with its resource name
        var id = R.id.add_btn
        val inflatedBinding = run bind@{
            // As in the alarm screen, the block returns null at the first missing view, and id
            // names that view in the exception.
            val addBtn = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@bind null
            id = R.id.alarm_date
            val alarmDate = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind null
            id = R.id.alarm_time
            val alarmTime = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind null
            id = R.id.alarm_title
            val alarmTitle = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind null
            id = R.id.am_pm_text
            val amPmText = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind null
            id = R.id.animation_view
            val animationView = ViewBindings.findChildViewById(view, id) as LottieAnimationView? ?: return@bind null
            id = R.id.dismiss_alarm_btn
            val dismissAlarmBtn: View = ViewBindings.findChildViewById(view, id) ?: return@bind null
            id = R.id.dismiss_alarm_btn_container
            val dismissAlarmBtnContainer = ViewBindings.findChildViewById(view, id) as RelativeLayout? ?: return@bind null
            id = R.id.minus_btn
            val minusBtn = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@bind null
            id = R.id.snooze_btn
            val snoozeBtn = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind null
            ActivityRingBinding(view as ConstraintLayout, addBtn, alarmDate, alarmTime, alarmTitle, amPmText, animationView,
                dismissAlarmBtn, dismissAlarmBtnContainer, minusBtn, snoozeBtn)
        }
        binding = inflatedBinding
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // The window flags are added before setContentView, so the window wakes the screen and
        // shows over the keyguard as soon as it appears.
        val window: Window = getWindow()
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(binding.root)
        val powerManager: PowerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        wakeLock = powerManager.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "MyApp::MyWakeLockTag")
        // 10 * 60 * 1000 = 600000 ms, so the lock releases itself after ten minutes if onDestroy
        // has not already released it.
        wakeLock.acquire((10 * 60 * 1000L))
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // From API 27, setTurnScreenOn and setShowWhenLocked are used; older versions rely on
        // window flags alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setTurnScreenOn(true)
            setShowWhenLocked(true)
        } else {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        or WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
            )
        }

        try {

            analytics = AnalyticsHelper.getAnalytics()

        }catch (e: Exception){

        }

        alarmViewModel = ViewModelProvider(this)[AlarmListViewModel::class.java]

        // alarm is set only when the bundle extra is present. Without it, the lateinit alarm stays
        // unset, and reading alarm.title on the next line throws
        // UninitializedPropertyAccessException.
        intent.getBundleExtra(getString(R.string.bundle_alarm_obj))?.let { alarmBundle ->
            alarm = (alarmBundle.getSerializable(getString(R.string.arg_alarm_obj)) as AlarmModel)
        }

        // Populate alarm information
        binding.alarmTitle.text = alarm.title

        // (hour + 11) % 12 + 1 maps a 24-hour value to 1 to 12: hour 0 gives 12, 12 gives 12, and
        // 13 gives 2. Hours of 12 and above are labelled PM.
        binding.amPmText.text =
                if (alarm.hour >= 12) {
                    binding.alarmTime.text = String.format("%02d:%02d", (alarm.hour + 11) % 12 + 1, alarm.minute)
                    "PM"
                } else {
                    binding.alarmTime.text = String.format("%02d:%02d", (alarm.hour + 11) % 12 + 1, alarm.minute)
                    "AM"
                }

        try{
            // The pattern gives the full weekday name, a two-digit day and a short month name in
            // the default locale. On the caught exceptions, the date text is left as it was.
            binding.alarmDate.text =  SimpleDateFormat("EEEE, dd LLL", Locale.getDefault()).format(Date())
        }catch(e: NullPointerException){}
        catch (e: IllegalStateException){}

        // Get an instance of the MediaPlayer and Vibrator objects.
        mediaPlayer = MediaPlayer()
        // Looping makes the tone repeat until onDestroy stops the player.
        mediaPlayer!!.isLooping = true
        vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator


        try{
            val ringTone: Uri? = RingtoneManager.getActualDefaultRingtoneUri(
                getBaseContext(),
                RingtoneManager.TYPE_ALARM
            )
        }catch (e: Exception){}

        // alarm.tone is parsed as a URI. prepareAsync returns at once, and what happens once
        // preparation completes is up to RingtonePreparedListener. Only IOException is caught.
        try{
            mediaPlayer!!.setDataSource(getBaseContext(), Uri.parse(alarm.tone))
            mediaPlayer!!.prepareAsync()
        }catch (e: IOException){
            e.printStackTrace()
        }
        mediaPlayer!!.setOnPreparedListener(RingtonePreparedListener())

        // The pattern waits 0 ms, vibrates 100 ms, then pauses 1000 ms. Repeat index 0 loops the
        // whole pattern until vibrator.cancel in onDestroy.
        if(alarm.vibrate) vibrator!!.vibrate(longArrayOf(0, 100, 1000), 0)

        // Attach onclick listeners
        binding.dismissAlarmBtn.setOnClickListener(AlarmButtonListener(this, 0))
        // Each button gets AlarmButtonListener with its own mode: dismiss 0, snooze 1, add 2,
        // minus 3.
        binding.snoozeBtn.setOnClickListener(AlarmButtonListener(this, 1))
        binding.addBtn.setOnClickListener(AlarmButtonListener(this, 2))
        binding.minusBtn.setOnClickListener(AlarmButtonListener(this, 3))
    }

    /**
     * mediaPlayer and vibrator are asserted non-null because onCreate sets both before onCreate
     * returns.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Stop the mediaplayer
        mediaPlayer!!.stop()
        mediaPlayer!!.release()
        // Stop the alarm indicator (vibration)
        vibrator!!.cancel()
        if (this::wakeLock.isInitialized && wakeLock.isHeld()) {
            wakeLock.release()
        }


    }

    /**
     * Throws UninitializedPropertyAccessException if onCreate never set alarm from the intent.
     */
    fun getAlarm(): AlarmModel {
        return alarm
    }

    fun getBinding() : ActivityRingBinding{
        return binding
    }

    /**
     * Set only from the launching intent's bundle in onCreate.
     */
    private lateinit var alarm: AlarmModel

}
