package com.welnero.welnero.chat;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welnero.welnero.R;
import com.welnero.welnero.chatModules.ui.chat.ChatNewActivity;
import com.welnero.welnero.fragments.Feeds.ShareBottomFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static com.welnero.welnero.TestApp.idle;
import static com.welnero.welnero.TestApp.read;
import static com.welnero.welnero.TestApp.start;
import static com.welnero.welnero.TestApp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Long-press Ben's message, then copy, reply, forward and delete it. */
@RunWith(RobolectricTestRunner.class)
public class MessageActionsTest {
    @Test
    public void copyReplyForwardDelete() {
        ChatData.seed();
        ChatNewActivity chat = start(ChatNewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ChatNewActivity.class).putExtra("type", ChatNewActivity.OPEN_EXISTING_CHAT).putExtra("chatRoomId", "r1"));

        press(chat);
        tap(chat, R.id.btn_copy);
        ClipboardManager clip = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Hello Ann", clip.getPrimaryClip().getItemAt(0).getText().toString());

        press(chat);
        tap(chat, R.id.btn_reply);
        ChatTest.send(chat, "Hello Ben");
        Map<?, ?> reply = ChatData.message("r1", "isReply", true);
        assertEquals(true, reply.get("isReply"));
        assertEquals("-0m1", reply.get("originalMessageId"));
        press(chat);
        tap(chat, R.id.btn_reply);
        tap(chat, R.id.btnPopCancelReply);
        ChatTest.send(chat, "Plain again");
        assertNull(ChatData.message("r1", "text", "Plain again").get("isReply"));

        press(chat);
        tap(chat, R.id.btn_forward);
        DialogFragment share = (DialogFragment) chat.getSupportFragmentManager().findFragmentByTag(ShareBottomFragment.TAG);
        RecyclerView users = share.getDialog().findViewById(R.id.rv_users);
        users.getChildAt(0).performClick();
        share.getDialog().findViewById(R.id.btn_done).performClick();
        idle();
        Map<?, ?> forwarded = ChatData.message("r1", "forwarded", true);
        assertEquals("Hello Ann", forwarded.get("text"));
        assertEquals(true, forwarded.get("forwarded"));

        press(chat);
        tap(chat, R.id.btn_delete);
        assertNull(read("messages/r1/-0m1"));
    }

    /** Long-presses the first message (Ben's "Hello Ann"). */
    private static void press(ChatNewActivity chat) {
        RecyclerView list = chat.findViewById(R.id.rv_listMessage);
        list.scrollToPosition(0);
        idle();
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.receiver_text_container).performLongClick();
        idle();
    }

}
