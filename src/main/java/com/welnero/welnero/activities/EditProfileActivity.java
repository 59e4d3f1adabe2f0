/*
 * Loads the signed-in user's profile once, fills the form with it, and on Done copies the edited
 * values back into the same PostUser and saves them through UserManager together with any newly
 * picked photo. Text fields aren't edited in place: tapping one opens ProfileInputActivity with a
 * request code, and onActivityResult routes the returned "result" text to the matching view by
 * that code. The profile photo comes back from CameraActivity as a file path under its own request
 * code. Until the asynchronous load sets user, Done and the field editors do nothing.
 */
package com.welnero.welnero.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.welnero.welnero.R;
import com.welnero.welnero.camera.CameraActivity;
import com.welnero.welnero.chatModules.ui.chat.Type;
import com.welnero.welnero.custom.ActionBar;
import com.welnero.welnero.custom.BaseActivity;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.Helper;
import com.welnero.welnero.helpers.KeyboardHelper;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.helpers.managers.UserManager;
import com.welnero.welnero.models.feeds.PostUser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * For updating user's profile
 */

public class EditProfileActivity extends BaseActivity {

  @BindView(R.id.action_bar) ActionBar actionBar;
  @BindView(R.id.img_profile) CircleImageView imgProfile;

  @BindView(R.id.tv_username) TextView tvUsername;
  @BindView(R.id.tv_bio) TextView tvBio;
  @BindView(R.id.tv_phone) TextView tvPhone;
  @BindView(R.id.switch_visibility) SwitchCompat switchVisibility;
  @BindView(R.id.spinner_gender) Spinner spinnerGender;

  @BindView(R.id.tv_school) TextView tvSchool;
  @BindView(R.id.tv_major) TextView tvMajor;
  @BindView(R.id.tv_position) TextView tvPosition;
  @BindView(R.id.tv_work) TextView tvWork;
  @BindView(R.id.radio_level) RadioGroup radioLevel;
  @BindView(R.id.coordinator_layout) ScrollView coordinatorLayout;

  /**
   * Request codes for ProfileInputActivity. onActivityResult checks the camera code and then
   * switches on the same requestCode, so if one of these equalled
   * CameraActivity.PROFILE_REQUEST_CODE, a photo result would also write "result" into a text
   * view.
   */
  private final int BIO_INPUT = 1;
  private final int MAJOR_INPUT = 2;
  private final int POSITION_INPUT = 3;
  private final int SCHOOL_INPUT = 4;
  private final int USERNAME_INPUT = 5;
  private final int WORK_INPUT = 6;

  private PostUser user;
  private UserManager userManager = new UserManager();

  private FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();
  /**
   * Null until a photo is picked, and passed to updateUserWithImage unchanged either way.
   */
  private Uri imagePath;

  public static void newInstance(Context context) {
    context.startActivity(new Intent(context, EditProfileActivity.class));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_edit_profile);
    ButterKnife.bind(this);

