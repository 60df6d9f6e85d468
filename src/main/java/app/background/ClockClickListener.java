/*
 * Handles three kinds of click on ClockActivity, with type choosing the action. Type 0 logs an
 * analytics event and opens the all-countries panel with a zoom-in animation. Type 1 attaches a
 * SearchQueryListener to the activity's search view, and any other value shows the activity's
 * popup menu. Each branch reads a field the activity sets up elsewhere; if that field is still
 * null, the click throws an uninitialized-property exception.
 */
package app.background;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupMenu;

import androidx.appcompat.widget.SearchView;

import analytics.AnalyticsHelper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obmetra.clock.time.countries.R;
import com.obmetra.clock.time.countries.activities.ClockActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ClockClickListener implements View.OnClickListener {

    public final int type;
    public final ClockActivity activity;

    public ClockClickListener(ClockActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ClockActivity activity = this.activity;
        switch (type) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");

                FirebaseAnalytics firebaseAnalytics = activity.analytics;
                if (firebaseAnalytics != null) {
                    AnalyticsHelper.logEvent(firebaseAnalytics, "e_location");
                    // The container is made visible before the animation starts; a hidden view
                    // would play the zoom-in without being seen.
                    activity.getBinding().allCountriesRvContainer.setVisibility(View.VISIBLE);
                    Animation zoomInAnim = AnimationUtils.loadAnimation(activity, R.anim.zoomin);
                    activity.getBinding().allCountriesRvContainer.startAnimation(zoomInAnim);
                    break;
                }
                // Reached only when analytics is null; the throw null after it never runs because
                // this call always throws.
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }

            case 1: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SearchView searchView = activity.searchView;
                if (searchView != null) {
                    // The query listener is attached on this click, so typing filters the list
                    // only after the search view has been clicked once.
                    searchView.setOnQueryTextListener(new SearchQueryListener(activity, 1));
                    break;
                }
                Intrinsics.throwUninitializedPropertyAccessException("searchView");
                throw null;
            }

            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PopupMenu popupMenu = activity.popupMenu;
                if (popupMenu != null) {
                    popupMenu.show();
                    break;
                }
                Intrinsics.throwUninitializedPropertyAccessException("popupMenu");
                throw null;
            }
        }
    }
}
