/*
 * Stand-in for the Mobile Ads SDK's ad request (com.google.android.gms.ads.AdRequest and its
 * Builder); not served here. A request carries nothing the stand-in uses.
 */
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
