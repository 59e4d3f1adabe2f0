package com.welnero.welnero.feed;

import android.Manifest;

import androidx.fragment.app.Fragment;
import androidx.startup.AppInitializer;
import androidx.work.WorkManager;
import androidx.work.WorkManagerInitializer;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welnero.welnero.R;
import com.welnero.welnero.activities.HomeActivity;
import com.welnero.welnero.camera.CameraActivity;
import com.welnero.welnero.fragments.Feeds.FeedFragment;
import com.welnero.welnero.groups.GroupsFragment;
import com.welnero.welnero.workmanager.ContactsSync;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.welnero.welnero.TestApp.idle;
import static com.welnero.welnero.TestApp.nextStarted;
import static com.welnero.welnero.TestApp.read;
import static com.welnero.welnero.TestApp.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home shows the tabs with badges from batched/<uid>, resets a tab's counter when opened, queues ContactsSync and opens the camera. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void tabsBadgesSyncAndCamera() throws Exception {
        String me = FeedData.three();
        // what the manifest's start-up provider does on a phone (Robolectric starts no providers)
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(WorkManagerInitializer.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        HomeActivity home = start(HomeActivity.class);

        BottomNavigationView tabs = home.findViewById(R.id.bottomNavigationView);
        assertEquals(5, tabs.getMenu().size());
        assertTrue(tabs.getBadge(R.id.feedFragment).isVisible());
        assertEquals(4, tabs.getBadge(R.id.feedFragment).getNumber()); // Bob's and Cai's posts
        assertFalse(tabs.getBadge(R.id.groupsFragment).isVisible());
        assertEquals(0L, read("batched/" + me + "/newsBatch"));

        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (tab instanceof FeedFragment) tab.getView().findViewById(R.id.iv_camera).performClick();
        }
        assertEquals(CameraActivity.class.getName(), nextStarted(home));

        tabs.setSelectedItemId(R.id.groupsFragment);
        idle();
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (tab.getId() == R.id.myNavHostFragment) assertEquals(!(tab instanceof GroupsFragment), tab.isHidden());
        }
        tabs.setSelectedItemId(R.id.feedFragment);
        idle();
        assertEquals(0L, read("batched/" + me + "/feedBatch"));
        assertFalse(tabs.getBadge(R.id.feedFragment).isVisible());

        assertFalse(WorkManager.getInstance(home).getWorkInfosByTag(ContactsSync.class.getName()).get().isEmpty());
    }
}
