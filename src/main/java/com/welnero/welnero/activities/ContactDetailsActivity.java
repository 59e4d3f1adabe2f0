/*
 * Shows another user's contact details, opened either with that user's uid or with a call log
 * passed as JSON; with a call log, the other party of the call becomes the shown user and the
 * call's date, time, direction, duration and type are shown too. onCreate resolves userId and then
 * attaches live Firebase listeners for the current user's contact entry (its block state) and for
 * the user's profile; the first profile snapshot also attaches a listener on the current user's
 * following list. onDestroy removes every listener that was attached. Click handlers use the
 * loaded user and contact to start chats and calls, toggle follow and block, report the user and
 * share the contact into chats. user and contact stay null until their first snapshot arrives, and
 * several handlers read them.
 */
package com.welnero.welnero.activities;

import android.actionsheet.demo.com.khoiron.actionsheetiosforandroid.ActionSheet;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.welnero.welnero.R;
import com.welnero.welnero.activities.settings.ContactUsActivity;
import com.welnero.welnero.callLogs.CallLogsModel;
import com.welnero.welnero.chatModules.base.BaseEmptyCallback;
import com.welnero.welnero.chatModules.mediaDocs.MediaDocsActivity;
import com.welnero.welnero.chatModules.repository.Repository;
import com.welnero.welnero.chatModules.ui.chat.ChatNewActivity;
import com.welnero.welnero.chatModules.ui.contacts.ContactsModel;
import com.welnero.welnero.chatModules.ui.groupChatListing.ChatRooms;
import com.welnero.welnero.chatModules.utils.CommonUtils;
import com.welnero.welnero.custom.ActionBar;
import com.welnero.welnero.custom.BaseActivity;
import com.welnero.welnero.custom.UserIcon;
import com.welnero.welnero.fragments.Feeds.ShareBottomFragment;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.models.Contact;
import com.welnero.welnero.models.IntentShare;
import com.welnero.welnero.models.feeds.PostUser;
import com.welnero.welnero.twilioAVCall.model.UserCallModel;
import com.welnero.welnero.twilioAVCall.view.AudioVideoCallActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ContactDetailsActivity extends BaseActivity {

    /**
     * Intent extra keys: each newInstance sets only one of them, and onCreate reads both.
     */
    private static final String CONTACT_UID = "contact_uid";
    private static final String CALL_LOG = "call_log";

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.tv_contact_name)
    TextView contactName;
    @BindView(R.id.tv_contact_status)
    TextView contactStatus;
    @BindView(R.id.tv_contact_number)
    TextView contactNumber;
    @BindView(R.id.iv_contact_image)
    UserIcon contactImage;

    @BindView(R.id.row_call_log)
    RelativeLayout callInfoLayout;

    @BindView(R.id.tv_call_info_date)
    TextView callDate;
    @BindView(R.id.tv_call_info_time)
    TextView callTime;
    @BindView(R.id.tv_call_info_duration)
    TextView callDuration;
    @BindView(R.id.iv_call_info_type)
    ImageView callType;
    @BindView(R.id.tv_call_info_direction)
    TextView callDirection;
    @BindView(R.id.btn_follow_contact)
    TextView btnFollowContact;
    @BindView(R.id.btn_un_follow_contact)
    TextView btnUnFollowContact;


    @BindView(R.id.tv_block_contact)
    TextView blockContact;

    /**
     * Profile of the shown user, rebuilt on every profile snapshot and null until the first one
     * arrives.
     */
    private PostUser user;
    /**
     * The current user's contact entry for the shown user, rebuilt on every contact snapshot;
     * block and unblock read its key and blocked state.
     */
    private Contact contact;
    private FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();
    private String userId;
    private CallLogsModel callLog;
    /**
     * Id of an existing one-to-one chat room with the shown user, filled in asynchronously by
     * onCreate; it stays null if no room is found.
     */
    String chatId;
    /**
     * Each query or reference is stored next to its listener so onDestroy can remove exactly the
     * listener that was added to it.
     */
    private Query contactQuery;
    private ValueEventListener contactListener;
    private DatabaseReference profileRef;
    private ValueEventListener profileListener;
    private DatabaseReference followingRef;
    private ValueEventListener followingListener;

    public static void newInstance(Context context, String contactUId) {
        Intent intent = new Intent(context, ContactDetailsActivity.class);
        intent.putExtra(CONTACT_UID, contactUId);
        context.startActivity(intent);
    }

    /**
     * The call log is serialized with Gson because the extra travels as a string; onCreate decodes
     * it with the same class.
     */
    public static void newInstance(Context context, CallLogsModel callLog) {
        Intent intent = new Intent(context, ContactDetailsActivity.class);
        intent.putExtra(CALL_LOG, new Gson().toJson(callLog));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_details);
        ButterKnife.bind(this);

        actionBar.setTitle(R.string.title_contact_details)
                .setBackEnabled(true, null);

        // This is null when the screen was opened with a call log instead of a uid.
        userId = getIntent().getStringExtra(CONTACT_UID);

        // With no call-log extra, Gson returns null for the null string, so the call-log branch
        // below is skipped.
        callLog = new Gson().fromJson(getIntent().getStringExtra(CALL_LOG), CallLogsModel.class);

        if (callLog != null) {
            configureCallLog();
            // The shown user is whichever party is not the current user: with caller "A" and
            // receiver "B", a current user "A" gives "B" and a current user "B" gives "A".
            userId = callLog.getCaller().equals(mAuth.getUid()) ? callLog.getReceiver() : callLog.getCaller();
        }

        // Both listeners need a user id to build their paths, so nothing is fetched without one.
        if (userId != null) {
            fetchContact();
            fetchContactProfile();
        }

        Repository repository = new Repository();
        // Only a successful lookup sets chatId, which the media-and-documents button passes on;
        // empty and error results leave it unchanged.
        repository.isThereOneToOneGroup(userId, new BaseEmptyCallback<ChatRooms>() {
            @Override
            public void onSuccess(@Nullable ChatRooms baseObject) {
                chatId = baseObject.getChatRoomId();
            }

            @Override
            public void onEmptyObject(@NonNull String message) {
            }

            @Override
            public void onError(@NonNull String message) {
            }
        });
    }

    private void fetchContact() {
        // Searches the current user's contacts list for entries whose user field equals the shown
        // user's id.
        contactQuery = FirebaseManager.getInstance()
                .getDatabaseFor(FireKey.contacts)
                .child(mAuth.getUid())
                .orderByChild(FireKey.Contact.user)
                .equalTo(userId);
        // The listener fires again on every change, so the block label follows writes made by
        // toggleBlockContact.
        contactListener = contactQuery.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // The query returns the matching entries under their push keys; the
                        // contact is the first of them, not the query's parent node.
                        contact = new Contact(snapshot.getChildrenCount() > 0 ? snapshot.getChildren().iterator().next() : snapshot);

                        // The label names the action a tap would take, so a blocked contact reads
                        // as "unblock".
                        if (contact.isBlocked()) {
                            blockContact.setText(R.string.menu_unblock_contact);
                        } else {
                            blockContact.setText(R.string.menu_block_contact);
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {

                    }
                });
    }

    private void fetchContactProfile() {
        // A live listener on the shown user's profile node; every change rebuilds user and
        // refreshes the header through configUser.
        profileRef = FirebaseManager.getInstance()
                .getDatabaseFor(FireKey.users)
                .child(userId);
        profileListener = profileRef.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        user = new PostUser(snapshot);
                        configUser();
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Each listener is removed only if it was attached: the first two need a known userId, and
        // the following listener is added only for another user's profile.
        if (contactListener != null) {
            contactQuery.removeEventListener(contactListener);
        }
        if (profileListener != null) {
            profileRef.removeEventListener(profileListener);
        }
        if (followingListener != null) {
            followingRef.removeEventListener(followingListener);
        }
        super.onDestroy();
    }

    /**
     * Runs on every profile snapshot; it refills the name, bio, number and icon each time.
     */
    private void configUser() {
        contactStatus.setText(user.getBio());
        contactName.setText(user.getUsername());
        contactNumber.setText(user.getPhoneNumber());
        contactImage.configUserIcon(user, 2, true, false);


        // The null check keeps a single following listener even though configUser runs on every
        // profile update. Viewing one's own profile attaches none, so the follow buttons are never
        // toggled.
        if (!userId.equals(mAuth.getUid()) && followingListener == null) {
            followingRef = FirebaseManager.getInstance()
                    .getDatabaseFor(FireKey.following)
                    .child(mAuth.getUid());
            followingListener = followingRef.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    // Exactly one of follow and unfollow is shown, depending on whether the
                    // current user's following node has the shown uid as a child.
                    if (snapshot.hasChild(user.getUid())) {
                        btnFollowContact.setVisibility(View.GONE);
                        btnUnFollowContact.setVisibility(View.VISIBLE);
                    } else {
                        btnUnFollowContact.setVisibility(View.GONE);
                        btnFollowContact.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });
        }

    }

    /**
     * Swaps the status line for the call-log row. The profile listener still fills the status text
     * later, but it stays hidden.
     */
    private void configureCallLog() {
        contactStatus.setVisibility(View.GONE);
        callInfoLayout.setVisibility(View.VISIBLE);

        formatCallDateTime();
        formatCallDirection();
        formatCallDuration();
        formatCallType();
    }

    private void formatCallDateTime() {
        // The start time is held in seconds, as the conversion on the next line shows.
        callDate.setText(CommonUtils.getChatDateForChat(callLog.getStartTime()));

        Date date = new Date(callLog.getStartTime() * 1000L); // *1000 is to convert seconds to milliseconds
        SimpleDateFormat sdf = new SimpleDateFormat("h:mm aaa"); // the format of your date
        // With the pattern "h:mm aaa", a 15:05 start formats as "3:05 PM" in an English default
        // locale; toUpperCase keeps the marker uppercase if the locale renders it otherwise.
        callTime.setText(sdf.format(date).toUpperCase());
    }

    private void formatCallDirection() {
        String direction;
        // Precedence matters: any call the current user placed is outgoing whatever its duration,
        // and only received calls lasting zero seconds count as missed.
        if (callLog.getCaller().equals(mAuth.getUid())) {
            direction = "outgoing";
        } else if (callLog.getDuration() == 0) {
            direction = "missed";
        } else {
            direction = "incoming";
        }
        callDirection.setText(direction);

    }

    private void formatCallType() {
        // Any type other than "audio" shows the video icon.
        if (callLog.getType().equals("audio")) {
            callType.setImageResource(R.drawable.ic_audio_call);
        } else {
            callType.setImageResource(R.drawable.ic_video_call_filled);
        }
    }

    private void formatCallDuration() {
        int seconds = callLog.getDuration();

        // Splits the duration into hours, minutes and seconds. For example, 3725 s gives 1 hour,
        // 62 % 60 = 2 minutes and 3725 % 60 = 5 seconds, which reads as " 1:02:05"; %2d pads a
        // single-digit hour with a space, not a zero.
        String hms = String.format(Locale.US, "%2d:%02d:%02d", TimeUnit.SECONDS.toHours(seconds),
                TimeUnit.SECONDS.toMinutes(seconds) % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.SECONDS.toSeconds(seconds) % TimeUnit.MINUTES.toSeconds(1));

        callDuration.setText(hms);
    }

    /**
     * Shows the profile image enlarged in a title-less dialog with a transparent background. Glide
     * loads the image asynchronously, so the dialog can appear before the image is filled in.
     */
    @OnClick(R.id.iv_contact_image)
    protected void viewContactImage() {
        ImageView contactProfileImage = new ImageView(this);
        Glide.with(getApplicationContext()).load(user.getProfileImageUrl()).into(contactProfileImage);

        Dialog dialog = new Dialog(this);
        // A window feature must be requested before content is added to the dialog, so this
        // precedes addContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setOnDismissListener(dialogInterface -> {
            //nothing;
        });

        dialog.addContentView(contactProfileImage, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.show();
    }


    @OnClick(R.id.btn_view_chat)
    protected void startChatWithContact() {
        Repository repository = new Repository();
        // An existing room opens that chat. An empty result starts creating a one-to-one chat with
        // the shown user, and an error does nothing.
        repository.isThereOneToOneGroupHere(user.getUid(), new BaseEmptyCallback<ChatRooms>() {
            @Override
            public void onSuccess(@Nullable ChatRooms baseObject) {
                ChatNewActivity.newInstance(ContactDetailsActivity.this, baseObject, new ContactsModel(), ChatNewActivity.OPEN_EXISTING_CHAT);
            }

            @Override
            public void onEmptyObject(@NonNull String message) {
                ChatNewActivity.newInstance(ContactDetailsActivity.this, user.getUid(), ChatNewActivity.CREATE_ONE_TO_ONE_CHAT, 0);
            }

            @Override
            public void onError(@NonNull String message) {

            }
        });


    }

    @OnClick(R.id.btn_video_call)
    protected void makeVideoCallWithContact() {
        makeCall("video");
    }

    @OnClick(R.id.btn_voice_call)
    protected void makeVoiceCallWithContact() {
        makeCall("audio");
    }

    /**
     * Both the follow and the unfollow buttons land here. The handler reads the following list
     * once and flips the state, and the live following listener then swaps which button is
     * visible.
     */
    @OnClick({R.id.btn_follow_contact, R.id.btn_un_follow_contact})
    protected void followContact() {
        FirebaseManager.getInstance().getDatabaseFor(FireKey.following).child(mAuth.getUid())
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        DatabaseReference databaseReference = FirebaseManager.getInstance()
                                .getDatabaseFor(FireKey.following)
                                .child(mAuth.getUid())
                                .child(user.getUid());

                        // A present entry is deleted to unfollow; otherwise the entry is written
                        // as true to follow.
                        if (snapshot.hasChild(user.getUid())) {
                            databaseReference.removeValue();
                        } else {
                            databaseReference.setValue(true);
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {

                    }
                });
    }

    /**
     * chatId is passed as it stands, so it is null when the lookup from onCreate has not finished
     * or found no room.
     */
    @OnClick(R.id.btn_view_media_docs_count)
    protected void viewMediaAndDocuments(View view) {
        MediaDocsActivity.Companion.newInstance(ContactDetailsActivity.this, chatId);
    }


    @OnClick(R.id.btn_view_profile)
    protected void viewContactProfile() {
        // Uses userId rather than user, so this works before the profile has loaded.
        UserProfileActivity.newInstance(ContactDetailsActivity.this, userId);
    }

    @OnClick(R.id.btn_share)
    protected void shareContact() {
        // The listener receives the list of targets chosen in the sheet, and each target is
        // handled on its own.
        ShareBottomFragment fragment = ShareBottomFragment.newInstance();

        fragment.show(getSupportFragmentManager(), ShareBottomFragment.TAG);
        fragment.setOnShareListener(list -> {
            for (IntentShare intentShare : list) {
                Repository repository = new Repository();
                // A target with a chat room id gets the contact message directly. Otherwise the
                // one-to-one room with that user is looked up, and only an existing room receives
                // the message; no room is created.
                if (intentShare.getChatRoomUid() != null) {
                    sendContactMessage(intentShare.getChatRoomUid(), repository);
                } else {
                    repository.isThereOneToOneGroup(intentShare.getUid(), new BaseEmptyCallback<ChatRooms>() {
                        @Override
                        public void onSuccess(@Nullable ChatRooms baseObject) {
                            sendContactMessage(baseObject.getChatRoomId(), repository);
                        }

                        @Override
                        public void onEmptyObject(@NonNull String message) {

                        }

                        @Override
                        public void onError(@NonNull String message) {

                        }
                    });
                }
            }
        });

    }

    @OnClick(R.id.btn_block_contact)
    protected void toggleBlockContact(View view) {
        // The sheet has one option, and its label always reads "block"; position 0 acts as a
        // toggle either way.
        ArrayList<String> list = new ArrayList<String>() {{
            add(getString(R.string.menu_block_contact));

        }};

        new ActionSheet(this, list)
                .setTitle(getString(R.string.block_contact_message))
                .setCancelTitle(getString(R.string.picker_cancel))
                .create((str, position) -> {
                    if (position == 0) { //block or unblock contact
                        // Writing null deletes the blocked child in Firebase, which is how
                        // unblocking works, and writing true blocks. The success message is worded
                        // from the same value.
                        Boolean action = contact.isBlocked() ? null : true;
                        String message = "Successfully " + (action != null ? "blocked" : "unblocked") + " contact.";

                        // After the write, the live contact listener picks up the change and
                        // relabels the block row.
                        FirebaseManager.getInstance().getDatabaseFor(FireKey.contacts).child(mAuth.getUid())
                                .child(contact.getKey())
                                .child(FireKey.Contact.blocked)
                                .setValue(action)
                                .addOnCompleteListener(task -> {
                                    if (task.isSuccessful()) {
                                        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
                                    } else {
                                        Snackbar.make(view, "Unable to update contact. Please try again.", Snackbar.LENGTH_SHORT).show();
                                    }
                                });
                    }
                });
    }

    @OnClick(R.id.btn_report_contact)
    protected void reportContact(View view) {
        ArrayList<String> list = new ArrayList<String>() {{
            add(getString(R.string.reason_not_recognize));
            add(getString(R.string.reason_harassment));
            add(getString(R.string.reason_inappropriate_content));
            add(getString(R.string.reason_deceased));
            add(getString(R.string.reason_fake_user));
            add(getString(R.string.reason_other));
        }};

        new ActionSheet(this, list)
                .setTitle(getString(R.string.reason))
                .setCancelTitle(getString(R.string.picker_cancel))
                .create((str, position) -> {
                    // Positions 0 to 4 are the listed reasons and submit the chosen text; position
                    // 5, "other", opens the contact-us screen for this user instead.
                    switch (position) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            submitReportContact(view, str);
                            break;
                        case 5:
                            ContactUsActivity.newInstance(ContactDetailsActivity.this, userId);
                            break;
                        default:
                    }
                });
    }

    private void submitReportContact(View view, String reason) {
        // Seconds since the epoch, matching the seconds-based times used elsewhere in this class.
        long time = new Date().getTime() / 1000;
        HashMap<String, Object> values = new HashMap<String, Object>() {{
            put(FireKey.ReportContact.time, time);
            put(FireKey.ReportContact.reported, reason);
            put(FireKey.ReportContact.reporter, mAuth.getUid());
        }};

        // push() adds a new unique child for each report, so repeated reports about the same user
        // accumulate under that user's id.
        FirebaseManager.getInstance().getDatabaseFor(FireKey.reportedContacts).child(userId)
                .push().setValue(values, (error, ref) -> {
            if (error != null) {
                Toast.makeText(ContactDetailsActivity.this,
                        "Unable to report contact. Please try again.", Toast.LENGTH_SHORT)
                        .show();
                Log.e(ContactDetailsActivity.class.getSimpleName(), error.getMessage());
            } else {
                Snackbar.make(view, "Contact reported successfully.", Snackbar.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Requires a signed-in user and a loaded profile. The call id joins the two uids, for example
     * caller "A" and shown user "B" give "A-B"; the call model is sent as JSON to the call screen
     * as an outgoing call.
     */
    private void makeCall(final String type) {
        if (mAuth.getUid() == null) {
            return;
        }

        String caller = mAuth.getUid();

        String callId = caller + "-" + userId;

        UserCallModel.CallDetails callDetails = new UserCallModel.CallDetails("", "", callId);
        UserCallModel userCallModel = new UserCallModel(caller, user.getProfileImageUrl(), userId, AudioVideoCallActivity.CallDirection.OUTGOING, type,
                user.getUsername(), callDetails);

        AudioVideoCallActivity.Companion.start(ContactDetailsActivity.this, new Gson().toJson(userCallModel));
    }

    /**
     * Adds a message with fixed text to the given chat, carrying the shown user's id as contactID,
     * marked as not a call and timestamped in seconds.
     */
    final void sendContactMessage(String chatId, Repository repository) {
        long time = new Date().getTime() / 1000;
        repository.addMessages(chatId, new HashMap<String, Object>() {{
            put(FireKey.Message.isCall, false);
            put(FireKey.Message.time, time);
            put(FireKey.Message.sender, mAuth.getUid());
            put(FireKey.Message.text, "Contact Message");
            put(FireKey.Message.contactID, userId);
        }});


    }

}
