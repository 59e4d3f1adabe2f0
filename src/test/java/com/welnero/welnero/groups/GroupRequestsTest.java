package com.welnero.welnero.groups;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnero.welnero.R;
import com.welnero.welnero.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.welnero.welnero.TestApp.idle;
import static com.welnero.welnero.TestApp.read;
import static com.welnero.welnero.TestApp.ref;
import static com.welnero.welnero.TestApp.start;
import static com.welnero.welnero.TestApp.tap;
import static com.welnero.welnero.groups.Seed.B;
import static com.welnero.welnero.groups.Seed.C;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * The admin's alerts show the requests to join the private group; Cara's is accepted, Bob's rejected, and both
 * leave the alerts.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupRequestsTest {
    @Test
    public void acceptsAndRejectsJoinRequests() {
        Seed.load();
        ref("groupUserRequest/gChess/" + B).setValue(1700003000L);
        HomeActivity home = start(HomeActivity.class);
        tap(home, R.id.groupsFragment);
        TextView badge = home.findViewById(R.id.alerts_badge);
        assertEquals("2", badge.getText().toString()); // Cara's and Bob's requests
        GroupActivitiesActivity alerts = start(GroupActivitiesActivity.class);
        idle();
        assertEquals(View.GONE, badge.getVisibility());
        RecyclerView rows = alerts.findViewById(R.id.activities_view);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        row(rows, "Cara").findViewById(R.id.option_first_holder).performClick();
        row(rows, "Bob").findViewById(R.id.option_second_holder).performClick();
        idle();
        assertNotNull(read("GroupPostUserIds/gChess/" + C));
        assertNull(read("groupUserRequest/gChess/" + C));
        assertNull(read("GroupPostUserIds/gChess/" + B));
        assertNull(read("groupUserRequest/gChess/" + B));
        assertEquals(0, start(GroupActivitiesActivity.class).<RecyclerView>findViewById(R.id.activities_view)
                .getAdapter().getItemCount());
    }

    private static View row(RecyclerView rows, String name) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (((TextView) row.findViewById(R.id.activity_text)).getText().toString().startsWith(name)) return row;
        }
        throw new AssertionError("no request from " + name);
    }
}
