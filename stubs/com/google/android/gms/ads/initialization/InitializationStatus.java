/*
 * Stand-in for the Mobile Ads SDK's initialisation result
 * (com.google.android.gms.ads.initialization.InitializationStatus); not served here. The stand-in
 * SDK has no mediation adapters to report on.
 */
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
