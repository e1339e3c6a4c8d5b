// Stands in for com.google.firebase.database.ValueEventListener (Firebase Realtime Database): gets the
// value of a node when it is attached and after every change at or below the node.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
