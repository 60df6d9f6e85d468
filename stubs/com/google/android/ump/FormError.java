/*
 * Stand-in for Google's User Messaging Platform error (com.google.android.ump.FormError); UMP is not
 * served here.
 */
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
