/*
 * Runs one screen that shows the saved alarms in a list and holds a form for creating an alarm.
 * onCreate binds the layout by hand and sets up two ViewModels. The list ViewModel's alarms feed
 * an AlarmListObserver, and the adapter reports item toggles back to this activity. onCreate then
 * asks for the overlay and exact-alarm permissions and gives the form's controls listener objects
 * built with this activity and a mode number. The public fields hold the form's state next to the
 * binding. scheduleAlarm packs an AlarmModel into an intent and starts AlarmService with it.
 */
package com.obmetra.clock.time.countries.activities

import android.app.AlarmManager
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.TimePicker
import android.widget.ToggleButton

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import androidx.viewbinding.ViewBindings

import com.google.firebase.analytics.FirebaseAnalytics
import com.obmetra.clock.time.countries.R
import com.obmetra.clock.time.countries.alarm.AlarmService

import analytics.AnalyticsHelper
import viewmodel.AlarmListViewModel
import viewmodel.AlarmViewModel
import databinding.ActivityAlarmBinding

import androidx.appcompat.app.AppCompatActivity

import app.notification.NotificationChannels
import app.background.AlarmListObserver
import app.background.AlarmSaveClickListener
import app.background.AlarmToggleListener
import app.background.AlarmTimeChangeListener
import app.background.OverlayPermissionClickListener
import app.clock.ui.AlarmAdapter
import app.alarm.AlarmItemListener
import app.alarm.AlarmModel
import recycler.AlarmItemDecoration

/**
 * Implements AlarmItemListener so that it can be set as the adapter's toggleListener in onCreate.
 */
class ALarmActivity : AppCompatActivity(), AlarmItemListener {

    /**
     * Stays null if AnalyticsHelper throws, so any reader must allow for null.
     */
    @JvmField var analytics: FirebaseAnalytics? = null

    lateinit var alarmViewModel: AlarmViewModel
    lateinit var alarmListViewModel: AlarmListViewModel
    lateinit var alarmListAdaptor: AlarmAdapter

    /**
     * Holds the default alarm ringtone URI as text once onCreate has read it; it stays empty if
     * that lookup throws.
     */
    @JvmField var ringtoneUri : String = ""

    lateinit var binding : ActivityAlarmBinding

    /**
     * Starts null.
     */
    @JvmField
    var alarm: AlarmModel? = null
    var isEditing: Boolean = false
    /** Set by the form's vibrate switch; saved with the alarm. */
    @JvmField var vp: Boolean = false

    companion object {
        /**
         * Passed as the mode to the AlarmToggleListener on the recurring checkbox, while the
         * vibrate switch uses mode 1.
         */
        const val DEFAULT_INT = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is inflated with no parent, so the root is attached only when setContentView
        // runs.
        val view = layoutInflater.inflate(R.layout.activity_alarm, null, false)
        // Look up the layout's views; a missing one fails with its resource name
        var id = R.id.addAlarm
        // The block returns null at the first view that is not found, and id still holds that
        // view's ID for the exception. Some views are looked up only to prove they exist and are
        // not passed to the binding.
        val inflatedBinding = run bind@{
            val addAlarm = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@bind null
            id = R.id.create_alarm_container
            val createAlarmContainer = ViewBindings.findChildViewById(view, id) as NestedScrollView? ?: return@bind null
            id = R.id.fragment_createalarm_card_sound
            if (ViewBindings.findChildViewById(view, id) as CardView? == null) return@bind null
            id = R.id.fragment_createalarm_card_vibrate
            if (ViewBindings.findChildViewById(view, id) as CardView? == null) return@bind null
            id = R.id.fragment_createalarm_checkFri
            val checkFri = ViewBindings.findChildViewById(view, id) as ToggleButton? ?: return@bind null
            id = R.id.fragment_createalarm_checkMon
            val checkMon = ViewBindings.findChildViewById(view, id) as ToggleButton? ?: return@bind null
            id = R.id.fragment_createalarm_checkSat
            val checkSat = ViewBindings.findChildViewById(view, id) as ToggleButton? ?: return@bind null
            id = R.id.fragment_createalarm_checkSun
            val checkSun = ViewBindings.findChildViewById(view, id) as ToggleButton? ?: return@bind null
            id = R.id.fragment_createalarm_checkThu
            val checkThu = ViewBindings.findChildViewById(view, id) as ToggleButton? ?: return@bind null
            id = R.id.fragment_createalarm_checkTue
            val checkTue = ViewBindings.findChildViewById(view, id) as ToggleButton? ?: return@bind null
            id = R.id.fragment_createalarm_checkWed
            val checkWed = ViewBindings.findChildViewById(view, id) as ToggleButton? ?: return@bind null
            id = R.id.fragment_createalarm_recurring
            val recurring = ViewBindings.findChildViewById(view, id) as CheckBox? ?: return@bind null
            id = R.id.fragment_createalarm_recurring_options
            val recurringOptions = ViewBindings.findChildViewById(view, id) as HorizontalScrollView? ?: return@bind null
            id = R.id.fragment_createalarm_scheduleAlarm
            val scheduleAlarm = ViewBindings.findChildViewById(view, id) as Button? ?: return@bind null
            id = R.id.fragment_createalarm_scheduleAlarmHeading
            val scheduleAlarmHeading = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind null
            id = R.id.fragment_createalarm_setTone
            if (ViewBindings.findChildViewById(view, id) as TextView? == null) return@bind null
            id = R.id.fragment_createalarm_setToneName
            if (ViewBindings.findChildViewById(view, id) as TextView? == null) return@bind null
            id = R.id.fragment_createalarm_sound
            if (ViewBindings.findChildViewById(view, id) as ConstraintLayout? == null) return@bind null
            id = R.id.fragment_createalarm_timePicker
            val timePicker = ViewBindings.findChildViewById(view, id) as TimePicker? ?: return@bind null
            id = R.id.fragment_createalarm_timePickerLayout
            if (ViewBindings.findChildViewById(view, id) as LinearLayout? == null) return@bind null
            id = R.id.fragment_createalarm_title
            val title = ViewBindings.findChildViewById(view, id) as EditText? ?: return@bind null
            id = R.id.fragment_createalarm_vibrate
            if (ViewBindings.findChildViewById(view, id) as ConstraintLayout? == null) return@bind null
            id = R.id.fragment_createalarm_vibrate_switch
            val vibrateSwitch = ViewBindings.findChildViewById(view, id) as Switch? ?: return@bind null
            id = R.id.fragment_createalarm_vibrateText
            if (ViewBindings.findChildViewById(view, id) as TextView? == null) return@bind null
            id = R.id.fragment_listalarms_recylerView
            val recyclerView = ViewBindings.findChildViewById(view, id) as RecyclerView? ?: return@bind null
            id = R.id.top_bar
            if (ViewBindings.findChildViewById(view, id) as RelativeLayout? == null) return@bind null
            // The root must be a ConstraintLayout, or this cast throws.
            ActivityAlarmBinding(view as ConstraintLayout, addAlarm, createAlarmContainer, checkFri, checkMon,
                checkSat, checkSun, checkThu, checkTue, checkWed, recurring, recurringOptions, scheduleAlarm,
                scheduleAlarmHeading, timePicker, title, vibrateSwitch, recyclerView)
        }
        binding = inflatedBinding
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        setContentView(binding.root)

        // An analytics failure is ignored so the screen still opens.
        try {
            analytics = AnalyticsHelper.getAnalytics()

        }catch (e: Exception){

        }

        // Only a NullPointerException is caught here. Any other exception escapes onCreate.
        try{

            alarmViewModel = ViewModelProvider(this)[AlarmViewModel::class.java]
            alarmListAdaptor = AlarmAdapter()
            // The adapter begins with an empty list, set before the observer is registered.
            alarmListAdaptor.alarms = ArrayList()
            alarmListAdaptor.toggleListener = this

            alarmListViewModel = ViewModelProvider(this)[AlarmListViewModel::class.java]
            // The observer is tied to this activity's lifecycle, so it gets updates only while the
            // activity is active.
            alarmListViewModel.alarms.observe(this, AlarmListObserver(this))

            binding.recyclerView.apply{
                layoutManager = LinearLayoutManager(this@ALarmActivity)
                addItemDecoration(AlarmItemDecoration(this@ALarmActivity))
                adapter = alarmListAdaptor
            }

            // If the ringtone lookup fails, ringtoneUri keeps its empty default.
            try{
                ringtoneUri = RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM).toString()

            }catch (e: Exception){}
        }catch (e:NullPointerException){}

