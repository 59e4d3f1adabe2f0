/*
 * Counts a hashtag's posts. The snapshot key is the tag name, and postCount is the number of
 * children whose value is true.
 */
package com.welnero.welnero.models;

import com.google.firebase.database.DataSnapshot;

public class HashTag {

    private String name;
    private long postCount;

    public HashTag(DataSnapshot snapshot) {
        name = snapshot.getKey();

        for (DataSnapshot childSnapshot : snapshot.getChildren()) {
            // Children set to false are skipped, so they do not add to the count.
            if ((Boolean) childSnapshot.getValue()) {
                postCount++;
            }
        }
    }

    public long getPostCount() {
        return postCount;
    }

    public String getName() {
        return name;
    }
}
