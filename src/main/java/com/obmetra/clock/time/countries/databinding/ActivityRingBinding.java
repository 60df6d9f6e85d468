/*
 * Gives the ringing-alarm screen's code direct fields for its views. These are the time, date,
 * title and AM/PM texts, the snooze text, the add and minus images, the dismiss view with its
 * container, and a Lottie animation.
 */
package com.obmetra.clock.time.countries.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/** View binding of activity_ring (the screen shown while an alarm rings). */
public final class ActivityRingBinding {
    public final ConstraintLayout root;
    public final ImageView addBtn;
    public final TextView alarmDate;
    public final TextView alarmTime;
    public final TextView alarmTitle;
    public final TextView amPmText;
    public final LottieAnimationView animationView;
    /**
     * Typed as plain View, so any kind of view in the layout can back it, but only View methods
     * are reachable through this field.
     */
    public final View dismissAlarmBtn;
    public final RelativeLayout dismissAlarmBtnContainer;
    public final ImageView minusBtn;
    public final TextView snoozeBtn;

    /**
     * After the root, the arguments come in alphabetical order of field name. Five are TextViews
     * and two are ImageViews, so a swapped pair compiles and binds the wrong view.
     */
    public ActivityRingBinding(ConstraintLayout root, ImageView addBtn, TextView alarmDate,
            TextView alarmTime, TextView alarmTitle, TextView amPmText, LottieAnimationView animationView,
            View dismissAlarmBtn, RelativeLayout dismissAlarmBtnContainer, ImageView minusBtn,
            TextView snoozeBtn) {
        this.root = root;
        this.addBtn = addBtn;
        this.alarmDate = alarmDate;
        this.alarmTime = alarmTime;
        this.alarmTitle = alarmTitle;
        this.amPmText = amPmText;
        this.animationView = animationView;
        this.dismissAlarmBtn = dismissAlarmBtn;
        this.dismissAlarmBtnContainer = dismissAlarmBtnContainer;
        this.minusBtn = minusBtn;
        this.snoozeBtn = snoozeBtn;
    }
}
