/*
 * Covers OnBoardingActivity's two pages and how it forwards. Flags in the removeAdsPref
 * preferences choose the route: with onBoarding_page set, the language page shows first. With
 * language_page also set, the screen forwards home; billing_page_start sends that forward to
 * BillingActivity unless the intent carries fromMain. A chosen language is saved as both its list
 * position and its code. ApplicationClass applies the saved code to its resources when its base
 * context is attached.
 */
package com.obmetra.clock.time.countries.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import com.obmetra.clock.time.countries.R;
import com.obmetra.clock.time.countries.utils.ApplicationClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OnBoardingLanguageTest {
    @Test
    public void firstStartLeavesOnboardingAndFrenchTakesEffectOnNextStart() {
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        // With empty preferences the first page, profileContainer2, is shown.
        assertEquals(View.VISIBLE, activity.getBinding().profileContainer2.getVisibility());

        activity.getBinding().tvButton1.performClick();
        assertEquals(View.GONE, activity.getBinding().profileContainer2.getVisibility());
        assertEquals(View.VISIBLE, activity.getBinding().profileContainer.getVisibility());
        // Idling lays out the RecyclerView so that row view holders exist.
        shadowOf(Looper.getMainLooper()).idle();
        // Row 3 is the language whose code is stored as fr below, and tvButton4 confirms the
        // choice.
        activity.getBinding().rv.findViewHolderForAdapterPosition(3).itemView.performClick();
        activity.getBinding().tvButton4.performClick();

        SharedPreferences prefs = activity.getSharedPreferences("removeAdsPref", 0);
        assertEquals(3, prefs.getInt("languagePosition", -1));
        assertEquals("fr", prefs.getString("language", null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // A new ApplicationClass attached to the same base context models the next start, and its
        // resources carry the stored language.
        ApplicationClass restarted = new ApplicationClass();
        restarted.attachBaseContext(RuntimeEnvironment.getApplication().getBaseContext());
        assertEquals("fr", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    /**
     * Built per test instance, after that case's application exists.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("removeAdsPref", 0);

    private String forwardedTo(Intent intent) {
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class, intent).setup().get();
        // Forwarding finishes the activity at once.
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void onboardingDoneShowsLanguageAndBothDoneForwardsHomeOrToRemoveAds() {
        prefs.edit().putBoolean("onBoarding_page", true).commit();
        Intent plain = new Intent(RuntimeEnvironment.getApplication(), OnBoardingActivity.class);
        OnBoardingActivity picker = Robolectric.buildActivity(OnBoardingActivity.class, plain).setup().get();
        assertFalse(picker.isFinishing());
        assertEquals(View.VISIBLE, picker.getBinding().profileContainer.getVisibility());
        assertEquals(View.GONE, picker.getBinding().profileContainer2.getVisibility());

        prefs.edit().putBoolean("language_page", true).commit();
        // Worked route: with onBoarding_page and language_page set, the screen forwards to Main.
        // Adding billing_page_start sends it to Billing, and the fromMain extra overrides that
        // back to Main. Each call builds a new activity, so it reads the flags as they stand.
        assertEquals(MainActivity.class.getName(), forwardedTo(plain));
        prefs.edit().putBoolean("billing_page_start", true).commit();
        assertEquals(BillingActivity.class.getName(), forwardedTo(plain));
        assertEquals(MainActivity.class.getName(), forwardedTo(new Intent(plain).putExtra("fromMain", true)));
    }

    @Test
    public void tappedRowIsMarkedAndSkipKeepsLanguage() {
        // Set so that skipping forwards to BillingActivity.
        prefs.edit().putBoolean("billing_page_start", true).commit();
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        activity.getBinding().tvButton1.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Before any tap, row 2 already carries the marking ColorDrawable.
        assertTrue(activity.getBinding().rv.findViewHolderForAdapterPosition(2).itemView.getBackground() instanceof ColorDrawable);
        activity.getBinding().rv.findViewHolderForAdapterPosition(3).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tap moves the mark: row 2 loses its background and row 3 gets the language_selected
        // color.
        assertNull(activity.getBinding().rv.findViewHolderForAdapterPosition(2).itemView.getBackground());
        ColorDrawable marked = (ColorDrawable) activity.getBinding().rv.findViewHolderForAdapterPosition(3).itemView.getBackground();
        assertEquals(activity.getColor(R.color.language_selected), marked.getColor());

        activity.getBinding().btnSkip.performClick();
        // Skipping stores none of the language keys.
        assertFalse(prefs.contains("language") || prefs.contains("languagePosition") || prefs.contains("language_page"));
        assertEquals(BillingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
