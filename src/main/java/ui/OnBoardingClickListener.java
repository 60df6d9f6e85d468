/*
 * One listener class serves the three buttons, told apart by the index given at construction. Only
 * button 0 stays on the screen; buttons 1 and 2 end in the same navigation, after which
 * finishAffinity closes onboarding and the screens below it in the task.
 */
package ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.obmetra.clock.time.countries.activities.BillingActivity;
import com.obmetra.clock.time.countries.activities.MainActivity;
import com.obmetra.clock.time.countries.activities.OnBoardingActivity;

/**
 * The onboarding screen's buttons: 0 (tvButton1) leaves onboarding for the language panel, 1
 * (tvButton4) keeps the chosen language and goes on, 2 (btnSkip) goes on without changing the
 * language. Going on opens home, or the remove-ads screen when billing_page_start is set and the
 * screen was not opened from home, as OnBoardingActivity.onCreate forwards.
 */
public final class OnBoardingClickListener implements View.OnClickListener {
    public final OnBoardingActivity activity;
    public final int button;

    public OnBoardingClickListener(OnBoardingActivity activity, int button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        OnBoardingActivity activity = this.activity;
        switch (this.button) {
            case 0:
                // Records that the onboarding page was passed, then swaps the two panels;
                // returning here skips the navigation below.
                activity.getPreferenceHelper().putBoolean("onBoarding_page", true);
                activity.getBinding().profileContainer2.setVisibility(View.GONE);
                activity.getBinding().profileContainer.setVisibility(View.VISIBLE);
                return;
            case 1:
                // Saves the index and its locale code together; apply writes them asynchronously,
                // so they may not be on disk when the next screen starts, though reads through the
                // same preferences see them at once.
                SharedPreferences.Editor editor = activity.preferences.edit();
                editor.putInt("languagePosition", activity.currentLanguagePosition);
                editor.putString("language", activity.languages.get(activity.currentLanguagePosition).code);
                editor.apply();
                activity.getPreferenceHelper().putBoolean("language_page", true);
                break;
            default:
                break;
        }
        Intent intent;
        // Example: when opened from home, fromMain is true and billing_page_start is not even
        // read, so home opens.
        if (!activity.fromMain && activity.getPreferenceHelper().getBoolean("billing_page_start")) {
            intent = new Intent(activity, BillingActivity.class);
        } else {
            intent = new Intent(activity, MainActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finishAffinity();
    }
}
