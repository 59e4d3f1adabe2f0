package com.welnero.welnero.profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import com.welnero.welnero.R;
import com.welnero.welnero.activities.EditProfileActivity;
import com.welnero.welnero.activities.ProfileInputActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import static com.welnero.welnero.TestApp.idle;
import static com.welnero.welnero.TestApp.read;
import static com.welnero.welnero.TestApp.start;
import static com.welnero.welnero.TestApp.tap;
import static com.welnero.welnero.TestApp.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Edit profile takes a name from ProfileInputActivity and a photo from the camera, and saves both. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {
    static {
        // Robolectric's spinner otherwise calls onItemSelected from setSelection, which the screen's listener repeats forever.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @Test
    public void editsNameAndPhoto() throws Exception {
        String uid = user("+15551101", "Ann");
        EditProfileActivity edit = start(EditProfileActivity.class);

        tap(edit, R.id.tv_username);
        Intent input = shadowOf(edit).getNextStartedActivity();
        ProfileInputActivity nameInput = start(ProfileInputActivity.class, input);
        ((EditText) nameInput.findViewById(R.id.profile_input)).setText("Ann Lee");
        tap(nameInput, R.id.tv_right_text);
        shadowOf(edit).receiveResult(input, shadowOf(nameInput).getResultCode(), shadowOf(nameInput).getResultIntent());

        tap(edit, R.id.dp_container);
        Intent camera = shadowOf(edit).getNextStartedActivity();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("media_path", photo.getPath()));

        tap(edit, R.id.tv_right_text);
        idle();
        Map<?, ?> saved = (Map<?, ?>) read("users/" + uid);
        assertEquals("Ann_Lee", saved.get("username"));
        File stored = new File(android.net.Uri.parse((String) saved.get("userImg")).getPath());
        assertTrue(stored.isFile() && !stored.equals(photo));
        assertTrue(edit.isFinishing());
    }
}
