package com.welnero.welnero.settings;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.auth.FirebaseAuth;
import com.welnero.welnero.R;
import com.welnero.welnero.activities.WelcomeActivity;
import com.welnero.welnero.activities.settings.AccountActivity;
import com.welnero.welnero.activities.settings.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.welnero.welnero.TestApp.idle;
import static com.welnero.welnero.TestApp.nextStarted;
import static com.welnero.welnero.TestApp.read;
import static com.welnero.welnero.TestApp.start;
import static com.welnero.welnero.TestApp.tap;
import static com.welnero.welnero.TestApp.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The settings home shows the user and opens the account screen, which deactivates and signs out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @Test
    public void deactivateMarksTheAccountAndSignsOut() {
        String uid = user("+15550143", "Gus");
        HomeActivity home = start(HomeActivity.class);
        assertEquals("Gus", ((android.widget.TextView) home.findViewById(R.id.tv_user_name)).getText().toString());
        tap(home, R.id.setting_account);
        assertEquals(AccountActivity.class.getName(), nextStarted(home));

        AccountActivity account = start(AccountActivity.class);
        tap(account, R.id.setting_deactivate);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(true, read("users/" + uid + "/deactivated"));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(WelcomeActivity.class.getName(), nextStarted(account));
    }
}
