/*
 * Reads and posts stories in the Realtime Database. getStoriesFor reads each user's stories node
 * once, skips entries with no time, sorts each user's stories newest first and appends them to a
 * shared list, reporting it once every user has answered, failed reads included. The two post
 * methods upload media through FirebaseManager and then push a Story object under the signed-in
 * user's stories node, showing and hiding a progress dialog when the context is a BaseActivity;
 * the video path first saves a thumbnail into MediaStore to get a file to upload.
 */
package com.welnero.welnero.helpers.managers;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.welnero.welnero.R;
import com.welnero.welnero.chatModules.ui.chat.Type;
import com.welnero.welnero.custom.BaseActivity;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.models.feeds.Story;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class StoryManager {

    private static StoryManager pInstance = null;
    private FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();
    /**
     * Shared by every getStoriesFor call and handed to the handler itself; a new call clears it,
     * including the list an earlier handler received.
     */
    private List<Story> downloadedStories = new ArrayList<>();

    private StoryManager() {

    }

    public static StoryManager getInstance() {
        if (pInstance == null) {
            pInstance = new StoryManager();
        }

        return pInstance;
    }

    public void getStoriesFor(final List<String> users, final CompletionHandler completionHandler) {
        downloadedStories.clear();
        // An empty user list completes at once with the empty list; otherwise no listener would
        // run, and the counter check below would never fire.
        if (users.isEmpty()) {
            completionHandler.onComplete(downloadedStories);
            return;
        }
        // Counts answered users, success or failure, in a one-element array so the listeners can
        // update it.
        final int[] downloadCounter = { 0 };
        for (final String user : users) {
            FirebaseManager
                    .getInstance()
                    .getDatabaseFor(FireKey.stories)
                    .child(user)
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                            List<Story> array = new ArrayList<>();
                            array.clear();
                            for (DataSnapshot ds : dataSnapshot.getChildren()) {
                                final Story story = new Story(ds, user);

                                // Entries without a time are skipped, which also keeps the sort
                                // below from comparing a null time.
                                if (story.getTime() == null) {
                                    continue;
                                }

                                array.add(story);
                            }

                            // Newest stories first
                            Collections.sort(array, (story, other) -> other.getTime().compareTo(story.getTime()));
                            // Each user's block is newest first, but blocks follow the order reads
                            // come back, not the order of users: with users A and B, if B answers
                            // first the list holds B's stories then A's.
                            downloadedStories.addAll(array);

                            downloadCounter[0] += 1;

                            if (downloadCounter[0] == users.size()) {
                                completionHandler.onComplete(downloadedStories);
                            }
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError databaseError) {
                            // A cancelled read still counts, so one failing user doesn't hold back
                            // completion; that user just adds no stories.
                            downloadCounter[0] += 1;

                            if (downloadCounter[0] == users.size()) {
                                completionHandler.onComplete(downloadedStories);
                            }
                        }
                    });
        }
    }

    /**
     * Collects the child keys under followingStories for the given user in one read; a cancelled
     * read reports an empty list instead of nothing.
     */
    public void getFollowingUserStoriesFor(String user, final FollowingStoriesCompletionHandler completionHandler) {
        FirebaseManager
                .getInstance()
                .getDatabaseFor(FireKey.followingStories)
                .child(user).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        ArrayList<String> array = new ArrayList<>();
                        for (DataSnapshot ds : dataSnapshot.getChildren()) {
                            array.add(ds.getKey());
                        }
                        completionHandler.onComplete(array);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                        completionHandler.onComplete(new ArrayList<>());
                    }
                });
    }

    /**
     * Order of steps: show progress, make a thumbnail from the video, store it in MediaStore to
     * get a file path, upload that thumbnail, then upload the video, then push the story with both
     * URLs. Each failure branch shows the same toast and hides the dialog.
     */
    public void postVideoStoryToFirebase(final Context context, final String path) {
        if (mAuth.getUid() == null) return;
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showProgressDialog(context.getString(R.string.msg_adding_story));
        }

        // createVideoThumbnail returns null when it can't read a frame, which ends the post here.
        Bitmap thumb = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);

        if (thumb == null) {
            Toast.makeText(context, "Unable to post story. Please try again.", Toast.LENGTH_SHORT).show();
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).hideProgressDialog();
            }
            return;
        }

        Uri tempUri = getImageUri(context, thumb);
        if (tempUri == null) {
            Toast.makeText(context, "Unable to post story. Please try again.", Toast.LENGTH_SHORT).show();
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).hideProgressDialog();
            }
            return;
        }
        // Resolves the MediaStore entry to a file path, since uploadImageOrVideo takes a path, not
        // a content URI; it is empty when the query finds no row.
        String realPath = getRealPathFromUri(context, tempUri);

        // Upload the thumbnail first, then the video itself
        FirebaseManager.getInstance().uploadImageOrVideo(realPath, Type.IMAGE, new FirebaseManager.OnCompletionListener() {
            @Override
            public void onComplete(String urlString) {
                FirebaseManager.getInstance().uploadImageOrVideo(path, Type.VIDEO, new FirebaseManager.OnCompletionListener() {
                    @Override
                    public void onComplete(String url) {
                        // url is the video's download URL and urlString the thumbnail's, from the
                        // outer upload.
                        Story story = new Story(url, Calendar.getInstance().getTime(), urlString);
                        // push makes a new unique child key under this user's stories, so each
                        // post adds an entry instead of replacing one.
                        FirebaseManager.getInstance().getDatabaseFor(FireKey.stories).child(mAuth.getUid()).push().setValue(story.toFirebaseVideoPostObject());

                        if (context instanceof BaseActivity) {
                            ((BaseActivity) context).hideProgressDialog();
                        }
                    }

                    @Override
                    public void onError(String err) {
                        Toast.makeText(context, "Unable to post story. Please try again.", Toast.LENGTH_SHORT).show();
                        if (context instanceof BaseActivity) {
                            ((BaseActivity) context).hideProgressDialog();
                        }
                    }
                });
            }

            @Override
            public void onError(String err) {
                Toast.makeText(context, "Unable to post story. Please try again.", Toast.LENGTH_SHORT).show();
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).hideProgressDialog();
                }
            }
        });

    }

    public void postImageStoryToFirebase(final Context context, final String path) {
        if (mAuth.getUid() == null) return;
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showProgressDialog(context.getString(R.string.msg_adding_story));
        }
        FirebaseManager.getInstance().uploadImageOrVideo(path, Type.IMAGE, new FirebaseManager.OnCompletionListener() {
            @Override
            public void onComplete(String urlString) {
                // Decodes the local file after the upload only to read its height and width for
                // the Story.
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                int height = bitmap.getHeight();
                int width = bitmap.getWidth();
                Story story = new Story(urlString, height, width, Calendar.getInstance().getTime());
                FirebaseManager.getInstance()
                        .getDatabaseFor(FireKey.stories)
                        .child(mAuth.getUid())
                        .push()
                        .setValue(story.toFirebaseImagePostObject());

                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).hideProgressDialog();
                }
            }

            @Override
            public void onError(String err) {
                Toast.makeText(context, "Unable to post story. Please try again.", Toast.LENGTH_SHORT).show();
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).hideProgressDialog();
                }
            }
        });
    }


    /**
     * Inserts the bitmap into MediaStore titled "Title" and returns the content URI of the new
     * entry, or null when the insert fails.
     */
    private Uri getImageUri(Context context, Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (bitmap != null) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        }
        String inserted = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "Title", null);
        return inserted == null ? null : Uri.parse(inserted);
    }

    /**
     * Queries the DATA column of the content URI and returns the first row's value, or "" when the
     * query gives no cursor or no rows; the finally block closes the cursor on every path,
     * including an exception from getColumnIndexOrThrow.
     */
    private String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = { MediaStore.Images.Media.DATA };
            cursor = context.getContentResolver().query(contentUri,  proj, null, null, null);
            if (cursor == null || !cursor.moveToFirst()) return "";
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * getStoriesFor reports only through onComplete(List); the other two methods are not called in
     * this class.
     */
    public interface CompletionHandler  {
        void onDataChange(List<Story> array);
        void onComplete(Story story);
        void onComplete(List<Story> array);
    }

    /**
     * Used by getFollowingUserStoriesFor, which calls it once per read, with an empty list when
     * the read is cancelled.
     */
    public interface FollowingStoriesCompletionHandler {
        void onComplete(ArrayList<String> array);
    }
}
