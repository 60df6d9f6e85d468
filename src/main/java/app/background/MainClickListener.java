/*
 * Routes clicks on MainActivity's home buttons, with type naming the button. Most types log an
 * analytics event and start a screen directly. The clock and timer buttons instead hand an
 * ActivityLauncher to InterstitialGate, so their navigation runs through the gate. The share
 * button launches its chooser through the activity's permissionLauncher after switching the ad
 * area for users without the purchase. Types 7 and 8 both open BillingActivity, 6 only shows a
 * toast, and every value above 8 opens the store page for rating.
 */
package app.background;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import ads.InterstitialGate;

import com.obmetra.clock.time.countries.R;
import com.obmetra.clock.time.countries.activities.ALarmActivity;
import com.obmetra.clock.time.countries.activities.BillingActivity;
import com.obmetra.clock.time.countries.activities.CompassActivity;
import com.obmetra.clock.time.countries.activities.MainActivity;
import com.obmetra.clock.time.countries.activities.StopWatchActivity;
import com.obmetra.clock.time.countries.utils.ApplicationClass;

import analytics.AnalyticsHelper;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class MainClickListener implements View.OnClickListener {

    /**
     * Button code from 0 (share) to 8; every higher value falls through to the rate action.
     */
    public final int type;
    public final MainActivity activity;

    public MainClickListener(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;

        switch (type) {
            case 0:

                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // For users without the purchase, the banner container is hidden, the ad area is
                // shown and adPending is raised for the activity to act on later. Purchasers skip
                // all three steps.
                if (!ApplicationClass.isPurchased) {
                    mainActivity.adPending = true;
                    mainActivity.getBinding().adContainer
                            .setVisibility(View.GONE);
                    mainActivity.getBinding().adArea
                            .setVisibility(View.VISIBLE);
                }
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, mainActivity.getString(R.string.app_name));
                sendIntent.putExtra(Intent.EXTRA_TEXT,
                        StringsKt
                                .trimIndent("\n                                \n Hey There Check out this World Clock app, its awesome! \n\nhttps://play.google.com/store/apps/details?id=" + mainActivity.getPackageName() + "\n\n                                ")
                );
                // Going through permissionLauncher instead of startActivity lets the activity
                // receive a result callback when the chooser closes.
                mainActivity.permissionLauncher.launch(Intent.createChooser(sendIntent, "choose one"));
                break;

            case 1:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                AnalyticsHelper.logEvent(mainActivity.getFirebaseAnalytics(), "e_compass");
                Intent compassIntent = new Intent(mainActivity, CompassActivity.class);
                mainActivity.startActivity(compassIntent);
                break;

            case 2:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                AnalyticsHelper.logEvent(mainActivity.getFirebaseAnalytics(), "e_clock");
                // Code 0 selects the clock navigation. The launcher is passed to
                // InterstitialGate.show, so the screen change is left to the gate instead of
                // starting here.
                ActivityLauncher launchClockNav = new ActivityLauncher(mainActivity, 0);
                InterstitialGate.show(mainActivity, launchClockNav);
                break;


            case 3:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                AnalyticsHelper.logEvent(mainActivity.getFirebaseAnalytics(), "e_alarm");
                Intent alarmIntent = new Intent(mainActivity, ALarmActivity.class);
                mainActivity.startActivity(alarmIntent);
                break;

            case 4:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                AnalyticsHelper.logEvent(mainActivity.getFirebaseAnalytics(), "e_stopwatch");
                Intent stopwatchIntent = new Intent(mainActivity, StopWatchActivity.class);
                mainActivity.startActivity(stopwatchIntent);
                break;

            case 5:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                AnalyticsHelper.logEvent(mainActivity.getFirebaseAnalytics(), "e_timer");
                // Same gate path as the clock button, with code 1 instead of 0.
                ActivityLauncher launcher = new ActivityLauncher(mainActivity, 1);
                InterstitialGate.show(mainActivity, launcher);
                break;

            case 6:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Toast.makeText(mainActivity, "This feature will be available soon", Toast.LENGTH_SHORT).show();
                break;

            case 7:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intent billingIntent = new Intent(mainActivity.getApplicationContext(), BillingActivity.class);
                mainActivity.startActivity(billingIntent);
                break;

            case 8:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intent intent = new Intent(mainActivity.getApplicationContext(), BillingActivity.class);
                mainActivity.startActivity(intent);
                break;

            // Every type outside 0 to 8 lands here and opens the store listing for the running
            // package.
            default:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + mainActivity.getPackageName()));
                mainActivity.startActivity(rateIntent);
                break;
        }

    }
}
