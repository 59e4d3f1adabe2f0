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
import java.util.List;
import java.util.Map;

import static com.welnero.welnero.TestApp.idle;
import static com.welnero.welnero.TestApp.read;
import static com.welnero.welnero.TestApp.ref;
import static com.welnero.welnero.TestApp.start;
import static com.welnero.welnero.TestApp.user;
import static org.junit.Assert.assertEquals;

/** Alerts list what followed people did (FOLLOWING) and what others did to me (ME), newest first; the badge clears. */
@RunWith(RobolectricTestRunner.class)
public class AlertsTest {
    @Test
    public void showsBothTabs() {
        String ben = user("+15551102", "Ben");
        String cal = user("+15551103", "Cal");
        String ann = user("+15551101", "Ann");
        ref("following/" + ann + "/" + cal).setValue(true);
        ref("posts/p1").setValue(Map.of("userUid", ann, "postText", "Hi", "time", 100L));
        // what the others do on their phones
        ref("likes/p1/" + ben).setValue(true);
        ref("following/" + ben + "/" + ann).setValue(true);
        ref("comments/p1/c1").setValue(Map.of("user", cal, "text", "Nice", "time", 200L));
        ref("following/" + cal + "/" + ben).setValue(true);
        idle();
        assertEquals(3L, read("batched/" + ann + "/alertBatch"));

        AlertsActivity alerts = start(AlertsActivity.class);
        List<String> texts = new ArrayList<>();
        collect(alerts.findViewById(R.id.alerts_view_pager), texts);
        assertEquals(List.of("Cal started following Ben", "Ben liked your post", "Ben started following you", "Cal commented on your post"), texts);
        assertEquals(0L, read("batched/" + ann + "/alertBatch"));
    }

    private static void collect(View view, List<String> texts) {
        if (view.getId() == R.id.tv_alert_msg) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
