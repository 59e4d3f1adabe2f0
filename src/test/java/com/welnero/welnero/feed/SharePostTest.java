package com.welnero.welnero.feed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.welnero.welnero.R;
import com.welnero.welnero.activities.HomeActivity;
import com.welnero.welnero.cameraModule.ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import static com.welnero.welnero.TestApp.nextStarted;
import static com.welnero.welnero.TestApp.read;
import static com.welnero.welnero.TestApp.ref;
import static com.welnero.welnero.TestApp.start;
import static com.welnero.welnero.TestApp.tap;
import static com.welnero.welnero.TestApp.tapText;
import static com.welnero.welnero.TestApp.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A photo from the camera is shared with a text and a place typed on the place search (a place with no city shows
 * its name alone): the post (with its place),
 * its hashtags and their owner are stored and Home opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SharePostTest {
    @Test
    public void photoBecomesPostWithHashTags() throws Exception {
        String bo = user("+15550612", "Bo");
        String me = user("+15550611", "Ann");
        ref("following/" + bo + "/" + me).setValue(true);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.jpeg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ShareActivity share = start(ShareActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
                .putStringArrayListExtra("media_selected", new ArrayList<>(Collections.singletonList(photo.getPath())))
                .putExtra("type", "share"));
        place(share, "");
        assertEquals("Belem Tower", ((TextView) share.findViewById(R.id.tv_location)).getText().toString());
        place(share, "Lisbon");
        ((EditText) share.findViewById(R.id.editText)).setText("Sunny #Beach day #a #beach");
        tap(share, R.id.tv_share);

        Map<?, ?> posts = (Map<?, ?>) read("posts");
        String key = (String) posts.keySet().iterator().next();
        Map<?, ?> post = (Map<?, ?>) posts.get(key);
        assertEquals(me, post.get("userUid"));
        assertEquals("Ann Sunny #Beach day #a #beach", post.get("populateText"));
        assertEquals(0.5, ((Number) post.get("imageRatio")).doubleValue(), 0.01);
        assertEquals("Belem Tower, Lisbon", post.get("location"));
        assertNotNull(read("posts/" + key + "/postImages/0/imageUrl"));
        assertEquals(Collections.singletonMap(key, true), read("hashTags/beach"));
        assertEquals(key, read("hashTagOwners/beach"));
        assertEquals(Collections.singletonMap("beach", true), read("tagPostsBank/" + key + "/tagNames"));
        assertEquals(HomeActivity.class.getName(), nextStarted(share));
        assertEquals(true, read("followingPosts/" + bo + "/" + key));
    }

    /** Picks the place Belem Tower in that city (none when empty) on the place search. */
    private static void place(ShareActivity share, String city) {
        tap(share, R.id.tv_location);
        Intent search = shadowOf(share).getNextStartedActivity();
        AutocompleteActivity places = start(AutocompleteActivity.class, search);
        ((EditText) places.findViewById(R.id.place_name)).setText("Belem Tower");
        ((EditText) places.findViewById(R.id.place_city)).setText(city);
        tapText(places.getWindow().getDecorView(), "Done");
        shadowOf(share).receiveResult(search, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
    }
}
