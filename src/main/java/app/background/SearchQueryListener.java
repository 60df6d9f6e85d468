package app.background;

import com.obmetra.clock.time.countries.activities.ClockActivity;

import m.a3_2;

public final class SearchQueryListener implements a3_2 {
    public final int type;
    public final ClockActivity activity;

    public SearchQueryListener(ClockActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

}