        // Settings.canDrawOverlays exists only from API 23, hence the version check. Grant hands
        // off to OverlayPermissionClickListener, and Cancel only closes the dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("Permission")
                .setMessage("Overlay permission is needed to work Alarm properly on Android 10+, Please grant it. ")
                .setPositiveButton("Grant", OverlayPermissionClickListener(this))
                .setNegativeButton("Cancel", null)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show()
        }

        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // canScheduleExactAlarms exists from API 31. When it returns false, the system's
        // exact-alarm settings screen opens, and onCreate carries on without waiting for the
        // answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val check = alarmManager.canScheduleExactAlarms()
            Log.e("TAG", "onCreate: " +check + " " )
            if (!check) {
                val intent = Intent()
                intent.action = Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
                startActivity(intent)
            }
        }

        // The same listener class serves both save buttons: mode 0 here for addAlarm, and mode 1
        // below for scheduleAlarm.
        binding.addAlarm.setOnClickListener(AlarmSaveClickListener(this, 0))

        // Repeat on that day switch set listener
        binding.recurring.setOnCheckedChangeListener(AlarmToggleListener(this, DEFAULT_INT))

        // Set listener to schedule alarm at a particular day/day(s)
        binding.scheduleAlarm.setOnClickListener(AlarmSaveClickListener(this, 1))

        // Vibratory triggers when alarm goes off.
        binding.vibrateSwitch.setOnCheckedChangeListener(AlarmToggleListener(this, 1))

        // Set time picker listener
        binding.timePicker.setOnTimeChangedListener(AlarmTimeChangeListener(this))


    }

    /**
     * Nests the alarm two levels deep: serialized into a Bundle under arg_alarm_obj, then that
     * Bundle put on the intent under bundle_alarm_obj. RingActivity unpacks the same nesting.
     */
    fun scheduleAlarm(alarm: AlarmModel){
        val notificationIntent = Intent(this, AlarmService::class.java)
        val bundle = Bundle()
        bundle.putSerializable(getString(R.string.arg_alarm_obj), alarm)
        notificationIntent.putExtra(getString(R.string.bundle_alarm_obj), bundle)

        // From API 26 the start goes through NotificationChannels.startAlarmForegroundService,
        // because that API level limits starting services from the background. Older versions call
        // startService directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannels.startAlarmForegroundService(this, notificationIntent)
        }
        else{
            startService(notificationIntent)
        }
    }

    /**
     * If the create form is showing, the first back press only hides it, and the next one finishes
     * the activity.
     */
    override fun onBackPressed() {
        if (binding.createAlarmContainer.visibility == View.VISIBLE){
            binding.createAlarmContainer.visibility = View.GONE
        }else {
            finish()
        }
    }

}
