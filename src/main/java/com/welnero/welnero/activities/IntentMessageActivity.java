/*
 * Lets the user send files that another app shared into this one as chat messages. On creation it
 * turns the incoming stream URIs into file paths, then loads the user's chat rooms and contacts
 * with two one-shot queries. Whichever query finishes second merges both results into one
 * name-sorted recipient list, which a RecyclerView shows. The share action uploads every file to
 * every selected recipient, looking up a one-to-one room for recipients that have none. The screen
 * closes once the success count reaches the number of uploads.
 */
package com.welnero.welnero.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.welnero.welnero.R;
import com.welnero.welnero.adapters.IntentMessageAdapter;
import com.welnero.welnero.chatModules.base.BaseEmptyCallback;
import com.welnero.welnero.chatModules.base.BaseUploadCallback;
import com.welnero.welnero.chatModules.repository.Repository;
import com.welnero.welnero.chatModules.ui.chat.ChatMessage;
import com.welnero.welnero.chatModules.ui.groupChatListing.ChatRooms;
import com.welnero.welnero.chatModules.utils.CommonUtils;
import com.welnero.welnero.custom.ActionBar;
import com.welnero.welnero.custom.BaseActivity;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.Helper;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.models.IntentShare;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class IntentMessageActivity extends BaseActivity {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.rv_shares)
    RecyclerView intentShareView;
    private final FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();
    /**
     * Merged recipients shown by the adapter. shareContent reads their selection state from these
     * same objects.
     */
    private final ArrayList<IntentShare> intentShareList = new ArrayList<>();
    /**
     * Raw query results. manageShareList removes matched entries from this list and from
     * contactsList.
     */
    private final ArrayList<IntentShare> chatRoomsList = new ArrayList<>();
    private final ArrayList<IntentShare> contactsList = new ArrayList<>();
    /**
     * Resolved paths of the files to send, filled once in onCreate.
     */
    private final ArrayList<String> filePaths = new ArrayList<>();
    private final Repository repository;
    /**
     * Each fetch sets its own flag and merges only if the other flag is already set, so the merge
     * runs once both lists are in.
     */
    private boolean chatRoomsFetched = false;
    private boolean contactsFetched = false;
    /**
     * Successful uploads so far, counted across all recipients and files.
     */
    private int progress = 0;

    public IntentMessageActivity() {
        repository = new Repository();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intent_message);
        ButterKnife.bind(this);
        actionBar.setTitle(R.string.share_direct_message)
                .setRightText(R.string.action_share, this::shareContent)
                .setBackEnabled(true, null);
        extractFilePaths();
        fetchChatRooms();
        fetchContacts();
    }

    /**
     * A single share takes the EXTRA_STREAM URI, and a multiple share takes its URI list. An
     * intent with no MIME type or another action adds nothing, which leaves filePaths empty.
     */
    private void extractFilePaths(){
        Intent intent = getIntent();
        String type = intent.getType();
        String action = intent.getAction();
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            Uri image = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            // Only stream URIs that have a path and do not point into this app's own storage are
            // kept. Helper.getFilePath turns each one into a file path.
            if(image != null && image.getPath() != null && !isAppPrivate(image)){
                filePaths.add(Helper.getFilePath(this,image));
            }
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {
            ArrayList<Uri> imageUris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            for(Uri file:imageUris){
                if(file.getPath() != null && !isAppPrivate(file)){
                    filePaths.add(Helper.getFilePath(this,file));
                }
            }
        }
    }

    /**
     * Treats a URI as belonging to this app when its authority starts with the package name, or
     * when its file lies inside the app's data directory. Canonical paths resolve links and ".."
     * parts before the prefix test. The appended separator stops a sibling directory whose name
     * merely begins with the data directory's name from matching.
     */
    private boolean isAppPrivate(Uri uri) {
        if (uri.getAuthority() != null && uri.getAuthority().startsWith(getPackageName()))
            return true;
        // A content URI is checked by the path Helper.getFilePath resolves, which is what is uploaded.
        String path = "file".equals(uri.getScheme()) ? uri.getPath() : Helper.getFilePath(this, uri);
        // A path that can't be resolved counts as not private. A path that fails to canonicalize
        // counts as private.
        if (path == null)
            return false;
        try {
            String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
            return new File(path).getCanonicalPath().startsWith(dataDir + File.separator);
        } catch (IOException e) {
            return true;
        }
    }

    private void fetchChatRooms() {
        if (mAuth.getUid() == null)
            return;
        // Selects the rooms whose child keyed by the user's uid is true.
        final Query chatRoomsRef = FirebaseManager.getInstance()
                                                  .getDatabaseFor(FireKey.chatRooms)
                                                  .orderByChild(mAuth.getUid())
                                                  .equalTo(true);
        chatRoomsRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot chatRoomsSnapshot) {
                try {
                    for (DataSnapshot chatRoomSnapshot : chatRoomsSnapshot.getChildren()) {
                        IntentShare intentShare = new IntentShare(chatRoomSnapshot,false);
                        chatRoomsList.add(intentShare);
                    }
                    // The flag is set only after every room has been added. If building an entry
                    // throws, the flag stays false and no list is shown.
                    chatRoomsFetched = true;
                    if (contactsFetched) {
                        manageShareList();
                    }
                } catch (Exception e) {
                    Log.e(IntentMessageActivity.class.getSimpleName(), "fetchChatRooms:onDataChange", e);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Log.e(IntentMessageActivity.class.getSimpleName(), "fetchChatRooms:onCancelled", databaseError.toException());
            }
        });
    }

    private void fetchContacts() {
        if (mAuth.getUid() == null)
            return;
        final Query contactsRef = FirebaseManager.getInstance()
                                                 .getDatabaseFor(FireKey.contacts)
                                                 .child(mAuth.getUid())
                                                 .orderByChild(FireKey.Contact.user)
                                                 .startAt("");
        contactsRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot contactsSnapshot) {
                try {
                    for (DataSnapshot contactSnapshot : contactsSnapshot.getChildren()) {
                        IntentShare intentShare = new IntentShare(contactSnapshot,true);
                        contactsList.add(intentShare);
                    }
                    contactsFetched = true;
                    if (chatRoomsFetched) {
                        manageShareList();
                    }
                } catch (Exception e) {
                    Log.e(IntentMessageActivity.class.getSimpleName(), "fetchContacts:onDataChange", e);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Log.e(IntentMessageActivity.class.getSimpleName(), "fetchContacts:onCancelled", databaseError.toException());
            }
        });
    }

    /**
     * Pairs each contact with the room whose uid matches. The room id is copied onto the contact,
     * the contact moves into the result, and both entries leave their source lists. Unmatched
     * contacts come next, then unmatched rooms that have a name and are not flagged as contacts,
     * and the whole list is sorted by name. For example, rooms A and B with contacts A and C yield
     * A (carrying its room id), B and C.
     */
    private void manageShareList() {
        Iterator<IntentShare> contactsIterator;
        Iterator<IntentShare> intentShareIterator = chatRoomsList.iterator();
        while (intentShareIterator.hasNext()) {
            IntentShare room = intentShareIterator.next();
            contactsIterator = contactsList.iterator();
            while (contactsIterator.hasNext()) {
                IntentShare contact = contactsIterator.next();
                if (contact.getUid().equals(room.getUid())) {
                    contact.setChatRoomUid(room.getChatRoomUid());
                    intentShareList.add(contact);
                    // Removing through the iterators keeps both loops valid while entries are
                    // dropped.
                    contactsIterator.remove();
                    intentShareIterator.remove();
                }
            }
        }
        intentShareList.addAll(contactsList);
        for (IntentShare c : chatRoomsList) {
            if (c.getName() != null && !c.isContact())
                intentShareList.add(c);
        }
        Collections.sort(intentShareList, (o1, o2) -> o1.getName().compareTo(o2.getName()));
        configureAdapter();
    }

    /**
     * The adapter receives intentShareList itself, whose entries shareContent later checks with
     * getSelected.
     */
    private void configureAdapter() {
        IntentMessageAdapter messageAdapter = new IntentMessageAdapter(this,intentShareList);
        intentShareView.setLayoutManager(new LinearLayoutManager(IntentMessageActivity.this));
        intentShareView.addItemDecoration(new DividerItemDecoration(IntentMessageActivity.this, DividerItemDecoration.VERTICAL));
        intentShareView.setAdapter(messageAdapter);
    }

    /**
     * Collects the selected recipients and stops with a snackbar if there are none. It then starts
     * one upload per file per recipient, all sharing one callback. A recipient with a known room
     * id is sent to directly. For any other recipient the one-to-one room is looked up first, and
     * an absent room is reported as an error.
     */
    private void shareContent(){
        final ArrayList<IntentShare> selected = new ArrayList<>();
        for (IntentShare model:intentShareList){
            if(model.getSelected()){
                selected.add(model);
            }
        }
        if(selected.size()<1){
            Snackbar.make(findViewById(android.R.id.content), "Please select some receiver.", Snackbar.LENGTH_LONG).show();
            return;
        }

        showProgressDialog("Sharing...");
        BaseUploadCallback<String> uploadCallback = new BaseUploadCallback<String>() {
            @Override
            public void onSuccess(String result) {
                progress++;
                // The screen closes only when successes reach files times recipients. For example,
                // 2 files to 3 recipients need 6 successes. An error hides the dialog and shows a
                // snackbar but keeps the screen open.
                if (progress >= (filePaths.size()*selected.size())) {
                    hideProgressDialog();
                    finish();
                }
            }

            @Override
            public void onError(String error) {
                hideProgressDialog();
                Snackbar.make(findViewById(android.R.id.content), "Sharing failed.", Snackbar.LENGTH_LONG).show();
            }

            @Override
            public void onProgress(int progress) {

            }
        };

        for(IntentShare share:selected){
            if(share.getChatRoomUid()!=null){
                sendMessageTo(share.getChatRoomUid(),uploadCallback);
            }else {
                repository.isThereOneToOneGroup(share.getUid(), new BaseEmptyCallback<ChatRooms>() {
                    @Override
                    public void onSuccess(ChatRooms group) {
                        sendMessageTo(group.getChatRoomId(),uploadCallback);
                    }

                    @Override
                    public void onEmptyObject(String msg) {
                        uploadCallback.onError(msg);
                    }

                    @Override
                    public void onError(String error) {
                        uploadCallback.onError(error);
                    }
                });
            }
        }

    }

    /**
     * Chooses the upload route from the MIME type derived from the file URI. Audio and video
     * upload the File, and images upload the URI. Anything else is sent as a document message.
     */
    private void sendMessageTo(String chatRoomUid,BaseUploadCallback<String> uploadCallback){
        for (String path:filePaths){
            File uploadFile =new File(path);
            Uri uri = Uri.fromFile(uploadFile);
            String type = Helper.getMimeType(uri.toString());
            if (type.startsWith("audio")) {
                repository.uploadAudio(chatRoomUid,uploadFile,uploadCallback);
            }
            else if (type.startsWith("image")) {
                repository.uploadImage(chatRoomUid,uri,uploadCallback);
            }
            else if(type.startsWith("video")){
                repository.uploadVideo(this,chatRoomUid,uploadFile,uploadCallback);
            }
            else{
                String fileName = Helper.getInstance().getFileName(this,uri);
                // The file name is split at the last dot, if any; without one the whole name is the
                // text. "report.final.pdf" gives "pdf" as the document type and "report.final" as the text.
                int dot = fileName.lastIndexOf(".");
                String baseName = dot >= 0 ? fileName.substring(0,dot) : fileName;
                String docType = dot >= 0 ? fileName.substring(dot+1) : "";
                // The document message carries the name, type and timestamp, and uploadDocuments
                // attaches the file from the URI.
                ChatMessage documentMessage=new ChatMessage(null,new Repository(),null);
                documentMessage.setDocumentType(docType);
                documentMessage.setText(baseName);
                documentMessage.setTime(CommonUtils.INSTANCE.getTimeStamp());
                repository.uploadDocuments(chatRoomUid,documentMessage,uri,uploadCallback);
            }
        }
    }
}
