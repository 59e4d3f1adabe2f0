package com.welnero.welnero.helpers.managers;

import androidx.annotation.NonNull;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.models.Contact;
import com.welnero.welnero.models.feeds.PostUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton, created on the first getInstance call, that loads the signed-in user's contacts as
 * PostUser profiles.
 */
public class ContactsManager {

    private static ContactsManager pInstance = null;
    /**
     * The auth handle is captured once, but getUid is read on every call, so each query uses
     * whoever is signed in at that moment.
     */
    private FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();


    private ContactsManager() {

    }

    public static ContactsManager getInstance() {
        if (pInstance == null) {
            pInstance = new ContactsManager();
        }

        return pInstance;
    }

    public void getContacts(final CompletionHandler completionHandler) {
        String myUID = mAuth.getUid();
        // Realtime Database orders null first, then booleans, numbers and strings. Starting at ""
        // therefore keeps only entries whose user field is a string. The list is read once and not
        // watched.
        FirebaseManager
                .getInstance()
                .getDatabaseFor(FireKey.contacts)
                .child(myUID)
                .orderByChild(FireKey.Contact.user)
                .startAt("")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        List<String> contactUIDs = new ArrayList<>();
                        for (DataSnapshot ds : dataSnapshot.getChildren()) {
                            String uid = (String) ds.child(FireKey.Contact.user).getValue();
                            if (uid != null) {
                                contactUIDs.add(uid);
                            }
                        }

                        final List<PostUser> contactArray = new ArrayList<>();
                        // Profiles are fetched one at a time, so the resulting list keeps the
                        // order of contactUIDs.
                        getUserInfoForUserAt(0, contactUIDs, contactArray, completionHandler);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) { }
                });
    }

    public void getNonBlockedContacts(final CompletionHandler completionHandler) {

        String myUID = mAuth.getUid();
        FirebaseManager
                .getInstance()
                .getDatabaseFor(FireKey.contacts)
                .child(myUID)
                .orderByChild(FireKey.Contact.user)
                .startAt("")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        List<String> contactUIDs = new ArrayList<>();
                        for (DataSnapshot ds : dataSnapshot.getChildren()) {
                            Contact contact = new Contact(ds);
                            String uid = (String) ds.child(FireKey.Contact.user).getValue();
                            // Blocked contacts are dropped before any profile is requested.
                            if (uid != null && !contact.isBlocked()) {
                                contactUIDs.add(uid);
                            }
                        }

                        final List<PostUser> contactArray = new ArrayList<>();
                        getUserInfoForUserAt(0, contactUIDs, contactArray, completionHandler);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) { }
                });
    }
    
    /**
     * Sequential fetch. Each step loads one profile, appends it and recurses with index + 1. When
     * index reaches the end, the accumulated list goes to onComplete. With no contacts it
     * completes at once with an empty list, and N contacts take N round trips.
     */
    private void getUserInfoForUserAt(final int index, final List<String> contactUIDs, final List<PostUser> contactArray, final CompletionHandler completionHandler) {
        if (index < contactUIDs.size()) {
            String uid = contactUIDs.get(index);
            FirebaseManager
                    .getInstance()
                    .getDatabaseFor(FireKey.users)
                    .child(uid)
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                            contactArray.add(new PostUser(dataSnapshot));
                            getUserInfoForUserAt(index + 1, contactUIDs, contactArray, completionHandler);
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError databaseError) { }
                    });
        } else {
            completionHandler.onComplete(contactArray);
        }
    }

    /**
     * This class only ever calls onComplete(List).
     */
    public interface CompletionHandler  {
        void onDataChange(List<PostUser> array);
        void onComplete(PostUser user);
        void onComplete(List<PostUser> array);
    }
}
