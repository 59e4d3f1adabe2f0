/*
 * Lets the user edit an existing group that arrives as JSON. The editable parts are its name, bio
 * message, image, visibility and members. onCreate decodes the group, fills the form and reads the
 * stored member ids. The image picker, the visibility sheet and the add-user sheet each keep the
 * user's choice in a field until submit. On update, editGroup validates the form and may upload a
 * new image to Firebase Storage first. updateGroup then writes the group fields, submitMembers
 * writes any new member ids with a join time, and complete closes the screen.
 */
package com.welnero.welnero.groups;

import android.actionsheet.demo.com.khoiron.actionsheetiosforandroid.ActionSheet;
import android.app.Activity;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.google.gson.Gson;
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
import com.welnero.welnero.models.Group;
import com.welnero.welnero.models.IntentShare;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class EditGroupActivity extends BaseActivity {

    private static final FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();


    /**
     * Intent extra under which newInstance stores the group's JSON and onCreate reads it back.
     */
    private static final String GROUP_KEY = "groupKey";

    @BindView(R.id.action_bar)
    ActionBar actionBar;

    @BindView(R.id.group_message)
    EditText groupMessage;

    @BindView(R.id.group_image)
    CircleImageView groupImage;

    @BindView(R.id.group_visibility)
    TextView groupVisibility;


    @BindView(R.id.group_name)
    EditText groupName;

    @BindView(R.id.members_view)
    RecyclerView membersView;

    private MembersAdapter adapter;
    private Group group;

    /**
     * Admin ids handed to the adapter together with the member ids; replaced by the group's own
     * list in onCreate.
     */
    private List<String> admins = new ArrayList<>();

    /**
     * After the add-user sheet confirms, this holds the newly picked contacts followed by every
     * current member; only ids not already in members are written on submit.
     */
    private List<String> additions = new ArrayList<>();
    /**
     * Member ids currently stored for the group; after fetchMembers it holds the database child
     * keys.
     */
    private List<String> members = new ArrayList<>();

    /**
     * Values written by updateGroup; loaded from the group, then overwritten from the text fields
     * in editGroup.
     */
    private String name;
    private String message;

    /**
     * Local file Uri of a newly picked image; null means the group's existing imageUrl is written
     * back unchanged.
     */
    private Uri imagePath;
    /**
     * Visibility written by updateGroup; loaded from the group and changed by the visibility
     * sheet.
     */
    private boolean isPrivate;


    /**
     * Set once a valid submit starts and cleared only by an upload or download-url failure; while
     * set, editGroup ignores further taps.
     */
    private boolean updating;

    /**
     * Group is passed as a Gson string extra, so onCreate must parse it with the same class.
     */
    public static void newInstance(Context context, Group group) {
        Intent intent = new Intent(context, EditGroupActivity.class);
        intent.putExtra(GROUP_KEY, new Gson().toJson(group));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_group_form);
        ButterKnife.bind(this);

        String groupString = getIntent().getStringExtra(GROUP_KEY);
        // A missing or empty extra, or JSON that parses to null, closes the activity before any
        // view is filled.
        if (groupString == null || groupString.isEmpty()) finish();
        else {
            group = new Gson().fromJson(groupString, Group.class);
            if (group == null) finish();
            else {
                // listMembers must run before fetchMembers because it creates the adapter that the
                // read's callback updates. The callback also uses admins, which is assigned just
                // below; the callback is delivered later on the main thread, so admins is set by
                // then.
                listMembers();
                populateData();
                fetchMembers();

                admins = group.getAdmins();
                // The right-hand update text triggers editGroup; the back arrow uses no custom
                // handler.
                actionBar.setTitle(getString(R.string.edit_group))
                        .setRightText(R.string.update, this::editGroup)
                        .setBackEnabled(true, null);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the CameraActivity result started with GROUP_REQUEST_CODE in pickImage. Non-image
        // files are ignored and leave any earlier choice in place.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // This local shadows the field; the field is set only below, after the file is
            // confirmed to be an image.
            String imagePath = data.getStringExtra("media_path");
            if (requestCode == CameraActivity.GROUP_REQUEST_CODE && imagePath != null) {
                if (Helper.getInstance().getFileType(imagePath) == Type.IMAGE) {
                    Uri imageUri = Uri.fromFile(new File(imagePath));

                    Bitmap bitmap;
                    try {
                        // The bitmap is decoded only for the preview; if decoding throws, the
                        // preview keeps the old image but the Uri is still stored for upload.
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(),
                                imageUri);
                        groupImage.setImageBitmap(bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    this.imagePath = imageUri;

                }
            }
        }
    }

    /**
     * Shows the current user as the only member until fetchMembers replaces the list contents.
     */
    private void listMembers() {
        members.add(mAuth.getUid());

        adapter = new MembersAdapter(members);
        membersView.setLayoutManager(new LinearLayoutManager(this));
        membersView.setAdapter(adapter);
    }

    /**
     * Copies the group's values into the fields and the form; append adds text to the fields,
     * which are empty at this point.
     */
    private void populateData() {
        name = group.getGroupName();
        isPrivate = group.isPrivate();

        message = group.getGroupMessage();
        groupName.append(group.getGroupName());
        groupMessage.append(group.getGroupMessage());

        // The label is always set to one of the two strings, so the empty-visibility check in
        // editGroup passes for any loaded group.
        if (group.isPrivate()) {
            isPrivate = true;
            groupVisibility.setText(getString(R.string.private_group));
        } else {
            isPrivate = false;
            groupVisibility.setText(getString(R.string.public_group));
        }

        // The placeholder shows while the image loads; the image is center-cropped, then given
        // rounded corners of radius 16.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_tab_groups_selected)
                .transform(new CenterCrop(), new RoundedCorners(16));
        Glide.with(this).load(group.getImageUrl()).apply(options).into(groupImage);
    }

    /**
     * Reads member ids once; they are the child keys under GroupPostUserIds/<groupKey>. On a
     * cancelled read the error is shown and the activity closes.
     */
    private void fetchMembers() {
        FirebaseManager.getInstance()
                .getDatabaseFor(FireKey.GroupPostUserIds)
                .child(group.getKey())
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        // Drops the id added by listMembers so only stored ids remain; the adapter
                        // gets the same list object.
                        members.clear();
                        for (DataSnapshot data : snapshot.getChildren()) {
                            if (data.getKey() != null) {
                                members.add(data.getKey());
                            }
                        }
                        adapter.setMembers(members, admins);
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        Toast.makeText(EditGroupActivity.this, error.getMessage(),
                                Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
    }

    /**
     * The checks run in order: name, then visibility label, then message, and the first failure
     * shows a snackbar and saves nothing. For example, name "Hikers" with an empty message shows
     * group_bio_required. With a picked image the save goes through uploadImage; otherwise the
     * existing url is written back.
     */
    private void editGroup() {
        if (updating) return;

        name = groupName.getText().toString();
        if (name.isEmpty())
            showSnackbar(getString(R.string.group_name_required), null);
        else if (groupVisibility.getText().length() == 0)
            showSnackbar(getString(R.string.group_visibility_required), null);
        else {
            message = groupMessage.getText().toString();
            if (message.isEmpty())
                showSnackbar(getString(R.string.group_bio_required), null);
            else {
                showProgressDialog(getString(R.string.updating_group));
                updating = true;

                if (imagePath != null) uploadImage();
                else updateGroup(group.getImageUrl());
            }
        }
    }

    private void uploadImage() {
        //Upload Image if any.
        final String key = UUID.randomUUID().toString();
        StorageMetadata metadata = new StorageMetadata.Builder()
                .setContentType("image/jpeg")
                .build();

        FirebaseStorage storage = FirebaseStorage.getInstance();
        StorageReference reference = storage.getReference().child(key);

        // A failure at either the upload or the download-url step clears updating and hides the
        // progress dialog, so the user can press update again. On success, the download URL
        // becomes the group's imageUrl.
        UploadTask task = reference.putFile(imagePath, metadata);
        task.addOnFailureListener(exception -> {
            updating = false;
            hideProgressDialog();

            exception.printStackTrace();
        }).addOnSuccessListener(taskSnapshot -> taskSnapshot
                .getStorage()
                .getDownloadUrl()
                .addOnSuccessListener(uri -> updateGroup(uri.toString()))
                .addOnFailureListener(exception -> {
                    updating = false;
                    hideProgressDialog();

                    exception.printStackTrace();
                }));
    }

    /**
     * The four fields are written with separate setValue calls whose results are not awaited, so
     * the screen may close before the server confirms them.
     */
    private void updateGroup(String imageUrl) {
        DatabaseReference reference = FirebaseManager.getInstance().getDatabaseFor(FireKey.Groups)
                .child(group.getKey());
        reference.child(FireKey.Group.groupMessage).setValue(message);
        reference.child(FireKey.Group.groupName).setValue(name);
        reference.child(FireKey.Group.imageUrl).setValue(imageUrl);
        reference.child(FireKey.Group.isPrivate).setValue(isPrivate);

        // additions stays empty until the add-user sheet has confirmed at least once with a
        // selection or existing members.
        if (additions.isEmpty()) {
            complete();

        } else submitMembers();
    }

    private void submitMembers() {
        DatabaseReference reference = FirebaseManager.getInstance()
                .getDatabaseFor(FireKey.GroupPostUserIds)
                .child(group.getKey());
        // Join time is stored in whole seconds: getTime() of 5432987 ms gives 5432.
        for (String addition : additions) {
            // Existing members are in additions only for display; their join times stay as they are.
            if (members.contains(addition)) continue;
            reference.child(addition)
                    .setValue(new Date().getTime() / 1000);
        }

        complete();
    }

    /**
     * Runs right after the writes are issued, not after they succeed.
     */
    private void complete() {
        Toast.makeText(this, getString(R.string.success),
                Toast.LENGTH_SHORT).show();
        finish();
    }

    @OnClick(R.id.group_image)
    void pickImage() {
        // The request code must match the one checked in onActivityResult.
        CameraActivity.newInstance(this, CameraActivity.GROUP_REQUEST_CODE);
    }

    @OnClick(R.id.group_visibility)
    void setVisibility() {
        // The item order fixes the indexes used below: 0 is private, 1 is public.
        ArrayList<String> list = new ArrayList<String>() {{
            add(getString(R.string.private_group));
            add(getString(R.string.public_group));
        }};

        ActionSheet actionSheet = new ActionSheet(this, list)
                .setTitle(getString(R.string.group_visibility))
                .setCancelTitle(getString(R.string.picker_cancel));
        // Any index other than 0 or 1 leaves the current choice unchanged.
        actionSheet.create((item, which) -> {

            switch (which) {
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
    void addUser() {
        ShareBottomFragment fragment = ShareBottomFragment.newInstance(true);
        // Existing members are shown as already selected; the listener below keeps only selected
        // contacts that were not preselected.
        fragment.setPreSelectedUsers(members);
        fragment.setTitle(getResources().getString(R.string.add_user));
        fragment.show(getSupportFragmentManager(), ShareBottomFragment.TAG);
        fragment.setOnShareListener(shares -> {
            // Each confirm rebuilds additions from scratch. For example, with members [a, b] and
            // contact c selected, additions becomes [c, a, b] and the list shows three people.
            additions.clear();
            for (IntentShare share : shares) {
                if (share.isNotPreSelected() && share.getSelected() && share.isContact()) {
                    additions.add(share.getUid());
                }
            }
            additions.addAll(members);

            adapter.setMembers(additions, admins);
        });
    }
}
