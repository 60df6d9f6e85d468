/*
 * Plain holder of the detail card's views: the zone's name, offset, date and time texts and the
 * cancel and delete buttons. Unlike the list row bindings, its fields are not final and can be
 * reassigned after construction.
 */
package layouts;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** View binding of timezone_detail_item_layout (the world clock's detail card row). */
public final class TimezoneDetailItemBinding {
    /**
     * Typed as View, although the constructor only accepts a RelativeLayout.
     */
    public View root;
    public RelativeLayout cancelBtn;
    /** Shows the zone's formatted offset. */
    public TextView countryFlag;
    public TextView countryName;
    public TextView dateText;
    public RelativeLayout deleteBtn;
    public TextView timeText;

    public TimezoneDetailItemBinding(RelativeLayout root, RelativeLayout cancelBtn, TextView countryFlag, TextView countryName,
            TextView dateText, RelativeLayout deleteBtn, TextView timeText) {
        this.root = root;
        this.cancelBtn = cancelBtn;
        this.countryFlag = countryFlag;
        this.countryName = countryName;
        this.dateText = dateText;
        this.deleteBtn = deleteBtn;
        this.timeText = timeText;
    }
}
