package com.welnero.welnero.start;

import android.content.Intent;

import com.welnero.welnero.chatModules.service.OnlineService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.welnero.welnero.TestApp.idle;
import static com.welnero.welnero.TestApp.read;
import static com.welnero.welnero.TestApp.user;
import static org.junit.Assert.assertEquals;

/** The online service writes the user's presence when started and clears it when stopped. */
@RunWith(RobolectricTestRunner.class)
public class PresenceTest {
    @Test
    public void presenceWrittenAndCleared() {
        String uid = user("+15550150", "Eve");
        Robolectric.buildService(OnlineService.class, new Intent().putExtra("START", true)).create().startCommand(0, 1);
        idle();
        assertEquals(true, read("online/" + uid));
        Robolectric.buildService(OnlineService.class, new Intent().putExtra("START", false)).create().startCommand(0, 2);
        idle();
        assertEquals(false, read("online/" + uid));
    }
}
