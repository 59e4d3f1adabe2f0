/*
 * Collects app-wide helpers: content-URI lookups for file paths, names and MIME types, time
 * formatting, dp-to-pixel layout help, YouTube id extraction, and Firebase Realtime Database reads
 * that wrap a snapshot in a model and pass it to a CompletionHandler callback. Static methods need
 * no instance; the others go through the lazily created singleton from getInstance, whose
 * constructor caches the FirebaseAuth object from FirebaseManager. Database paths are built from
 * FireKey names plus ids. The story and broadcast reads put the signed-in uid at the second level,
 * so they do nothing while no user is signed in. Callbacks arrive asynchronously and only when
 * data comes in; a cancelled read never calls them.
 */
package com.welnero.welnero.helpers;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.welnero.welnero.chatModules.ui.chat.Type;
import com.welnero.welnero.custom.CompletionHandler;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.models.News;
import com.welnero.welnero.models.feeds.Broadcast;
import com.welnero.welnero.models.feeds.FeedStory;
import com.welnero.welnero.models.feeds.Post;
import com.welnero.welnero.models.feeds.PostUser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Helper {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static Helper pInstance;
    public static int WALLPAPER = 4;
    /**
     * Captured once, but the methods call getUid() at call time, so they see whichever user is
     * signed in at that moment.
     */
    private FirebaseAuth mAuth;


    private Helper() {
        mAuth = FirebaseManager.getInstance().getAuth();
    }

    /**
     * Every call after the first returns the same object. The first call constructs it, which asks
     * FirebaseManager for its auth object.
     */
    public static Helper getInstance() {
        if (pInstance == null) {
            pInstance = new Helper();

        }
        return pInstance;
    }

    /**
     * Queries only the MediaStore DATA column and returns the first row's value. It returns null
     * when the cursor is null or empty, or when the query throws.
     */
    public static String getFilePath(Context context, Uri uri) {

        String filePath = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{
                    MediaStore.Images.ImageColumns.DATA
            }, null, null, null)) {
            // try-with-resources does not call close on a null resource, so returning here is
            // fine.
            if (cursor == null) return null;
            if (cursor.moveToFirst()) filePath = cursor.getString(0);
        } catch (Exception e) {
            // Any exception from the query is logged and swallowed, so callers only ever see null.
            Log.e("Helpers:getFilePath", "File not found.", e);
        }

        return filePath;
    }

    public static String getMimeType(String url) {
        if (url == null) return "*/*";
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension == null) return "*/*";
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return mimeType != null ? mimeType : "*/*";
    }

    /**
     * date must be non-null. For today, or with no context, this gives a span such as "5 minutes
     * ago". For any other day it gives an abbreviated date with year and time.
     */
    public static String getRelativeTimeString(Context context, Date date) {
        if (context != null && !DateUtils.isToday(date.getTime())) {
            return DateUtils.getRelativeDateTimeString(context,
                    date.getTime(),
                    DateUtils.MINUTE_IN_MILLIS,
                    DateUtils.DAY_IN_MILLIS,
                    DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR).toString();
        }

        return DateUtils.getRelativeTimeSpanString(date.getTime()).toString();
    }

    /**
     * Adds up the char codes, e.g. "ab" gives 97 + 98 = 195. A null name gets a new random value
     * on each call, so that value is not stable.
     */
    public static int getAscii(String name) {
        if(name==null) return new Random().nextInt();
        int sum = 0;
        for (int i = 0; i < name.length(); i++) {
            sum += name.charAt(i);
        }

        return sum;
    }


    public String getFileName(Context context, Uri uri) {

        String result = null;

        // A URI without a scheme returns null at once, before the path fallback can run.
        if (uri.getScheme() == null) {
            return null;
        }

        if (uri.getScheme().equals("content")) {
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {

                if (cursor != null && cursor.moveToFirst()) {
                    // For content URIs, the provider's display name is preferred over the raw
                    // path.
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            }
        }

        // Fallback to the last path segment, e.g. "/storage/x/photo.jpg" becomes "photo.jpg". A
        // path with no slash is returned whole.
        if (result == null && uri.getPath() != null) {
            result = uri.getPath();
            int cut = result.lastIndexOf('/');
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }

        return result;
    }

    /**
     * Splits the elapsed time into whole days, then the remaining hours, then minutes, and reports
     * only the largest non-zero unit. For example, 26 h 30 min ago gives "1 days ago" and 59 min
     * gives "59 mins ago". A future time has no positive days or hours, so it falls to the minutes
     * branch.
     */
    public String getTimeAgo(long time) {

        Calendar currentTime = Calendar.getInstance();
        long millis = currentTime.getTimeInMillis() - time;
        int days = (int) TimeUnit.MILLISECONDS.toDays(millis);
        millis -= TimeUnit.DAYS.toMillis(days);
        int hours = (int) TimeUnit.MILLISECONDS.toHours(millis);
        millis -= TimeUnit.HOURS.toMillis(hours);
        int minutes = (int) TimeUnit.MILLISECONDS.toMinutes(millis);

        if (days > 0)
            return String.format(Locale.US, "%d days ago", days);

        else if (hours > 0)
            return String.format(Locale.US, "%d hrs ago", hours);
        else
            return String.format(Locale.US, "%d mins ago", minutes);
    }


    /**
     * Same arithmetic as getTimeAgo but in short form, e.g. 26 h 30 min ago gives "1 d".
     */
    public String getTimeAgoSummary(long time) {

        Calendar currentTime = Calendar.getInstance();
        long millis = currentTime.getTimeInMillis() - time;
        int days = (int) TimeUnit.MILLISECONDS.toDays(millis);
        millis -= TimeUnit.DAYS.toMillis(days);
        int hours = (int) TimeUnit.MILLISECONDS.toHours(millis);
        millis -= TimeUnit.HOURS.toMillis(hours);
        int minutes = (int) TimeUnit.MILLISECONDS.toMinutes(millis);

        if (days > 0)
            return String.format(Locale.US, "%d d", days);

        else if (hours > 0)
            return String.format(Locale.US, "%d h", hours);
        else
            return String.format(Locale.US, "%d m", minutes);
    }

    /**
     * fileName must be non-null. The suffix is taken from the last dot, so "a.b.PNG" checks
     * ".PNG".
     */
    public Type getFileType(String fileName) {

        int index = fileName.lastIndexOf(".");
        // A name with no dot counts as an image.
        if (index < 0) return Type.IMAGE;
        fileName = fileName.substring(index);

        final List<String> images = new ArrayList<String>() {
            {
                add(".jpg");
                add(".jpeg");
                add(".png");
            }
        };

        // Lower-casing makes "IMG.JPG" an image. Any extension outside the three listed, such as
        // ".mp4" or ".gif", counts as video.
        if (images.contains(fileName.toLowerCase())) {
            return Type.IMAGE;
        }

        return Type.VIDEO;
    }

    /**
     * Uses the system display density, so it needs no Context. With density 2.0, 16 dp gives 32
     * px, and fractional results are rounded.
     */
    public int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Views whose layout params carry no margins are left unchanged.
     */
    public void setMargins(View view, int leftdp, int topdp, int rightdp, int bottomdp) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(dpToPx(leftdp), dpToPx(topdp), dpToPx(rightdp), dpToPx(bottomdp));
            // The new margins only apply after a layout pass, which requestLayout schedules.
            view.requestLayout();
        }
    }

    /**
     * The listener is never removed, so the handler runs once with the current value and again on
     * every change. The snapshot is not checked for existence, so a missing post still yields a
     * Post.
     */
    public void getPost(String postKey, CompletionHandler.PostCompletionHandler handler) {
        FirebaseManager.getInstance().getDatabaseFor(FireKey.posts)
                .child(postKey)
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        handler.onComplete(new Post(dataSnapshot));
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });
    }


    /**
     * Same persistent-listener pattern as getPost, reading users/<userKey> into a PostUser with no
     * existence check.
     */
    public void getUser(String userKey, CompletionHandler.UserCompletionHandler handler) {
        FirebaseManager.getInstance().getDatabaseFor(FireKey.users)
                .child(userKey)
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        handler.onComplete(new PostUser(dataSnapshot));
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });
    }


    /**
     * Reads newsData/<version>/<section>/<key> with a persistent listener. The News model is also
     * given version and section, which the snapshot alone does not carry.
     */
    public void getNews(String version, String section, String key, CompletionHandler.NewsCompletionHandler handler) {
        FirebaseManager.getInstance().getDatabaseFor(FireKey.NewsData.news)
                .child(version).child(section)
                .child(key)
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        handler.onComplete(new News(dataSnapshot, version, section));
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });
    }


    /**
     * Tries each URL in list order against the three patterns and returns capture group 1 of the
     * first match. It returns null for an empty list or when nothing matches.
     */
    public String extractYTId(List<String> ytUrlList) {
        String vId = null;

        List<Pattern> compiledPatterns = new ArrayList<Pattern>(){{
            add(Pattern.compile("http(?:s)?:\\/\\/(?:m.)?(?:www\\.)?youtu(?:\\.be\\/|be\\.com\\/(?:watch\\?(?:feature=youtu.be\\&)?v=|v\\/|embed\\/|user\\/(?:[\\w#]+\\/)+))([^&#?\\n]+)", Pattern.CASE_INSENSITIVE));
            add(Pattern.compile("(?:youtube(?:-nocookie)?\\.com\\/(?:[^\\/\\n\\s]+\\/\\S+\\/|(?:v|e(?:mbed)?)\\/|\\S*?[?&]v=)|youtu\\.be\\/)([a-zA-Z0-9_-]{11})", Pattern.CASE_INSENSITIVE));
            add(Pattern.compile("https?://(?:www\\.)?youtu(?:\\.be/|be\\.com/(?:watch\\?v=|v/|embed/|user/(?:[\\w#]+/)+))([^&#?\\n]+)", Pattern.CASE_INSENSITIVE));
        }};

        for (String url : ytUrlList) {
            for (Pattern pattern : compiledPatterns) {
                Matcher matcher = pattern.matcher(url);
                // matches() requires the whole string to fit the pattern, so a URL with
                // surrounding text does not match.
                if (matcher.matches()) {
                    vId = matcher.group(1);
                }
                // The inner break stops at the first pattern that yields an id, and the outer
                // break stops at the first URL.
                if (vId != null) {
                    break;
                }
            }

            if (vId != null) {
                break;
            }
        }

        return vId;
    }

    /**
     * Persistent read of followingStories/<uid>/<userId>. The handler receives null when the node
     * does not exist and a new FeedStory on each later change.
     */
    public void getUserStory(String userId, CompletionHandler.StoryCompletionHandler handler) {

        // With no signed-in user the method returns without ever calling the handler.
        if (mAuth.getUid() == null) return;

        FirebaseManager.getInstance().getDatabaseFor(FireKey.followingStories)
                .child(mAuth.getUid()).child(userId)
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        if (dataSnapshot.exists()) {
                            handler.onComplete(new FeedStory(dataSnapshot));
                        } else {
                            handler.onComplete(null);
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });
    }


    /**
     * Same as getUserStory but reads once, so the handler runs at most one time.
     */
    public void getOnceUserStory(String userId, CompletionHandler.StoryCompletionHandler handler) {

        if (mAuth.getUid() == null) return;

        FirebaseManager.getInstance().getDatabaseFor(FireKey.followingStories)
                .child(mAuth.getUid()).child(userId)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        if (dataSnapshot.exists()) {
                            handler.onComplete(new FeedStory(dataSnapshot));
                        } else {
                            handler.onComplete(null);
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });
    }

    /**
     * Reads followingBroadcasts once and builds both the FeedStory and the Broadcast from the same
     * snapshot, attaching the broadcast before calling the handler. A missing node gives null.
     */
    public void getUserBroadcast(String userId, CompletionHandler.StoryCompletionHandler handler) {

        if (mAuth.getUid() == null) return;

        FirebaseManager.getInstance().getDatabaseFor(FireKey.followingBroadcasts)
                .child(mAuth.getUid()).child(userId)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        if (dataSnapshot.exists()) {
                            FeedStory story = new FeedStory(dataSnapshot);
                            Broadcast broadcast = new Broadcast(dataSnapshot);
                            story.setBroadcast(broadcast);
                            handler.onComplete(story);
                        } else {
                            handler.onComplete(null);
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });
    }


    /**
     * For example, 3,725,000 ms gives 1 h, 125,000 ms left gives 2 min, and 5,000 ms left gives 5
     * s, so the result is "1:2:05". 65,000 ms gives "1:05".
     */
    public String msToTimer(long milliseconds) {
        int hours = (int) (milliseconds / (1000 * 60 * 60));
        int minutes = (int) (milliseconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((milliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);

        // The hours part appears only when non-zero. Minutes are not zero-padded, while seconds
        // always have two digits.
        return  ((hours > 0) ? hours + ":" : "") +
                 minutes + ":" +
                ((seconds < 10) ? "0" + seconds : "" + seconds);
    }

}
