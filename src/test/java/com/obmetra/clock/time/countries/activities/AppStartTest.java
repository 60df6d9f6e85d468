/*
 * Drives the app's start path under Robolectric: the splash screen opens the remove-ads screen
 * after its delay, and that screen's close button opens the home screen. A second case checks that
 * a purchase arriving while the splash is up is kept both in memory and in preferences.
 * nextStarted bridges the splash's background wait and its main-looper delay. Both cases call
 * BillingStandIn.reset first, so they start from a cleared store.
 */
package com.obmetra.clock.time.countries.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.android.billingclient.api.BillingStandIn;
import com.obmetra.clock.time.countries.R;
import com.obmetra.clock.time.countries.utils.ApplicationClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    static {
        // Coroutine delays run on the main looper, whose clock the test advances.
        System.setProperty("kotlinx.coroutines.main.delay", "true");
    }

    /**
     * Runs the main looper until the activity starts another one. SplashActivity waits on an IO
     * thread, so this yields to it; once its 3 s delay is queued on the main looper, the clock is
     * advanced by 3 s.
     */
    static Intent nextStarted(ShadowActivity activity) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Wall-clock cap of 20 s. If nothing has started by then, the loop stops and
        // getNextStartedActivity returns null, so the caller fails on getComponent instead of
        // hanging.
        long giveUp = System.currentTimeMillis() + 20_000;
        while (activity.peekNextStartedActivity() == null && System.currentTimeMillis() < giveUp) {
            main.idle();
            // A non-zero next task time means work is queued for later, such as the splash's
            // delay, and jumping 3 s runs it. With nothing queued, the loop only idles and yields,
            // which gives the IO thread time to post.
            if (!main.getNextScheduledTaskTime().isZero()) {
                main.idleFor(Duration.ofSeconds(3));
            }
            Thread.yield();
        }
        // Unlike the peek in the loop, get consumes the intent, so a later check on this activity
        // sees only newer starts.
        return activity.getNextStartedActivity();
    }

    @Test
    public void splashOpensRemoveAdsScreenAfterThreeSecondsWhoseCloseOpensHome() {
        BillingStandIn.reset();
        // Granted, so the home screen's permission request ends at once (Dexter's state outlives a test).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Right after setup and idling no screen has started yet, because the 3 s delay hasn't
        // passed on the looper clock.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        Intent billingIntent = nextStarted(shadowOf(splash));
        assertEquals(BillingActivity.class.getName(), billingIntent.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        BillingActivity billing = Robolectric.buildActivity(BillingActivity.class, billingIntent).setup().get();
        billing.findViewById(R.id.close_btn).performClick();
        // No idling is needed here: the close click has already started home by the time the
        // intent is read.
        Intent homeIntent = shadowOf(billing).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), homeIntent.getComponent().getClassName());
        assertTrue(billing.isFinishing());

        // visible() attaches the activity's window, which isShown needs before it can report true.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, homeIntent).setup().visible().get();
        assertTrue(home.findViewById(R.id.clock_btn).isShown());
        // Nothing was bought on the way: the home screen offers the ad removal.
        assertTrue(home.findViewById(R.id.remove_ads_btn).isShown());
    }

    @Test
    public void purchaseDeliveredDuringSplashIsStored() {
        BillingStandIn.reset();
        // The splash is set up but its delay is never advanced, so the purchase below is delivered
        // while it is still the current screen.
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Baseline before delivery, so the later true can only come from this delivery.
        assertFalse(ApplicationClass.isPurchased);
        BillingStandIn.deliverPurchase("remove_ads", false);
        // Idling lets the handling of the delivery finish before the flag and the stored
        // preference are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ApplicationClass.isPurchased);
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("removeAdsPref", 0)
                .getBoolean("isPurchased", false));
    }
}
