package com.welnero.welnero.feed;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.welnero.welnero.R;
import com.welnero.welnero.camera.CameraActivity;
import com.welnero.welnero.camera.FilterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import static com.welnero.welnero.TestApp.idle;
import static com.welnero.welnero.TestApp.start;
import static com.welnero.welnero.TestApp.tap;
import static com.welnero.welnero.TestApp.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The camera's gallery pick returns the picked file under media_path, and a photo passes the filter screen,
 * which returns an upright JPEG copy. (Robolectric has no camera, so the shutter captures nothing.)
 */
@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    @Test
    public void galleryPickAndFilterReturnMediaPath() throws Exception {
        user("+15550621", "Ann");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class).putExtra("request_code", CameraActivity.CAMERA_REQUEST_CODE);
        CameraActivity camera = start(CameraActivity.class, open);
        tap(camera, R.id.photo_library);
        Intent pick = shadowOf(camera).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/clip.mp4")));
        idle();
        assertEquals("/sdcard/clip.mp4", shadowOf(camera).getResultIntent().getStringExtra("media_path"));
        assertTrue(camera.isFinishing());

        File photo = new File(camera.getCacheDir(), "shot.jpeg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        FilterActivity filter = start(FilterActivity.class, new Intent(camera, FilterActivity.class).putExtra("image_path", photo.getPath()));
        tap(filter, R.id.tv_right_text);
        ShadowActivity done = shadowOf(filter);
        assertEquals(Activity.RESULT_OK, done.getResultCode());
        assertTrue(new File(done.getResultIntent().getStringExtra("media_path")).length() > 0);
    }
}
