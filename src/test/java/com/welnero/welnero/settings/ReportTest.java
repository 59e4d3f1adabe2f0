package com.welnero.welnero.settings;

import android.content.Intent;
import android.widget.EditText;

import com.welnero.welnero.R;
import com.welnero.welnero.activities.settings.ContactUsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static com.welnero.welnero.TestApp.read;
import static com.welnero.welnero.TestApp.ref;
import static com.welnero.welnero.TestApp.start;
import static com.welnero.welnero.TestApp.tap;
import static com.welnero.welnero.TestApp.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Contact us, report a user, report a group and leave it; an empty report writes nothing. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    @Test
    public void reportsLandWhereTheyBelong() {
        String me = user("+15550146", "Lia");
        ref("chatRooms/g1/" + me).setValue(true);

        report(null, "no text", true);
        assertNull(read("contactUsReports"));
        ContactUsActivity contactUs = report(null, "", false);
        assertEquals("app is slow", only(read("contactUsReports")).get("text"));

        ContactUsActivity.newInstance(contactUs, "u2");
        report(shadowOf(contactUs).getNextStartedActivity(), "spam", false);
        assertEquals(me, only(read("reportedContacts/u2")).get("reporter"));

        ContactUsActivity.newInstance(contactUs, "g1", true);
        report(shadowOf(contactUs).getNextStartedActivity(), "abuse", false);
        assertEquals("abuse", only(read("reportedGroups/g1")).get("reported"));
        assertEquals(false, read("chatRooms/g1/" + me));
    }

    private static ContactUsActivity report(Intent intent, String text, boolean leaveEmpty) {
        ContactUsActivity screen = intent == null ? start(ContactUsActivity.class) : start(ContactUsActivity.class, intent);
        if (!leaveEmpty) ((EditText) screen.findViewById(R.id.et_report)).setText(text.isEmpty() ? "app is slow" : text);
        tap(screen, R.id.btn_save_report);
        return screen;
    }

    private static Map<?, ?> only(Object node) {
        Map<?, ?> children = (Map<?, ?>) node;
        assertEquals(1, children.size());
        return (Map<?, ?>) children.values().iterator().next();
    }
}
