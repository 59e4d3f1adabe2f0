package com.welnero.welnero.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.welnero.welnero.R;
import com.welnero.welnero.camera.CameraActivity;
import com.welnero.welnero.custom.ActionBar;
import com.welnero.welnero.custom.BaseActivity;
import com.welnero.welnero.helpers.KeyboardHelper;
import com.welnero.welnero.helpers.managers.UserManager;

import java.io.File;
import java.util.Arrays;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Creates a new user's profile (name, gender, photo) after the first sign-in, then opens home.
 */
public class ProfileActivity extends BaseActivity {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.imgProfile)
    CircleImageView imgProfile;
    @BindView(R.id.etUsername)
    EditText etUsername;
    @BindView(R.id.spinner_gender)
    Spinner spinnerGender;

    private Uri imageUri;
    private UserManager userManager = new UserManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);

        actionBar.setTitle(R.string.title_profile).setRightText(R.string.btn_done, this::onDone);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, Arrays.asList(
                getString(R.string.gender_male), getString(R.string.gender_female), getString(R.string.gender_others)));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerGender.setAdapter(adapter);
    }

    @OnClick(R.id.imgProfile)
    protected void onImageProfileClicked() {
        CameraActivity.newInstance(this, CameraActivity.PROFILE_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != CameraActivity.PROFILE_REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null) return;
        String mediaPath = data.getStringExtra("media_path");
        if (mediaPath == null) return;
        imageUri = Uri.fromFile(new File(mediaPath));
        Glide.with(this).load(imageUri).into(imgProfile);
    }

    private void onDone() {
        KeyboardHelper.getInstance().hideKeyboard(this);
        String name = etUsername.getText().toString().trim();
        if (name.isEmpty()) {
            Snackbar.make(coordinatorLayout, R.string.snack_enter_username, Snackbar.LENGTH_SHORT).show();
            return;
        }
        showProgressDialog(getString(R.string.msg_creating_profile));
        userManager.createUser(this, name, (String) spinnerGender.getSelectedItem(), imageUri,
                new UserManager.OnCompletionListener() {
                    @Override
                    public void onComplete() {
                        hideProgressDialog();
                        HomeActivity.newInstance(ProfileActivity.this);
                    }

                    @Override
                    public void onError() {
                        hideProgressDialog();
                        Snackbar.make(coordinatorLayout, R.string.snack_profile_failed, Snackbar.LENGTH_SHORT).show();
                    }
                });
    }
}
