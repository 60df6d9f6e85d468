package com.obmetra.clock.time.countries.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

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
        assertEquals(View.VISIBLE, activity.getBinding().profileContainer2.getVisibility());

        activity.getBinding().tvButton1.performClick();
        assertEquals(View.GONE, activity.getBinding().profileContainer2.getVisibility());
        assertEquals(View.VISIBLE, activity.getBinding().profileContainer.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        activity.getBinding().rv.findViewHolderForAdapterPosition(3).itemView.performClick();
        activity.getBinding().tvButton4.performClick();

        SharedPreferences prefs = activity.getSharedPreferences("removeAdsPref", 0);
        assertEquals(3, prefs.getInt("languagePosition", -1));
        assertEquals("fr", prefs.getString("language", null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        ApplicationClass restarted = new ApplicationClass();
        restarted.attachBaseContext(RuntimeEnvironment.getApplication().getBaseContext());
        assertEquals("fr", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
