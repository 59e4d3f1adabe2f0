package com.welnero.welnero.feed;

import java.util.HashMap;
import java.util.Map;

import static com.welnero.welnero.TestApp.idle;
import static com.welnero.welnero.TestApp.ref;
import static com.welnero.welnero.TestApp.user;

/** The prepared database of the feed tests: Bob, Cai and Ann (signed in last) follow each other and have posts. */
final class FeedData {
    static String bob, cai, ann;

    /** Returns Ann's uid; her feed lists every post of the three, keyed post<name><n>. */
    static String three() {
        bob = user("+15550601", "Bob");
        cai = user("+15550602", "Cai");
        ann = user("+15550603", "Ann");
        String[] uids = {bob, cai, ann};
        long time = 1_700_000_000L;
        for (String me : uids) {
            for (String other : uids) {
                if (!other.equals(me)) ref("following/" + me + "/" + other).setValue(true);
            }
        }
        for (String author : uids) {
            String name = author.equals(bob) ? "Bob" : author.equals(cai) ? "Cai" : "Ann";
            for (int n = 1; n <= 2; n++) {
                String key = "post" + name + n;
                Map<String, Object> post = new HashMap<>();
                post.put("userUid", author);
                post.put("postText", name + " says hi " + n + " #welcome");
                post.put("populateText", name + " " + name + " says hi " + n + " #welcome");
                post.put("time", time++);
                post.put("imageRatio", 0.2);
                ref("posts/" + key).setValue(post);
            }
        }
        idle();
        return ann;
    }
}
