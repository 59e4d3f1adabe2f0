package com.welnero.welnero.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welnero.welnero.R;
import com.welnero.welnero.activities.settings.ContactListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import static com.welnero.welnero.TestApp.idle;
import static com.welnero.welnero.TestApp.read;
import static com.welnero.welnero.TestApp.ref;
import static com.welnero.welnero.TestApp.start;
import static com.welnero.welnero.TestApp.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** A contact picked from the list is blocked, and with the second option also unfollowed. */
@RunWith(RobolectricTestRunner.class)
public class BlockedContactsTest {
    @Test
    public void blockAndUnfollowAContact() {
        String other = user("+15550248", "Kim");
        String me = user("+15550148", "Jo");
        Map<String, Object> contact = new HashMap<>();
        contact.put("name", "Kim");
        contact.put("number", "+15550248");
        ref("contacts/" + me + "/c1").setValue(contact);
        ref("following/" + me + "/" + other).setValue(true);
        idle();

        ContactListActivity screen = start(ContactListActivity.class);
        RecyclerView list = screen.findViewById(R.id.rv_contacts);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        idle();
        com.welnero.welnero.TestApp.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(R.string.option_block_unfollow));
        idle();
        assertEquals(true, read("contacts/" + me + "/c1/blocked"));
        assertNull(read("following/" + me + "/" + other));
    }
}
