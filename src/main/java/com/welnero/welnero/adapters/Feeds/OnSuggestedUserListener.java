/*
 * Handles taps on a suggested-user card: opening that user's profile, toggling a follow, and
 * dismissing the suggestion. Follow state is read once from the signed-in user's following node,
 * and the write depends on whether the suggested uid is already a child there.
 */
package com.welnero.welnero.adapters.Feeds;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.welnero.welnero.activities.UserProfileActivity;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.models.feeds.PostUser;

public class OnSuggestedUserListener {

    public Context context;
    public FirebaseAuth mAuth;

    public OnSuggestedUserListener(Context context) {
        this.context = context;
        mAuth = FirebaseManager.getInstance().getAuth();
    }

    public void onImgClicked(PostUser user) {
        UserProfileActivity.newInstance(context, user.getUid());
    }

    /**
     * An existing child means the user is already followed, so the entry is removed; otherwise it
     * is set to true. A failed read changes nothing.
     */
    public void onFollowUnfollowClicked(PostUser suggestedUser) {
        FirebaseManager.getInstance().getDatabaseFor(FireKey.following)
                .child(mAuth.getUid())
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        DatabaseReference followingRef = FirebaseManager.getInstance().getDatabaseFor(FireKey.following)
                                .child(mAuth.getUid())
                                .child(suggestedUser.getUid());

                        if(dataSnapshot.hasChild(suggestedUser.getUid())) {
                            followingRef.removeValue();
                        } else {
                            followingRef.setValue(true);
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });
    }

    /**
     * Dismissal writes false rather than deleting, so the suggestedUsers/uid/suggestedUid entry
     * stays in place holding that value.
     */
    public void onCloseClicked(PostUser suggestedUser) {
        FirebaseManager.getInstance().getDatabaseFor(FireKey.suggestedUsers)
                .child(mAuth.getUid()).child(suggestedUser.getUid()).setValue(false);
    }
}
