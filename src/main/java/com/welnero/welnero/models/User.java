package com.welnero.welnero.models;

/**
 * The stored part of a users/<uid> record that is written when an account is created and read back
 * whole with getValue(User.class). The property names are the stored names in FireKey.UserKey, so
 * rename none of them. The no-argument constructor and the setters are for the database mapper.
 */
public class User {
    private String username;
    private String userImg;
    private String phoneNumber;
    private String profileMessage;
    /**
     * Creation time in whole seconds since the epoch.
     */
    private long time;
    private String gender;

    public User() {
    }

    public User(String username, String userImg, String phoneNumber, String profileMessage) {
        this.username = username;
        this.userImg = userImg;
        this.phoneNumber = phoneNumber;
        this.profileMessage = profileMessage;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getProfileMessage() {
        return profileMessage;
    }

    public void setProfileMessage(String profileMessage) {
        this.profileMessage = profileMessage;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
