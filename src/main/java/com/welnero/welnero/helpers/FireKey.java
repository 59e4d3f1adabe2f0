/*
 * Holds the fixed string names used to build Firebase Realtime Database paths and record keys, so
 * every reader and writer addresses the same location. Top-level fields name root nodes. Helper
 * passes posts, users, followingStories, followingBroadcasts and NewsData.news to
 * FirebaseManager.getDatabaseFor and then appends child ids. The nested classes group further key
 * strings under the names they carry, and many of them repeat the same string, such as "time". All
 * fields are static but not final, so they are not compile-time constants, and an assignment
 * anywhere would change the name that every later caller reads.
 */
package com.welnero.welnero.helpers;

/**
 * Note : Don't change the values here
 */
public class FireKey {

    /**
     * Helper reads users and posts with one child per id, as users/<userKey> and posts/<postKey>.
     * The database sees the stored string, not the field name, so editing a value points the app
     * at a different node while existing data stays under the old one.
     */
    public static String users = "users",
            posts = "posts",
            comments = "comments",
            postNotifications = "postNotifications",
            commentLikes = "commentLikes",
            hashTags = "hashTags",
            followingPosts = "followingPosts",
            favouritePosts = "favouritePosts",
            contacts = "contacts",
            following = "following",
            followers = "followers",
            suggestedUsers = "suggestedUsers",
            chatRooms = "chatRooms",
            chatWallpapers = "chatWallpapers",
            userToGroupMapping = "userToGroupMapping",
            followingHashTag = "followingHashTag",
            activity = "activity";

    public static String calls = "calls",
            invites = "invites",
            news = "news",
            contactUsReports = "contactUsReports";
    public static String inviteAllContacts = "inviteAllContacts";

    /**
     * Groups, GroupPostUserIds and GroupLikes are capitalised in the stored string as well.
     * Database keys are case-sensitive, so a lower-case "groups" would be a separate node.
     */
    public static String Groups = "Groups",
            groupPosts = "groupPosts",
            groupComments = "groupComments",
            GroupPostUserIds = "GroupPostUserIds",
            GroupLikes = "GroupLikes",
            reportedGroups = "reportedGroups",
            reportedGroupPosts = "reportedGroupPosts",
            followingGroupPosts = "followingGroupPosts",
            favouriteGroupPosts = "favouriteGroupPosts",
            exploreGroups = "exploreGroups",
            groupPostNotifications = "groupPostNotifications",
            groupedPostIds = "groupedPostIds",
            groupUsersActivity = "groupUsersActivity",
            groupCommentLikes = "groupCommentLikes",
            groupUserRequest = "groupUserRequest";

    /**
     * Helper reads followingStories and followingBroadcasts as <node>/<signed-in uid>/<other user
     * id>. Entries are therefore keyed first by the reading user and then by the user whose story
     * or broadcast it is.
     */
    public static String broadcasts = "broadcasts",
            followingBroadcasts = "followingBroadcasts",
            stories = "stories",
            followingStories = "followingStories",
            viewedStories = "viewedStories";

    /**
     * batched stores the string "batched". The strings in the Batched class below differ from it
     * and carry a Batch suffix, such as "chatBatch", so the two cannot be swapped.
     */
    public static String batched = "batched",
            followingUsersActivity = "followingUsersActivity",
            likes = "likes";

    /**
     * This is package-private, like AllDevices below, so only classes in
     * com.welnero.welnero.helpers can read it.
     */
    static String allDevices = "allDevices";

    public static String forumChatRooms = "forumChatRooms",
            explore = "explore",
            reportedPosts = "reportedPosts",
            reportedContacts = "reportedContacts",
            hashTagOwners = "hashTagOwners",
            fcmTokens = "fcmTokens";


    /**
     * newsData holds the same string as NewsData.news, which Helper uses as the news root, so both
     * fields name one node. The plain news field above is the different string "news".
     */
    public static String newsData = "newsData",
            newsNotifications = "newsNotifications";

    public static String liveChat = "liveChat";

