package com.welnero.welnero.models.feeds;

import com.google.firebase.database.DataSnapshot;
import com.welnero.welnero.chatModules.ui.groupChatListing.Users;
import com.welnero.welnero.helpers.FireKey;

/**
 * A user record from users/<uid>, as the feed, profile and chat screens show it. The uid is the
 * node key. A missing child keeps the default: null text, 0 for counts, false for flags.
 */
public class PostUser {
    private String uid;
    private String username;
    private String profileImageUrl;
    private String bio;
    private String phoneNumber;
    private String gender;
    private String work;
    private String jobTitle;
    private String college;
    private String major;
    private int numberOfPosts;
    private int followers;
    private int following;
    private int groupPostCount;
    private int groupIdentifiedPostCount;
    private boolean gradSchool;
    private boolean profileVisibility;
    private boolean deactivated;
    /**
     * Read by the chat screen from the record's blockedUsers and followingUsers children; absent ones
     * give empty maps.
     */
    private final Users blockedUsers = new Users(), followingUsers = new Users();
    /**
     * Screen state for pickers, never read from or written to the database.
     */
    private boolean selected;

    public PostUser(DataSnapshot data) {
        uid = data.getKey();
        username = text(data, FireKey.UserKey.username);
        // The image is stored as userImg and the bio as profileMessage.
        profileImageUrl = text(data, FireKey.UserKey.userImg);
        bio = text(data, FireKey.UserKey.profileMessage);
        phoneNumber = text(data, FireKey.UserKey.phoneNumber);
        gender = text(data, FireKey.UserKey.gender);
        work = text(data, FireKey.UserKey.work);
        jobTitle = text(data, FireKey.UserKey.jobTitle);
        college = text(data, FireKey.UserKey.college);
        major = text(data, FireKey.UserKey.major);
        numberOfPosts = count(data, FireKey.UserKey.postCount);
        followers = count(data, FireKey.UserKey.followers);
        following = count(data, FireKey.UserKey.following);
        groupPostCount = count(data, FireKey.UserKey.groupPostCount);
        groupIdentifiedPostCount = count(data, FireKey.UserKey.groupIdentifiedPostCount);
        gradSchool = flag(data, FireKey.UserKey.isGradSchool);
        profileVisibility = flag(data, FireKey.UserKey.ProfileVisibility);
        deactivated = flag(data, FireKey.UserKey.deactivated);
        for (DataSnapshot child : data.child("blockedUsers").getChildren()) blockedUsers.getMaps().put(child.getKey(), null);
        for (DataSnapshot child : data.child("followingUsers").getChildren()) followingUsers.getMaps().put(child.getKey(), null);
    }

    public Users getBlockedUsers() {
        return blockedUsers;
    }

    public Users getFollowingUsers() {
        return followingUsers;
    }

    private static String text(DataSnapshot data, String key) {
        Object value = data.child(key).getValue();
        return value == null ? null : value.toString();
    }

    /**
     * Counts may be stored as numbers or as text; anything unreadable gives 0.
     */
    private static int count(DataSnapshot data, String key) {
        Object value = data.child(key).getValue();
        if (value == null) return 0;
        try {
            return (int) Double.parseDouble(value.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * True only for a stored true, whether kept as a boolean or as the text "true".
     */
    private static boolean flag(DataSnapshot data, String key) {
        Object value = data.child(key).getValue();
        return value != null && Boolean.parseBoolean(value.toString());
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    /**
     * The same as getProfileImageUrl, under the stored name, for callers that use that name.
     */
    public String getUserImg() {
        return profileImageUrl;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getWork() {
        return work;
    }

    public void setWork(String work) {
        this.work = work;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getCollege() {
        return college;
    }

    public void setCollege(String college) {
        this.college = college;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    /**
     * The work line of the profile: "jobTitle at work", or whichever of the two is set, or "" when
     * neither is. Never null.
     */
    public String getTitle() {
        boolean hasJob = jobTitle != null && !jobTitle.trim().isEmpty();
        boolean hasWork = work != null && !work.trim().isEmpty();
        if (hasJob && hasWork) return jobTitle.trim() + " at " + work.trim();
        if (hasJob) return jobTitle.trim();
        if (hasWork) return work.trim();
        return "";
    }

    public int getNumberOfPosts() {
        return numberOfPosts;
    }

    public int getFollowers() {
        return followers;
    }

    public int getFollowing() {
        return following;
    }

    public int getGroupPostCount() {
        return groupPostCount;
    }

    public int getGroupIdentifiedPostCount() {
        return groupIdentifiedPostCount;
    }

    public boolean isGradSchool() {
        return gradSchool;
    }

    public void setGradSchool(boolean gradSchool) {
        this.gradSchool = gradSchool;
    }

    public boolean isProfileVisibility() {
        return profileVisibility;
    }

    public void setProfileVisibility(boolean profileVisibility) {
        this.profileVisibility = profileVisibility;
    }

    public boolean isDeactivated() {
        return deactivated;
    }

    public boolean isSelected() {
        return selected;
    }
}
