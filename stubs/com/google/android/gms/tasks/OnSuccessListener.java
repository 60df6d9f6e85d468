/*
 * Stand-in for com.google.android.gms.tasks.OnSuccessListener (Google Play services Tasks API,
 * not served here): the listener a Task hands its result to.
 */
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
