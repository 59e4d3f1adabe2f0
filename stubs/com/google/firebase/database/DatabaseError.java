// Stand-in for Firebase Realtime Database's DatabaseError: the reason a listener was cancelled or a
// write failed. The in-process database never fails, so none is made today.
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message);
    }
}
