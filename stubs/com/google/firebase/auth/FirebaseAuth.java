// Stands in for com.google.firebase.auth.FirebaseAuth (Firebase Authentication, a sign-in service that
// no registry here serves): plain in-memory email and password accounts of this process, each with a
// uid, and one signed-in user. Written from the app's callers (RxFirebaseAuth, DeleteAccountViewModel,
// FirebaseAuthInterceptor). Tasks come back already complete.
//
// Hook for the backend replacement (same process): uidForIdToken(token) gives the uid of an ID token
// that FirebaseUser.getIdToken handed out, as sent in the Authorization header; null for an unknown
// token or a deleted account.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    // Accounts by email; emails match without regard to case
    private final Map<String, FirebaseUser> accounts = new HashMap<>();
    // ID tokens handed out, to the uid each stands for
    private final Map<String, String> idTokens = new HashMap<>();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** The uid an ID token stands for, or null (for the backend replacement). */
    public static String uidForIdToken(String token) {
        synchronized (INSTANCE) {
            return token == null ? null : INSTANCE.idTokens.get(token);
        }
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseUser user = accounts.get(key(email));
        if (user == null) {
            return Tasks.forException(unknownUser());
        }
        if (!user.password.equals(password)) {
            return Tasks.forException(wrongPassword());
        }
        currentUser = user;
        return Tasks.forResult(new AuthResult(user));
    }

    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (accounts.containsKey(key(email))) {
            return Tasks.forException(new FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE",
                    "The email address is already in use by another account."));
        }
        FirebaseUser user = new FirebaseUser(this, randomId(28), email, password);
        accounts.put(key(email), user);
        currentUser = user;
        return Tasks.forResult(new AuthResult(user));
    }

    /** No mail leaves this process; an unknown email fails as it would on the service. */
    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        if (!accounts.containsKey(key(email))) {
            return Tasks.forException(unknownUser());
        }
        return Tasks.forResult(null);
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    synchronized Task<GetTokenResult> idToken(FirebaseUser user, boolean forceRefresh) {
        if (accounts.get(key(user.getEmail())) != user) {
            return Tasks.forException(unknownUser());
        }
        if (user.idToken == null || forceRefresh) {
            user.idToken = randomId(40);
            idTokens.put(user.idToken, user.getUid());
        }
        return Tasks.forResult(new GetTokenResult(user.idToken));
    }

    synchronized Task<Void> reauthenticate(FirebaseUser user, AuthCredential credential) {
        if (accounts.get(key(user.getEmail())) != user) {
            return Tasks.forException(unknownUser());
        }
        if (!key(credential.email).equals(key(user.getEmail()))) {
            return Tasks.forException(new FirebaseAuthException("ERROR_USER_MISMATCH",
                    "The credential is for another user."));
        }
        if (!user.password.equals(credential.password)) {
            return Tasks.forException(wrongPassword());
        }
        return Tasks.forResult(null);
    }

    synchronized Task<Void> delete(FirebaseUser user) {
        if (accounts.get(key(user.getEmail())) != user) {
            return Tasks.forException(unknownUser());
        }
        accounts.remove(key(user.getEmail()));
        idTokens.values().removeIf(uid -> uid.equals(user.getUid()));
        if (currentUser == user) {
            currentUser = null;
        }
        return Tasks.forResult(null);
    }

    private static String key(String email) {
        return email.toLowerCase(Locale.ROOT);
    }

    private static FirebaseAuthInvalidUserException unknownUser() {
        return new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                "There is no user with this email. The user may have been deleted.");
    }

    private static FirebaseAuthException wrongPassword() {
        return new FirebaseAuthException("ERROR_WRONG_PASSWORD", "The password is wrong.");
    }

    private static String randomId(int length) {
        StringBuilder id = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        }
        return id.toString();
    }
}
