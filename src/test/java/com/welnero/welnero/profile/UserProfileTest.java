package com.welnero.welnero.profile;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.welnero.welnero.R;
import com.welnero.welnero.activities.UserProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.welnero.welnero.TestApp.idle;
import static com.welnero.welnero.TestApp.read;
import static com.welnero.welnero.TestApp.ref;
import static com.welnero.welnero.TestApp.start;
import static com.welnero.welnero.TestApp.tap;
import static com.welnero.welnero.TestApp.user;
import static com.welnero.welnero.TestApp.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Another user's profile shows its details and follows and unfollows; one's own adds two tabs and its picture shows its stories; share link. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {
    @Test
    public void profileFollowsAndShares() {
        String ben = user("+15551102", "Ben");
        ref("users/" + ben + "/work").setValue("Acme");
        ref("users/" + ben + "/jobTitle").setValue("Engineer");
        ref("users/" + ben + "/ProfileVisibility").setValue(true);
        ref("posts/p1/userUid").setValue(ben);
        String ann = user("+15551101", "Ann");

        UserProfileActivity profile = start(UserProfileActivity.class, intent(ben));
        assertEquals("Work: Engineer at Acme", text(profile, R.id.profile_work));
        assertEquals(View.GONE, profile.findViewById(R.id.btn_segment_starred).getVisibility());
        assertEquals(1, ((RecyclerView) profile.findViewById(R.id.rvPosts)).getAdapter().getItemCount());
        assertEquals("1", text(profile, R.id.btn_posts));
        tap(profile, R.id.btn_follow);
        assertEquals(true, read("following/" + ann + "/" + ben));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.btn_un_follow).getVisibility());
        assertEquals("1", text(profile, R.id.btn_followers));
        assertEquals(1L, read("users/" + ann + "/following"));
        tap(profile, R.id.btn_un_follow);
        assertNull(read("following/" + ann + "/" + ben));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.btn_follow).getVisibility());
        assertEquals("0", text(profile, R.id.btn_followers));

        tap(profile, R.id.action_dynamicShare);
        Intent share = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://links.example/"));

        UserProfileActivity own = start(UserProfileActivity.class, intent(ann));
        assertEquals(View.VISIBLE, own.findViewById(R.id.btn_edit_profile).getVisibility());
        assertEquals(View.GONE, own.findViewById(R.id.btn_follow).getVisibility());
        tap(own, R.id.btn_segment_starred);
        assertEquals(3, ((ViewPager) own.findViewById(R.id.profile_view_pager)).getCurrentItem());
        tap(own, R.id.user_icon);
        assertNotNull(withText(own.getWindow().getDecorView(), "No stories to show"));
        idle();
    }

    private static Intent intent(String uid) {
        return new Intent(RuntimeEnvironment.getApplication(), UserProfileActivity.class)
                .putExtra(UserProfileActivity.USER_KEY, uid);
    }

    private static String text(UserProfileActivity profile, int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }
}
