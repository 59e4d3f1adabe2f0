/*
 * Shows the settings screen. It reads the signed-in user's profile once from the users node and
 * fills the name, status and avatar views, and it sends each settings row tap to another screen.
 * onCreate binds the views with ButterKnife before fetchUserProfile runs, because the profile
 * callback writes into those bound fields. The screen closes itself when there is no signed-in
 * user id or no profile record. The FAQ, terms and privacy rows open BrowserActivity with a string
 * resource, and the libraries row opens a licence list built from the app's string resources.
 */
package com.welnero.welnero.activities.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.mikepenz.aboutlibraries.LibsBuilder;
import com.welnero.welnero.R;
import com.welnero.welnero.activities.BrowserActivity;
import com.welnero.welnero.activities.EditProfileActivity;
import com.welnero.welnero.custom.ActionBar;
import com.welnero.welnero.custom.BaseActivity;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.models.User;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeActivity extends BaseActivity {

    @BindView(R.id.action_bar) ActionBar actionBar;
    @BindView(R.id.iv_user_image) CircleImageView userImage;
    @BindView(R.id.tv_user_name) TextView userName;
    @BindView(R.id.tv_user_status) TextView userStatus;

    /**
     * Taken from the shared FirebaseManager when the activity object is built; getUid() is read
     * from it at each call, so it reflects the sign-in state at that moment.
     */
    private FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();

    public static void newInstance(Context context) {

        Intent intent = new Intent(context, HomeActivity.class);
        context.startActivity(intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_home);
        // Binding must come before fetchUserProfile, whose callback writes into the bound views.
        ButterKnife.bind(this);

        actionBar.setTitle(R.string.action_settings).setBackEnabled(true, null);
        fetchUserProfile();
    }

    private void fetchUserProfile() {
        // Without a user id there is no profile path to read, so the screen closes before any
        // query is built.
        if(mAuth.getUid() == null) {
            finish();
            return;
        }

        // A single-value listener fires once and then detaches itself, so the views do not refresh
        // if the profile changes later, and onDestroy has no listener to remove.
        FirebaseManager.getInstance().getDatabaseFor(FireKey.users).child(mAuth.getUid())
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override public void onDataChange(DataSnapshot dataSnapshot) {

                        // getValue maps the snapshot onto User; a missing node gives null, which
                        // closes the screen.
                        User user = dataSnapshot.getValue(User.class);
                        if(user == null) {
                            finish();
                            return;
                        }

                        userName.setText(user.getUsername());
                        userStatus.setText(user.getProfileMessage());

                        // Loading through the application context ties the request to the
                        // application's lifecycle rather than this activity's; the placeholder
                        // shows until the image arrives, and centerCrop fills the circular view.
                        Glide.with(getApplicationContext()).load(user.getUserImg())
                                .apply(new RequestOptions()
                                        .placeholder(R.drawable.ic_post_user)
                                        .centerCrop())
                                .into(userImage);
                    }
                    @Override public void onCancelled(DatabaseError databaseError) { }
        });
    }

    @OnClick(R.id.setting_profile) protected void profileSetting() { EditProfileActivity.newInstance(this); }

    @OnClick(R.id.setting_account) protected void accountSetting() { AccountActivity.newInstance(this); }

    @OnClick(R.id.setting_notification) protected void notificationSetting() { NotificationActivity.newInstance(this); }

    @OnClick(R.id.setting_wallpaper) protected void chatWallpaper() { ChatWallpaperActivity.newInstance(this); }

    @OnClick(R.id.setting_blocked) protected void blockedContacts() { ContactListActivity.newInstance(this); }

    @OnClick(R.id.setting_invite) protected void inviteToWelneRo() { InvitationActivity.newInstance(this); }

    @OnClick(R.id.setting_contact) protected void contactUs() { ContactUsActivity.newInstance(this); }

    /**
     * BrowserActivity opens the address held in this string resource.
     */
    @OnClick(R.id.setting_faq) protected void viewFAQ() {
        BrowserActivity.newInstance(this, getResources().getString(R.string.faq_page));
    }

    @OnClick(R.id.setting_terms) protected void viewTerms() {
        BrowserActivity.newInstance(this, getResources().getString(R.string.terms_page));
    }

    @OnClick(R.id.setting_privacy) protected void viewPrivacyPolicy() {
        BrowserActivity.newInstance(this, getResources().getString(R.string.privacy_page));
    }

    @OnClick(R.id.setting_libraries) protected void viewLibraryLicense() {
        // With auto-detection and cached detection off, the list is built from the fields of the
        // app's R.string class passed to withFields; licences and versions are shown, and the app
        // name heads the page.
        new LibsBuilder()
                .withAutoDetect(false)
                .withLicenseShown(true)
                .withVersionShown(true)
                .withEdgeToEdge(true)
                .withCheckCachedDetection(false)
                .withFields(R.string.class.getFields())
                .withAboutAppName(getString(R.string.app_name))
                //start the activity
                .start(this);
    }
}
