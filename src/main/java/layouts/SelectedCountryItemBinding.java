/*
 * Plain holder of one saved-city row's views, passed in once through the constructor and final
 * afterwards, so each row keeps the same views; the offset view is a TextView like the name and
 * time views.
 */
package layouts;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of selected_country_item_layout (one saved city of the world clock).
 */
public final class SelectedCountryItemBinding {
    public final ConstraintLayout root;
    public final TextView cityName;
    /** Shows the zone's formatted offset. */
    public final TextView countryFlag;
    public final TextView countryName;
    public final TextView currentTime;
    public final LinearLayout textContainer;

    public SelectedCountryItemBinding(ConstraintLayout root, TextView cityName, TextView countryFlag, TextView countryName,
            TextView currentTime, LinearLayout textContainer) {
        this.root = root;
        this.cityName = cityName;
        this.countryFlag = countryFlag;
        this.countryName = countryName;
        this.currentTime = currentTime;
        this.textContainer = textContainer;
    }
}
