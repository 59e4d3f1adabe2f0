package com.welnero.welnero.chat;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnero.welnero.R;
import com.welnero.welnero.chatModules.ui.chat.ChatNewActivity;
import com.welnero.welnero.chatModules.ui.nonContactUsers.NonContactActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.welnero.welnero.TestApp.idle;
import static com.welnero.welnero.TestApp.nextStarted;
import static com.welnero.welnero.TestApp.start;
import static org.junit.Assert.assertEquals;

/** The non-contact screen lists Cid's room only and opens it. */
@RunWith(RobolectricTestRunner.class)
public class NonContactTest {
    @Test
    public void listsAndOpensChatsWithNonContacts() {
        ChatData.seed();
        NonContactActivity screen = start(NonContactActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Cid", ((TextView) list.getChildAt(0).findViewById(R.id.tv_group_name)).getText().toString());
        assertEquals("Hi from Cid", ((TextView) list.getChildAt(0).findViewById(R.id.tv_latest_message)).getText().toString());
        list.getChildAt(0).performClick();
        idle();
        assertEquals(ChatNewActivity.class.getName(), nextStarted(screen));
    }
}
