/*
 * Drives the onboarding and language-choice screens, and skips past them once both are recorded as
 * done. onCreate builds the view binding by hand and reads the stored language index from the
 * "removeAdsPref" preferences. It fills the RecyclerView with a LanguageAdapter over the seven
 * fixed languages. The PreferenceHelper flags then decide whether to show one of two containers or
 * to forward to MainActivity or BillingActivity. Taps in the list come back through
 * onLanguageSelected, which rebuilds the adapter around the new index. Binding and helper exist
 * only after onCreate, so callbacks that touch them need it to have run first.
 */
package com.obmetra.clock.time.countries.activities;

import common.PreferenceHelper;

import ui.OnBoardingClickListener;

import adapters.LanguageAdapter;

import bindings.OnBoardingBinding;

import listeners.LanguageSelectionListener;

import models.Language;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.obmetra.clock.time.countries.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Each LanguageAdapter is given this instance as its LanguageSelectionListener, so list taps call
 * back into onLanguageSelected here.
 */
public final class OnBoardingActivity extends AppCompatActivity implements LanguageSelectionListener {
    public static final int DEFAULT_INDEX = 0;
    public PreferenceHelper preferenceHelper;

    /**
     * The order is significant because stored "languagePosition" values are indexes into this
     * list: the default 2 means English ("en"). Reordering or inserting entries changes which
     * language an already saved index points to.
     */
    public final ArrayList<Language> languages;
    public int initialPosition = 1;
    public boolean fromMain;
    public LanguageAdapter languageAdaptor;
    public OnBoardingBinding binding;
    public SharedPreferences preferences;
    /**
     * savedLanguagePosition is the index read at startup and is not changed in this class.
     * currentLanguagePosition starts equal to it and then follows each onLanguageSelected call.
     */
    public int savedLanguagePosition;
    public int currentLanguagePosition;

    public OnBoardingActivity() {
        Language[] languageArray = new Language[]{
                new Language(R.drawable.ic_arabic, "Arabic", "ar"),
                new Language(R.drawable.chinese, "Chinese", "zh"),
                new Language(R.drawable.us, "English", "en"),
                new Language(R.drawable.french, "French", "fr"),
                new Language(R.drawable.germany, "German", "de"),
                new Language(R.drawable.indonesian, "Indonesian", "id"),
                new Language(R.drawable.netharland, "Dutch", "nl")
        };
        // The languages are copied into an ArrayList, which can be resized, unlike the fixed-size
        // list view that Arrays.asList returns.
        this.languages = new ArrayList<>(Arrays.asList(languageArray));
    }

    /**
     * Returns null until onCreate has built the binding. onLanguageSelected and the rest of
     * onCreate all reach the views through this getter.
     */
    public final OnBoardingBinding getBinding() {
        return this.binding;
    }

    public final PreferenceHelper getPreferenceHelper() {
        return this.preferenceHelper;
    }

    @Override
    public final void onSkip() {
    }

