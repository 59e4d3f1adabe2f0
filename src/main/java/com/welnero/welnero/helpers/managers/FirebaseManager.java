/*
 * Holds one lazily created instance that turns on offline persistence for the Realtime Database,
 * keeps the root reference synced, and hands the auth object and child references to other
 * managers. uploadImageOrVideo puts a local file into Firebase Storage under a random name, then
 * fetches its download URL and reports it, or the error message, through OnCompletionListener.
 */
package com.welnero.welnero.helpers.managers;

import android.net.Uri;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;
import com.welnero.welnero.chatModules.ui.chat.Type;

import java.io.File;
import java.util.UUID;

public class FirebaseManager {

    /**
     * Created on the first getInstance call; every later call returns the same object, so the
     * database setup in the constructor runs once.
     */
    private static FirebaseManager pInstance = null;
    private FirebaseAuth mAuth;
    private DatabaseReference mDatabase;

    private FirebaseManager() {
        // Firebase accepts setPersistenceEnabled only before the database instance is used, so it
        // comes ahead of getReference; keepSynced then keeps the whole tree cached locally.
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);
        mAuth = FirebaseAuth.getInstance();
        mDatabase = FirebaseDatabase.getInstance().getReference();
        mDatabase.keepSynced(true);
    }

    public static FirebaseManager getInstance() {
        if (pInstance == null) {
            pInstance = new FirebaseManager();
        }

        return pInstance;
    }

    public FirebaseAuth getAuth() {
        return mAuth;
    }

    public DatabaseReference getParentDatabase() {
        return mDatabase;
    }

    /**
     * Returns a child reference under the root, e.g. getDatabaseFor("posts") for the posts node,
     * so callers chain further child calls from there.
     */
    public DatabaseReference getDatabaseFor(String path) {
        return mDatabase.child(path);
    }

    public void uploadImageOrVideo(final String path, final Type type, final OnCompletionListener completionListener) {
        final Uri file = Uri.fromFile(new File(path));
        if (Uri.EMPTY.equals(file)) {
            return;
        }

        StorageReference storageRef = FirebaseStorage.getInstance().getReference();
        StorageMetadata.Builder metadataBuilder = new StorageMetadata.Builder();
        // Content type is set only for IMAGE and VIDEO; any other type uploads with no content
        // type in the metadata.
        if (type == Type.IMAGE) {
            metadataBuilder.setContentType("image/jpeg");
        } else if (type == Type.VIDEO) {
            metadataBuilder.setContentType("video/mp4");
        }

        StorageMetadata mMetaData = metadataBuilder.build();
        // A random UUID as the object name gives each upload its own path in the bucket root, so
        // two uploads of the same file don't overwrite each other.
        StorageReference imageRef = storageRef.child(UUID.randomUUID().toString());
        // Two steps: the upload must succeed before the download URL can be asked for, and a
        // failure in either step reaches onError with its localized message.
        imageRef.putFile(file, mMetaData).addOnSuccessListener(taskSnapshot -> {
            taskSnapshot.getStorage().getDownloadUrl().addOnSuccessListener(downloadUrl -> {
                completionListener.onComplete(downloadUrl.toString());
            }).addOnFailureListener(e -> {
                completionListener.onError(e.getLocalizedMessage());
            });

        }).addOnFailureListener(e -> {
            completionListener.onError(e.getLocalizedMessage());
        });
    }

    public interface OnCompletionListener {
        void onComplete(String urlString);
        void onError(String err);
    }

}
