// Stands in for com.google.firebase.auth.FirebaseAuthException (Firebase Auth): a refused auth call,
// with the error code the app shows as "code: message" (model/WrappedFirebaseAuthException.kt).
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {
    private final String errorCode;

    public FirebaseAuthException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
