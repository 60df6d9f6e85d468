/*
 * Runs a world-clock screen: a list of saved cities with live times, plus a card listing every
 * city read from a SQLite table. onCreate binds the views, styles the search field, builds the
 * popup menu, creates the empty lists and the AppContextHolder data source, and only then loads
 * both lists, because each loader depends on those being set. updateCurrentTimes writes formatted
 * times into the same TimeZoneItem objects the saved-list adapter holds. A TaskThread is started
 * at the end of onCreate. onBackPressed and hideAllCountries close the cards by reusing one
 * zoom-out animation and swapping its listener.
 */
package com.obmetra.clock.time.countries.activities;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;

import com.obmetra.clock.time.countries.databinding.ActivityClockBinding;
import com.google.firebase.analytics.FirebaseAnalytics;

import listener.ClockListener;

import kotlin.jvm.internal.Intrinsics;

import model.TimeZoneItem;

import data.AppContextHolder;
import database.CityDatabaseHelper;

import app.ping.TaskThread;

import analytics.AnalyticsHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import recycler.AlarmItemDecoration;
import recycler.CountryItemAdapter;

import app.background.CardAnimationListener;
import app.background.ClockClickListener;
import app.background.ClockMenuItemListener;
import app.background.ClockUpdateTask;
import app.background.SearchQueryListener;

import app.clock.ui.CountryListAdapter;
import app.clock.ui.TimeListAdapter;
import app.clock.ui.TimezoneDetailAdapter;

/**
 * Implementing ClockListener lets code holding this activity as that listener ask it to reload the
 * saved cities through refreshList.
 */
public final class ClockActivity extends AppCompatActivity implements ClockListener {
    public TimeListAdapter selectedCountryAdapter;
    public CountryListAdapter allCountryAdapter;
    /**
     * Raw list of TimeZoneItem. loadSelectedCountries replaces it on each call rather than editing
     * it in place.
     */
    public ArrayList selectedtimeZoneList;
    public ArrayList allcountryList;
    public ActivityClockBinding binding;
    public SearchView searchView;
    /**
     * Must be set before loadAllCountries or loadSelectedCountries runs. Otherwise both leave
     * their result null and fail the null check.
     */
    public AppContextHolder timeZoneDataSource;
    public TimezoneDetailAdapter selectedCountryDragHelper;
    public final int refreshIntervalMs = 1000;
    public ArrayList pinnedCountries;
    /**
     * One Animation instance is shared by both cards. Each close replaces its listener, so only
     * the listener set by the latest close receives the callbacks.
     */
    public Animation zoomOutAnimation;
    public PopupMenu popupMenu;
    public FirebaseAnalytics analytics;

    /**
     * Throws UninitializedPropertyAccessException naming "allcountryList" while the field is null.
     * The trailing throw null is never reached and exists only for the compiler.
     */
    public final ArrayList getAllCountryList() {
        ArrayList arrayList = this.allcountryList;
        if (arrayList != null) {
            return arrayList;
        }
        Intrinsics.throwUninitializedPropertyAccessException("allcountryList");
        throw null;
    }

