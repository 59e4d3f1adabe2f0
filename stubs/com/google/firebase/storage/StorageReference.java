// Stand-in for Firebase Storage's StorageReference: a path in the local storage folder. putFile
// copies a file: or content: Uri there, and the download URL is the file: Uri of that copy.
package com.google.firebase.storage;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {

    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        StringBuilder p = new StringBuilder(path);
        for (String s : pathString.split("/")) {
            if (s.isEmpty()) continue;
            if (s.equals("..") || s.equals(".")) throw new IllegalArgumentException("Bad storage path: " + pathString);
            if (p.length() > 0) p.append('/');
            p.append(s);
        }
        return new StorageReference(storage, p.toString());
    }

    private File file() {
        return new File(storage.root, path);
    }

    public Task<Uri> getDownloadUrl() {
        File f = file();
        if (path.isEmpty() || !f.isFile()) {
            return Tasks.forException(new FileNotFoundException("Object does not exist at location: " + path));
        }
        return Tasks.forResult(Uri.fromFile(f));
    }

    public UploadTask putFile(Uri uri) {
        return putFile(uri, null);
    }

    /** Copies the file now; the returned task is already complete. */
    public UploadTask putFile(Uri uri, StorageMetadata metadata) {
        File target = file();
        try {
            if (path.isEmpty()) throw new IOException("Cannot upload to the storage root");
            target.getParentFile().mkdirs();
            try (InputStream in = open(uri)) {
                Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            return new UploadTask(new UploadTask.TaskSnapshot(this, target.length()), null);
        } catch (IOException | RuntimeException e) {
            return new UploadTask(null, e);
        }
    }

    private static InputStream open(Uri uri) throws IOException {
        String scheme = uri.getScheme();
        if (scheme == null || scheme.equals("file")) return new FileInputStream(uri.getPath());
        Context context = application();
        if (context == null) throw new IOException("No Context to open " + uri);
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) throw new FileNotFoundException(uri.toString());
        return in;
    }

    /** The running app, found the way the platform itself knows it. */
    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