    public static class Group {
        public static String groupName = "groupName",
                groupMessage = "groupMessage",
                memberCount = "memberCount",
                postCount = "postCount",
                time = "time",
                imageUrl = "imageUrl",
                isPrivate = "isPrivate",
                admins = "admins";

    }

    /**
     * lastReplyTime and userId share one source line, but each is its own constant. Here the id
     * keys are stored as "userId" and "groupId", whereas ActivityKey stores its user id under just
     * "user".
     */
    public static class GroupPosts {
        public static String text = "text",
                likes = "likes",
                comments = "comments",
                replyText = "replyText",
                replyUserId = "replyUserId",
                anonymous = "anonymous",
                replyUserIsAnonymous = "replyUserIsAnonymous",
                lastReplyTime = "lastReplyTime", userId = "userId",
                answerCharCount = "answerCharCount", charCount = "charCount", time = "time",
                groupId = "groupId", key = "key";

    }

    /**
     * The author key is "user" here but "userId" in GroupPosts, so code that reads both kinds of
     * record must take each key from its own class.
     */
    public static class GroupComments {
        public static String user = "user",
                charCount = "charCount",
                time = "time",
                text = "text",
                populateText = "populateText",
                likeCount = "likeCount",
                anonymous = "anonymous";
    }

    public static class GroupPostNotifications {
        public static String muted = "muted",
                notification = "notification";
    }

    public static class GroupUsersActivity {
        public static String time = "time",
                type = "type",
                postUserIsAnonymous = "postUserIsAnonymous",
                commenterIsAnonymous = "commenterIsAnonymous",
                text = "text",
                user = "user",
                groupId = "groupId",
                post = "post",
                commentId = "commentId",
                key = "key";

    }

    public static class LiveChatKey {
        public static String text = "text",
                populateText = "populateText",
                time  = "time",
                sender = "sender",
                likesCount = "likesCount";

    }

    /**
     * wallpaperType stores "WallpaperType" with a capital W, and ProfileVisibility is capitalised
     * too. Renaming a field is harmless, but changing the string changes which key is read.
     */
    public static class UserKey {
        public static String username = "username",
                userImg = "userImg",
                postCount = "postCount",
                groupPostCount = "groupPostCount",
                groupIdentifiedPostCount = "groupIdentifiedPostCount",
                following = "following",
                followers = "followers",
                phoneNumber = "phoneNumber",
                notifications = "notifications",
                deactivated = "deactivated",
                gender = "gender",
                isGradSchool = "isGradSchool",
                chatWallpaper = "chatWallpaper",
                college = "college",
                major = "major",
                jobTitle = "jobTitle",
                ProfileVisibility = "ProfileVisibility",
                work = "work",
                wallpaperType = "WallpaperType",
                profileMessage = "profileMessage";


    }

    /**
     * The author key here is "userUid", unlike "user" and "userId" elsewhere. populateText is
     * shared with Comment, GroupComments and LiveChatKey.
     */
    public static class PostKey {
        public static String postText = "postText",
                time = "time",
                postImages = "postImages",
                userUid = "userUid",
                comments = "comments",                   // number of comments
                location = "location",
                latitude = "latitude",
                longitude = "longitude",
                placeTyped = "placeTyped",
                likes = "likes",
                imageRatio = "imageRatio",
                populateText = "populateText";

    }

    public static class Invites {
        public static String sender = "sender",
                phoneNumber = "phoneNumber";
    }


    /**
     * Unlike the outer news field, news here equals "newsData". Helper.getNews uses it as the root
     * and appends version, section and key beneath it.
     */
    public static class NewsData {
        public static String news = "newsData",
                title = "title",
                imageUrl = "imageUrl",
                link = "link",
                date = "date";

    }

    public static class FollowingBroadcasts {
        public static String broadcastId = "broadcastId",
                url = "url";
    }

