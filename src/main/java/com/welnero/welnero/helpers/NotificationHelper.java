package com.welnero.welnero.helpers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.welnero.welnero.R;

/**
 * Builds the app's notification channels. Each factory calls the NotificationChannel constructor,
 * which exists only from API 26, so callers must check the SDK level first. Building a channel
 * does not register it; it takes effect only once passed to
 * NotificationManager.createNotificationChannel.
 */
public class NotificationHelper {

    // **** Notification Channel ID **** //

    public static class ChannelID {
        /**
         * The system stores each registered channel under this ID. Once registered, the system
         * keeps the importance, vibration, lights and lockscreen settings it first saw, along with
         * any user changes. Later edits to a factory below therefore reach existing installs only
         * under a new ID. Keep each ID unique and stable, because notifications are posted against
         * it.
         */
        public static final String MESSAGES = "message_id";
        public static final String GROUP_MESSAGES = "group_messages_id";
        public static final String CALLS = "call_id";
        public static final String NEWS = "news_id";
        public static final String NETWORKING = "networking_id";
        public static final String GROUPS = "groups_id";
        public static final String POSTS = "post_id";
        public static final String STORIES = "stories_id";
        public static final String BROADCASTS = "broadcast_id";
    }

    /**
     * These labels are shown to the user in the system notification settings. Unlike the other
     * settings, a name can be changed on an existing channel by registering it again with the same
     * ID.
     */
    public static class ChannelName {
        public static final String MESSAGES = "Direct Messages";
        public static final String GROUP_MESSAGES = "Group messages";
        public static final String CALLS = "Audio/Video calls";
        public static final String NEWS = "News";
        public static final String NETWORKING = "Followers and contacts";
        public static final String GROUPS = "Group activities";
        public static final String POSTS = "Post activities";
        public static final String STORIES = "Story activities";
        public static final String BROADCASTS = "Live broadcasts";
    }

    // **** Notification Channel - START **** //

    public static NotificationChannel messagesChannel() {
        // Importance applicable to all the notifications in this Channel
        int importance = NotificationManager.IMPORTANCE_HIGH;

        //Notification channel should only be created for devices running Android 26
        NotificationChannel notificationChannel = new NotificationChannel(ChannelID.MESSAGES, ChannelName.MESSAGES, importance);

        //Sets whether notifications posted to this channel appear on the lockscreen or
        // not
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);

        //Sets the color of Notification Light
        notificationChannel.setLightColor(R.color.colorPrimary);

        //Set if vibration is enabled for Notifications from this Channel
        notificationChannel.enableVibration(true);

        //Boolean value to set if lights are enabled for Notifications from this Channel
        notificationChannel.enableLights(true);

