package app.clock.ui;

import android.view.View;

import app.notification2.AlarmDao;
import q1.f1_2;

/**
 * Row holder for one city; its binding supplies the toggleIcon that CityToggleListener swaps.
 */
public final class CityViewHolder extends f1_2 {
    public AlarmDao binding;

    public CityViewHolder(View view) {
        super(view);
    }
}
