/*
 * Shows another user's profile by contact id and lets the viewer chat, start an audio or video
 * call, or save the contact to the device address book. setupActionBar reads the id and starts a
 * live database listener that fills the field user. Most later actions read that field, so they
 * depend on the first snapshot having arrived. Saving runs as a chain: a permission check, a
 * picker or insert screen, an edit screen for picked contacts, then onActivityResult reads the
 * saved contact and syncContact pushes its name and number to the database. Request codes tie each
 * returning result to the next step.
 */
package com.welnero.welnero.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.welnero.welnero.R;
import com.welnero.welnero.chatModules.base.BaseEmptyCallback;
import com.welnero.welnero.chatModules.repository.Repository;
import com.welnero.welnero.chatModules.ui.chat.ChatNewActivity;
import com.welnero.welnero.chatModules.ui.contacts.ContactsModel;
import com.welnero.welnero.chatModules.ui.groupChatListing.ChatRooms;
import com.welnero.welnero.custom.ActionBar;
import com.welnero.welnero.custom.BaseActivity;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.models.feeds.PostUser;
import com.welnero.welnero.twilioAVCall.model.UserCallModel;
import com.welnero.welnero.twilioAVCall.view.AudioVideoCallActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * Perform actions on contact like start chat, video call, voice call
 */
public class ContactInfoActivity extends BaseActivity {
    /**
     * Request codes for the contacts screens and the permission prompts; all five values differ,
     * so each callback can tell which step is returning.
     */
    private static final int PICK_CONTACT = 100;
    private static final int PERMISSION_WHILE_ADD = 200;
    private static final int PERMISSION_WHILE_CREATE = 201;

