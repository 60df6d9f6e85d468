/*
 * Listens to the exit animations of ClockActivity's card panels, with type choosing what happens.
 * When an animation starts, types 0 to 2 empty the activity's selected time-zone list and reload
 * it through loadSelectedCountries, so the main list is rebuilt while the panel is still moving
 * away. When it ends, type 0 hides the all-countries panel and types 1 and 2 hide the detail
 * panel, each then clearing the finished animation. Other types make every callback a no-op.
 */
package app.background;

import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;

import com.obmetra.clock.time.countries.activities.ClockActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CardAnimationListener implements Animation.AnimationListener {
    /**
     * 0 targets the all-countries container, 1 and 2 the detail container; any other value does
     * nothing in every callback.
     */
    public final int type;
    /**
     * Held as KeyEvent.Callback and cast to ClockActivity on use, so any other target with type 0
     * to 2 throws ClassCastException.
     */
    public final KeyEvent.Callback target;

    public CardAnimationListener(KeyEvent.Callback target, int type) {
        this.type = type;
        this.target = target;
    }


    @Override
    public final void onAnimationEnd(Animation animation) {
        int type = this.type;
        Object arg = this.target;
        switch (type) {
            case 0: {
                Intrinsics.checkNotNullParameter(animation, "animation");
                ClockActivity activity = (ClockActivity) arg;
                // Hiding the panel only once the animation ends keeps it on screen for the whole
                // exit; clearAnimation then detaches the finished animation from the view.
                activity.getBinding().allCountriesRvContainer.setVisibility(View.GONE);
                activity.getBinding().allCountriesRvContainer.clearAnimation();
                return;
            }

            case 1: {
                Intrinsics.checkNotNullParameter(animation, "animation");
                ClockActivity activity = (ClockActivity) arg;
                activity.getBinding().detailRvContainer.setVisibility(View.GONE);
                activity.getBinding().detailRvContainer.clearAnimation();
                return;
            }

            case 2: {
                Intrinsics.checkNotNullParameter(animation, "animation");
                ClockActivity activity = (ClockActivity) arg;
                activity.getBinding().detailRvContainer.setVisibility(View.GONE);
                activity.getBinding().detailRvContainer.clearAnimation();
                return;
            }

            default: {
                return;
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        switch (this.type) {
            case 0:
            case 1:
            case 2:
                // A repeat needs no work; only the argument is checked.
                Intrinsics.checkNotNullParameter(animation, "animation");
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        int type = this.type;
        Object arg = this.target;
        switch (type) {
            case 0: {
                Intrinsics.checkNotNullParameter(animation, "animation");
                ClockActivity activity = (ClockActivity) arg;
                // The list is emptied first so loadSelectedCountries starts from an empty list
                // rather than adding to the previous entries.
                activity.getSelectedTimeZoneList().clear();
                activity.loadSelectedCountries();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(animation, "animation");
                ClockActivity activity = (ClockActivity) arg;
                activity.getSelectedTimeZoneList().clear();
                activity.loadSelectedCountries();
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(animation, "animation");
                ClockActivity activity = (ClockActivity) arg;
                activity.getSelectedTimeZoneList().clear();
                activity.loadSelectedCountries();
                return;
            }
            default:
                return;
        }
    }
}
