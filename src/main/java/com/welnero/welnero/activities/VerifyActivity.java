/*
 * Checks the SMS code a user types against the verification id passed to this screen, and signs in
 * with Firebase phone authentication. The action bar's Next text and the keyboard's done action
 * both call verifyCode, which validates the input and builds a credential.
 * signInWithPhoneAuthCredential signs in behind a progress dialog. On success, switchProfileHome
 * reads the user's database node once to choose the next screen. An existing record leads to the
 * home screen and a missing one to profile creation; both clear the task, so back does not return
 * here.
 */
package com.welnero.welnero.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.welnero.welnero.R;
import com.welnero.welnero.custom.ActionBar;
import com.welnero.welnero.custom.BaseActivity;
import com.welnero.welnero.helpers.DeviceStateManager;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.KeyboardHelper;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.twilioAVCall.pushNotification.RegisterFirebaseToken;

public class VerifyActivity extends BaseActivity {
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.etCode)
    EditText etCode;

    /**
     * Fetched when the activity object is constructed, before onCreate runs.
     */
    private FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();
    /**
     * Set only after a successful sign-in; switchProfileHome reads its uid, so it must not be
     * called before then.
     */
    private FirebaseUser mUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify);
        ButterKnife.bind(this);

        // SETUP ACTION BAR
        actionBar.setTitle(R.string.title_verify).setRightText(R.string.btn_next, this::verifyCode);

        // REQUEST FOCUS AND LAUNCH KEYBOARD
        etCode.requestFocus();
        KeyboardHelper.getInstance().showKeyboard(this);
        // Only the done action is consumed; returning false leaves every other action to the
        // default handling.
        etCode.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_DONE) {
                verifyCode();
                return true;
            }
            return false;
        });
    }

    @OnClick(R.id.change_number)
    protected void onButtonChangeNumberClicked() {
        // Closes this screen and returns to the previous one in the back stack.
        finish();
    }

    ///////////////////////////////////////////////////////////////////////////
    // » USER ACTIONS
    ///////////////////////////////////////////////////////////////////////////

    private void verifyCode() {
        // HIDE KEYBOARD
        KeyboardHelper.getInstance().hideKeyboard(this);

        // GET CODE
        String code = etCode.getText().toString();
        // An empty code shows a hint and reopens the keyboard that was just hidden, so the user
        // can type straight away.
        if (code.isEmpty()) {
            Snackbar.make(coordinatorLayout, R.string.snack_enter_code, Snackbar.LENGTH_SHORT).show();
            KeyboardHelper.getInstance().showKeyboard(this);
            return;
        }

        Bundle bundle = getIntent().getExtras();
        // Without extras there is no verification id, so no sign-in is attempted.
        if (bundle == null) {
            Snackbar.make(coordinatorLayout, R.string.snack_enter_code, Snackbar.LENGTH_SHORT).show();
            return;
        }

        // The default "" covers a missing key, and the emptiness check stops the sign-in when no
        // usable id was passed in.
        String verificationId = bundle.getString("verification_id", "");
        if (verificationId == null || verificationId.isEmpty()) {
            Snackbar.make(coordinatorLayout, R.string.snack_enter_code, Snackbar.LENGTH_SHORT).show();
            return;
        }

        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, code);
        signInWithPhoneAuthCredential(credential);
    }

    ///////////////////////////////////////////////////////////////////////////
    // » AUTH
    ///////////////////////////////////////////////////////////////////////////

    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {
        showProgressDialog(getString(R.string.msg_verifying));
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, task -> {
                    hideProgressDialog();
                    if (task.isSuccessful() && task.getResult() != null) {
                        mUser = task.getResult().getUser();
                        // A successful task that yields no user hides the dialog and does nothing
                        // further.
                        if (mUser != null) switchProfileHome();
                    } else {
                        Snackbar.make(coordinatorLayout, R.string.snack_invalid_code,
                                Snackbar.LENGTH_SHORT).show();
                    }
                });
    }

    private void switchProfileHome() {
        DatabaseReference userRef = FirebaseManager.getInstance()
                .getDatabaseFor(FireKey.users).child(mUser.getUid());
        // A single-value read fetches the node once, so later changes to it do not trigger
        // navigation again.
        userRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Push token registration is started with argument 0 before the device setup and
                // navigation below.
                RegisterFirebaseToken.tokenRequestAndRegister(0);

                // Navigation happens inside the callback passed to DeviceStateManager.setup, so
                // the next screen opens only when that callback runs.
                DeviceStateManager.instance().setup(VerifyActivity.this, () -> {
                    if (dataSnapshot.exists()) {
                        // For a returning user, the deactivated child is removed before going to
                        // the home screen.
                        userRef.child(FireKey.UserKey.deactivated).removeValue();

                        Intent intent = new Intent(VerifyActivity.this, HomeActivity.class);
                        // NEW_TASK combined with CLEAR_TASK discards the existing back stack, so
                        // back cannot reach this screen or the earlier sign-up screens.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(VerifyActivity.this, ProfileActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A failed read shows the database error text and leaves the user on this screen.
                Snackbar.make(coordinatorLayout, databaseError.getMessage(),
                        Snackbar.LENGTH_SHORT).show();
            }
        });
    }
}
