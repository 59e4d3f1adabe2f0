// Stand-in for Firebase Realtime Database's DatabaseException: thrown for bad paths and for values
// that cannot be stored or mapped onto a class.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {

    public DatabaseException(String message) {
        super(message);
    }
}
