/*
 * Shows a web page in a WebView whose address comes from the "link" string extra of the launching
 * Intent. onCreate binds the top bar and the WebView and creates a progress dialog titled
 * "loading". It attaches a PrivacyWebViewClient holding this activity and a WebViewChromeClient,
 * enables JavaScript, loads the URL and then shows the dialog. A missing view or a missing link
 * extra makes onCreate throw.
 */
package com.obmetra.clock.time.countries.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.obmetra.clock.time.countries.R;

import databinding.ActivityPrivacyPolicyBinding;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import app.background.WebViewChromeClient;

import web.PrivacyWebViewClient;

public final class PrivacyPolicyActivity extends AppCompatActivity {
    public ActivityPrivacyPolicyBinding binding;
    /**
     * Null until onCreate creates it; getProgressDialog throws in that state.
     */
    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_privacy_policy, null, false);
        // i tracks the ID being looked up, so the exception below names whichever of the two views
        // is missing.
        int i = R.id.topBar;
        RelativeLayout topBar = (RelativeLayout) ViewBindings.findChildViewById(viewInflate, R.id.topBar);
        if (topBar != null) {
            i = R.id.webview;
            WebView webview = (WebView) ViewBindings.findChildViewById(viewInflate, R.id.webview);
            if (webview != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                this.binding = new ActivityPrivacyPolicyBinding(constraintLayout, topBar, webview);
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                setContentView(constraintLayout);
                this.progressDialog = new ProgressDialog(this);
                getProgressDialog().setTitle("loading");
                getProgressDialog().setMessage("please wait");
                // getStringExtra returns null when the Intent has no link extra; that null is only
                // caught later by checkNotNull, after the clients are already set.
                String stringExtra = getIntent().getStringExtra("link");
                ActivityPrivacyPolicyBinding binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Both clients and the JavaScript setting are applied before loadUrl, so the first
                // load already runs through them.
                binding.webview.setWebViewClient(new PrivacyWebViewClient(this));
                ActivityPrivacyPolicyBinding binding2 = this.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.webview.setWebChromeClient(new WebViewChromeClient());
                ActivityPrivacyPolicyBinding binding3 = this.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding3.webview.getSettings().setJavaScriptEnabled(true);
                ActivityPrivacyPolicyBinding binding4 = this.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                WebView webView2 = binding4.webview;
                // Throws NullPointerException when the link extra was absent, so in that case the
                // WebView loads nothing and the dialog is never shown.
                Intrinsics.checkNotNull(stringExtra);
                webView2.loadUrl(stringExtra);
                // Shown after loadUrl has started the load; nothing in this method dismisses it.
                getProgressDialog().show();
                return;
            }
        }
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Throws the Kotlin uninitialized-property error when onCreate has not yet created the dialog.
     */
    public final ProgressDialog getProgressDialog() {
        ProgressDialog progressDialog = this.progressDialog;
        if (progressDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
            throw null;
        }
        return progressDialog;
    }
}
