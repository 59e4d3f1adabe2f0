/*
 * Turns a push message's string key-value data into a notification description: title, body,
 * badge, image and a PendingIntent for the screen to open. The constructor copies each known key
 * that is present. A map carrying accessToken is treated as an incoming call and overrides type,
 * title, image and body. getPendingIntent dispatches on type to one of the builders, and each
 * builder also sets channel, identifier, priority and visibility, so those getters hold defaults
 * (null or 0) until getPendingIntent or getCallIntent has run. getImage separately downloads the
 * image and crops it to a circle.
 */
package com.welnero.welnero.models;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.welnero.welnero.R;
import com.welnero.welnero.activities.BroadcastPlayerActivity;
import com.welnero.welnero.activities.NewsViewActivity;
import com.welnero.welnero.activities.SinglePostActivity;
import com.welnero.welnero.activities.StoryActivity;
import com.welnero.welnero.activities.UserProfileActivity;
import com.welnero.welnero.chatModules.ui.chat.ChatNewActivity;
import com.welnero.welnero.chatModules.ui.chat.ForumChatViewActivity;
import com.welnero.welnero.chatModules.ui.contacts.ContactsModel;
import com.welnero.welnero.groups.GroupPostActivity;
import com.welnero.welnero.helpers.Helper;
import com.welnero.welnero.twilioAVCall.model.UserCallModel;
import com.welnero.welnero.twilioAVCall.view.AudioVideoCallActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.Objects;

public class Payload {

  private final String TAG = getClass().getSimpleName();

  /**
   * Values expected in the map's type entry; getPendingIntent matches them exactly and
   * case-sensitively.
   */
  public static class Type {
    public static final String LIKE = "like";
    public static final String COMMENT = "comment";
    public static final String FOLLOW = "follow";
    public static final String MESSAGES = "message";
    public static final String GROUP_MESSAGE = "groupMessage";
    public static final String GROUPS = "group";
    public static final String CALL = "call";
    public static final String NEWS = "news";
    public static final String LIVE = "live";
    public static final String STORY = "story";
  }

  /**
   * ROOM, ACCESS_TOKEN, CALLER, RECEIVER, DISPLAY_IMAGE and DISPLAY_NAME are read only for calls,
   * in prepareUserCallModel.
   */
  private static class Key {
    public static final String BADGE = "badge";
    public static final String BODY = "body";
    public static final String IMAGE_URL = "imageUrl";
    public static final String TITLE = "title";
    public static final String TYPE = "type";
    public static final String CHAT_ROOM = "chatRoom";
    public static final String POST_ID = "postId";
    public static final String USER_ID = "userId";
    public static final String STORY_ID = "storyId";
    public static final String NEWS_ID = "newsId";
    public static final String ROOM = "room";
    public static final String ACCESS_TOKEN = "accessToken";
    public static final String CALLER = "caller";
    public static final String RECEIVER = "receiver";
    public static final String DISPLAY_IMAGE = "displayImage";
    public static final String DISPLAY_NAME = "displayName";
    public static final String BROADCASTER_ID = "broadcasterId";
    public static final String GROUP_POST_ID = "groupPostId";
    public static final String GROUP_CHAT_ROOM = "groupChatRoom";
  }

  private final Context context;

  private String postId;
  private String chatRoomID;
  private String groupChatRoom;
  private String groupPostId;
  private String userId;
  private String storyId;
  private String newsId;
  private String broadcasterID;

  private String body;
  private String title;
  private String imageUrl;
  private int badge;
  private String type;

  /**
   * These are set by the intent builders, and category and channel also by prepareUserCallModel,
   * never directly by the constructor.
   */
  private String category;
  private String channel;
  private int identifier;
  private int priority;
  private int visibility;

  /**
   * Non-null only when the data map contained accessToken; callIntent and getCallIntent read it.
   */
  private UserCallModel callModel;

