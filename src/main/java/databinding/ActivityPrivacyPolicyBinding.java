/*
 * Holds the privacy page's views so the activity can reach them without lookups: the root layout,
 * the top bar and the WebView that shows the page.
 */
package databinding;

import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of activity_privacy_policy (the privacy page).
 */
public final class ActivityPrivacyPolicyBinding {
    public final ConstraintLayout root;
    public final RelativeLayout topBar;
    public final WebView webview;

    public ActivityPrivacyPolicyBinding(ConstraintLayout root, RelativeLayout topBar, WebView webview) {
        this.root = root;
        this.topBar = topBar;
        this.webview = webview;
    }
}
