// Stands in for com.google.firebase.auth.FirebaseAuthInvalidUserException (Firebase Auth): no account
// has the given email (or it was deleted). ResetPasswordViewModel turns it into success.
package com.google.firebase.auth;

public class FirebaseAuthInvalidUserException extends FirebaseAuthException {
    public FirebaseAuthInvalidUserException(String errorCode, String message) {
        super(errorCode, message);
    }
}