    private static final int SYNC_ADDED_CONTACT = 101;
    private static final int SYNC_CREATED_CONTACT = 102;
    /**
     * Intent extra key under which newInstance passes the contact's user id.
     */
    private static final String CONTACT_UID = "contact_uid";

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.tv_contact_name)
    TextView contactName;
    @BindView(R.id.tv_contact_number)
    TextView contactNumber;
    @BindView(R.id.iv_contact_image)
    CircleImageView contactImage;

    private FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();

    private String contactId;
    /**
     * Latest profile of the contact, rebuilt on every database change; it stays null until the
     * first snapshot arrives.
     */
    private PostUser user;
    /**
     * Kept so onDestroy can detach the same listener that was registered.
     */
    private ValueEventListener profileListener;

    /**
     * Callers start this screen through here so the id always travels under CONTACT_UID.
     */
    public static void newInstance(Context context, String contactUid) {
        Intent intent = new Intent(context, ContactInfoActivity.class);
        intent.putExtra(CONTACT_UID, contactUid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_info);
        // Binding must come before setupActionBar, which uses the bound actionBar and, through the
        // profile callback, the other views.
        ButterKnife.bind(ContactInfoActivity.this);
        setupActionBar();
    }

    @Override
    protected void onDestroy() {
        if (profileListener != null) {
            // profileListener is only set by fetchContactProfile, which runs only when contactId
            // is non-null, so the child path here is built from a real id. Detaching stops
            // callbacks from writing into the views of a destroyed activity.
            FirebaseManager.getInstance().getDatabaseFor(FireKey.users).child(contactId).removeEventListener(profileListener);
            profileListener = null;
        }
        super.onDestroy();
    }

    private void setupActionBar() {
        actionBar.setTitle(R.string.title_contact_info).setBackEnabled(true, null);
        // Without this extra no profile is loaded and the screen shows only its title.
        contactId = getIntent().getStringExtra(CONTACT_UID);
        if (contactId != null) {
            fetchContactProfile();
        }
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        switch (reqCode) {
            // The picked contact's URI goes to editContact, whose own result comes back here as
            // SYNC_ADDED_CONTACT.
            case (PICK_CONTACT):
                if (resultCode == Activity.RESULT_OK) {
                    editContact(data.getData());
                }
                break;

            case SYNC_ADDED_CONTACT:
            // Both save flows return here with the saved contact's URI in data.
            case SYNC_CREATED_CONTACT:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        String name = "";
                        String phoneNo = "";
                        Uri uri = data.getData();
                        // Reads the saved contact row to get its id, display name and whether it
                        // has numbers; the id then selects its phone rows.
                        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                        if (cursor.getCount() > 0) {
                            if (cursor.moveToFirst()) {
                                String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

                                //Getting cursor object for find name and phone number
                                name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                                // HAS_PHONE_NUMBER is read as text and parsed; zero skips the
                                // phone query and phoneNo stays empty.
                                int hasPhone = Integer.parseInt(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)));
                                //If contact has many phone numbers, the last one is kept
                                if (hasPhone > 0) {
                                    Cursor phoneCursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                                    // Each row overwrites phoneNo, so a contact with numbers A
                                    // then B ends with B.
                                    while (phoneCursor.moveToNext()) {
                                        phoneNo = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                    }
                                    phoneCursor.close();
                                }
                                syncContact(name, phoneNo, reqCode);
                            }
                        }
                        cursor.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            // A cancelled save or an unknown code reaches here and does nothing.
            default:
                break;
        }
    }

    private void fetchContactProfile() {
        // A persistent listener, so edits to the profile in the database refresh the screen while
        // it is open. It is assigned to profileListener in the same expression so onDestroy can
        // remove it.
        FirebaseManager.getInstance().getDatabaseFor(FireKey.users).child(contactId).addValueEventListener(profileListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                user = new PostUser(dataSnapshot);
                contactName.setText(user.getUsername());
                contactNumber.setText(user.getPhoneNumber());
                // Glide loads with the application context, and the placeholder covers the image
                // until loading finishes.
                Glide.with(getApplicationContext()).load(user.getProfileImageUrl()).
                        apply(new RequestOptions().placeholder(R.drawable.ic_post_user).centerCrop())
                        .into(contactImage);
            }

            // On a cancelled read the views keep what they showed before.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    @OnClick(R.id.iv_contact_image)
    protected void viewContactImage() {
        // Opens the profile picture in a bare dialog with no title, a transparent window
        // background and a wrap_content image, so only the picture appears. It reads user, so it
        // needs the profile to have loaded.
        ImageView image = new ImageView(ContactInfoActivity.this);
        Glide.with(getApplicationContext()).load(user.getProfileImageUrl()).into(image);
        Dialog alertDialog = new Dialog(ContactInfoActivity.this);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        alertDialog.setOnDismissListener(dialogInterface -> {

        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        alertDialog.addContentView(image, params);
        alertDialog.show();
    }

    @OnClick(R.id.btn_start_chat)
    protected void startChatWithContact() {
        // Looks for an existing one-to-one room with this contact. If one is found it is opened,
        // if none exists a new chat is created from the contact id, and on error nothing happens.
        new Repository().isThereOneToOneGroupHere(contactId, new BaseEmptyCallback<ChatRooms>() {
            @Override
            public void onSuccess(ChatRooms model) {
                ChatNewActivity.newInstance(ContactInfoActivity.this, model, new ContactsModel(), ChatNewActivity.OPEN_EXISTING_CHAT);

            }

            @Override
            public void onEmptyObject(String msg) {
                ChatNewActivity.newInstance(ContactInfoActivity.this, contactId, ChatNewActivity.CREATE_ONE_TO_ONE_CHAT, 0);
            }

            @Override
            public void onError(String message) {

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

    @OnClick(R.id.menu_create_new)
    protected void createNewContact() {
        // Without READ_CONTACTS the prompt is shown, and the flow resumes in
        // onRequestPermissionsResult under PERMISSION_WHILE_CREATE.
        if (!hasPermission(Manifest.permission.READ_CONTACTS)) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_CONTACTS}, PERMISSION_WHILE_CREATE);
        } else {
            callActivityToCreateContact();
        }
    }

    @OnClick(R.id.menu_add_to_existing)
    protected void addToExistingContact() {
        // Follows the same pattern as createNewContact and resumes under PERMISSION_WHILE_ADD.
        if (!hasPermission(Manifest.permission.READ_CONTACTS)) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_CONTACTS}, PERMISSION_WHILE_ADD);
        } else {
            callActivityToChooseContact();
        }
    }

    private void editContact(Uri contactData) {
        Intent intent = new Intent(Intent.ACTION_EDIT);
        intent.setDataAndType(contactData, ContactsContract.Contacts.CONTENT_ITEM_TYPE);
        // Asks the contacts app to return here once the edit is saved, so the result reaches
        // onActivityResult.
        intent.putExtra("finishActivityOnSaveCompleted", true);
        // Prefills the profile's phone number into the contact being edited.
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, user.getPhoneNumber());
        startActivityForResult(intent, SYNC_ADDED_CONTACT);
    }

    private void makeCall(String callType) {
        String callerId = mAuth.getUid();
        // The room name joins the caller's and the contact's ids, so caller u1 calling u2 gets
        // "u1-u2".
        String roomName = callerId + "-" + contactId;

        // Reads the caller's own user node once. The snapshot is not used, but the call screen
        // opens only after the read completes, and not at all if the read is cancelled.
        FirebaseManager.getInstance().getDatabaseFor(FireKey.users).child(callerId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                UserCallModel.CallDetails callDetails = new UserCallModel.CallDetails("", "", roomName);
                // The image and name passed here come from user, which is the contact's profile,
                // not the caller's.
                UserCallModel userCallModel = new UserCallModel(callerId, user.getProfileImageUrl(), contactId, AudioVideoCallActivity.CallDirection.OUTGOING, callType, user.getUsername(), callDetails);

                // The call model is handed over as a JSON string built with Gson.
                AudioVideoCallActivity.Companion.start(ContactInfoActivity.this, new Gson().toJson(userCallModel));
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If request is cancelled, the result arrays are empty.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Only the first result is checked, since each request asks for READ_CONTACTS alone;
            // the request code then picks which flow to continue.
            switch (requestCode) {
                case PERMISSION_WHILE_ADD:
                    callActivityToChooseContact();
                    break;

                case PERMISSION_WHILE_CREATE:
                    callActivityToCreateContact();
                    break;
            }

        } else {
            // Shown for a denial or an empty result, whatever the request code.
            Toast.makeText(this, "Permission denied to access contacts.", Toast.LENGTH_SHORT).show();
        }
    }

    private boolean hasPermission(String permission) {
        return ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void callActivityToChooseContact() {
        // The picked contact's URI returns under PICK_CONTACT.
        Intent mIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(mIntent, PICK_CONTACT);
    }

    private void callActivityToCreateContact() {
        // Opens the insert screen prefilled with the profile's name and number; on save the result
        // returns under SYNC_CREATED_CONTACT.
        Intent intent = new Intent(Intent.ACTION_INSERT);
        intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
        intent.putExtra("finishActivityOnSaveCompleted", true);
        intent.putExtra(ContactsContract.Intents.Insert.NAME, user.getUsername());
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, user.getPhoneNumber());

        startActivityForResult(intent, SYNC_CREATED_CONTACT);
    }

    private void syncContact(String name, String phoneNumber, int reqCode) {
        Map<String, Object> firebaseContact = new HashMap<>();
        String number = "";

        // When an existing contact was added to, the stored number is the profile's, not the last
        // number read from the device; for a new contact it is the number read back.
        if (reqCode == SYNC_ADDED_CONTACT) {
            number = user.getPhoneNumber();
        } else number = phoneNumber;

        firebaseContact.put(FireKey.Contact.name, name);
        firebaseContact.put(FireKey.Contact.number, number);

        // Writes under the current user's uid at a fresh push key, so each sync adds a new entry
        // and saving one contact twice stores it twice.
        FirebaseManager.getInstance().getDatabaseFor(FireKey.contacts)
                .child(mAuth.getUid())
                .push().setValue(firebaseContact);
    }
}
