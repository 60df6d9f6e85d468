/*
 * Plain holder of one all-cities row's views, passed in once through the constructor and final
 * afterwards, so each row's binding always refers to the same views: the root, the add button, the
 * city and country texts and their text container.
 */
package layouts;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of country_list_item_layout (one city of the world clock's all-cities list).
 */
public final class CountryListItemBinding {
    public final ConstraintLayout root;
    public final ImageView addButton;
    public final TextView cityName;
    public final TextView countryName;
    public final LinearLayout textContainer;

    public CountryListItemBinding(ConstraintLayout root, ImageView addButton, TextView cityName, TextView countryName,
            LinearLayout textContainer) {
        this.root = root;
        this.addButton = addButton;
        this.cityName = cityName;
        this.countryName = countryName;
        this.textContainer = textContainer;
    }
}