  public Payload(Context context, Map<String, String> map) {

    this.context = context;

    // A present badge must be a non-null decimal string. A null value throws NullPointerException
    // and text such as "3a" throws NumberFormatException, so no Payload is built.
    if (map.containsKey(Key.BADGE)){
      Object badgeValue = map.get(Key.BADGE);
      Objects.requireNonNull(badgeValue);
      this.badge = Integer.parseInt((String) badgeValue);
    }

    if (map.containsKey(Key.BODY)){
      this.body = map.get(Key.BODY);
    }

    if (map.containsKey(Key.BROADCASTER_ID)){
      this.broadcasterID = map.get(Key.BROADCASTER_ID);
    }

    if (map.containsKey(Key.CHAT_ROOM)){
      this.chatRoomID = map.get(Key.CHAT_ROOM);
    }

    if (map.containsKey(Key.GROUP_CHAT_ROOM)){
      this.groupChatRoom = map.get(Key.GROUP_CHAT_ROOM);
    }

    if (map.containsKey(Key.GROUP_POST_ID)){
      this.groupPostId = map.get(Key.GROUP_POST_ID);
    }

    if (map.containsKey(Key.IMAGE_URL)){
      this.imageUrl = map.get(Key.IMAGE_URL);
    }

    if (map.containsKey(Key.NEWS_ID)){
      this.newsId = map.get(Key.NEWS_ID);
    }

    if (map.containsKey(Key.POST_ID)){
      this.postId = map.get(Key.POST_ID);
    }

    if (map.containsKey(Key.STORY_ID)){
      this.storyId = map.get(Key.STORY_ID);
    }

    if (map.containsKey(Key.TITLE)){
      this.title = map.get(Key.TITLE);
    }

    if (map.containsKey(Key.TYPE)){
      this.type = map.get(Key.TYPE);
    }

    if (map.containsKey(Key.USER_ID)){
      this.userId = map.get(Key.USER_ID);
    }

    // This check comes after all other keys, so the call values it sets replace any title, body,
    // imageUrl and type copied above.
    if (map.containsKey(Key.ACCESS_TOKEN)){
      prepareUserCallModel(map);
    }

  }

  private void prepareUserCallModel(Map<String, String> map) {

    // The map's type entry goes into callModel.callType while this.type becomes the fixed CALL
    // value, so the incoming type string is kept only in callModel.
    UserCallModel.CallDetails mCallDetails = new UserCallModel.CallDetails();
    mCallDetails.token = map.get(Key.ACCESS_TOKEN);
    mCallDetails.roomName = map.get(Key.ROOM);

    callModel = new UserCallModel();
    callModel.callDetails = mCallDetails;
    callModel.callDirection = AudioVideoCallActivity.CallDirection.INCOMING;
    callModel.callType = map.get(Key.TYPE);
    callModel.callerId = map.get(Key.CALLER);
    callModel.displayImg = map.get(Key.DISPLAY_IMAGE);
    callModel.displayName = map.get(Key.DISPLAY_NAME);
    callModel.receiverId = map.get(Key.RECEIVER);

    this.type = Type.CALL;
    this.title = callModel.displayName;
    this.imageUrl = callModel.displayImg;

    this.category = Type.CALL;
    // Setting channel here makes getChannel usable for a call before any intent builder runs.
    this.channel = "call_id";
    this.body = callModel.displayName + " is calling you...";
  }

  public int getIdentifier() {
    return identifier;
  }

  public int getPriority() {
    return priority;
  }

  public int getVisibility() {
    return visibility;
  }

  public String getCategory() {
    return category;
  }

  public String getChannel() {
    return channel;
  }

  public int getBadge() {
    return badge;
  }

