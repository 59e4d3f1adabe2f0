/*
 * Turns a user, a hashtag or a post location into one search suggestion shape, with type set to
 * "user", "hash" or "geo". key identifies the item, and two suggestions compare equal when their
 * keys match.
 */
package com.welnero.welnero.models.feeds;

import com.welnero.welnero.models.HashTag;

public class Suggestion {
    private String key;
    private String type; //user, hash or geo
    private String icon;
    private String title;
    private String subTitle;

    /**
     * Users get an icon from the profile image URL and no subtitle.
     */
    public static Suggestion fromUser(PostUser postUser){
        Suggestion suggestion = new Suggestion();
        suggestion.type = "user";
        suggestion.key = postUser.getUid();
        suggestion.title = postUser.getUsername();
        suggestion.icon = postUser.getProfileImageUrl();
        return suggestion;
    }

    public static Suggestion fromHash(HashTag hashTag){
        Suggestion suggestion = new Suggestion();
        suggestion.type = "hash";
        suggestion.key = hashTag.getName();
        suggestion.title = hashTag.getName();
        // Plural only above one: 1 gives "1 post", 3 gives "3 posts" and 0 gives "0 post".
        suggestion.subTitle = hashTag.getPostCount()+" post";
        if(hashTag.getPostCount() > 1){
            suggestion.subTitle += "s";
        }
        return suggestion;
    }

    /**
     * key and title are both the post's location text, and icon and subTitle stay null.
     */
    public static Suggestion fromGeo(Post post){
        Suggestion suggestion = new Suggestion();
        suggestion.type = "geo";
        suggestion.key = post.getLocation();
        suggestion.title = post.getLocation();
        return suggestion;
    }

    public String getKey() {
        return key;
    }

    public String getIcon() {
        return icon;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    /**
     * Compares key only, so a user suggestion and a hashtag suggestion with the same key count as
     * equal.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj instanceof Suggestion){
            return key.equals(((Suggestion) obj).getKey());
        }
        return false;
    }
}
