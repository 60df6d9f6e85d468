/*
 * Only the end event acts; start and repeat are ignored.
 */
package ui;

import android.view.View;
import android.view.animation.Animation;

import com.obmetra.clock.time.countries.activities.WidgetClock;

/** Hides WidgetClock's all-countries card once its slide-out animation ends. */
public final class SlideOutListener implements Animation.AnimationListener {
    public final WidgetClock activity;

    public SlideOutListener(WidgetClock activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Hiding at the end, not at the start, keeps the card visible while it slides out; GONE
        // also frees its space.
        this.activity.getBinding().countryLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
