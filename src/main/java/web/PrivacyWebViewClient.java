/*
 * Ties the WebView's loading to the activity's progress dialog, which must exist before the first
 * page finishes.
 */
package web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obmetra.clock.time.countries.activities.PrivacyPolicyActivity;

/**
 * The privacy page's WebView client: closes the loading dialog once the page has loaded.
 */
public final class PrivacyWebViewClient extends WebViewClient {
    public final PrivacyPolicyActivity activity;

    public PrivacyWebViewClient(PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The base call runs first; dismiss then follows for every finished load, including later
        // ones.
        super.onPageFinished(view, url);
        this.activity.getProgressDialog().dismiss();
    }
}