    public final ActivityClockBinding getBinding() {
        ActivityClockBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Like getAllCountryList, this throws until onCreate or loadSelectedCountries has set the
     * list.
     */
    public final ArrayList getSelectedTimeZoneList() {
        ArrayList arrayList = this.selectedtimeZoneList;
        if (arrayList != null) {
            return arrayList;
        }
        Intrinsics.throwUninitializedPropertyAccessException("selectedtimeZoneList");
        throw null;
    }

    /**
     * Rebuilds the full city list from the database on every call, then attaches a new adapter
     * over it.
     */
    public final void loadAllCountries() {
        // Clears the old list object before the field is pointed at a fresh one, so any adapter
        // still holding the old list sees it empty. This also requires the field to be non-null,
        // which is why onCreate creates it first.
        getAllCountryList().clear();
        ArrayList<TimeZoneItem> countries = null;
        AppContextHolder appContextHolder = this.timeZoneDataSource;
        if (appContextHolder != null) {
            Context context = appContextHolder.context;
            // Opens a new helper and database connection on each call, and closes both below once
            // the rows are read.
            CityDatabaseHelper cityDatabaseHelper = new CityDatabaseHelper(context);
            ArrayList<TimeZoneItem> arrayList = new ArrayList<>();
            SQLiteDatabase readableDatabase = cityDatabaseHelper.getReadableDatabase();
            Cursor cursor = readableDatabase.rawQuery("Select * FROM CITY_TIMEZONE_TABLE", null);
            // moveToFirst returns false on an empty table, so the loop is skipped and an empty
            // list is used.
            if (cursor.moveToFirst()) {
                do {
                    // Columns are read by position. Column 0 is skipped, and columns 1 to 3 must
                    // stay city, country and code, or fields are swapped silently.
                    String cityName = cursor.getString(1);
                    String countryName = cursor.getString(2);
                    String countryCode = cursor.getString(3);
                    // The saved state is stored as an integer, and only the value 1 counts as
                    // true. For example, 0 or 2 both give false.
                    boolean saved = cursor.getInt(4) == 1;
                    TimeZoneItem timeZoneItem = new TimeZoneItem(cityName, countryName, "", countryCode, saved);
                    timeZoneItem.saved = saved;
                    arrayList.add(timeZoneItem);
                } while (cursor.moveToNext());
            }
            cursor.close();
            readableDatabase.close();
            countries = arrayList;
        }
        // If timeZoneDataSource was null, countries is still null here and this throws
        // NullPointerException.
        Intrinsics.checkNotNull(countries);
        this.allcountryList = countries;
        getAllCountryList().size();
        // A new layout manager and adapter are attached on every reload rather than reusing the
        // existing ones.
        getBinding().allCountriesRv.setLayoutManager(new LinearLayoutManager(this));
        CountryListAdapter countryListAdapter = new CountryListAdapter();
        countryListAdapter.cities = getAllCountryList();
        // Starts each reload with an empty savedCities list, so anything the adapter kept there
        // from an earlier load is lost.
        countryListAdapter.savedCities = new ArrayList<>();
        this.allCountryAdapter = countryListAdapter;
        RecyclerView recyclerView = (RecyclerView) getBinding().allCountriesRv;
        CountryListAdapter adapter = this.allCountryAdapter;
        // The field was just assigned, so this branch cannot run; it only satisfies the non-null
        // contract.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("allCountryListAdaptor");
            throw null;
        }
        recyclerView.setAdapter(adapter);
        CountryItemAdapter countryItemAdapter = this.allCountryAdapter;
        if (countryItemAdapter != null) {
            countryItemAdapter.notifyDataSetChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("allCountryListAdaptor");
            throw null;
        }
    }

    /**
     * Acts only while the detail card is visible. Otherwise nothing happens.
     */
    public final void hideAllCountries() {
        if (getBinding().detailRvContainer.getVisibility() == View.VISIBLE) {
            // Reloads the full list before the card animates out, so it shows fresh data when next
            // opened.
            loadAllCountries();
            getBinding().detailRvContainer.startAnimation(this.zoomOutAnimation);
            Animation animation = this.zoomOutAnimation;
            if (animation != null) {
                // The listener is attached after startAnimation. This still works because the
                // animation's callbacks fire on later frames.
                animation.setAnimationListener(new CardAnimationListener(this, 2));
            }
            // Resets the full list to its first row so the next opening starts at the top.
            getBinding().allCountriesRv.scrollToPosition(0);
        }
    }

    /**
     * Fetches the saved cities from the data source and binds a new TimeListAdapter to them,
     * replacing the previous list and adapter.
     */
    public final void loadSelectedCountries() {
        getBinding().selectedItemRv.setLayoutManager(new LinearLayoutManager(this));
        AppContextHolder appContextHolder = this.timeZoneDataSource;
        ArrayList<TimeZoneItem> savedItems = null;
        if (appContextHolder != null) {
            savedItems = appContextHolder.getSelectedItems();
        }
        // Throws if timeZoneDataSource is null, because savedItems is then still null.
        Intrinsics.checkNotNull(savedItems);
        this.selectedtimeZoneList = savedItems;
        // The adapter gets the same list object that updateCurrentTimes later edits, plus this
        // activity.
        this.selectedCountryAdapter = new TimeListAdapter(getSelectedTimeZoneList(), this);
        // Runs on every call, including each refreshList, so each reload attaches one more
        // decoration to the same RecyclerView.
        getBinding().selectedItemRv.addItemDecoration(new AlarmItemDecoration(this));
        RecyclerView recyclerView = (RecyclerView) getBinding().selectedItemRv;
        TimeListAdapter timeListAdapter = this.selectedCountryAdapter;
        if (timeListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedCountryItemAdaptor");
            throw null;
        }
        recyclerView.setAdapter(timeListAdapter);
        CountryItemAdapter countryItemAdapter = this.selectedCountryAdapter;
        if (countryItemAdapter != null) {
            countryItemAdapter.notifyDataSetChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("selectedCountryItemAdaptor");
            throw null;
        }
    }

