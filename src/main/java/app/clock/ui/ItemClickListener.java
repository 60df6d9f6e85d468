/*
 * Handles a row click for one of three adapters, chosen by type at construction. Type 0 loads the
 * clicked alarm into ALarmActivity's create-alarm form and shows it. Type 1 replaces
 * ClockActivity.pinnedCountries with the clicked selected city and shows it in detailRv through a
 * new TimezoneDetailAdapter. Any other type deletes the row's city from the database and from the
 * detail adapter's zones, then calls ClockActivity.refreshList. Every path looks up its list entry
 * at click time, using the position captured when the row was bound.
 */
package app.clock.ui;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.clock.time.countries.R;
import com.obmetra.clock.time.countries.activities.ALarmActivity;
import com.obmetra.clock.time.countries.activities.ClockActivity;
import data.AppContextHolder;
import kotlin.jvm.internal.Intrinsics;
import listener.ClockListener;
import model.TimeZoneItem;
import app.alarm.AlarmItemListener;
import app.alarm.AlarmModel;
import recycler.CountryItemAdapter;

import java.util.ArrayList;

/**
 * One listener serves three adapters. Type 0 casts adapter to AlarmAdapter, 1 to
 * TimeListAdapter, and anything else to TimezoneDetailAdapter, so a mismatched pair throws
 * ClassCastException.
 */
public final class ItemClickListener implements View.OnClickListener {
    // 0: alarm list item, 1: time zone list item, otherwise: delete from the time zone details.
    public final int type;
    /**
     * Held under the shared base type and cast to the concrete adapter in each branch of onClick.
     */
    public final CountryItemAdapter adapter;
    /**
     * The index from bind time. Each branch reads its list again with it at click time, so it must
     * still be valid then.
     */
    public final int position;

