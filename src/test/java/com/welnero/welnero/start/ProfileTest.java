package com.welnero.welnero.start;

import android.content.Context;
import android.widget.EditText;

import com.welnero.welnero.R;
import com.welnero.welnero.activities.HomeActivity;
import com.welnero.welnero.activities.ProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static com.welnero.welnero.TestApp.nextStarted;
import static com.welnero.welnero.TestApp.read;
import static com.welnero.welnero.TestApp.signIn;
import static com.welnero.welnero.TestApp.start;
import static com.welnero.welnero.TestApp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** A new user gives a name and gender, the profile is stored and home opens. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Test
    public void newUserCreatesProfile() {
        String uid = signIn("+15550103");
        RuntimeEnvironment.getApplication().getSharedPreferences("welnero_prefs", Context.MODE_PRIVATE)
                .edit().putString("mobile_no", "+1 5550103").apply();
        ProfileActivity profile = start(ProfileActivity.class);
        tap(profile, R.id.tv_right_text);
        assertNull("a profile needs a name", read("users/" + uid));

        ((EditText) profile.findViewById(R.id.etUsername)).setText("Cai Lu");
        tap(profile, R.id.tv_right_text);
        Map<?, ?> user = (Map<?, ?>) read("users/" + uid);
        assertEquals("Cai_Lu", user.get("username"));
        assertEquals("Male", user.get("gender"));
        assertEquals("+15550103", user.get("phoneNumber"));
        assertEquals(HomeActivity.class.getName(), nextStarted(profile));
    }
}
