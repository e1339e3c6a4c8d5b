// Stands in for com.google.firebase.auth.GetTokenResult (Firebase Auth): an ID token of the current
// user, sent by FirebaseAuthInterceptor as the Authorization header.
package com.google.firebase.auth;

public class GetTokenResult {
    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
