/*
 * Stand-in for the Firebase entry object (com.google.firebase.Firebase), the receiver of
 * Firebase.analytics; not served here.
 */
package com.google.firebase;

public final class Firebase {
    public static final Firebase INSTANCE = new Firebase();

    private Firebase() {
    }
}
