package com.welnero.welnero.feed;

import com.welnero.welnero.cameraModule.SharePostModel;
import com.welnero.welnero.chatModules.base.BaseCallback;
import com.welnero.welnero.chatModules.repository.Repository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static com.welnero.welnero.TestApp.idle;
import static com.welnero.welnero.TestApp.read;
import static com.welnero.welnero.TestApp.user;
import static org.junit.Assert.assertEquals;

/** Hashtags of a post: two or more word characters after '#', starting with a letter, lowercased; the first post of a tag owns it. */
@RunWith(RobolectricTestRunner.class)
public class HashTagRulesTest {
    @Test
    public void tagsAreExtractedIndexedAndOwnedByTheFirstPost() {
        user("+15550631", "Ann");
        String first = post("Hi #Summer #a #9lives #Go2 #_x");
        String second = post("Again #summer");

        Map<String, Object> tags = new HashMap<>();
        tags.put("summer", true);
        tags.put("go2", true);
        assertEquals(tags, read("tagPostsBank/" + first + "/tagNames"));
        assertEquals(first, read("hashTagOwners/summer"));
        assertEquals(2, ((Map<?, ?>) read("hashTags/summer")).size());
        assertEquals(true, read("hashTags/summer/" + second));
        assertEquals(null, read("hashTags/a"));
    }

    private static String post(String text) {
        SharePostModel post = new SharePostModel();
        post.setPostText(text);
        new Repository().addPost(post, new BaseCallback<Object>() {
            public void onSuccess(Object response) { }
            public void onError(String message) { }
        });
        idle();
        Map<?, ?> tagged = (Map<?, ?>) read("tagPostsBank");
        for (Object key : tagged.keySet()) if (text.equals(read("posts/" + key + "/postText"))) return (String) key;
        throw new AssertionError(text);
    }
}
