package com.welnero.welnero.stories;

import android.view.View;
import android.view.ViewGroup;

import com.welnero.welnero.R;
import com.welnero.welnero.activities.BroadcasterActivity;
import com.welnero.welnero.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static com.welnero.welnero.TestApp.idle;
import static com.welnero.welnero.TestApp.nextStarted;
import static com.welnero.welnero.TestApp.read;
import static com.welnero.welnero.TestApp.ref;
import static com.welnero.welnero.TestApp.start;
import static com.welnero.welnero.TestApp.tap;
import static com.welnero.welnero.TestApp.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Going live from the feed writes the broadcast id, viewers' likes float over it, and stopping removes it. */
@RunWith(RobolectricTestRunner.class)
public class GoLiveTest {
    @Test
    public void goLiveLikesAndStop() {
        String bo = user("+15550216", "Bo");
        String uid = user("+15550116", "Gil");
        ref("following/" + bo + "/" + uid).setValue(true);
        HomeActivity home = start(HomeActivity.class);
        tap(home, R.id.go_live);
        assertEquals(BroadcasterActivity.class.getName(), nextStarted(home));
        ActivityController<BroadcasterActivity> controller = Robolectric.buildActivity(BroadcasterActivity.class).setup();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        BroadcasterActivity live = controller.get();
        String id = (String) read("broadcasts/" + uid + "/broadcastId");
        assertEquals(0L, read("liveChat/" + id + "/likesCount"));
        assertEquals(id, read("followingBroadcasts/" + bo + "/" + uid + "/broadcastId"));
        assertEquals(View.VISIBLE, live.findViewById(R.id.tv_live).getVisibility());

        ViewGroup hearts = live.findViewById(R.id.animation_container);
        int[] floated = new int[1];
        hearts.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                floated[0]++;
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        ref("liveChat/" + id + "/likesCount").setValue(1);
        ref("liveChat/" + id + "/likesCount").setValue(2);
        idle();
        assertEquals(30, floated[0]);
        // Each icon leaves the container once its flight of at most 5 seconds ends.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, hearts.getChildCount());

        tap(live, R.id.btn_stop_broadcast);
        assertTrue(live.isFinishing());
        controller.pause();
        assertNull(read("broadcasts/" + uid));
        assertNull(read("followingBroadcasts/" + bo + "/" + uid));
    }
}
