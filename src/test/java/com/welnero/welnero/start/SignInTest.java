package com.welnero.welnero.start;

import android.content.Intent;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthProvider;
import com.welnero.welnero.R;
import com.welnero.welnero.activities.HomeActivity;
import com.welnero.welnero.activities.LoginActivity;
import com.welnero.welnero.activities.VerifyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.welnero.welnero.TestApp.nextStarted;
import static com.welnero.welnero.TestApp.read;
import static com.welnero.welnero.TestApp.start;
import static com.welnero.welnero.TestApp.tap;
import static com.welnero.welnero.TestApp.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Phone number, SMS code, device registered; empty and wrong codes are refused. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @Test
    public void rightCodeReachesHomeAndOthersAreRefused() {
        String uid = user("+15550102", "Bea");
        FirebaseAuth.getInstance().signOut();

        LoginActivity login = start(LoginActivity.class);
        tap(login, R.id.tv_right_text);
        assertNull("an empty number is refused", nextStarted(login));
        ((EditText) login.findViewById(R.id.etPhone)).setText("5550102");
        tap(login, R.id.tv_right_text);
        Intent toVerify = shadowOf(login).getNextStartedActivity();
        assertEquals(VerifyActivity.class.getName(), toVerify.getComponent().getClassName());

        VerifyActivity verify = start(VerifyActivity.class, toVerify);
        tap(verify, R.id.tv_right_text);
        assertNull("an empty code is refused", FirebaseAuth.getInstance().getCurrentUser());
        String code = PhoneAuthProvider.lastSmsCode();
        ((EditText) verify.findViewById(R.id.etCode)).setText(code.equals("000000") ? "000001" : "000000");
        tap(verify, R.id.tv_right_text);
        assertNull("a wrong code is refused", FirebaseAuth.getInstance().getCurrentUser());

        ((EditText) verify.findViewById(R.id.etCode)).setText(code);
        tap(verify, R.id.tv_right_text);
        assertEquals(uid, FirebaseAuth.getInstance().getUid());
        assertEquals(HomeActivity.class.getName(), nextStarted(verify));
        assertTrue(read("allDevices/" + uid).toString().contains("isConnected=true"));
    }

    @Test
    public void aSecondAccountOnThisPhoneRegistersItsOwnDevice() {
        user("+15550105", "Ann");
        String bo = user("+15550106", "Bo");
        FirebaseAuth.getInstance().signOut();
        signInOnScreens("5550105");
        FirebaseAuth.getInstance().signOut();
        signInOnScreens("5550106");
        assertEquals(bo, FirebaseAuth.getInstance().getUid());
        assertTrue(String.valueOf(read("allDevices/" + bo)).contains("isConnected=true"));
    }

    private static void signInOnScreens(String number) {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.etPhone)).setText(number);
        tap(login, R.id.tv_right_text);
        VerifyActivity verify = start(VerifyActivity.class, shadowOf(login).getNextStartedActivity());
        ((EditText) verify.findViewById(R.id.etCode)).setText(PhoneAuthProvider.lastSmsCode());
        tap(verify, R.id.tv_right_text);
    }
}