        // setAllowBubbles exists only from API 29 (Q). On API 26 to 28 the channel is built with
        // no bubble preference. Direct messages allow bubbles.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            notificationChannel.setAllowBubbles(true);
        }

        return notificationChannel;
    }

    /**
     * Same settings as the direct-message channel under its own ID, so users can silence group
     * chats separately. IMPORTANCE_HIGH lets notifications appear as heads-up pop-ups.
     */
    public static NotificationChannel groupMessagesChannel() {
        // Importance applicable to all the notifications in this Channel
        int importance = NotificationManager.IMPORTANCE_HIGH;

        //Notification channel should only be created for devices running Android 26
        NotificationChannel notificationChannel = new NotificationChannel(ChannelID.GROUP_MESSAGES, ChannelName.GROUP_MESSAGES, importance);

        //Sets whether notifications posted to this channel appear on the lockscreen or
        // not
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);

        //Sets the color of Notification Light
        notificationChannel.setLightColor(R.color.colorPrimary);

        //Set if vibration is enabled for Notifications from this Channel
        notificationChannel.enableVibration(true);

        //Boolean value to set if lights are enabled for Notifications from this Channel
        notificationChannel.enableLights(true);

        // Same API 29 guard as in messagesChannel.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            notificationChannel.setAllowBubbles(true);
        }
        return notificationChannel;
    }

    /**
     * Calls use high importance and VISIBILITY_PUBLIC, so an incoming call is shown in full on a
     * locked device. Both message channels use VISIBILITY_SECRET, which keeps their notifications
     * off the lock screen entirely.
     */
    public static NotificationChannel callsChannel() {
        // Importance applicable to all the notifications in this Channel
        int importance = NotificationManager.IMPORTANCE_HIGH;

        //Notification channel should only be created for devices running Android 26
        NotificationChannel notificationChannel = new NotificationChannel(ChannelID.CALLS, ChannelName.CALLS, importance);

        //Sets whether notifications posted to this channel appear on the lockscreen or
        // not
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

        notificationChannel.setImportance(importance);

        //Sets the color of Notification Light
        notificationChannel.setLightColor(R.color.colorPrimary);

        //Set if vibration is enabled for Notifications from this Channel
        notificationChannel.enableVibration(true);

        //Boolean value to set if lights are enabled for Notifications from this Channel
        notificationChannel.enableLights(true);

        // Bubbles are allowed for calls on API 29 and above.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            notificationChannel.setAllowBubbles(true);
        }
        return notificationChannel;
    }

    /**
     * News is the only IMPORTANCE_LOW channel. Its notifications make no sound and never appear as
     * heads-up pop-ups.
     */
    public static NotificationChannel newsChannel() {

        // Importance applicable to all the notifications in this Channel
        int importance = NotificationManager.IMPORTANCE_LOW;

        //Notification channel should only be created for devices running Android 26
        NotificationChannel notificationChannel = new NotificationChannel(ChannelID.NEWS, ChannelName.NEWS, importance);

        //Sets whether notifications posted to this channel appear on the lockscreen or
        // not
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

        //Sets the color of Notification Light
        notificationChannel.setLightColor(R.color.colorPrimary);

        //Set if vibration is enabled for Notifications from this Channel
        notificationChannel.enableVibration(true);

        //Boolean value to set if lights are enabled for Notifications from this Channel
        notificationChannel.enableLights(true);

        // From this channel on, every non-chat channel explicitly disables bubbles.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            notificationChannel.setAllowBubbles(false);
        }
        return notificationChannel;
    }

    /**
     * IMPORTANCE_DEFAULT makes a sound but shows no heads-up pop-up. Follower notifications are
     * fully visible on the lock screen.
     */
    public static NotificationChannel networkingChannel() {
        // Importance applicable to all the notifications in this Channel
        int importance = NotificationManager.IMPORTANCE_DEFAULT;

        //Notification channel should only be created for devices running Android 26
        NotificationChannel notificationChannel = new NotificationChannel(ChannelID.NETWORKING, ChannelName.NETWORKING, importance);

        //Sets whether notifications posted to this channel appear on the lockscreen or
        // not
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

        //Sets the color of Notification Light
        notificationChannel.setLightColor(R.color.colorPrimary);

        //Set if vibration is enabled for Notifications from this Channel
        notificationChannel.enableVibration(true);

        //Boolean value to set if lights are enabled for Notifications from this Channel
        notificationChannel.enableLights(true);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            notificationChannel.setAllowBubbles(false);
        }
        return notificationChannel;
    }

    /**
     * VISIBILITY_PRIVATE shows on the lock screen that a notification arrived but hides its
     * content. Only the group-activity and broadcast channels use it.
     */
    public static NotificationChannel groupsChannel() {
        // Importance applicable to all the notifications in this Channel
        int importance = NotificationManager.IMPORTANCE_DEFAULT;

        //Notification channel should only be created for devices running Android 26
        NotificationChannel notificationChannel = new NotificationChannel(ChannelID.GROUPS, ChannelName.GROUPS, importance);

        //Sets whether notifications posted to this channel appear on the lockscreen or
        // not
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

        //Sets the color of Notification Light
        notificationChannel.setLightColor(R.color.colorPrimary);

        //Set if vibration is enabled for Notifications from this Channel
        notificationChannel.enableVibration(true);

        //Boolean value to set if lights are enabled for Notifications from this Channel
        notificationChannel.enableLights(true);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            notificationChannel.setAllowBubbles(false);
        }
        return notificationChannel;
    }

    /**
     * Differs from networkingChannel only in ID and name.
     */
    public static NotificationChannel postsChannel() {
        // Importance applicable to all the notifications in this Channel
        int importance = NotificationManager.IMPORTANCE_DEFAULT;

        //Notification channel should only be created for devices running Android 26
        NotificationChannel notificationChannel = new NotificationChannel(ChannelID.POSTS, ChannelName.POSTS, importance);

        //Sets whether notifications posted to this channel appear on the lockscreen or
        // not
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

        //Sets the color of Notification Light
        notificationChannel.setLightColor(R.color.colorPrimary);

        //Set if vibration is enabled for Notifications from this Channel
        notificationChannel.enableVibration(true);

        //Boolean value to set if lights are enabled for Notifications from this Channel
        notificationChannel.enableLights(true);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            notificationChannel.setAllowBubbles(false);
        }
        return notificationChannel;
    }

    /**
     * Differs from networkingChannel only in ID and name.
     */
    public static NotificationChannel storiesChannel() {
        // Importance applicable to all the notifications in this Channel
        int importance = NotificationManager.IMPORTANCE_DEFAULT;

        //Notification channel should only be created for devices running Android 26
        NotificationChannel notificationChannel = new NotificationChannel(ChannelID.STORIES, ChannelName.STORIES, importance);

        //Sets whether notifications posted to this channel appear on the lockscreen or
        // not
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

        //Sets the color of Notification Light
        notificationChannel.setLightColor(R.color.colorPrimary);

        //Set if vibration is enabled for Notifications from this Channel
        notificationChannel.enableVibration(true);

        //Boolean value to set if lights are enabled for Notifications from this Channel
        notificationChannel.enableLights(true);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            notificationChannel.setAllowBubbles(false);
        }
        return notificationChannel;
    }

    /**
     * Same settings as groupsChannel, including the redacted lockscreen display, under the
     * broadcasts ID.
     */
    public static NotificationChannel broadcastsChannel() {
        // Importance applicable to all the notifications in this Channel
        int importance = NotificationManager.IMPORTANCE_DEFAULT;

        //Notification channel should only be created for devices running Android 26
        NotificationChannel notificationChannel = new NotificationChannel(ChannelID.BROADCASTS, ChannelName.BROADCASTS, importance);

        //Sets whether notifications posted to this channel appear on the lockscreen or
        // not
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

        //Sets the color of Notification Light
        notificationChannel.setLightColor(R.color.colorPrimary);

        //Set if vibration is enabled for Notifications from this Channel
        notificationChannel.enableVibration(true);

        //Boolean value to set if lights are enabled for Notifications from this Channel
        notificationChannel.enableLights(true);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            notificationChannel.setAllowBubbles(false);
        }
        return notificationChannel;
    }

    // **** Notification Channel - END **** //
}
