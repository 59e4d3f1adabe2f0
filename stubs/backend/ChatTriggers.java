// Part of the backend stand-in (see Backend): the triggers for chats, forum chats and groups.
package backend;

import com.google.firebase.database.DatabaseReference;

final class ChatTriggers {

    private ChatTriggers() {
    }

    static void start(DatabaseReference root) {
    }
}
