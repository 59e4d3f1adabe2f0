package com.welnero.welnero.settings;

import androidx.recyclerview.widget.RecyclerView;

import com.welnero.welnero.R;
import com.welnero.welnero.activities.settings.InvitationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static com.welnero.welnero.TestApp.idle;
import static com.welnero.welnero.TestApp.read;
import static com.welnero.welnero.TestApp.ref;
import static com.welnero.welnero.TestApp.start;
import static com.welnero.welnero.TestApp.tap;
import static com.welnero.welnero.TestApp.user;
import static org.junit.Assert.assertEquals;

/** Contacts without an account are listed and invited one by one, or all at once. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {
    @Test
    public void inviteAContactAndEveryone() {
        String me = user("+15550145", "Max");
        Map<String, Object> contact = new HashMap<>();
        contact.put("name", "Ned");
        contact.put("number", "+15550245");
        ref("contacts/" + me + "/c1").setValue(contact);
        contact.put("user", "someone");
        ref("contacts/" + me + "/c2").setValue(contact);
        idle();

        InvitationActivity screen = start(InvitationActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_invitee);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.btn_invite_friend).performClick();
        idle();
        Map<?, ?> invite = (Map<?, ?>) ((Map<?, ?>) read("invites")).values().iterator().next();
        assertEquals("+15550245", invite.get("phoneNumber"));
        assertEquals(me, invite.get("sender"));

        tap(screen, R.id.invite_all);
        assertEquals(true, read("inviteAllContacts/" + me));
    }
}
