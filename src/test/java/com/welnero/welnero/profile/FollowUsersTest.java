package com.welnero.welnero.profile;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.welnero.welnero.R;
import com.welnero.welnero.activities.FollowUsersActivity;
import com.welnero.welnero.activities.UserProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.welnero.welnero.TestApp.idle;
import static com.welnero.welnero.TestApp.read;
import static com.welnero.welnero.TestApp.ref;
import static com.welnero.welnero.TestApp.start;
import static com.welnero.welnero.TestApp.tap;
import static com.welnero.welnero.TestApp.user;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The followers and following lists open from the profile counts and follow from a row. */
@RunWith(RobolectricTestRunner.class)
public class FollowUsersTest {
    @Test
    public void listsFollowersAndFollowing() {
        String ben = user("+15551102", "Ben");
        String cal = user("+15551103", "Cal");
        String ann = user("+15551101", "Ann");
        ref("following/" + ben + "/" + ann).setValue(true);
        ref("following/" + ann + "/" + cal).setValue(true);
        UserProfileActivity profile = start(UserProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserProfileActivity.class).putExtra(UserProfileActivity.USER_KEY, ann));

        assertEquals("1", ((TextView) profile.findViewById(R.id.btn_followers)).getText().toString());
        Activity following = open(profile, R.id.btn_following);
        assertEquals("Following", ((TextView) following.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Cal", row(following));

        Activity followers = open(profile, R.id.btn_followers);
        assertEquals("Ben", row(followers));
        tap(followers, R.id.btn_follow_unfollow);
        assertEquals(true, read("following/" + ann + "/" + ben));
    }

    /** Taps a count on the profile and starts the list screen it asks for. */
    private static Activity open(Activity from, int id) {
        tap(from, id);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(FollowUsersActivity.class.getName(), next.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(FollowUsersActivity.class, next).setup().get();
        idle();
        return list;
    }

    private static String row(Activity list) {
        return ((TextView) list.findViewById(R.id.tv_username)).getText().toString();
    }
}
