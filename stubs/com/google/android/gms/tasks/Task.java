/*
 * Stand-in for com.google.android.gms.tasks.Task (Google Play services Tasks API, not served
 * here): a finished operation holding a result or a failure; only addOnSuccessListener is called.
 */
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public abstract class Task<TResult> {
    /** On success, runs the listener with the result on the given executor; on failure, never. */
    public abstract Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener);
}
