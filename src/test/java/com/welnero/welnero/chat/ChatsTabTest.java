package com.welnero.welnero.chat;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnero.welnero.R;
import com.welnero.welnero.activities.HomeActivity;
import com.welnero.welnero.chatModules.ui.chat.ChatNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.welnero.welnero.TestApp.idle;
import static com.welnero.welnero.TestApp.nextStarted;
import static com.welnero.welnero.TestApp.read;
import static com.welnero.welnero.TestApp.ref;
import static com.welnero.welnero.TestApp.start;
import static com.welnero.welnero.TestApp.tap;
import static com.welnero.welnero.chat.ChatData.ann;
import static com.welnero.welnero.chat.ChatData.ben;
import static org.junit.Assert.assertEquals;

/**
 * The chats tab lists rooms with contacts (others counted in the header), shows a new message of Ben's as the
 * room's latest with its unread count, opens one, marks read and hides.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatsTabTest {
    @Test
    public void listsOpensReadsAndHides() {
        ChatData.seed();
        HomeActivity home = start(HomeActivity.class);
        tap(home, R.id.groupListFragment);
        RecyclerView list = home.findViewById(R.id.rv_chat_group);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("1", ((TextView) list.getChildAt(0).findViewById(R.id.tv_unread_count)).getText().toString());
        assertEquals("Ben", ((TextView) list.getChildAt(1).findViewById(R.id.tv_group_name)).getText().toString());
        assertEquals("Hello Ann 1", latest(list));
        ref("messages/r1/-0m3").setValue(ChatData.m("text", "On my way", "time", 1_700_000_200L, "sender", ben));
        idle();
        assertEquals("On my way 2", latest(list));

        list.getChildAt(1).performClick();
        idle();
        assertEquals(ChatNewActivity.class.getName(), nextStarted(home));

        View tab = home.findViewById(R.id.main_group);
        tapIn(tab, R.id.tv_edit);
        list.getChildAt(1).performClick();
        tapIn(tab, R.id.readAll);
        assertEquals(0L, read("chatRooms/r1/unreadCount/" + ann));

        tapIn(tab, R.id.tv_edit);
        list.getChildAt(1).performClick();
        tapIn(tab, R.id.delete);
        assertEquals(false, read("chatRooms/r1/" + ann));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** Ben's row: its latest message and unread count. */
    private static String latest(RecyclerView list) {
        View row = list.getChildAt(1);
        return ((TextView) row.findViewById(R.id.tv_latest_message)).getText() + " "
                + ((TextView) row.findViewById(R.id.textView2)).getText();
    }

    /** Taps a view of the chats tab (the call logs tab has views of the same ids). */
    private static void tapIn(View tab, int id) {
        tab.findViewById(id).performClick();
        idle();
    }
}
