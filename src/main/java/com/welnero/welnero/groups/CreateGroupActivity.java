/*
 * Runs the new-group form: the user picks a camera image, a visibility, a name, a message and
 * extra members, and Create writes the group to Firebase. createGroup validates the form and sets
 * the creating flag. The chain then runs uploadImage (only when an image was picked), submitGroup,
 * createForumChatRoom and submitMembers, each started from the previous step's success.
 * submitGroup's pushed key ties the three database writes together. Any failure resets creating
 * and hides the progress dialog so Create can be pressed again; only the last step's success
 * closes the screen.
 */
package com.welnero.welnero.groups;

import android.actionsheet.demo.com.khoiron.actionsheetiosforandroid.ActionSheet;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;
import com.welnero.welnero.R;
import com.welnero.welnero.adapters.Chats.MembersAdapter;
import com.welnero.welnero.camera.CameraActivity;
import com.welnero.welnero.chatModules.ui.chat.Type;
import com.welnero.welnero.custom.ActionBar;
import com.welnero.welnero.custom.BaseActivity;
import com.welnero.welnero.fragments.Feeds.ShareBottomFragment;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.Helper;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.models.IntentShare;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class CreateGroupActivity extends BaseActivity {
    private String message;
    private String name;
    private Uri imagePath;
    /**
     * isPrivate stays false (public) until the action sheet sets it. creating blocks a second
     * submit while the write chain runs.
     */
    private boolean isPrivate,creating;
    /**
     * Starts with the signed-in user's id, added in listMembers, and grows through addUser. The
     * same list backs the adapter and feeds memberCount, the chat room users and the member write.
     */
    private List<String> members = new ArrayList<>();
    private MembersAdapter adapter;
    /**
     * Static, so it is fetched once when the class loads and shared by every instance.
     */
    private static final FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();

    @BindView(R.id.group_message)
    EditText groupMessage;

    @BindView(R.id.action_bar)
    ActionBar actionBar;

    @BindView(R.id.group_image)
    CircleImageView groupImage;

    @BindView(R.id.group_name)
    EditText groupName;

    @BindView(R.id.group_visibility)
    TextView groupVisibility;

    @BindView(R.id.members_view)
    RecyclerView membersView;

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, CreateGroupActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_group_form);
        ButterKnife.bind(this);
        listMembers();
        actionBar.setTitle(R.string.new_group)
                .setRightText(R.string.create, () -> createGroup())
                .setBackEnabled(true, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only accepts a result from the camera screen started with GROUP_REQUEST_CODE whose
        // media_path extra is an image.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                String filePath = data.getStringExtra("media_path");
                if (requestCode == CameraActivity.GROUP_REQUEST_CODE) {
                    if (filePath != null && Helper.getInstance().getFileType(filePath) == Type.IMAGE) {
                        Uri uri = Uri.fromFile(new File(filePath));
                        Bitmap bitmap = null;
                        try {
                            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                            groupImage.setImageBitmap(bitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Set even if decoding the preview fails, so the chosen file is still
                        // uploaded on Create.
                        imagePath = uri;
                    }
                }
            }
        }
    }

    private void listMembers() {
        // The creator's id goes in first, before any addUser call can append others.
        members.add(mAuth.getUid());
        adapter = new MembersAdapter(members,mAuth.getUid());
        membersView.setLayoutManager(new LinearLayoutManager(this));
        membersView.setAdapter(adapter);
    }

    private void createGroup() {
        // Ignores further taps on Create while the upload and writes are still in flight.
        if (creating){
            return;
        }
        // Checks run in the order name, visibility, message. The first empty one shows its
        // snackbar and stops. For example, a filled name and visibility with an empty message stop
        // at the third check, and nothing is written. A name of only spaces is not empty and
        // passes.
        name = groupName.getText().toString();
        if (name.isEmpty()) {
            showSnackbar(getString(R.string.group_name_required), null);
            return;
        }
        // The visibility label stays empty, showing its hint, until a choice is made.
        if (groupVisibility.getText().length() == 0) {
            showSnackbar(getString(R.string.group_visibility_required), null);
            return;
        }
        message = groupMessage.getText().toString();
        if (message.isEmpty()) {
            showSnackbar(getString(R.string.group_bio_required), null);
            return;
        }
        showProgressDialog(getString(R.string.creating_group));
        creating=true;
        // Without an image the group is written at once with a null image URL.
        if (imagePath == null) {
            submitGroup(null);
        } else {
            uploadImage();
        }
    }

    private void uploadImage() {
        // A random UUID names the object at the storage root, giving each upload its own path.
        String path = UUID.randomUUID().toString();
        StorageMetadata metadata = new StorageMetadata.Builder().setContentType("image/jpeg").build();
        StorageReference ref = FirebaseStorage.getInstance().getReference().child(path);
        ref.putFile(imagePath, metadata).addOnFailureListener(e -> {
            creating = false;
            hideProgressDialog();
            showSnackbar(e.getMessage(), null);
            e.printStackTrace();
        }).addOnSuccessListener(taskSnapshot -> taskSnapshot.getStorage().getDownloadUrl().addOnSuccessListener(uri -> submitGroup(uri.toString())).addOnFailureListener(e -> {
            creating = false;
            hideProgressDialog();
            showSnackbar(e.getMessage(), null);
            e.printStackTrace();
        }));
    }

    private void submitGroup(String imagePath) {
        // Seconds since the epoch, truncated by integer division: 1,000,999 ms gives 1000.
        Long timestamp = new Date().getTime() / 1000;
        // The creator is the only admin, keyed by uid with the creation time as the value.
        HashMap<String, Long> map = new HashMap<String, Long>() {{
            put(mAuth.getUid(), timestamp);
        }};
        HashMap<String, Object> groupItem = new HashMap<String, Object>() {{
            put(FireKey.Group.admins, map);
            put(FireKey.Group.groupMessage, message);
            put(FireKey.Group.groupName, name);
            // This is the String parameter, not the Uri field: the download URL, or null when no
            // image was picked.
            put(FireKey.Group.imageUrl, imagePath);
            put(FireKey.Group.isPrivate, isPrivate);
            // Counted at submit time; for example, the creator plus two added contacts gives 3.
            put(FireKey.Group.memberCount, members.size());
            put(FireKey.Group.postCount, 0);
            put(FireKey.Group.time, timestamp);
        }};
        // push() makes a fresh unique child key. That key is reused for the chat room and the
        // member list so all three records line up.
        DatabaseReference dbRef = FirebaseManager.getInstance().getDatabaseFor(FireKey.Groups).push();
        dbRef.setValue(groupItem)
                .addOnFailureListener(e -> {
                    creating = false;
                    hideProgressDialog();
                    e.printStackTrace();
                })
                .addOnCompleteListener(task -> {
                    // On failure both listeners run: the failure listener resets state and logs,
                    // and this one shows the error message. Only a clean completion moves on to
                    // the chat room.
                    if (task.getException() != null) {
                        showSnackbar(task.getException().getMessage(), null);
                        hideProgressDialog();
                        creating=false;
                        return;
                    }
                    createForumChatRoom(dbRef.getKey());
                });
    }

    private void createForumChatRoom(String groupKey) {
        Long timestamp = new Date().getTime() / 1000;
        // users marks every member, creator included, with true. values also carries the creator's
        // uid as a top-level true key beside the room fields.
        HashMap<String, Object> users = new HashMap<>();
        HashMap<String, Object> values = new HashMap<>();
        for (String item : members) {
            users.put(item, true);
        }
        values.put(mAuth.getUid(), true);
        values.put(FireKey.ForumChatRooms.groupAdmin, mAuth.getUid());
        values.put(FireKey.ForumChatRooms.groupName, name);
        values.put(FireKey.ForumChatRooms.sender, mAuth.getUid());
        // The opening text is built from the group name, so a group named Hikers starts with
        // "Welcome to Hikers".
        values.put(FireKey.ForumChatRooms.text, "Welcome to " + name);
        values.put(FireKey.ForumChatRooms.time, timestamp);
        values.put(FireKey.ForumChatRooms.users, users);
        // setValue replaces whatever already sits under this group key.
        FirebaseManager.getInstance().getDatabaseFor(FireKey.forumChatRooms).child(groupKey).setValue(values)
                .addOnFailureListener(e -> {
                    creating = false;
                    hideProgressDialog();
                    e.printStackTrace();
                })
                .addOnCompleteListener(task -> {
                    if (task.getException() != null) {
                        showSnackbar(task.getException().getMessage(), null);
                        hideProgressDialog();
                        creating=false;
                        return;
                    }
                    submitMembers(groupKey);
                });
    }

    private void submitMembers(String groupKey) {
        Long timestamp = new Date().getTime() / 1000;
        HashMap<String, Object> values = new HashMap<>();
        // Every member, creator included, gets the same timestamp as its value.
        for (String item : members) {
            values.put(item, timestamp);
        }
        FirebaseManager.getInstance().getDatabaseFor(FireKey.GroupPostUserIds).child(groupKey).setValue(values)
                .addOnFailureListener(e -> {
                    creating = false;
                    hideProgressDialog();
                    e.printStackTrace();
                })
                .addOnCompleteListener(task -> {
                    if (task.getException() != null) {
                        showSnackbar(task.getException().getMessage(), null);
                        hideProgressDialog();
                        creating=false;
                        return;
                    }
                    // creating is left true on success because the screen finishes right after.
                    Toast.makeText(this, getString(R.string.success), Toast.LENGTH_SHORT).show();
                    finish();
                });
    }

    @OnClick(R.id.group_image)
    void pickImage() {
        // The request code must match the one checked in onActivityResult.
        CameraActivity.newInstance(this, CameraActivity.GROUP_REQUEST_CODE);
    }

    @OnClick(R.id.group_visibility)
    void setVisibility() {
        // Index 0 is private and 1 is public; the switch below depends on this order.
        ArrayList<String> items = new ArrayList<String>() {{
            add(getString(R.string.private_group));
            add(getString(R.string.public_group));
        }};
        new ActionSheet(this, items)
                .setTitle(getString(R.string.group_visibility))
                .setCancelTitle(getString(R.string.picker_cancel))
                .create((item, id) -> {
                    // Any other id leaves isPrivate and the label unchanged. Setting the label
                    // text is what lets the visibility check in createGroup pass.
                    switch (id) {
                        case 0:
                            isPrivate = true;
                            groupVisibility.setText(getString(R.string.private_group));
                            break;
                        case 1:
                            isPrivate = false;
                            groupVisibility.setText(getString(R.string.public_group));
                            break;
                    }
                });
    }

    @OnClick(R.id.add_user)
    void addUser(){
        ShareBottomFragment fragment = ShareBottomFragment.newInstance(true);
        // Current members are passed in as preselected, so the sheet can tell them apart from new
        // picks.
        fragment.setPreSelectedUsers(members);
        fragment.setTitle(getResources().getString(R.string.add_user));
        fragment.show(getSupportFragmentManager(), ShareBottomFragment.TAG);
        fragment.setOnShareListener(list -> {
            for (IntentShare item:list){
                // Only items that were not preselected, are selected and are contacts get added,
                // so existing members are not added a second time.
                if (item.isNotPreSelected() && item.getSelected() && item.isContact()){
                    members.add(item.getUid());
                }
            }
            // The adapter is handed the same list so it redraws with the new members.
            adapter.setMembers(members);
        });
    }
}
