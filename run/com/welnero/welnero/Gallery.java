package com.welnero.welnero;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Locale;

/**
 * The phone's gallery, served as its media store ("media"): the files of a folder as content: URIs (whose path is the
 * file's path) with their MIME type and the usual media columns, _data included; images that apps insert
 * (MediaStore.Images.Media.insertImage) are kept there too. The phone's media retriever gives a frame of each video
 * there, as a phone makes a video's thumbnail.
 */
public class Gallery extends ContentProvider {
    private static final String[] COLUMNS = {"_id", "_data", "_display_name", "title", "mime_type", "_size"};
    public static final int WIDTH = 320, HEIGHT = 240;
    private static File folder;

    /** Serves this folder as the phone's gallery and media store. */
    public static void serve(File dir) {
        folder = dir;
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        frames();
    }

    /** The content: URI of a file. */
    public static Uri uri(File file) {
        return new Uri.Builder().scheme("content").authority(MediaStore.AUTHORITY).path(file.getAbsolutePath()).build();
    }

    public static String type(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
    }

    /** Lets the media retriever give one frame (and the size and a zero duration) of each video of the gallery. */
    public static void frames() {
        File[] files = folder.listFiles();
        for (File f : files == null ? new File[0] : files) {
            String type = type(f);
            if (type == null || !type.startsWith("video/")) continue;
            ShadowMediaMetadataRetriever.addMetadata(f.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "0");
            ShadowMediaMetadataRetriever.addMetadata(f.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "" + WIDTH);
            ShadowMediaMetadataRetriever.addMetadata(f.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "" + HEIGHT);
            Bitmap frame = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
            frame.eraseColor(0xff336699);
            ShadowMediaMetadataRetriever.addFrame(f.getPath(), 0, frame);
        }
    }

    private static File file(Uri uri) {
        return new File(uri.getPath());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        File f = file(uri);
        MatrixCursor cursor = new MatrixCursor(projection == null ? COLUMNS : projection);
        if (!f.isFile()) return cursor;
        Object[] row = {Math.abs(f.getPath().hashCode()), f.getPath(), f.getName(), f.getName().replaceFirst("\\.[^.]*$", ""),
                type(f), f.length()};
        MatrixCursor.RowBuilder builder = cursor.newRow();
        for (int k = 0; k < COLUMNS.length; k++) builder.add(COLUMNS[k], row[k]);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return type(file(uri));
    }

    /** An image that an app puts into the gallery: a new file there, to be written through openFile. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        File f = new File(folder, (name == null ? "image" : name) + "-" + System.currentTimeMillis() + ".jpg");
        try {
            f.createNewFile();
        } catch (IOException e) {
            return null;
        }
        return uri(f);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return file(uri).delete() ? 1 : 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 1;
    }
}
