/*
 * Exercises the home screen (MainActivity): each button's destination, analytics event or toast,
 * and the banner and loading states. It also covers an interstitial held on SplashActivity that
 * delays the timer screen, the purchased layout without ads, and the route to app settings after
 * notifications are denied. The purchase flag is seeded in the removeAdsPref preferences before
 * the activity is built, because the screen reads it at start. The interstitial is set on
 * SplashActivity and cleared after every case.
 */
package com.obmetra.clock.time.countries.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.karumi.dexter.DexterActivity;
import com.obmetra.clock.time.countries.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeButtonsTest {

    private static Intent click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling lets posted work run. getNextStartedActivity then consumes the start, so each
        // click is judged alone and returns null when nothing started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Class<? extends Activity> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** A loaded interstitial: records where it is shown and the callback told when it closes. */
    static class LoadedInterstitial extends InterstitialAd {
        Activity shownOn;
        FullScreenContentCallback callback;
        /**
         * The screen's callback is kept so the case can fire the dismissal itself.
         */
        @Override public void setFullScreenContentCallback(FullScreenContentCallback c) { callback = c; }
        @Override public void show(Activity activity) { shownOn = activity; }
    }

    private static MainActivity home(boolean purchased) {
        // Notifications are granted so the screen's notification request ends without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // commit, unlike apply, writes synchronously, so the flag is in place before MainActivity
        // reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("removeAdsPref", 0).edit()
                .putBoolean("isPurchased", purchased).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void dropInterstitial() {
        // The interstitial is held by SplashActivity beyond one screen, so it is dropped here to
        // keep it out of later cases.
        SplashActivity.setInterstitialAd(null);
    }

    @Test
    public void everyHomeButtonDoesItsJob() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication());
        // The analytics instance is obtained through getInstance, so earlier events are cleared;
        // the list then holds exactly the five taps below, in order.
        analytics.events.clear();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ShadowLooper main = shadowOf(Looper.getMainLooper());

        // Not purchased: the loading layout shows for a second while the banner (which never
        // fills) is requested.
        assertEquals(View.GONE, activity.getBinding().animationView.getVisibility());
        assertEquals(View.VISIBLE, activity.getBinding().loadingLayout.getVisibility());
        // Advancing the looper clock by 1 s ends the loading period.
        main.idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, activity.getBinding().loadingLayout.getVisibility());

        assertOpens(CompassActivity.class, click(activity, R.id.compass_btn));
        assertOpens(ClockActivity.class, click(activity, R.id.clock_btn));
        assertOpens(ALarmActivity.class, click(activity, R.id.alarm_btn));
        assertOpens(StopWatchActivity.class, click(activity, R.id.stop_watch_btn));
        assertOpens(TimerActivity.class, click(activity, R.id.timer_btn));
        assertEquals(Arrays.asList("e_compass", "e_clock", "e_alarm", "e_stopwatch", "e_timer"), analytics.events);

        // The converter starts nothing and only shows a toast.
        assertEquals(null, click(activity, R.id.time_converter_btn));
        assertEquals("This feature will be available soon", ShadowToast.getTextOfLatestToast());
        assertOpens(BillingActivity.class, click(activity, R.id.remove_ads_btn));
        // Both remove-ads controls open the same billing screen.
        assertOpens(BillingActivity.class, click(activity, R.id.removeAds));

        Intent rate = click(activity, R.id.rateBtn);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The market URI is built from the running package name.
        assertEquals("market://details?id=" + activity.getPackageName(), rate.getDataString());

        Intent chooser = click(activity, R.id.shareBtn);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("choose one", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the real share intent, whose text carries the store link for this
        // package.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(
                "https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        // Sharing sets adPending and swaps the banner container for the adArea placeholder. A
        // pause followed by a resume, as on return from the chooser, clears the flag and brings
        // the container back.
        assertTrue(activity.adPending);
        assertEquals(View.GONE, activity.getBinding().adContainer.getVisibility());
        assertEquals(View.VISIBLE, activity.getBinding().adArea.getVisibility());
        controller.pause().resume();
        assertFalse(activity.adPending);
        assertEquals(View.VISIBLE, activity.getBinding().adContainer.getVisibility());
        assertEquals(View.GONE, activity.getBinding().adArea.getVisibility());
    }

    @Test
    public void loadedInterstitialShowsOnceBeforeTheTimerOpens() {
        LoadedInterstitial ad = new LoadedInterstitial();
        SplashActivity.setInterstitialAd(ad);
        MainActivity activity = home(false);
        // First tap: the loaded interstitial is shown on the home screen instead of starting the
        // timer.
        assertEquals(null, click(activity, R.id.timer_btn));
        assertEquals(activity, ad.shownOn);
        // Firing the dismissal is what starts the timer screen.
        ad.callback.onAdDismissedFullScreenContent();
        assertOpens(TimerActivity.class, shadowOf(activity).getNextStartedActivity());
        // A second tap opens the timer at once, because the interstitial is not shown again.
        assertOpens(TimerActivity.class, click(activity, R.id.timer_btn));
    }

    @Test
    public void purchasedHomeShowsAnimationWithoutAdsOrInterstitial() {
        LoadedInterstitial ad = new LoadedInterstitial();
        SplashActivity.setInterstitialAd(ad);
        MainActivity activity = home(true);
        assertEquals(View.VISIBLE, activity.getBinding().animationView.getVisibility());
        for (View adView : new View[]{activity.getBinding().removeAdsBtn, activity.getBinding().adContainer, activity.getBinding().adArea}) {
            assertEquals(View.GONE, adView.getVisibility());
        }
        // The remove-ads word is its button's art: nothing of that tile stays.
        ViewGroup removeAdsTile = (ViewGroup) activity.getBinding().removeAdsBtn.getParent();
        for (int i = 0; i < removeAdsTile.getChildCount(); i++) {
            assertEquals(View.GONE, removeAdsTile.getChildAt(i).getVisibility());
        }
        assertOpens(ClockActivity.class, click(activity, R.id.clock_btn));
        // The interstitial set above is never shown to a purchaser.
        assertEquals(null, ad.shownOn);
        click(activity, R.id.shareBtn);
        // For a purchaser, sharing leaves no ad pending and keeps the placeholder hidden.
        assertFalse(activity.adPending);
        assertEquals(View.GONE, activity.getBinding().adArea.getVisibility());
    }

    @Test
    public void permanentlyDeniedNotificationsOpenTheAppSettings() {
        // No permission is granted here, so building the screen makes Dexter start its own
        // activity. That start is recorded on the application, not on MainActivity.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, ask).setup().get();
        // The denial goes straight into Dexter's result callback, with the request code Dexter
        // used.
        dexter.onRequestPermissionsResult(shadowOf(dexter).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.POST_NOTIFICATIONS}, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        // The settings screen is opened on this app's package details.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    }
}