  public String getBody() {
    return body;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public String getTitle() {
    return title;
  }

  public String getType() {
    return type;
  }

  /**
   * Opens a network connection and blocks, so call it off the main thread. Returns null when there
   * is no URL, on an I/O failure or when the content is not an image.
   */
  public Bitmap getImage(Context context) {

    if (null == this.imageUrl || this.imageUrl.isEmpty()){
      return null;
    }

    Bitmap bitmap;

    try {
      URL url = new URL(this.imageUrl);
      // try-with-resources closes the stream after decoding, including when decodeStream throws.
      try (InputStream in = url.openConnection().getInputStream()) {
        bitmap = BitmapFactory.decodeStream(in);
      }
    } catch (IOException e) {
      Log.e(TAG, "getImage: " + e.getMessage());
      e.printStackTrace();
      return null;
    }

    if (bitmap == null) {
      return null;
    }

    // Clears a same-size ARGB canvas, paints a filled circle whose radius is half the shorter
    // side, centred at (radius, radius), and then draws the bitmap with SRC_IN so only pixels
    // inside the circle survive. For a 200×100 image the radius is 50 and the circle spans x 0 to
    // 100, so the right half ends up transparent. A square image gives a centred circle.
    Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

    final Paint paint = new Paint();
    final Canvas canvas = new Canvas(output);
    final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

    int radius = bitmap.getWidth() > bitmap.getHeight() ? bitmap.getHeight() / 2 : bitmap.getWidth() / 2;
    paint.setAntiAlias(true);
    canvas.drawARGB(0, 0, 0, 0);
    // Only the paint's alpha matters for the mask, because SRC_IN takes its colour from the
    // bitmap.
    paint.setColor(context.getResources().getColor(R.color.colorPrimary));
    canvas.drawCircle(radius, radius, radius, paint);

    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    canvas.drawBitmap(bitmap, rect, rect, paint);

    return output;
  }

  /**
   * type must be non-null, since switching on a null String throws NullPointerException. A type
   * outside the Type values returns null and leaves channel, identifier, priority and visibility
   * untouched.
   */
  public PendingIntent getPendingIntent() {

    PendingIntent pendingIntent = null;

    switch (type){
      case Type.LIKE:
      case Type.COMMENT:
        pendingIntent = postIntent();
        break;

      case Type.FOLLOW:
        pendingIntent = userIntent();
        break;

      case Type.MESSAGES:
        pendingIntent = chatRoomIntent();
        break;

      case Type.GROUP_MESSAGE:
        pendingIntent = groupChatRoomIntent();
        break;

      case Type.GROUPS:
        pendingIntent = groupPostIntent();
        break;

      case Type.CALL:
        pendingIntent = callIntent();
        break;

      case Type.NEWS:
        pendingIntent = newsIntent();
        break;

      case Type.LIVE:
        pendingIntent = broadcastIntent();
        break;

      case Type.STORY:
        pendingIntent = storyIntent();
        break;
    }

    return pendingIntent;
  }

  private PendingIntent broadcastIntent() {

    // Each builder reads one id field; if the data lacked that key, the id passed to
    // Helper.getAscii and put in the extra is null.
    this.channel = "broadcast_id";
    this.identifier = Helper.getAscii(broadcasterID);
    priority = NotificationCompat.PRIORITY_DEFAULT;
    visibility = NotificationCompat.VISIBILITY_PRIVATE;

    Intent intent = new Intent(context, BroadcastPlayerActivity.class);
    intent.putExtra("broadcaster", broadcasterID);

    // The request code is the notification identifier, so intents to the same activity with the
    // same identifier resolve to one PendingIntent. FLAG_UPDATE_CURRENT replaces its extras, so an
    // older notification with the same identifier opens with the newest extras.
    return PendingIntent.getActivity(context, identifier, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
  }

  /**
   * Public and identical to the call branch of getPendingIntent. It needs callModel, which exists
   * only when the data had accessToken; otherwise reading callModel.callDetails throws
   * NullPointerException.
   */
  public PendingIntent callIntent() {

    this.channel = "call_id";
    this.identifier = Helper.getAscii(callModel.callDetails.roomName);
    priority = NotificationCompat.PRIORITY_HIGH;
    visibility = NotificationCompat.VISIBILITY_PUBLIC;

    Intent intent = new Intent(context, AudioVideoCallActivity.class);
    intent.putExtra("extra_data", new Gson().toJson(callModel));
    // NEW_TASK is required to start an activity from a non-activity context, and together with
    // CLEAR_TASK it clears any existing task before the call screen opens. NO_USER_ACTION stops
    // onUserLeaveHint from being called on the activity being left.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);

    // FLAG_IMMUTABLE stops whoever fires the PendingIntent from filling in the intent, and apps
    // targeting Android 12 and later must state a mutability flag.
    return PendingIntent.getActivity(context, identifier, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
  }

  private PendingIntent chatRoomIntent() {

    // "msg" is the value of NotificationCompat.CATEGORY_MESSAGE. VISIBILITY_SECRET hides the
    // notification entirely on a secure lock screen.
    this.category = "msg";
    this.channel = "message_id";
    this.identifier = Helper.getAscii(chatRoomID);
    priority = NotificationCompat.PRIORITY_HIGH;
    visibility = NotificationCompat.VISIBILITY_SECRET;

    Intent intent = new Intent(context, ChatNewActivity.class);
    intent.putExtra("type", ChatNewActivity.OPEN_EXISTING_CHAT);
    intent.putExtra("chatRoomId", chatRoomID);
    // An empty ContactsModel is serialized as the listContacts extra, so ChatNewActivity receives
    // a JSON object rather than no extra.
    intent.putExtra("listContacts", new Gson().toJson(new ContactsModel()));

    return PendingIntent.getActivity(context, identifier, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
  }

  private PendingIntent groupChatRoomIntent() {

    this.category = "msg";
    this.channel = "message_id";
    this.identifier = Helper.getAscii(groupChatRoom);
    priority = NotificationCompat.PRIORITY_HIGH;
    visibility = NotificationCompat.VISIBILITY_SECRET;

    Intent intent = new Intent(context, ForumChatViewActivity.class);
    intent.putExtra("chatRoomId", groupChatRoom);

    return PendingIntent.getActivity(context, identifier, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
  }


  private PendingIntent groupPostIntent() {

    this.channel = "groups_id";
    this.identifier = Helper.getAscii(groupPostId);
    priority = NotificationCompat.PRIORITY_DEFAULT;
    visibility = NotificationCompat.VISIBILITY_PRIVATE;

    Intent intent = new Intent(context, GroupPostActivity.class);
    intent.putExtra("post_key", groupPostId);

    return PendingIntent.getActivity(context, identifier, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
  }

  private PendingIntent newsIntent() {

    this.channel = "news_id";
    this.identifier = Helper.getAscii(this.newsId);
    priority = NotificationCompat.PRIORITY_LOW;
    visibility = NotificationCompat.VISIBILITY_PUBLIC;

    Intent intent = new Intent(context, NewsViewActivity.class);
    intent.putExtra("news_identifier", newsId);

    return PendingIntent.getActivity(context, identifier, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
  }

  /**
   * LIKE and COMMENT share this builder, so both open the post named by postId.
   */
  private PendingIntent postIntent() {

    this.channel = "post_id";
    this.identifier = Helper.getAscii(postId);
    priority = NotificationCompat.PRIORITY_DEFAULT;
    visibility = NotificationCompat.VISIBILITY_PUBLIC;

    Intent intent = new Intent(context, SinglePostActivity.class);
    intent.putExtra("post_id_key", postId);

    return PendingIntent.getActivity(context, identifier, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
  }

  private PendingIntent storyIntent() {

    this.channel = "stories_id";
    // The identifier comes from storyId alone; userId travels only as an extra.
    this.identifier = Helper.getAscii(storyId);
    priority = NotificationCompat.PRIORITY_DEFAULT;
    visibility = NotificationCompat.VISIBILITY_PUBLIC;

    Intent intent = new Intent(context, StoryActivity.class);
    intent.putExtra("user_id_key", userId);
    intent.putExtra("story_id_key", storyId);

    return PendingIntent.getActivity(context, identifier, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
  }

  /**
   * Used for FOLLOW, opening the profile of userId.
   */
  private PendingIntent userIntent() {

    this.channel = "networking_id";
    this.identifier = Helper.getAscii(userId);
    priority = NotificationCompat.PRIORITY_DEFAULT;
    visibility = NotificationCompat.VISIBILITY_PUBLIC;

    Intent intent = new Intent(context, UserProfileActivity.class);
    intent.putExtra("user_key", userId);

    return PendingIntent.getActivity(context, identifier, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
  }

  /**
   * Returns the plain call Intent for launching the call screen directly. It has the same effects
   * on channel, identifier, priority and visibility as callIntent and the same need for callModel.
   */
  public Intent getCallIntent() {

    this.channel = "call_id";
    this.identifier = Helper.getAscii(callModel.callDetails.roomName);
    priority = NotificationCompat.PRIORITY_HIGH;
    visibility = NotificationCompat.VISIBILITY_PUBLIC;

    Intent intent = new Intent(context, AudioVideoCallActivity.class);
    intent.putExtra("extra_data", new Gson().toJson(callModel));
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);

    return intent;
  }
}
