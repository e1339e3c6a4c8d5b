// Stands in for com.google.firebase.auth.AuthResult (Firebase Auth): the result of signing in or
// creating an account, holding the signed-in user (FirebaseUserService.register reads user.uid).
package com.google.firebase.auth;

public class AuthResult {
    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
