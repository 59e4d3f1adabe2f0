// Stand-in for Firebase Realtime Database's Transaction: the handler DatabaseReference.runTransaction calls,
// and the result that says whether its new value is written.
package com.google.firebase.database;

public class Transaction {

    public interface Handler {
        Result doTransaction(MutableData currentData);

        void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData);
    }

    public static final class Result {
        final MutableData data;

        Result(MutableData data) {
            this.data = data;
        }
    }

    public static Result success(MutableData data) {
        return new Result(data);
    }
}
