/*
 * Stand-in for Google's User Messaging Platform consent form (com.google.android.ump.ConsentForm);
 * UMP is not served here. Only its dismissal callback is used.
 */
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        /** formError is null when no error occurred. */
        void onConsentFormDismissed(FormError formError);
    }
}
