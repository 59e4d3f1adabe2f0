/*
 * Activity base that owns one progress dialog and anchors snackbars on the window's root view,
 * both built in onCreate, so subclasses must call super.onCreate before using them. It also tracks
 * app-wide background state through the shared WelneRoApp. onTrimMemory stops services and sets
 * the background flag when the UI is hidden, and onStart restarts the services and clears the flag
 * on the next start. VerifyActivity and LoginActivity are left out of both paths.
 */
package com.welnero.welnero.custom;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.welnero.welnero.WelneRoApp;
import com.welnero.welnero.activities.LoginActivity;
import com.welnero.welnero.activities.VerifyActivity;
import com.welnero.welnero.twilioAVCall.helper.TwilioAVRoom;

/**
 * Base for screens that share a blocking progress dialog, snackbars on the decor view, and
 * background/foreground service switching through WelneRoApp.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private ProgressDialog progressDialog;
    /**
     * The decor view's root, used as the snackbar anchor and returned by getRootView.
     */
    private View rootView;

    /**
     * Assigned in onCreate, so subclasses can read it only after super.onCreate.
     */
    public WelneRoApp welneRoApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rootView = getWindow().getDecorView().getRootView();
        // Lets the root itself take focus, also in touch mode.
        rootView.setFocusable(true);
        rootView.setFocusableInTouchMode(true);

        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        // Not cancelable, so back presses and outside taps leave it up until hideProgressDialog
        // runs.
        progressDialog.setCancelable(false);

        welneRoApp = (WelneRoApp) getApplication();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hiding here keeps a dialog a screen has shown from staying up while that screen is
        // paused.
        hideProgressDialog();
    }

    /**
     * The text becomes the dialog title; a second call while the dialog is showing just updates
     * the title.
     */
    public void showProgressDialog(String text) {
        progressDialog.setTitle(text);
        progressDialog.show();
    }

    public void hideProgressDialog() {
        // The check covers calls made before onCreate has built the dialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * handler, if not null, runs when the snackbar is dismissed for any reason, such as timeout or
     * a swipe, because the event code is ignored.
     */
    protected void showSnackbar(String msg, final CompletionHandler handler) {
        Snackbar.make(rootView, msg, Snackbar.LENGTH_SHORT)
                .addCallback(new Snackbar.Callback() {
                    @Override
                    public void onDismissed(Snackbar transientBottomBar, int event) {
                        super.onDismissed(transientBottomBar, event);
                        if (handler != null) {
                            handler.onComplete();
                        }
                    }
                })
                .show();
    }

    /**
     * Same as the String version, with the text taken from a string resource.
     */
    protected void showSnackbar(int stringRes, final CompletionHandler handler) {
        Snackbar.make(rootView, stringRes, Snackbar.LENGTH_SHORT)
                .addCallback(new Snackbar.Callback() {
                    @Override
                    public void onDismissed(Snackbar transientBottomBar, int event) {
                        super.onDismissed(transientBottomBar, event);
                        if (handler != null) {
                            handler.onComplete();
                        }
                    }
                })
                .show();
    }

    @Override
    public void onTrimMemory(int level) {
        // TRIM_MEMORY_UI_HIDDEN arrives when all of the app's UI has left the screen, so this
        // marks the move to background. The flag lets onStart tell a return from background apart
        // from an ordinary start.
        if (level == TRIM_MEMORY_UI_HIDDEN &&
                !(this instanceof VerifyActivity) &&
                !(this instanceof LoginActivity)) {
            welneRoApp.startServices(false);
            welneRoApp.setWasInBackground(true);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs only after a background move recorded by onTrimMemory, so moving between screens of
        // the app does not restart services.
        if (!(this instanceof VerifyActivity) &&
                !(this instanceof LoginActivity) &&
                welneRoApp.getWasInBackground()) {
            welneRoApp.startServices(true);
            welneRoApp.setWasInBackground(false);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public View getRootView() {
        return rootView;
    }

    @Override
    protected void onDestroy() {
        // Notification 1000 is cancelled whenever any activity of this type is destroyed, if the
        // manager exists and no call is held.
        if (TwilioAVRoom.INSTANCE.getNotificationManager() != null && TwilioAVRoom.INSTANCE.getUserCallModel() == null) {
            TwilioAVRoom.INSTANCE.getNotificationManager().cancel(1000);
        }
        super.onDestroy();
    }
}
