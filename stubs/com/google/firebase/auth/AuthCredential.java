// Stands in for com.google.firebase.auth.AuthCredential (Firebase Auth): here only the email and
// password credential that EmailAuthProvider makes, used to reauthenticate before deleting an account.
package com.google.firebase.auth;

public class AuthCredential {
    final String email;
    final String password;

    AuthCredential(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
