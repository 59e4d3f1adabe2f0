package com.welnero.welnero.start;

import com.google.firebase.auth.FirebaseAuth;
import com.welnero.welnero.activities.HomeActivity;
import com.welnero.welnero.activities.WelcomeActivity;
import com.welnero.welnero.helpers.DeviceStateManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static com.welnero.welnero.TestApp.idle;
import static com.welnero.welnero.TestApp.nextStarted;
import static com.welnero.welnero.TestApp.read;
import static com.welnero.welnero.TestApp.ref;
import static com.welnero.welnero.TestApp.start;
import static com.welnero.welnero.TestApp.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** When another device signs in, this one is signed out and sent to the launcher. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTakeoverTest {
    @Test
    public void anotherDeviceSignsThisOneOut() {
        String uid = user("+15550104", "Dan");
        DeviceStateManager.instance().setup(RuntimeEnvironment.getApplication(), () -> { });
        idle();
        HomeActivity home = start(HomeActivity.class);
        nextStarted(home);
        Map<?, ?> devices = (Map<?, ?>) read("allDevices/" + uid);
        assertEquals(1, devices.size());
        String thisDevice = (String) devices.keySet().iterator().next();
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());

        ref("allDevices/" + uid + "/" + thisDevice + "/isConnected").setValue(false);
        idle();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(WelcomeActivity.class.getName(), nextStarted(home));
    }
}
