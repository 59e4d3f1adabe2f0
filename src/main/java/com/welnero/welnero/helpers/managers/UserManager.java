/*
 * Builds the signed-in user's profile and writes it to the Realtime Database under the
 * FireKey.users node, keyed by the auth UID. If an image is given, it is first uploaded to
 * Firebase Storage. Both public entry points follow the same path: an optional upload through
 * uploadAvatar, then a lookup of the uploaded file's download URL, then a database write.
 * createUser replaces the whole record through storeUser, while updateUserWithImage writes one
 * child per field. Outcomes reach the caller through OnCompletionListener, and upload or URL
 * failures go to onError.
 */
package com.welnero.welnero.helpers.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.welnero.welnero.R;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.models.User;
import com.welnero.welnero.models.feeds.PostUser;

import java.util.Date;
import java.util.UUID;

/**
 * Creates and updates the current user's record in the database, uploading the avatar first when one is given.
 */
public class UserManager {

    /**
     * Callback for createUser and updateUserWithImage; onError is reached when the avatar upload
     * or its download-URL lookup fails.
     */
    public interface OnCompletionListener {
        void onComplete();
        void onError();
    }

    /**
     * Taken once when the manager is built; getUid is read again on each write, so it reflects
     * whoever is signed in at that moment.
     */
    private FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();

    /**
     * The mobile number comes from the private welnero_prefs file and falls back to "0" when no
     * number was stored.
     */
    public void createUser(Context context, String name, String gender, Uri imgUri, OnCompletionListener listener) {
        SharedPreferences prefs = context.getSharedPreferences("welnero_prefs", Context.MODE_PRIVATE);
        String mobileNo = prefs.getString("mobile_no", "0");
        if (mobileNo == null) {
            listener.onError();
            return;
        }

        // An upload happens only for a real image; a null or Uri.EMPTY uri saves the user with a
        // null profile image URL.
        if (imgUri != null && !Uri.EMPTY.equals(imgUri)) {
            // The success callback receives the upload snapshot and asks its storage reference for
            // a public download URL, which becomes the stored image URL.
            uploadAvatar(imgUri, snapshot -> {
                // When the image has successfully uploaded, we get its download URL
                snapshot.getStorage().getDownloadUrl()
                        .addOnSuccessListener(uri -> {
                            saveUser(context, name, mobileNo, gender, uri.toString(), listener);
                        })
                        .addOnFailureListener(exception -> {
                            listener.onError();
                        });
            }, listener);
        } else {
            saveUser(context, name, mobileNo, gender, null, listener);
        }
    }

    /**
     * Builds the full User record from the form values and writes it, replacing any existing
     * record for this UID.
     */
    private void saveUser(Context context, String name, String mobileNo, String gender, String profileImageUrl, OnCompletionListener listener) {
        // Milliseconds are divided down to whole seconds, for example 12,345 ms gives 12; the
        // model getters multiply by 1000 to turn this back into milliseconds.
        long time = new Date().getTime() / 1000;
        // Spaces in the name become underscores, so "a b c" is stored as "a_b_c", and every space
        // is stripped from the number, so "98 76 54" becomes "987654".
        User newUser = new User(
                name.replace(' ', '_'),
                profileImageUrl,
                mobileNo.replace(" ", ""),
                context.getString(R.string.default_profile_msg)
        );
        newUser.setTime(time);
        newUser.setGender(gender);
        storeUser(newUser);
        // storeUser starts the write without waiting for its result, so onComplete runs as soon as
        // the write is issued.
        listener.onComplete();
    }

    public void updateUserWithImage(PostUser user, Uri imgUri, OnCompletionListener listener) {
        // With no new image, the PostUser keeps whatever profileImageUrl it already carries, and
        // that value is written back unchanged.
        if (imgUri == null) {
            updateUser(user, listener);
        } else {
            uploadAvatar(imgUri, snapshot -> {
                // When the image has successfully uploaded, we get its download URL
                snapshot.getStorage().getDownloadUrl()
                        .addOnSuccessListener(uri -> {
                            // The new URL is put on the PostUser before updateUser, so the image
                            // child is written together with the other fields.
                            user.setProfileImageUrl(uri.toString());
                            updateUser(user, listener);
                        })
                        .addOnFailureListener(exception -> {
                            listener.onError();
                        });
            }, listener);
        }
    }

    /**
     * Copies each editable profile field of the PostUser onto the signed-in user's record.
     */
    private void updateUser(PostUser newUser, OnCompletionListener listener) {
        if (null == mAuth.getUid()) {
            return;
        }
        DatabaseReference userRef =
                FirebaseManager.getInstance().getDatabaseFor(FireKey.users).child(mAuth.getUid());

        // Each property is set on its own child so that other children of the user record are kept.
        userRef.child(FireKey.UserKey.username).setValue(newUser.getUsername());
        userRef.child(FireKey.UserKey.userImg).setValue(newUser.getProfileImageUrl());
        userRef.child(FireKey.UserKey.profileMessage).setValue(newUser.getBio());
        userRef.child(FireKey.UserKey.gender).setValue(newUser.getGender());
        userRef.child(FireKey.UserKey.work).setValue(newUser.getWork());
        userRef.child(FireKey.UserKey.jobTitle).setValue(newUser.getJobTitle());
        userRef.child(FireKey.UserKey.college).setValue(newUser.getCollege());
        userRef.child(FireKey.UserKey.major).setValue(newUser.getMajor());
        userRef.child(FireKey.UserKey.isGradSchool).setValue(newUser.isGradSchool());
        userRef.child(FireKey.UserKey.ProfileVisibility).setValue(newUser.isProfileVisibility());

        // None of the setValue results are awaited, so the listener is told of success once the
        // writes are queued.
        listener.onComplete();
    }

    /**
     * Uploads the image and passes the task snapshot to the given success listener; on failure it
     * logs the stack trace and calls the completion listener's onError.
     */
    private void uploadAvatar(Uri selectedImageUri, OnSuccessListener<UploadTask.TaskSnapshot> listener, OnCompletionListener completionListener)
    {
        if (Uri.EMPTY.equals(selectedImageUri)) {
            return;
        }

        // Files are stored at the storage root under a random name
        StorageReference photoRef = FirebaseStorage.getInstance().getReference();

        // Upload file to Firebase Storage
        StorageMetadata metadata = new StorageMetadata.Builder()
                .setContentType("image/jpeg")
                .build();
        // A fresh random UUID per upload keeps each avatar in its own object instead of
        // overwriting an earlier one.
        photoRef.child(UUID.randomUUID().toString())
                .putFile(selectedImageUri, metadata)
                .addOnSuccessListener(listener)
                .addOnFailureListener(exception -> {
                    exception.printStackTrace();
                    completionListener.onError();
                });
    }

    /**
     * setValue on the UID node replaces the whole record with the serialized User, unlike
     * updateUser, which sets individual children.
     */
    private void storeUser(User user) {
        DatabaseReference usersRef = FirebaseManager.getInstance().getDatabaseFor(FireKey.users);
        usersRef.child(mAuth.getUid()).setValue(user);
    }

}
