// Part of the backend stand-in (see Backend): the triggers for posts, follows, stories, live, alerts,
// suggestions and explore.
package backend;

import com.google.firebase.database.DatabaseReference;

final class SocialTriggers {

    private SocialTriggers() {
    }

    static void start(DatabaseReference root) {
    }
}
