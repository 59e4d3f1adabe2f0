// Stand-in for Firebase Realtime Database's ValueEventListener: told the whole value at a location
// (or a query's result), once when added and again after each change.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
