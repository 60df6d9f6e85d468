package com.obmetra.clock.time.countries.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
        TimerActivity activity = Robolectric.buildActivity(TimerActivity.class).setup().get();
        View add = activity.findViewById(R.id.add_timer_btn);
        TextView label = activity.findViewById(R.id.timer_tv);
        TextView small = activity.findViewById(R.id.timer_tv_small);

        add.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.layout_add_timer_tv_set).performClick();
        assertEquals("Please Set Timer at least 1 Sec", ShadowToast.getTextOfLatestToast());

        ((NumberPicker) dialog.findViewById(R.id.layout_add_timer_np_sec)).setValue(2);
        dialog.findViewById(R.id.layout_add_timer_tv_set).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("00:00:02", label.getText().toString());

        activity.findViewById(R.id.start_btn).performClick();
        assertEquals(View.INVISIBLE, add.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("00:00:01", label.getText().toString());
        assertEquals("00:00:01", small.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, add.getVisibility());
    }
}
