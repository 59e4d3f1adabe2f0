package com.welnero.welnero.profile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnero.welnero.R;
import com.welnero.welnero.activities.AlertsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.welnero.welnero.TestApp.read;
import static com.welnero.welnero.TestApp.ref;
import static com.welnero.welnero.TestApp.start;
import static com.welnero.welnero.TestApp.user;
import static org.junit.Assert.assertEquals;

/** J21: alerts list what followed people did (FOLLOWING) and what others did to me (ME), newest first; the badge clears. */
@RunWith(RobolectricTestRunner.class)
public class AlertsTest {
    @Test
    public void showsBothTabs() {
        String ben = user("+15551102", "Ben");
        String cal = user("+15551103", "Cal");
        String ann = user("+15551101", "Ann");
        ref("batched/" + ann + "/alertBatch").setValue(3);
        ref("activity/" + ann + "/a1").setValue(alert(ben, "follow", 100, null));
        ref("activity/" + ann + "/a2").setValue(alert(cal, "comment", 200, null));
        ref("followingUsersActivity/" + ann + "/f1").setValue(alert(cal, "follow", 300, ben));

        AlertsActivity alerts = start(AlertsActivity.class);
        List<String> texts = new ArrayList<>();
        collect(alerts.findViewById(R.id.alerts_view_pager), texts);
        assertEquals(List.of("Cal started following Ben", "Cal commented on your post", "Ben started following you"), texts);
        assertEquals(0L, read("batched/" + ann + "/alertBatch"));
    }

    private static Map<String, Object> alert(String user, String type, long time, String receiver) {
        Map<String, Object> alert = new HashMap<>();
        alert.put("user", user);
        alert.put("type", type);
        alert.put("time", time);
        alert.put("receiver", receiver);
        return alert;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getId() == R.id.tv_alert_msg) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
