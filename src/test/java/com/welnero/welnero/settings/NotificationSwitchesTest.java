package com.welnero.welnero.settings;

import androidx.appcompat.widget.SwitchCompat;

import com.welnero.welnero.R;
import com.welnero.welnero.activities.settings.NotificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.welnero.welnero.TestApp.read;
import static com.welnero.welnero.TestApp.start;
import static com.welnero.welnero.TestApp.tap;
import static com.welnero.welnero.TestApp.user;
import static org.junit.Assert.assertEquals;

/** Each notification switch writes users/<uid>/notifications/<kind>. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSwitchesTest {
    @Test
    public void switchesWriteTheUsersChoice() {
        String uid = user("+15550144", "Hal");
        NotificationActivity screen = start(NotificationActivity.class);
        boolean chat = ((SwitchCompat) screen.findViewById(R.id.switch_chat)).isChecked();
        tap(screen, R.id.switch_chat);
        tap(screen, R.id.switch_story);
        assertEquals(!chat, read("users/" + uid + "/notifications/chat"));
        assertEquals(((SwitchCompat) screen.findViewById(R.id.switch_story)).isChecked(),
                read("users/" + uid + "/notifications/story"));
    }
}
