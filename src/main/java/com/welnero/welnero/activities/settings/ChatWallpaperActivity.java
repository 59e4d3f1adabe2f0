/*
 * Shows the chat wallpaper settings screen, with four tappable rows: an image library, a colour
 * grid, the user's own photos, and a reset. Only the own-photos path returns here. CameraActivity
 * is started with WALLPAPER_REQUEST_CODE, and onActivityResult forwards a returned image path to
 * PreviewActivity as a one-element list. The reset path asks for confirmation, then deletes the
 * signed-in user's node under the chat wallpapers key and reports the outcome in a Snackbar.
 * ButterKnife must bind before actionBar is touched in onCreate.
 */
package com.welnero.welnero.activities.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.welnero.welnero.R;
import com.welnero.welnero.camera.CameraActivity;
import com.welnero.welnero.chatModules.ui.chat.Type;
import com.welnero.welnero.custom.ActionBar;
import com.welnero.welnero.custom.BaseActivity;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.Helper;
import com.welnero.welnero.helpers.managers.FirebaseManager;

import java.util.ArrayList;

public class ChatWallpaperActivity extends BaseActivity {
    @BindView(R.id.action_bar)
    ActionBar actionBar;

    /**
     * Starts the screen from any Context with no extras, so each launch carries no per-launch
     * state.
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, ChatWallpaperActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_wallpaper);
        // Binding must follow setContentView, because actionBar stays null until then and the next
        // line dereferences it.
        ButterKnife.bind(this);

        actionBar.setTitle(R.string.chat_wallpaper).setBackEnabled(true, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled; cancelled or other results match no case and are ignored.
        switch (resultCode) {
            case RESULT_OK:
                // The picked file's path comes back in the "media_path" extra.
                String filePath = data.getStringExtra("media_path");

                // PreviewActivity takes a list, so the single path is wrapped; one returned path
                // becomes a list of size one.
                final ArrayList<String> list = new ArrayList<String>() {{
                    add(filePath);
                }};

                // WALLPAPER_REQUEST_CODE is the request code passed to CameraActivity in loadOwnPhotos.
                // Results with any other code are ignored.
                if (requestCode == CameraActivity.WALLPAPER_REQUEST_CODE && filePath != null) {
                    // Only files typed as IMAGE open a preview; any other file type returned by
                    // the camera screen is dropped without feedback.
                    if (Helper.getInstance().getFileType(filePath) == Type.IMAGE) {
                        PreviewActivity.newInstance(this, list);
                    }
                }
                break;
        }
    }

    @OnClick(R.id.image_library)
    protected void showImageLibrary() {
        ImageLibraryActivity.newInstance(this);
    }

    @OnClick(R.id.colors)
    protected void showColorList() {
        ColorListActivity.newInstance(this);
    }

    @OnClick(R.id.my_photos)
    protected void loadOwnPhotos() {
        // The request code is checked again in onActivityResult.
        CameraActivity.newInstance(this, CameraActivity.WALLPAPER_REQUEST_CODE);
    }

    /**
     * Asks for confirmation first; the negative button has no listener, so it only dismisses. On
     * confirm, the user's whole chat wallpapers entry is removed, then a long Snackbar tinted with
     * the primary colour reports the result.
     */
    @OnClick(R.id.reset_default)
    protected void resetToDefault(View view) {
        // mAuth is captured here, but getUid is only read once the user confirms.
        FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();

        new AlertDialog.Builder(this)
                .setTitle("Are you sure?")
                .setMessage("'Restore to Default' will restore the default WHITE message background.")
                .setNegativeButton(android.R.string.no, null)
                .setPositiveButton("Restore to Default", (dialog, which) ->
                        FirebaseManager.getInstance().getDatabaseFor(FireKey.chatWallpapers).child(mAuth.getUid()).removeValue((databaseError, databaseReference) -> {
                            // Anchored to the tapped reset row and created with empty text, so the
                            // message can be chosen once the result is known.
                            Snackbar snackbar = Snackbar.make(view, "", Snackbar.LENGTH_LONG);
                            String msg;

                            // A non-null error means the removal failed; its message is logged and
                            // a retry hint is shown instead of the success text.
                            if (databaseError != null) {
                                msg = "Sorry, process failed. Please try again.";
                                Log.e(ContactUsActivity.class.getSimpleName(), databaseError.getMessage());
                            } else {
                                msg = "Chat wallpapers restored to default.";
                            }
                            snackbar.getView().setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                            snackbar.setText(msg).show();
                        })).show();
    }
}