    /**
     * Instead of updating the current adapter, a new LanguageAdapter is built with the tapped
     * index as its selected row, swapped onto rv and refreshed. The index is kept only in
     * currentLanguagePosition; nothing here writes it to preferences. Example: tapping the fourth
     * row passes 3, so French ("fr") becomes the selected entry.
     */
    @Override
    public final void onLanguageSelected(int position) {
        this.languageAdaptor = new LanguageAdapter(this.languages, position, this);
        getBinding().rv.setAdapter(this.languageAdaptor);
        this.languageAdaptor.refresh();
        this.currentLanguagePosition = position;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent. Its root is later cast to ConstraintLayout, so
        // the layout's top element must be one.
        View view = getLayoutInflater().inflate(R.layout.activity_on_boarding, null, false);
        // Look up every required child view; the first missing one is reported by its resource name.
        int missingId = R.id.btn_skip;
        TextView btnSkip = (TextView) ViewBindings.findChildViewById(view, R.id.btn_skip);
        if (btnSkip != null) {
            missingId = R.id.clLanguage;
            ConstraintLayout clLanguage = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clLanguage);
            if (clLanguage != null) {
                missingId = R.id.clLanguageChange;
                ConstraintLayout clLanguageChange = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clLanguageChange);
                if (clLanguageChange != null) {
                    missingId = R.id.clOnBoarding;
                    ConstraintLayout clOnBoarding = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clOnBoarding);
                    if (clOnBoarding != null) {
                        missingId = R.id.clOnBoardingChange;
                        ConstraintLayout clOnBoardingChange = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clOnBoardingChange);
                        if (clOnBoardingChange != null) {
                            missingId = R.id.ivImage;
                            ImageView ivImage = (ImageView) ViewBindings.findChildViewById(view, R.id.ivImage);
                            if (ivImage != null) {
                                missingId = R.id.ivImage2;
                                ImageView ivImage2 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivImage2);
                                if (ivImage2 != null) {
                                    missingId = R.id.ivTitleText3;
                                    // ivTitleText3 and ivView1 must be present for onCreate to go
                                    // on, but neither is passed into OnBoardingBinding.
                                    TextView ivTitleText3 = (TextView) ViewBindings.findChildViewById(view, R.id.ivTitleText3);
                                    if (ivTitleText3 != null) {
                                        missingId = R.id.ivView1;
                                        ImageView ivView1 = (ImageView) ViewBindings.findChildViewById(view, R.id.ivView1);
                                        if (ivView1 != null) {
                                            missingId = R.id.profileContainer;
                                            ConstraintLayout profileContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.profileContainer);
                                            if (profileContainer != null) {
                                                missingId = R.id.profileContainer2;
                                                ConstraintLayout profileContainer2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.profileContainer2);
                                                if (profileContainer2 != null) {
                                                    missingId = R.id.rv;
                                                    RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv);
                                                    if (rv != null) {
                                                        missingId = R.id.tvButton1;
                                                        TextView tvButton1 = (TextView) ViewBindings.findChildViewById(view, R.id.tvButton1);
                                                        if (tvButton1 != null) {
                                                            missingId = R.id.tvButton3;
                                                            ImageView tvButton3 = (ImageView) ViewBindings.findChildViewById(view, R.id.tvButton3);
                                                            if (tvButton3 != null) {
                                                                missingId = R.id.tvButton4;
                                                                TextView tvButton4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvButton4);
                                                                if (tvButton4 != null) {
                                                                    missingId = R.id.tvTitleText;
                                                                    ImageView tvTitleText = (ImageView) ViewBindings.findChildViewById(view, R.id.tvTitleText);
                                                                    if (tvTitleText != null) {
                                                                        // This is reached only after all sixteen lookups
                                                                        // returned views. The inflated root and fourteen of
                                                                        // those views make up the binding.
                                                                        this.binding = new OnBoardingBinding((ConstraintLayout) view, btnSkip, clLanguage, clLanguageChange, clOnBoarding, clOnBoardingChange, ivImage, ivImage2, profileContainer, profileContainer2, rv, tvButton1, tvButton3, tvButton4, tvTitleText);
                                                                        this.setContentView((ConstraintLayout) getBinding().root);
                                                                        this.preferenceHelper = new PreferenceHelper(this);
                                                                        // Mode 0 is Context.MODE_PRIVATE. Both positions
                                                                        // read the same "languagePosition" key with default
                                                                        // 2, so without a stored value they start at
                                                                        // English, index 2 in languages.
                                                                        this.preferences = this.getSharedPreferences("removeAdsPref", 0);
                                                                        SharedPreferences savedPreferences = this.preferences;
                                                                        this.savedLanguagePosition = savedPreferences.getInt("languagePosition", 2);
                                                                        SharedPreferences currentPreferences = this.preferences;
                                                                        this.currentLanguagePosition = currentPreferences.getInt("languagePosition", 2);
                                                                        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                                                                        getBinding().rv.setLayoutManager(layoutManager);
                                                                        // The list starts with the stored index as its
                                                                        // selected row. A later tap replaces this adapter
                                                                        // through onLanguageSelected.
                                                                        this.languageAdaptor = new LanguageAdapter(this.languages, this.savedLanguagePosition, this);
                                                                        getBinding().rv.setAdapter(this.languageAdaptor);
                                                                        this.languageAdaptor.refresh();
                                                                        this.fromMain = this.getIntent().getBooleanExtra("fromMain", false);
                                                                        ConstraintLayout visibleLayout;
                                                                        // The "fromMain" extra, false when absent, picks the
                                                                        // container shown first. The flag checks below
                                                                        // override that choice in their first two branches.
                                                                        if (this.fromMain) {
                                                                            visibleLayout = (ConstraintLayout) getBinding().profileContainer2;
                                                                        } else {
                                                                            visibleLayout = (ConstraintLayout) getBinding().profileContainer;
                                                                        }

                                                                        visibleLayout.setVisibility(View.VISIBLE);
                                                                        // Example: with onBoarding_page false, only
                                                                        // profileContainer2 shows, whatever fromMain was.
                                                                        // With onBoarding_page true but language_page false,
                                                                        // only profileContainer shows. With both true, the
                                                                        // screen is left at once.
                                                                        if (!this.getPreferenceHelper().getBoolean("onBoarding_page")) {
                                                                            getBinding().profileContainer.setVisibility(View.GONE);
                                                                            getBinding().profileContainer2.setVisibility(View.VISIBLE);
                                                                        } else if (!this.getPreferenceHelper().getBoolean("language_page")) {
                                                                            getBinding().profileContainer.setVisibility(View.VISIBLE);
                                                                            getBinding().profileContainer2.setVisibility(View.GONE);
                                                                        } else {
                                                                            Intent intent;
                                                                            // Once both pages are done, fromMain always leads to
                                                                            // MainActivity. Otherwise billing_page_start being
                                                                            // true leads to BillingActivity, and anything else
                                                                            // leads to MainActivity.
                                                                            if (this.fromMain) {
                                                                                intent = new Intent(this, MainActivity.class);
                                                                            } else if (this.getPreferenceHelper().getBoolean("billing_page_start")) {
                                                                                intent = new Intent(this, BillingActivity.class);
                                                                            } else {
                                                                                intent = new Intent(this, MainActivity.class);
                                                                            }

                                                                            // An existing instance of the target activity is
                                                                            // reused, and anything above it is cleared.
                                                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                            this.startActivity(intent);
                                                                            // finishAffinity closes this activity and those
                                                                            // below it in the task that share its affinity.
                                                                            // onCreate does not return here, so the click
                                                                            // listeners below are still attached.
                                                                            this.finishAffinity();
                                                                        }

                                                                        // Each button gets its own OnBoardingClickListener,
                                                                        // built from this activity and a distinct integer:
                                                                        // 0, 1 or 2.
                                                                        getBinding().tvButton1.setOnClickListener(new OnBoardingClickListener(this, 0));
                                                                        getBinding().tvButton4.setOnClickListener(new OnBoardingClickListener(this, 1));
                                                                        getBinding().btnSkip.setOnClickListener(new OnBoardingClickListener(this, 2));
                                                                        return;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // This is reached when any lookup returned null, and missingId then holds that first
        // missing view's ID. getResourceName turns the ID into its package:type/name form for the
        // exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
