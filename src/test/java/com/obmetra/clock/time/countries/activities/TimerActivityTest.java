/*
 * Drives the countdown timer screen under Robolectric. The add button opens a dialog whose number
 * pickers set the duration, and start runs the countdown on the main looper. The tests move that
 * looper's clock forward and read the shown time. The first test covers the zero-second refusal,
 * setting two seconds and running to the end; the second covers pause, resume and reset. Each test
 * builds its own activity, so no timer state passes between them.
 */
package com.obmetra.clock.time.countries.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.obmetra.clock.time.countries.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TimerActivityTest {
    @Test
    public void setTwoSecondsStartAndFinish() {
        // setup() runs create, start and resume, so the views exist and clicks reach their
        // listeners.
        TimerActivity activity = Robolectric.buildActivity(TimerActivity.class).setup().get();
        View add = activity.findViewById(R.id.add_timer_btn);
        TextView label = activity.findViewById(R.id.timer_tv);
        TextView small = activity.findViewById(R.id.timer_tv_small);

        add.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Every picker is still at zero, so Set is refused with a toast and the dialog stays open
        // for the next try.
        dialog.findViewById(R.id.layout_add_timer_tv_set).performClick();
        assertEquals("Please Set Timer at least 1 Sec", ShadowToast.getTextOfLatestToast());

        ((NumberPicker) dialog.findViewById(R.id.layout_add_timer_np_sec)).setValue(2);
        dialog.findViewById(R.id.layout_add_timer_tv_set).performClick();
        assertFalse(dialog.isShowing());
        // The label is hours, minutes and seconds with two digits each, so 2 seconds shows as
        // 00:00:02.
        assertEquals("00:00:02", label.getText().toString());

        activity.findViewById(R.id.start_btn).performClick();
        // The add button is hidden while the countdown runs, so a new duration cannot be set in
        // the middle of a run.
        assertEquals(View.INVISIBLE, add.getVisibility());
        // idleFor moves the main looper's clock forward and runs every tick posted for that span.
        // After one second, 2 − 1 = 1 second is left, and both the large and the small label show
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("00:00:01", label.getText().toString());
        assertEquals("00:00:01", small.getText().toString());

        // Two more seconds go past the end, and the add button showing again marks the countdown
        // as finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, add.getVisibility());
    }

    @Test
    public void pauseKeepsTheRestResumeGoesOnResetStops() {
        TimerActivity activity = Robolectric.buildActivity(TimerActivity.class).setup().get();
        View add = activity.findViewById(R.id.add_timer_btn);
        View start = activity.findViewById(R.id.start_btn);
        TextView label = activity.findViewById(R.id.timer_tv);
        add.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.layout_add_timer_np_sec)).setValue(5);
        dialog.findViewById(R.id.layout_add_timer_tv_set).performClick();

        // Times are read half a second from a change of the shown second.
        start.performClick();
        // 1.5 s into 5 s leaves 3.5 s, which shows as 00:00:03.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        start.performClick(); // pause
        // Five seconds pass while paused and the label must still read 3, so no tick counts down
        // during a pause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("00:00:03", label.getText().toString());
        add.performClick(); // the dialog opens only while reset
        // The latest dialog is still the first one, so this click made no new dialog.
        assertSame(dialog, ShadowDialog.getLatestDialog());

        start.performClick(); // goes on from 3.5 s, not from 5 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // 3.5 − 1 = 2.5 s left shows as 00:00:02; counting again from 5 s would show 00:00:04.
        assertEquals("00:00:02", label.getText().toString());
        activity.findViewById(R.id.reset_btn).performClick(); // stops the countdown
        // A second of idling after reset shows that no tick still runs to change the zeroed label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("00:00:00", label.getText().toString());
        assertEquals(View.VISIBLE, add.getVisibility());
        start.performClick();
        // With no duration set, start gives a toast instead of counting.
        assertEquals("Please Add Timer to Start!", ShadowToast.getTextOfLatestToast());
        add.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
