/*
 * Does nothing on completion. The status passed in, including any adapter that failed to start, is
 * ignored, and nothing waits on this callback.
 */
package app.notification;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Listener given to the ads SDK's initialisation in ApplicationClass. The app waits for nothing
 * from it: banners and interstitials are requested by the screens themselves.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
