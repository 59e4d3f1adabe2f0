package com.welnero.welnero.settings;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.welnero.welnero.R;
import com.welnero.welnero.activities.settings.ChatWallpaperActivity;
import com.welnero.welnero.activities.settings.ColorListActivity;
import com.welnero.welnero.activities.settings.HomeActivity;
import com.welnero.welnero.activities.settings.PreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static com.welnero.welnero.TestApp.idle;
import static com.welnero.welnero.TestApp.nextStarted;
import static com.welnero.welnero.TestApp.read;
import static com.welnero.welnero.TestApp.start;
import static com.welnero.welnero.TestApp.tap;
import static com.welnero.welnero.TestApp.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** J47: settings → chat wallpaper → colours → preview → set stores chatWallpapers/<uid>. */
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
        RecyclerView grid = colors.findViewById(R.id.rv_colors);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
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
}