    public static class StoryKey {
        public static String read = "read",
                imageUrl = "imageUrl",
                videoUrl = "videoUrl",
                time = "time",
                url = "url",
                thumbnail = "thumbnail",
                imageWidth = "imageWidth",
                imageHeight = "imageHeight",
                broadcastId = "broadcastId";

    }

    public static class Contact {
        public static String number = "number",
                name = "name",
                user = "user",
                blocked = "blocked";
    }

    /**
     * The constant contactID stores "contactId" with a lower-case d. Code that writes the key by
     * hand must match the string, not the field name.
     */
    public static class Message {
        public static String text = "text",
                time = "time",
                imageUrl = "imageUrl",
                videoUrl = "videoUrl",
                sender = "sender",
                isWebType = "isWebType",
                webTitle = "webTitle",
                webDescription = "webDescription",
                webImage = "webImage",
                webLink = "webLink",
                isReply = "isReply",
                singleLink = "singleLink",
                webVideoUrl = "webVideoUrl",
                hasWebVideo = "hasWebVideo",
                contactID = "contactId",
                isCall = "isCall",
                imgRatio = "imgRatio",
                story = "story",
                questionLength = "questionLength",
                post = "post",
                forwarded = "forwarded",
                groupPost = "groupPost";

    }

    public static class Notification {

        public static String chat = "chat",
                call = "call",
                live = "live",
                story = "story";
    }

    /**
     * Every value differs from its field name, for example call is "callsVCBatch" and app is
     * "appIconBatch". Lookups must therefore go through these fields rather than building the
     * string from the name.
     */
    public static class Batched {
        public static String chat = "chatBatch",
                call = "callsVCBatch",
                feed = "feedBatch",
                group = "groupBatch",
                groupAlertBatch = "groupAlertBatch",
                alert = "alertBatch",
                groupChatBatch = "groupChatBatch",
                news = "newsBatch",
                app = "appIconBatch";
    }

    public static class ChatRooms {

        public static String text = "text",
                time = "time",
                users = "users",
                groupName = "groupName",
                groupAdmin = "groupAdmin",
                unreadCount = "unreadCount";
    }

    public static class ChatWallpaper {

        public static String type = "type",
                hexColor = "hexColor",
                imageUrl = "imageUrl",
                imageName = "imageName";

    }

    public static class Comment {
        public static String user = "user",
                time = "time",
                text = "text",
                populateText = "populateText",
                post = "post",
                story = "story",
                sender = "sender",
                isReply = "isReply",
                likeCount = "likeCount",
                originalMessageId = "originalMessageId";
    }

    /**
     * Carries the same strings as ChatRooms plus sender.
     */
    public static class ForumChatRooms {

        public static String text = "text",
                time = "time",
                users = "users",
                groupName = "groupName",
                sender = "sender",
                groupAdmin = "groupAdmin",
                unreadCount = "unreadCount";
    }

    public static class Report {
        public static String user = "user",
                time = "time",
                text = "text";
    }

    public static class ReportContact {
        public static String reporter = "reporter",
                time = "time",
                reported = "reported";
    }

    public static class PostNotification {
        public static String muted = "muted",
                notification = "notification";
    }

    public static class PostMedia {
        public static String imageUrl = "imageUrl",
                videoUrl = "videoUrl";
    }

    public static class CallKey {
        public static String room = "room",
                caller = "caller",
                accessToken = "accessToken",
                receiver = "receiver",
                type = "type",
                displayImage = "displayImage",
                displayName = "displayName";
    }

    /**
     * userId, receiverId and postId map to the shorter strings "user", "receiver" and "post".
     * These are the same strings GroupUsersActivity uses for user and post.
     */
    public static class ActivityKey {
        public static String time = "time",
                type = "type",
                userId = "user",
                receiverId = "receiver",
                postId = "post",
                text = "text";
    }

    /**
     * Its fields are package-private as well, so both the class and its names are usable only
     * within this package.
     */
    static class AllDevices {

        static String isConnected = "isConnected",
                LastActivity = "LastActivity",
                deviceName = "deviceName",
                manufacturer = "manufacturer",
                version = "version",
                release = "release";

    }

}
