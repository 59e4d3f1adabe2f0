/*
 * Decodes a bitmap either from a file path or from a gallery content URI, and turns it upright
 * using the image's EXIF orientation. The gallery path reads the DATA column of the first row for
 * the URI, closes the cursor, and passes that path on to the file-path method. Each method returns
 * null whenever it can't get a path or decode the file.
 */
package com.welnero.welnero.camera;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;

public class BitmapUtils {

    static Bitmap getBitmapFromPath(String path) {
        // Stays 0 if EXIF can't be read, and mapExifToDegree maps 0 to no rotation.
        int orientation = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) return null;
        Matrix matrix = new Matrix();
        matrix.setRotate(mapExifToDegree(orientation));

        // Rotates while copying with filtering on. For ORIENTATION_ROTATE_90, a 4000x3000 bitmap
        // comes back as 3000x4000.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    static Bitmap getBitmapFromGallery(Context context, Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor == null) return null;
        String filePath;
        try {
            // Returning here still runs the finally block, so the cursor is closed on every path.
            if (!cursor.moveToFirst()) return null;

            filePath = cursor.getString(cursor.getColumnIndex(proj[0]));
        } finally {
            cursor.close();
        }
        // A missing or empty DATA value gives null rather than a failed decode attempt.
        if (filePath == null || filePath.isEmpty()) return null;

        return getBitmapFromPath(filePath);
    }

    private static int mapExifToDegree(int orientation) {
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            // Flip and transpose orientations also fall here and get no rotation.
            default:
                return 0;
        }
    }
}
