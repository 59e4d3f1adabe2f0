package com.welnero.welnero.stories;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.welnero.welnero.Gallery;
import com.welnero.welnero.R;
import com.welnero.welnero.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import static com.welnero.welnero.TestApp.idle;
import static com.welnero.welnero.TestApp.read;
import static com.welnero.welnero.TestApp.ref;
import static com.welnero.welnero.TestApp.start;
import static com.welnero.welnero.TestApp.tap;
import static com.welnero.welnero.TestApp.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The camera's photo or video comes back to Home and is posted as a story. */
@RunWith(RobolectricTestRunner.class)
public class PostStoryTest {
    @Test
    public void cameraResultBecomesStory() throws Exception {
        String bo = user("+15550214", "Bo");
        String uid = user("+15550114", "Ann");
        ref("following/" + bo + "/" + uid).setValue(true);
        HomeActivity home = start(HomeActivity.class);
        File photo = new File(home.getCacheDir(), "shot.jpeg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        cameraReturns(home, photo.getPath());
        Map<?, ?> stories = (Map<?, ?>) read("stories/" + uid);
        Map<?, ?> story = (Map<?, ?>) stories.values().iterator().next();
        assertEquals(40L, ((Number) story.get("imageWidth")).longValue());
        assertEquals(80L, ((Number) story.get("imageHeight")).longValue());
        assertNotNull(story.get("imageUrl"));
        assertEquals(story.get("time"), read("followingStories/" + bo + "/" + uid + "/time"));

        File video = new File(home.getCacheDir(), "clip.mp4");
        new FileOutputStream(video).close();
        Gallery.serve(home.getCacheDir());
        cameraReturns(home, video.getPath());
        stories = (Map<?, ?>) read("stories/" + uid);
        assertEquals(2, stories.size());
        stories.values().remove(story);
        story = (Map<?, ?>) stories.values().iterator().next();
        assertNotNull(story.get("videoUrl"));
        assertNotNull(story.get("thumbnail"));
    }

    /** Taps the signed-in user's own entry in the story bar, which opens the camera, and returns the file. */
    private static void cameraReturns(HomeActivity home, String path) {
        tap(home, R.id.user_icon);
        Intent camera = shadowOf(home).getNextStartedActivity();
        shadowOf(home).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("media_path", path));
        idle();
    }
}
