package com.welnero.welnero.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.welnero.welnero.helpers.managers.FirebaseManager;

/**
 * The launcher. A signed-in user goes on to home; anyone else goes on to sign in by phone.
 */
public class WelcomeActivity extends AppCompatActivity {

    /**
     * Opens the launcher as the root of a new task, as after being signed out.
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, WelcomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (FirebaseManager.getInstance().getAuth().getCurrentUser() != null) {
            HomeActivity.newInstance(this);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        finish();
    }
}
