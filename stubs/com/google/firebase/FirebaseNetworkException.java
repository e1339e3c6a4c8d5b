// Stands in for com.google.firebase.FirebaseNetworkException (Firebase core): a network failure. The
// in-memory stand-ins never fail on the network; the app only checks for this type (model/Errors.kt).
package com.google.firebase;

public class FirebaseNetworkException extends FirebaseException {
    public FirebaseNetworkException(String message) {
        super(message);
    }
}
