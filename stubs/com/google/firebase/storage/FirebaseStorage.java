// Stand-in for Firebase Storage's FirebaseStorage: files are kept in a local folder, named by system
// property "welnero.storage" (default: a new temporary folder).
package com.google.firebase.storage;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class FirebaseStorage {

    private static FirebaseStorage instance;

    final File root;

    private FirebaseStorage(File root) {
        this.root = root;
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            String dir = System.getProperty("welnero.storage");
            try {
                File root = dir == null || dir.isEmpty()
                        ? Files.createTempDirectory("welnero-storage").toFile() : new File(dir);
                root.mkdirs();
                instance = new FirebaseStorage(root);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot make a storage folder", e);
            }
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