    /**
     * Reloads the saved cities after the detail card removed one.
     */
    @Override
    public final void refreshList() {
        loadSelectedCountries();
    }

    /**
     * Refreshes currentTime on every selected item. "hh:mm:ss aaa" pairs a 12-hour hour with an
     * AM/PM marker. For example, 12:00 UTC formatted for Asia/Tokyo gives "09:00:00 PM".
     */
    public final void updateCurrentTimes() {
        try {
            // The size is taken once. If another call swaps in a shorter list mid-loop, the get(i)
            // calls throw IndexOutOfBoundsException, and the catch below ends this pass quietly.
            int size = getSelectedTimeZoneList().size();
            for (int i = 0; i < size; i++) {
                // TimeZone.getTimeZone falls back to GMT for an id it does not recognise. A bad
                // zoneName therefore shows GMT time rather than failing.
                String zoneId = ((TimeZoneItem) getSelectedTimeZoneList().get(i)).zoneName;
                TimeZoneItem timeZoneItem = (TimeZoneItem) getSelectedTimeZoneList().get(i);
                // A fresh Date is taken for each item, so items formatted in one pass can differ
                // by a few milliseconds.
                Date time = Calendar.getInstance().getTime();
                // A new formatter is built per item in the default locale, so the AM/PM text
                // follows the device language. Creating it here also avoids sharing a
                // SimpleDateFormat, which is not thread-safe.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm:ss aaa");
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone(zoneId));
                String currentTime = simpleDateFormat.format(time);
                Intrinsics.checkNotNullExpressionValue(currentTime, "format(...)");
                // Only the item object changes, and the adapter is not notified here. The list
                // shows the new time only when it next rebinds that row.
                timeZoneItem.currentTime = currentTime;
            }
        } catch (IndexOutOfBoundsException e) {
        }
    }

    /**
     * Back closes the all-cities card first, then the detail card. The activity
     * finishes only when neither card is visible.
     */
    @Override
    public final void onBackPressed() {
        if (getBinding().allCountriesRvContainer.getVisibility() == View.VISIBLE) {
            // Variant 0 of CardAnimationListener handles the end of the all-cities card's close.
            getBinding().allCountriesRvContainer.startAnimation(this.zoomOutAnimation);
            Animation animation = this.zoomOutAnimation;
            if (animation != null) {
                animation.setAnimationListener(new CardAnimationListener(this, 0));
            }
        } else if (getBinding().detailRvContainer.getVisibility() == View.VISIBLE) {
            // Closing the detail card reloads the full city list first, the same way
            // hideAllCountries does.
            loadAllCountries();
            getBinding().detailRvContainer.startAnimation(this.zoomOutAnimation);
            Animation animation2 = this.zoomOutAnimation;
            if (animation2 != null) {
                animation2.setAnimationListener(new CardAnimationListener(this, 1));
            }
        } else {
            // Returns at once, so the scroll reset below runs only when a card was closed.
            finish();
            return;
        }
        // The all-cities list is reset to its first row after either card closes.
        getBinding().allCountriesRv.scrollToPosition(0);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent. The root is cast to ConstraintLayout for the binding, so the
        // layout's root must be that type.
        View viewInflate = getLayoutInflater().inflate(com.obmetra.clock.time.countries.R.layout.activity_clock, null, false);
        // Each required child view is looked up in turn; i holds the id reported if one is missing
        int i = com.obmetra.clock.time.countries.R.id.all_countries_rv;
        RecyclerView allCountriesRv = (RecyclerView) ViewBindings.findChildViewById(viewInflate, com.obmetra.clock.time.countries.R.id.all_countries_rv);
        if (allCountriesRv != null) {
            i = com.obmetra.clock.time.countries.R.id.all_countries_rv_container;
            CardView allCountriesRvContainer = (CardView) ViewBindings.findChildViewById(viewInflate, com.obmetra.clock.time.countries.R.id.all_countries_rv_container);
            if (allCountriesRvContainer != null) {
                i = com.obmetra.clock.time.countries.R.id.countryFlag;
                TextView countryFlag = (TextView) ViewBindings.findChildViewById(viewInflate, com.obmetra.clock.time.countries.R.id.countryFlag);
                if (countryFlag != null) {
                    i = com.obmetra.clock.time.countries.R.id.countryName;
                    TextView countryName = (TextView) ViewBindings.findChildViewById(viewInflate, com.obmetra.clock.time.countries.R.id.countryName);
                    if (countryName != null) {
                        i = com.obmetra.clock.time.countries.R.id.dateTV;
                        TextView dateTV = (TextView) ViewBindings.findChildViewById(viewInflate, com.obmetra.clock.time.countries.R.id.dateTV);
                        if (dateTV != null) {
                            i = com.obmetra.clock.time.countries.R.id.detail_rv;
                            RecyclerView detailRv = (RecyclerView) ViewBindings.findChildViewById(viewInflate, com.obmetra.clock.time.countries.R.id.detail_rv);
                            if (detailRv != null) {
                                i = com.obmetra.clock.time.countries.R.id.detail_rv_Container;
                                CardView detailRvContainer = (CardView) ViewBindings.findChildViewById(viewInflate, com.obmetra.clock.time.countries.R.id.detail_rv_Container);
                                if (detailRvContainer != null) {
                                    i = com.obmetra.clock.time.countries.R.id.fab_add_btn;
                                    ImageView fabAddBtn = (ImageView) ViewBindings.findChildViewById(viewInflate, com.obmetra.clock.time.countries.R.id.fab_add_btn);
                                    if (fabAddBtn != null) {
                                        i = com.obmetra.clock.time.countries.R.id.main_date_time_container;
                                        ConstraintLayout mainDateTimeContainer = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, com.obmetra.clock.time.countries.R.id.main_date_time_container);
                                        if (mainDateTimeContainer != null) {
                                            i = com.obmetra.clock.time.countries.R.id.more_option_btn;
                                            ImageView moreOptionBtn = (ImageView) ViewBindings.findChildViewById(viewInflate, com.obmetra.clock.time.countries.R.id.more_option_btn);
                                            if (moreOptionBtn != null) {
                                                i = com.obmetra.clock.time.countries.R.id.searchView;
                                                SearchView searchView = (SearchView) ViewBindings.findChildViewById(viewInflate, com.obmetra.clock.time.countries.R.id.searchView);
                                                if (searchView != null) {
                                                    i = com.obmetra.clock.time.countries.R.id.selected_item_rv;
                                                    RecyclerView selectedItemRv = (RecyclerView) ViewBindings.findChildViewById(viewInflate, com.obmetra.clock.time.countries.R.id.selected_item_rv);
                                                    if (selectedItemRv != null) {
                                                        i = com.obmetra.clock.time.countries.R.id.text;
                                                        TextView text = (TextView) ViewBindings.findChildViewById(viewInflate, com.obmetra.clock.time.countries.R.id.text);
                                                        if (text != null) {
                                                            i = com.obmetra.clock.time.countries.R.id.timeTV;
                                                            TextView timeTV = (TextView) ViewBindings.findChildViewById(viewInflate, com.obmetra.clock.time.countries.R.id.timeTV);
                                                            if (timeTV != null) {
                                                                i = com.obmetra.clock.time.countries.R.id.top_bar;
                                                                RelativeLayout topBar = (RelativeLayout) ViewBindings.findChildViewById(viewInflate, com.obmetra.clock.time.countries.R.id.top_bar);
                                                                if (topBar != null) {
                                                                    i = com.obmetra.clock.time.countries.R.id.view;
                                                                    View viewF = ViewBindings.findChildViewById(viewInflate, com.obmetra.clock.time.countries.R.id.view);
                                                                    if (viewF != null) {
                                                                        // Reached only when all sixteen child views were
                                                                        // found. A missing view skips this and reaches the
                                                                        // exception at the end of the method.
                                                                        this.binding = new ActivityClockBinding((ConstraintLayout) viewInflate, allCountriesRv, allCountriesRvContainer, countryFlag, countryName, dateTV, detailRv, detailRvContainer, fabAddBtn, mainDateTimeContainer, moreOptionBtn, searchView, selectedItemRv, text, timeTV, topBar, viewF);
                                                                        setContentView(getBinding().root);
                                                                        try {
                                                                            // An analytics failure is swallowed, so analytics
                                                                            // may stay null.
                                                                            this.analytics = AnalyticsHelper.getInstance();
                                                                        }catch (Exception e){

                                                                        }
                                                                        // After setContentView, this finds the same
                                                                        // SearchView the binding already holds, and stores
                                                                        // it in the searchView field.
                                                                        View viewFindViewById = findViewById(com.obmetra.clock.time.countries.R.id.searchView);
                                                                        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
                                                                        this.searchView = (SearchView) viewFindViewById;
                                                                        // search_src_text is the inner EditText of the
                                                                        // AppCompat SearchView. Both the typed text and the
                                                                        // hint take the theme's textColor.
                                                                        EditText editText = (EditText) this.searchView.findViewById(com.obmetra.clock.time.countries.R.id.search_src_text);
                                                                        editText.setTextColor(getResources().getColor(com.obmetra.clock.time.countries.R.color.textColor));
                                                                        editText.setHintTextColor(getResources().getColor(com.obmetra.clock.time.countries.R.color.textColor));
                                                                        ImageView imageView3 = (ImageView) getBinding().moreOptionBtn;
                                                                        // Anchoring the menu to the more-options button
                                                                        // makes it open next to that button.
                                                                        PopupMenu popupMenu = new PopupMenu(this, imageView3);
                                                                        this.popupMenu = popupMenu;
                                                                        popupMenu.inflate(com.obmetra.clock.time.countries.R.menu.top_option_menu);
                                                                        // The three lists must exist before
                                                                        // loadAllCountries, which calls clear on
                                                                        // allcountryList first and would throw while it is
                                                                        // null.
                                                                        this.selectedtimeZoneList = new ArrayList();
                                                                        this.pinnedCountries = new ArrayList();
                                                                        this.allcountryList = new ArrayList();
                                                                        // The data source must exist before either loader
                                                                        // runs, or they would fail their null checks.
                                                                        this.timeZoneDataSource = new AppContextHolder(this);
                                                                        // Loaded before any card can close, so onBackPressed
                                                                        // and hideAllCountries always have an animation to
                                                                        // start.
                                                                        this.zoomOutAnimation = AnimationUtils.loadAnimation(this, com.obmetra.clock.time.countries.R.anim.zoomout);
                                                                        // The full list is loaded before the saved list, and
                                                                        // both loads come before the first time update,
                                                                        // which needs the saved list.
                                                                        loadAllCountries();
                                                                        loadSelectedCountries();
                                                                        try {
                                                                            // onCreate runs on the UI thread, so runOnUiThread
                                                                            // runs the task at once. Its NullPointerException
                                                                            // and IllegalStateException are swallowed so that
                                                                            // setup continues.
                                                                            runOnUiThread(new ClockUpdateTask(this, 0));
                                                                        } catch (NullPointerException unused) {
                                                                        } catch (IllegalStateException unused2) {
                                                                        }
                                                                        // Fills every saved item's time once, so the list
                                                                        // has values before the started thread runs.
                                                                        updateCurrentTimes();
                                                                        new TaskThread(2, this).start();
                                                                        // ClockClickListener variants 0, 1 and 2 pick the
                                                                        // action for the add button, opening the search and
                                                                        // the more-options button.
                                                                        getBinding().fabAddBtn.setOnClickListener(new ClockClickListener(this, 0));
                                                                        getBinding().searchView.setOnSearchClickListener(new ClockClickListener(this, 1));
                                                                        // Search text changes go to SearchQueryListener
                                                                        // variant 0 with this activity.
                                                                        getBinding().searchView.setOnQueryTextListener(new SearchQueryListener(this, 0));
                                                                        getBinding().moreOptionBtn.setOnClickListener(new ClockClickListener(this, 2));
                                                                        PopupMenu popupMenu2 = this.popupMenu;
                                                                        // The popup menu was assigned above, so the else
                                                                        // branch cannot run; it only satisfies the non-null
                                                                        // contract.
                                                                        if (popupMenu2 != null) {
                                                                            popupMenu2.setOnMenuItemClickListener(new ClockMenuItemListener(this));
                                                                            return;
                                                                        } else {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("popupMenu");
                                                                            throw null;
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
        }
        // i names the first required view that was not found. For example, if top_bar is missing,
        // the message ends with "com.obmetra.clock.time.countries:id/top_bar".
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
