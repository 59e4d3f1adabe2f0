package com.welnero.welnero.start;

import com.welnero.welnero.activities.HomeActivity;
import com.welnero.welnero.activities.LoginActivity;
import com.welnero.welnero.activities.WelcomeActivity;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.welnero.welnero.TestApp.nextStarted;
import static com.welnero.welnero.TestApp.start;
import static com.welnero.welnero.TestApp.user;
import static org.junit.Assert.assertEquals;

/** The launcher sends a signed-out user to sign in and a signed-in user home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherRoutesBySignInState() {
        assertEquals(LoginActivity.class.getName(), nextStarted(start(WelcomeActivity.class)));

        user("+15550101", "Ann");
        assertEquals(HomeActivity.class.getName(), nextStarted(start(WelcomeActivity.class)));

        FirebaseAuth.getInstance().signOut();
        assertEquals(LoginActivity.class.getName(), nextStarted(start(WelcomeActivity.class)));
    }
}
