package com.welnero.welnero.calls;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welnero.welnero.R;
import com.welnero.welnero.activities.ContactDetailsActivity;
import com.welnero.welnero.activities.HomeActivity;
import com.welnero.welnero.twilioAVCall.view.AudioVideoCallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static com.welnero.welnero.TestApp.idle;
import static com.welnero.welnero.TestApp.nextStarted;
import static com.welnero.welnero.TestApp.read;
import static com.welnero.welnero.TestApp.ref;
import static com.welnero.welnero.TestApp.signIn;
import static com.welnero.welnero.TestApp.start;
import static com.welnero.welnero.TestApp.tap;
import static com.welnero.welnero.TestApp.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** The calls tab lists the user's own calls (all and missed), searches, shows info, calls back, edits and deletes from the user's log. */
@RunWith(RobolectricTestRunner.class)
public class CallLogsTest {

    @Test
    public void callsTabListsSearchesCallsBackAndDeletes() throws Exception {
        String cid = user("+15550003", "Cid");
        String bob = user("+15550002", "Bob");
        String alice = user("+15550001", "Alice");
        for (String uid : new String[]{alice, bob}) { // each hang-up logged the call in both users' logs
            ref("callLogs/" + uid + "/-a").setValue(log(alice, bob, 30));
            ref("callLogs/" + uid + "/-b").setValue(log(bob, alice, 0));
        }
        for (String uid : new String[]{bob, cid}) ref("callLogs/" + uid + "/-c").setValue(log(cid, bob, 20));
        idle();
        HomeActivity home = start(HomeActivity.class);
        BottomNavigationView tabs = home.findViewById(R.id.bottomNavigationView);
        assertEquals(1, tabs.getBadge(R.id.callLogsFragment).getNumber()); // Bob's call that Alice missed
        tap(home, R.id.callLogsFragment);
        assertFalse(tabs.getBadge(R.id.callLogsFragment).isVisible());
        RecyclerView all = home.findViewById(R.id.rv_call_logs);
        assertEquals(2, all.getAdapter().getItemCount());
        assertEquals("missed outgoing", row(all, 0) + " " + row(all, 1));
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.rv_missed_call_logs)).getAdapter().getItemCount());

        ((EditText) home.findViewById(R.id.et_search_member)).setText("car");
        Thread.sleep(200);
        idle();
        assertEquals(0, all.getAdapter().getItemCount());
        ((EditText) home.findViewById(R.id.et_search_member)).setText("");
        Thread.sleep(200);
        idle();

        all.getChildAt(0).findViewById(R.id.iv_info).performClick();
        idle();
        assertEquals(ContactDetailsActivity.class.getName(), nextStarted(home));
        all.getChildAt(1).performClick();
        idle();
        assertEquals(AudioVideoCallActivity.class.getName(), nextStarted(home));

        tap(home, R.id.tv_edit);
        all.getChildAt(1).performClick();
        tap(home, R.id.tv_delete);
        assertNull(read("callLogs/" + alice + "/-a"));
        assertEquals(30L, read("callLogs/" + bob + "/-a/duration"));
        assertEquals(1, all.getAdapter().getItemCount());
        assertEquals("Edit", ((TextView) home.findViewById(R.id.tv_edit)).getText().toString());

        signIn("+15550002");
        RecyclerView bobs = calls().findViewById(R.id.rv_call_logs);
        assertEquals("incoming outgoing incoming", row(bobs, 0) + " " + row(bobs, 1) + " " + row(bobs, 2));
    }

    private static HomeActivity calls() {
        HomeActivity home = start(HomeActivity.class);
        tap(home, R.id.callLogsFragment);
        return home;
    }

    private static String row(RecyclerView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.tv_call_direction)).getText().toString();
    }

    private static Map<String, Object> log(String caller, String receiver, long duration) {
        Map<String, Object> log = new HashMap<>();
        log.put("caller", caller);
        log.put("receiver", receiver);
        log.put("type", "audio");
        log.put("duration", duration);
        log.put("startTime", 1_700_000_000L);
        return log;
    }
}
