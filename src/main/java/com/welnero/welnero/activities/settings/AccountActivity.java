package com.welnero.welnero.activities.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.auth.FirebaseAuth;
import com.welnero.welnero.R;
import com.welnero.welnero.activities.WelcomeActivity;
import com.welnero.welnero.custom.ActionBar;
import com.welnero.welnero.custom.BaseActivity;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.managers.FirebaseManager;

/**
 * Account settings: sign out, or deactivate the account. Deactivating marks users/<uid>/deactivated
 * and signs out; signing in again clears the mark.
 */
public class AccountActivity extends BaseActivity {

    @BindView(R.id.action_bar) ActionBar actionBar;

    private final FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();

    public static void newInstance(Context context) {

        Intent intent = new Intent(context, AccountActivity.class);
        context.startActivity(intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        ButterKnife.bind(this);

        actionBar.setTitle(R.string.setting_account).setBackEnabled(true, null);
    }

    @OnClick(R.id.setting_sign_out) protected void signOut() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.confirm_sign_out)
                .setNegativeButton(R.string.no, null)
                .setPositiveButton(R.string.sign_out, (dialog, which) -> leave())
                .show();
    }

    @OnClick(R.id.setting_deactivate) protected void deactivateAccount() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.confirm_deactivate)
                .setNegativeButton(R.string.no, null)
                .setPositiveButton(R.string.deactivate, (dialog, which) -> {
                    if (mAuth.getUid() == null) {
                        leave();
                        return;
                    }
                    // The user is signed out only once the mark is stored, so a failed write
                    // leaves the account as it was.
                    FirebaseManager.getInstance().getDatabaseFor(FireKey.users).child(mAuth.getUid())
                            .child(FireKey.UserKey.deactivated).setValue(true)
                            .addOnCompleteListener(task -> {
                                if (task.isSuccessful()) leave();
                                else showSnackbar(getString(R.string.error_deactivate), null);
                            });
                })
                .show();
    }

    /**
     * Signs out and goes back to the launcher as the root of a new task.
     */
    private void leave() {
        mAuth.signOut();
        WelcomeActivity.newInstance(this);
        finish();
    }
}
