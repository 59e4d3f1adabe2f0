package com.welnero.welnero.helpers;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.welnero.welnero.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Saves the file at a URL to the phone under the given name, e.g. "RC-20240101-120000.jpg":
 * images go to Pictures/<app name>, videos to Movies/<app name>, anything else to
 * Download/<app name>. The file type comes from the name's extension. A toast tells the outcome.
 * Run it with execute(url).
 */
public class FileDownloader extends AsyncTask<String, Void, Boolean> {

    private final Context context;
    private final String fileName;

    public FileDownloader(Context context, String fileName) {
        this.context = context.getApplicationContext();
        this.fileName = fileName;
    }

    @Override
    protected Boolean doInBackground(String... urls) {
        if (urls.length == 0 || urls[0] == null || urls[0].isEmpty()) return false;
        try (InputStream input = new URL(urls[0]).openStream()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                saveToMediaStore(input);
            } else {
                saveToPublicFolder(input);
            }
            return true;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean saved) {
        Toast.makeText(context, saved ? "Saved to your phone." : "Unable to download the file.",
                Toast.LENGTH_SHORT).show();
    }

    private String mimeType() {
        String extension = MimeTypeMap.getFileExtensionFromUrl(fileName);
        String type = extension == null ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        return type == null ? "application/octet-stream" : type;
    }

    private String folder() {
        String type = mimeType();
        if (type.startsWith("image/")) return Environment.DIRECTORY_PICTURES;
        if (type.startsWith("video/")) return Environment.DIRECTORY_MOVIES;
        return Environment.DIRECTORY_DOWNLOADS;
    }

    /**
     * Android 10 and later: a new entry in the shared media store, which needs no permission.
     */
    private void saveToMediaStore(InputStream input) throws IOException {
        String type = mimeType();
        Uri collection;
        if (type.startsWith("image/")) {
            collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        } else if (type.startsWith("video/")) {
            collection = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        } else {
            collection = MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, type);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH,
                folder() + File.separator + context.getString(R.string.app_name));
        ContentResolver resolver = context.getContentResolver();
        Uri item = resolver.insert(collection, values);
        if (item == null) throw new IOException("No media store entry for " + fileName);
        try (OutputStream output = resolver.openOutputStream(item)) {
            if (output == null) throw new IOException("Cannot write " + item);
            copy(input, output);
        } catch (IOException e) {
            resolver.delete(item, null, null);
            throw e;
        }
    }

    /**
     * Older Android: a file in the public folder, then a media scan so galleries show it.
     */
    private void saveToPublicFolder(InputStream input) throws IOException {
        File directory = new File(Environment.getExternalStoragePublicDirectory(folder()),
                context.getString(R.string.app_name));
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("Cannot create " + directory);
        }
        File file = new File(directory, fileName);
        try (OutputStream output = new FileOutputStream(file)) {
            copy(input, output);
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, new String[]{mimeType()}, null);
    }

    private static void copy(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = input.read(buffer)) != -1) {
            output.write(buffer, 0, read);
        }
    }
}
