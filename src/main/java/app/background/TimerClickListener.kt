/*
 * Handles clicks on the timer screen, with actionType choosing the behaviour: 0 starts or pauses,
 * 1 opens the add-timer dialog, 2 resets, and any other value turns the dialog's pickers into a
 * duration. All state lives on TimerActivity (isRunning, isReset, initialMillis, remainingMillis,
 * countDownTimer, dialog and pickers), and the listeners cooperate through it. The dialog opened
 * by action 1 gives its set text a listener with action 3, which fills initialMillis. Action 0
 * then counts down from remainingMillis, and action 2 puts both back to zero.
 */
package app.background

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.Toast
import analytics.AnalyticsHelper
import com.obmetra.clock.time.countries.R
import com.obmetra.clock.time.countries.activities.TimerActivity

class TimerClickListener(private val activity: TimerActivity, private val actionType: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                // Pausing cancels the countdown without changing remainingMillis, so the next
                // start counts down from whatever remainingMillis then holds. Clearing isReset
                // also stops action 1 from opening the dialog until the next reset.
                if (activity.isRunning) {
                    AnalyticsHelper.logEvent(activity.analytics, "e_pause_timer")
                    activity.isRunning = false
                    activity.isReset = false
                    activity.countDownTimer!!.cancel()
                    activity.binding.startBtn.setImageResource(R.drawable.start_btn)
                } else if (activity.initialMillis != 0L) {
                    AnalyticsHelper.logEvent(activity.analytics, "e_start_timer")
                    // The progress bar's maximum is in whole seconds. A 2 min 30 s timer gives
                    // 150000 / 1000 = 150.
                    activity.binding.progressBar.setMax((activity.initialMillis / 1000).toFloat())
                    activity.countDownTimer = TimerCountDownTimer(
                        activity,
                        activity.remainingMillis
                    ).start()
                    activity.isRunning = true
                    activity.isReset = false
                    if (activity.binding.addTimerBtn.visibility == View.VISIBLE) {
                        activity.binding.addTimerBtn.visibility = View.INVISIBLE
                    }
                    activity.binding.startBtn.setImageResource(R.drawable.pause_btn)
                } else {
                    Toast.makeText(
                        activity.applicationContext,
                        "Please Add Timer to Start!",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            1 -> {
                // The dialog opens only while isReset is true. Action 2 sets it, and starting or
                // pausing clears it.
                if (activity.isReset) {
                    AnalyticsHelper.logEvent(activity.analytics, "e_add_timer")
                    activity.dialog = Dialog(activity)
                    activity.dialog.apply { this!!.setContentView(R.layout.add_timer) }
                        ?.apply { this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }
                    activity.timerTextView =
                        activity.dialog!!.findViewById<View>(R.id.layout_add_timer_tv_set) as TextView
                    activity.minutePicker =
                        activity.dialog!!.findViewById<View>(R.id.layout_add_timer_np_min) as NumberPicker
                    activity.secondPicker =
                        activity.dialog!!.findViewById<View>(R.id.layout_add_timer_np_sec) as NumberPicker
                    // Minutes range from 0 to 60 and seconds from 0 to 59, so the longest timer is
                    // 60 × 60 + 59 = 3659 seconds.
                    activity.apply { this.minutePicker!!.maxValue = 60 }
                        .apply { this.minutePicker!!.minValue = 0 }
                        .apply { this.secondPicker!!.minValue = 0 }
                        .apply { this.secondPicker!!.maxValue = 59 }
                    activity.apply { this.dialog!!.setCancelable(true) }.dialog!!.show()
                    activity.timerTextView!!.setOnClickListener(
                        TimerClickListener(
                            activity,
                            3
                        )
                    )
                }
            }

            2 -> {
                AnalyticsHelper.logEvent(activity.analytics, "e_reset_timer")
                activity.isRunning = false
                activity.isReset = true
                // countDownTimer may still be null if no timer was ever started, and then there is
                // nothing to cancel.
                activity.countDownTimer?.cancel()
                activity.initialMillis = 0
                activity.remainingMillis = 0
                activity.updateTimerText()
                activity.binding.startBtn.setImageResource(R.drawable.start_btn)
                activity.binding.addTimerBtn.visibility = View.VISIBLE
                activity.binding.progressBar.setProgress(0f)
            }

            else -> {
                // For 2 minutes and 30 seconds this gives (2 × 60 + 30) × 1000 = 150000 ms. A
                // choice of 0 and 0 gives 0, which leaves the dialog open and shows a toast
                // instead.
                var minutes = activity.minutePicker!!.value
                var seconds = activity.secondPicker!!.value
                activity.initialMillis = ((minutes * 60 + seconds) * 1000).toLong()
                if (activity.initialMillis != 0L) {
                    activity.binding.startBtn.visibility = View.VISIBLE
                    activity.binding.resetBtn.visibility = View.VISIBLE
                    activity.binding.progressBar.setProgress(0f)
                    // remainingMillis starts equal to initialMillis, so the first start counts
                    // down the full duration.
                    activity.remainingMillis = activity.initialMillis
                    activity.updateTimerText()
                    activity.dialog!!.dismiss()
                } else {
                    Toast.makeText(
                        activity.applicationContext,
                        "Please Set Timer at least 1 Sec",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
