/*
 * Holds fixed string keys and directory names shared across the app. DIR_BACKGROUND and
 * DIR_WALLPAPER are not final and end in a slash, so appending a file name forms a path-like
 * string.
 */
package com.welnero.welnero.helpers;

public class Key {

    public static final String verificationId = "verification_id", PREF_KEY = "welnero_prefs",
            CUSTOM_BACKGROUND="customImage", IMAGE_BACKGROUND="templateImage", COLOR_BACKGROUND="color";

    public static String DIR_BACKGROUND = "backgrounds/",
    DIR_WALLPAPER = "wallpapers/";

    public static final String comment_key = "comment_key",
            post_key = "post_key",
            post_address_key = "post_address_key",
            follow_type = "follow_type",
            alert_type = "alert_type",
            comment_base_post_key = "comment_base_post_key",
            comment_base_comment_key = "comment_base_comment_key",
            is_nested_comment_key = "is_nested_comment_key";

    public static final String hash_tag_key = "hash_tag_key",
            user_key = "user_key", user_ids_key="user_ids_key";

    public static final String MOB_NUM_KEY = "mobile_no";
}
