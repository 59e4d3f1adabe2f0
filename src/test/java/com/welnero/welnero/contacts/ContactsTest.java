package com.welnero.welnero.contacts;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnero.welnero.R;
import com.welnero.welnero.activities.ContactDetailsActivity;
import com.welnero.welnero.chatModules.ui.contacts.ContactsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static com.welnero.welnero.TestApp.read;
import static com.welnero.welnero.TestApp.start;
import static com.welnero.welnero.TestApp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** J33: a contact's details; blocking writes the contact's flag and hides it from the contacts screen; reporting stores the reason. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    @Test
    public void blockAndReportContact() {
        Chats.prepare();
        ContactsActivity contacts = start(ContactsActivity.class);
        assertNotNull(Chats.row(contacts.findViewById(R.id.rv_contacts), "Bob"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactDetailsActivity.class)
                .putExtra("contact_uid", Chats.bob);
        ContactDetailsActivity details = start(ContactDetailsActivity.class, intent);
        assertEquals("Bob", ((TextView) details.findViewById(R.id.tv_contact_name)).getText().toString());
        tap(details, R.id.block_contact);
        Chats.pick("Block contact");
        assertEquals(true, read("contacts/" + Chats.alice + "/c1/blocked"));
        assertNull(read("contacts/" + Chats.alice + "/" + Chats.alice));

        tap(details, R.id.report_contact);
        Chats.pick("Harassment");
        Map<?, ?> reports = (Map<?, ?>) read("reportedContacts/" + Chats.bob);
        Map<?, ?> report = (Map<?, ?>) reports.values().iterator().next();
        assertEquals("Harassment", report.get("reported"));
        assertEquals(Chats.alice, report.get("reporter"));

        RecyclerView list = contacts.findViewById(R.id.rv_contacts);
        assertNull(Chats.row(list, "Bob"));
        assertNotNull(Chats.row(list, "Carol"));
    }
}
