/*
 * Handles the items of ClockActivity's popup menu. Rate opens the app's store page through a
 * market URI built from the running package name. Share sends a plain-text message with the store
 * link through a chooser. Privacy opens PrivacyPolicyActivity with the policy address under the
 * key link. Every branch returns false, including the one for unknown items.
 */
package app.background;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.obmetra.clock.time.countries.R;
import com.obmetra.clock.time.countries.activities.ClockActivity;
import com.obmetra.clock.time.countries.activities.PrivacyPolicyActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ClockMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    public final ClockActivity activity;

    public ClockMenuItemListener(ClockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Context activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        int itemId = menuItem.getItemId();
        // The market URI uses getPackageName, so it names the installed app's own listing.
        if (itemId == R.id.rateUs) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName()));
            activity.startActivity(intent);
            return false;
        } else if (itemId == R.id.share) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
            // trimIndent drops the blank first and last lines. The store-link line has no indent,
            // so no common indent is removed and the inner blank lines stay.
            intent.putExtra(Intent.EXTRA_TEXT, kotlin.text.StringsKt.trimIndent("\n                                \n Hey There Check out this World Clock app, its awesome! \n\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName() + "\n\n                                "));
            activity.startActivity(Intent.createChooser(intent, "choose one"));
            return false;
        } else if (itemId == R.id.privacy) {

            Intent intent = new Intent(activity, PrivacyPolicyActivity.class);
            intent.putExtra("link", "https://privacy-policy.example/policy.html");
            activity.startActivity(intent);
            return false;
        } else {
            return false;
        }
    }
}
