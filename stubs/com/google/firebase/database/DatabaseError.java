// Stands in for com.google.firebase.database.DatabaseError (Firebase Realtime Database): the reason a
// listener was cancelled. The in-memory database has no rules and no network, so it never cancels a
// listener; the type exists for ValueEventListener.onCancelled.
package com.google.firebase.database;

public class DatabaseError {
    private final int code;
    private final String message;

    DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message);
    }
}
