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
import static com.welnero.welnero.TestApp.start;
import static com.welnero.welnero.TestApp.tap;
import static com.welnero.welnero.chat.ChatData.ann;
import static org.junit.Assert.assertEquals;

/** J28: the chats tab lists rooms with contacts (others counted in the header), opens one, marks read and hides. */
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

    /** Taps a view of the chats tab (the call logs tab has views of the same ids). */
    private static void tapIn(View tab, int id) {
        tab.findViewById(id).performClick();
        idle();
    }
}
