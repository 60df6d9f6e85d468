/*
 * Reacts to a banner AdView's load result. It is built with the container, the placeholder text
 * and the AdView, and it swaps the visible views on success or failure.
 */
package ads;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Puts a loaded banner into its container in place of the ad area placeholder; when no banner
 * loads, the container and the placeholder are both hidden.
 */
public final class BannerAdListener extends AdListener {

    public final FrameLayout adContainer;
    public final TextView adArea;
    public final AdView adView;

    public BannerAdListener(FrameLayout adContainer, TextView adArea, AdView adView) {
        this.adContainer = adContainer;
        this.adArea = adArea;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        // The container is cleared first, so when onAdLoaded fires again the AdView, already its
        // child, is removed before it is added again.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        adContainer.setVisibility(View.VISIBLE);
        adArea.setVisibility(View.GONE);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Both views are hidden, so a failed load leaves no empty ad space or placeholder on
        // screen.
        adContainer.setVisibility(View.GONE);
        adArea.setVisibility(View.GONE);
    }
}
