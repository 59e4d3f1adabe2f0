package com.welnero.welnero.settings;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;

import androidx.recyclerview.widget.RecyclerView;

import com.welnero.welnero.R;
import com.welnero.welnero.activities.settings.ChatWallpaperActivity;
import com.welnero.welnero.activities.settings.ColorListActivity;
import com.welnero.welnero.activities.settings.HomeActivity;
import com.welnero.welnero.activities.settings.ImageLibraryActivity;
import com.welnero.welnero.activities.settings.PreviewActivity;
import com.welnero.welnero.chatModules.ui.chat.ChatNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static com.welnero.welnero.TestApp.idle;
import static com.welnero.welnero.TestApp.nextStarted;
import static com.welnero.welnero.TestApp.read;
import static com.welnero.welnero.TestApp.start;
import static com.welnero.welnero.TestApp.tap;
import static com.welnero.welnero.TestApp.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings → chat wallpaper → colours → preview → set stores chatWallpapers/<uid>. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    @Test
    public void pickedColourBecomesTheWallpaper() {
        String uid = user("+15550147", "Ivy");
        HomeActivity settings = start(HomeActivity.class);
        tap(settings, R.id.setting_wallpaper);
        assertEquals(ChatWallpaperActivity.class.getName(), nextStarted(settings));
        ChatWallpaperActivity wallpaper = start(ChatWallpaperActivity.class);
        tap(wallpaper, R.id.colors);
        assertEquals(ColorListActivity.class.getName(), nextStarted(wallpaper));

        ColorListActivity colors = start(ColorListActivity.class);
        RecyclerView grid = laidOut(colors.findViewById(R.id.rv_colors));
        grid.getChildAt(1).performClick();
        idle();
        Intent preview = shadowOf(colors).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());

        PreviewActivity screen = start(PreviewActivity.class, preview);
        tap(screen, R.id.set_wallpaper);
        Map<?, ?> stored = (Map<?, ?>) read("chatWallpapers/" + uid);
        assertEquals("color", stored.get("type"));
        assertNotNull(stored.get("hexColor"));
    }

    /** The library shows its images, previews one, and a chat shows the one set. */
    @Test
    public void libraryImageBecomesTheChatWallpaper() {
        String uid = user("+15550147", "Ivy");
        ChatWallpaperActivity wallpaper = start(ChatWallpaperActivity.class);
        tap(wallpaper, R.id.image_library);
        assertEquals(ImageLibraryActivity.class.getName(), nextStarted(wallpaper));
        ImageLibraryActivity library = start(ImageLibraryActivity.class);
        RecyclerView grid = laidOut(library.findViewById(R.id.rv_images));
        assertTrue(grid.getChildAt(0).getBackground() instanceof BitmapDrawable);
        grid.getChildAt(1).performClick();
        idle();

        PreviewActivity screen = start(PreviewActivity.class, shadowOf(library).getNextStartedActivity());
        assertTrue(screen.findViewById(R.id.layout_preview_page).getBackground() instanceof BitmapDrawable);
        tap(screen, R.id.set_wallpaper);
        assertEquals("101.jpg", ((Map<?, ?>) read("chatWallpapers/" + uid)).get("imageName"));

        ChatNewActivity chat = start(ChatNewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ChatNewActivity.class).putExtra("type", ChatNewActivity.OPEN_EXISTING_CHAT).putExtra("chatRoomId", "r1"));
        assertTrue(chat.findViewById(R.id.rv_listMessage).getBackground() instanceof BitmapDrawable);
    }

    /** The grid laid out on a phone-sized screen, so that its rows exist. */
    private static RecyclerView laidOut(RecyclerView grid) {
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }
}