    actionBar.setTitle(R.string.title_edit_profile)
        .setRightText(R.string.btn_done, this::onDone)
        .setLeftText(R.string.btn_cancel, this::finish);
    loadUser();
  }


  private void loadUser() {
    // With no signed-in user, user stays null, and every handler that checks it returns early.
    if (mAuth.getUid() == null) return;

    FirebaseManager.getInstance().getDatabaseFor(FireKey.users)
        .child(mAuth.getUid()).addListenerForSingleValueEvent(new ValueEventListener() {
      @Override
      public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        user = new PostUser(dataSnapshot);
        populateUser(user);
      }

      @Override
      public void onCancelled(@NonNull DatabaseError databaseError) {
        Snackbar.make(coordinatorLayout, databaseError.getMessage(), Snackbar.LENGTH_LONG).show();
      }
    });
  }

  @SuppressWarnings("all")
  private void populateUser(PostUser user) {
    Glide.with(getApplicationContext())
        .load(user.getProfileImageUrl())
        .apply(new RequestOptions().placeholder(R.drawable.ic_ph_image).centerCrop())
        .into(imgProfile);

    tvBio.setText(user.getBio());
    tvWork.setText(user.getWork());
    tvMajor.setText(user.getMajor());
    tvSchool.setText(user.getCollege());
    tvPhone.setText(user.getPhoneNumber());
    tvPosition.setText(user.getJobTitle());
    tvUsername.setText(user.getUsername());
    switchVisibility.setChecked(user.isProfileVisibility());

    if (user.isGradSchool()) {
      radioLevel.check(R.id.level_graduate_school);
    } else {
      radioLevel.check(R.id.level_college);
    }

    // The fixed order (male, female, others) sets the spinner positions that the matching loop
    // below relies on.
    List<String> list = new ArrayList<String>() {
      {
        add(getString(R.string.gender_male));
        add(getString(R.string.gender_female));
        add(getString(R.string.gender_others));
      }
    };

    ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, list);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spinnerGender.setAdapter(adapter);
    spinnerGender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        spinnerGender.setSelection(i);
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {
      }
    });

    // Matches the stored gender against the localized labels by exact string equality. A value
    // that equals no label, such as null, leaves the spinner at its first item, which Done would
    // then save.
    for (int i = 0; i < list.size(); i++) {
      if (list.get(i).equals(user.getGender())) {
        spinnerGender.setSelection(i);
        break;
      }
    }
  }

  private void onDone() {
    KeyboardHelper.getInstance().hideKeyboard(this);
    // The user is loaded asynchronously; nothing to save until it arrives
    if (user == null) return;

    // Only the displayed text is checked for emptiness. Spaces become underscores before saving,
    // so "john doe" is stored as "john_doe".
    String displayName = tvUsername.getText().toString();
    if (displayName.isEmpty()) {
      Snackbar.make(coordinatorLayout, R.string.error_username, Snackbar.LENGTH_SHORT).show();
      return;
    }

    user.setUsername(displayName.replace(' ', '_'));
    user.setBio(tvBio.getText().toString());
    // Stores the selected label text itself, which is what the matching loop in populateUser
    // compares against.
    user.setGender(spinnerGender.getSelectedItem().toString());
    user.setWork(tvWork.getText().toString());
    user.setCollege(tvSchool.getText().toString());
    user.setJobTitle(tvPosition.getText().toString());
    user.setMajor(tvMajor.getText().toString());
    user.setProfileVisibility(switchVisibility.isChecked());

    int radioButtonId = radioLevel.getCheckedRadioButtonId();
    // Any checked id other than graduate school, including -1 when nothing is checked, saves
    // false.
    user.setGradSchool(radioButtonId == R.id.level_graduate_school);

    showProgressDialog(getString(R.string.msg_updating_user));
    // On success the screen closes; on error it stays open with the edits intact, so Done can be
    // retried.
    userManager.updateUserWithImage(user, imagePath, new UserManager.OnCompletionListener() {
      @Override
      public void onComplete() {
        hideProgressDialog();
        finish();
      }

      @Override
      public void onError() {
        hideProgressDialog();
        showSnackbar(R.string.msg_error_update_user, null);
      }
    });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled results and results without data are ignored, so the field or photo keeps its
    // current value.
    if (resultCode != Activity.RESULT_OK || data == null) return;
    String mediaPath = data.getStringExtra("media_path");

    // Only image files are accepted. imagePath is set even if decoding the preview bitmap fails,
    // so the save still receives the file.
    if (requestCode == CameraActivity.PROFILE_REQUEST_CODE
        && mediaPath != null
        && Helper.getInstance().getFileType(mediaPath) == Type.IMAGE) {

      Uri imageUri = Uri.fromFile(new File(mediaPath));
      try {
        Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), imageUri);
        imgProfile.setImageBitmap(bitmap);
      } catch (IOException e) {
        e.printStackTrace();
      }
      imagePath = imageUri;
    }

    // Read for every result, but only the six input codes change a view.
    String result = data.getStringExtra("result");
    switch (requestCode) {
      case BIO_INPUT:
        tvBio.setText(result);
        break;
      case MAJOR_INPUT:
        tvMajor.setText(result);
        break;
      case POSITION_INPUT:
        tvPosition.setText(result);
        break;
      case SCHOOL_INPUT:
        tvSchool.setText(result);
        break;
      case USERNAME_INPUT:
        tvUsername.setText(result);
        break;
      case WORK_INPUT:
        tvWork.setText(result);
        break;
    }
  }

  @OnClick(R.id.img_profile)
  protected void onImageProfileClicked() {
    CameraActivity.newInstance(this, CameraActivity.PROFILE_REQUEST_CODE);
  }

  @OnClick(R.id.tv_bio)
  protected void setBio() {
    if (user == null) return;
    // Opens with the value loaded from the database, not the displayed text, so a bio already
    // edited in this session reappears as the saved value; the same holds for the other field
    // editors.
    ProfileInputActivity.newInstance(this, BIO_INPUT, user.getBio(),
        getString(R.string.ph_bio), getString(R.string.hint_bio));
  }

  @OnClick(R.id.tv_major)
  protected void setMajor() {
    if (user == null) return;
    ProfileInputActivity.newInstance(this, MAJOR_INPUT, user.getMajor(),
        getString(R.string.title_concentration), getString(R.string.hint_concentration));
  }

  @OnClick(R.id.tv_position)
  protected void setPosition() {
    if (user == null) return;
    ProfileInputActivity.newInstance(this, POSITION_INPUT, user.getJobTitle(),
        getString(R.string.title_job_title), getString(R.string.hint_job_title));
  }

  @OnClick(R.id.tv_school)
  protected void setSchool() {
    if (user == null) return;
    ProfileInputActivity.newInstance(this, SCHOOL_INPUT, user.getCollege(),
        getString(R.string.title_college), getString(R.string.hint_college));
  }

  @OnClick(R.id.tv_username)
  protected void setUsername() {
    if (user == null) return;
    ProfileInputActivity.newInstance(this, USERNAME_INPUT, user.getUsername(),
        getString(R.string.ph_username), getString(R.string.hint_username));
  }

  @OnClick(R.id.tv_work)
  protected void setWork() {
    if (user == null) return;
    ProfileInputActivity.newInstance(this, WORK_INPUT, user.getWork(),
        getString(R.string.title_work), getString(R.string.hint_work));
  }

  @OnClick(R.id.btn_clear_work)
  protected void clearWork() {
    // Only clears the view; Done then saves an empty string for this field.
    tvWork.setText("");
  }

  @OnClick(R.id.btn_clear_position)
  protected void clearPosition() {
    tvPosition.setText("");
  }

  @OnClick(R.id.btn_clear_school)
  protected void clearSchool() {
    tvSchool.setText("");
  }

  @OnClick(R.id.btn_clear_major)
  protected void clearMajor() {
    tvMajor.setText("");
  }
}