    public ItemClickListener(CountryItemAdapter adapter, int i, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                AlarmAdapter alarmAdapter = (AlarmAdapter) this.adapter;
                Intrinsics.checkNotNullParameter(alarmAdapter, "this$0");
                AlarmItemListener alarmItemListener = alarmAdapter.toggleListener;
                if (alarmItemListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onToggleAlarmListener");
                    throw null;
                }
                AlarmModel alarmModel = (AlarmModel) alarmAdapter.getAlarmList().get(this.position);
                ALarmActivity aLarmActivity = (ALarmActivity) alarmItemListener;
                // A null entry leaves the form untouched.
                if (alarmModel != null) {
                    // The activity keeps a reference to this same model object, not a copy.
                    aLarmActivity.alarm = alarmModel;
                    aLarmActivity.getBinding().createAlarmContainer.setVisibility(View.VISIBLE);
                    aLarmActivity.getBinding().title.setText(alarmModel.title);
                    aLarmActivity.getBinding().timePicker.setHour(alarmModel.hour);
                    aLarmActivity.getBinding().timePicker.setMinute(alarmModel.minute);
                    if (alarmModel.recurring) {
                        aLarmActivity.getBinding().recurring.setChecked(true);
                        aLarmActivity.getBinding().recurringOptions.setVisibility(View.VISIBLE);
                        // Day boxes are only ever set to checked here and none is cleared, so each
                        // box keeps its earlier state for days this alarm does not use.
                        if (alarmModel.monday) {
                            aLarmActivity.getBinding().checkMon.setChecked(true);
                        }
                        if (alarmModel.tuesday) {
                            aLarmActivity.getBinding().checkTue.setChecked(true);
                        }
                        if (alarmModel.wednesday) {
                            aLarmActivity.getBinding().checkWed.setChecked(true);
                        }
                        if (alarmModel.thursday) {
                            aLarmActivity.getBinding().checkThu.setChecked(true);
                        }
                        if (alarmModel.friday) {
                            aLarmActivity.getBinding().checkFri.setChecked(true);
                        }
                        if (alarmModel.saturday) {
                            aLarmActivity.getBinding().checkSat.setChecked(true);
                        }
                        if (alarmModel.sunday) {
                            aLarmActivity.getBinding().checkSun.setChecked(true);
                        }
                        // Tone and vibrate are copied only inside the recurring branch, so for a
                        // one-off alarm ringtoneUri and vibrateSwitch keep their earlier values.
                        String str = alarmModel.tone;
                        // A null tone throws here instead of reaching ringtoneUri.
                        Intrinsics.checkNotNullExpressionValue(str, "getTone(...)");
                        aLarmActivity.ringtoneUri = str;
                        if (alarmModel.vibrate) {
                            aLarmActivity.getBinding().vibrateSwitch.setChecked(true);
                        }
                    }
                }
                return;
            }
            case 1: {
                TimeListAdapter listAdapter = (TimeListAdapter) this.adapter;
                Intrinsics.checkNotNullParameter(listAdapter, "this$0");
                // extra must be a ClockActivity; otherwise the cast throws ClassCastException.
                ClockActivity clockActivity = (ClockActivity) (ClockListener) listAdapter.extra;
                ArrayList detailList = clockActivity.pinnedCountries;
                if (detailList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("detailtimeList");
                    throw null;
                }
                // Clearing first leaves pinnedCountries holding only the clicked city after the
                // add below.
                detailList.clear();
                clockActivity.getBinding().detailRvContainer.setVisibility(View.VISIBLE);
                clockActivity.getBinding().detailRvContainer.startAnimation(AnimationUtils.loadAnimation(clockActivity, R.anim.zoomin));
                clockActivity.getBinding().detailRv.setLayoutManager(new LinearLayoutManager(clockActivity));
                ArrayList detailList2 = clockActivity.pinnedCountries;
                if (detailList2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("detailtimeList");
                    throw null;
                }
                AppContextHolder appContextHolder = clockActivity.timeZoneDataSource;
                ArrayList cities;
                if (appContextHolder != null) {
                    cities = appContextHolder.getSelectedItems();
                } else {
                    cities = null;
                }
                // With a null timeZoneDataSource, cities stays null and reaches checkNotNull.
                Intrinsics.checkNotNull(cities);
                // The row position indexes getSelectedItems(), so both lists must share one
                // order.
                detailList2.add(cities.get(this.position));
                ArrayList detailList3 = clockActivity.pinnedCountries;
                if (detailList3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("detailtimeList");
                    throw null;
                }
                // A fresh adaptor is built on every click and holds pinnedCountries itself, not a
                // copy.
                TimezoneDetailAdapter detailAdaptor = new TimezoneDetailAdapter(detailList3, clockActivity, clockActivity);
                clockActivity.selectedCountryDragHelper = detailAdaptor;
                RecyclerView recyclerView = (RecyclerView) clockActivity.getBinding().detailRv;
                TimezoneDetailAdapter currentAdaptor = clockActivity.selectedCountryDragHelper;
                if (currentAdaptor == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timeZoneDetailAdaptor");
                    throw null;
                }
                recyclerView.setAdapter(currentAdaptor);
                CountryItemAdapter notifiedAdaptor = clockActivity.selectedCountryDragHelper;
                if (notifiedAdaptor == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timeZoneDetailAdaptor");
                    throw null;
                }
                notifiedAdaptor.notifyDataSetChanged();
                return;
            }
            default: {
                TimezoneDetailAdapter detailAdaptor = (TimezoneDetailAdapter) this.adapter;
                Intrinsics.checkNotNullParameter(detailAdaptor, "this$0");
                Context context = detailAdaptor.context;
                // A new AppContextHolder replaces dbHelper on every delete click, so the null
                // check below never fails on this path.
                detailAdaptor.dbHelper = new AppContextHolder(context);
                ArrayList arrayList = new ArrayList<>();
                // items is the adapter's own zones list, so removing from it changes what the
                // adapter shows.
                ArrayList items = detailAdaptor.zones;
                // The one-element list makes the loop run once, for the clicked entry.
                arrayList.add(items.get(this.position));
                if (arrayList.size() > 0) {
                    int size = arrayList.size();
                    for (int i = 0; i < size; i++) {
                        if (items.contains(arrayList.get(i))) {
                            AppContextHolder appContextHolder = detailAdaptor.dbHelper;
                            if (appContextHolder != null) {
                                // The database row is deleted before the list entry, while
                                // position still points at the item.
                                appContextHolder.deleteCity((TimeZoneItem) items.get(this.position));
                            }
                            // remove(Object) drops the first equal entry, which is the entry at
                            // position when the items are distinct.
                            items.remove(arrayList.get(i));
                            // notifyItemRemoved reports the single removal. The
                            // notifyDataSetChanged right after rebinds every row, so rows below
                            // get listeners with their new positions.
                            detailAdaptor.notifyItemRemoved(this.position);
                            detailAdaptor.notifyDataSetChanged();
                            // 0 is Toast.LENGTH_SHORT.
                            Toast.makeText(detailAdaptor.context, ((TimeZoneItem) arrayList.get(i)).zoneName + " Deleted", 0).show();
                        }
                    }
                }
                ((ClockActivity) detailAdaptor.listener).refreshList();
                return;
            }
        }
    }
}
