package com.welnero.welnero.contacts;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.WorkerParameters;

import com.welnero.welnero.AddressBook;
import com.welnero.welnero.R;
import com.welnero.welnero.activities.ContactDetailsActivity;
import com.welnero.welnero.activities.ContactInfoActivity;
import com.welnero.welnero.activities.HomeActivity;
import com.welnero.welnero.activities.settings.AccountActivity;
import com.welnero.welnero.chatModules.ui.chat.ChatNewActivity;
import com.welnero.welnero.chatModules.ui.contacts.ContactsActivity;
import com.welnero.welnero.workmanager.ContactsSync;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.welnero.welnero.TestApp.idle;
import static com.welnero.welnero.TestApp.read;
import static com.welnero.welnero.TestApp.ref;
import static com.welnero.welnero.TestApp.signIn;
import static com.welnero.welnero.TestApp.start;
import static com.welnero.welnero.TestApp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A contact's details; blocking writes the contact's flag and hides it from the contacts screen; reporting stores the reason. */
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

    /** The ContactsSync worker saves the phone's contacts whose numbers are not saved yet. */
    @Test
    public void syncPhoneContacts() {
        Chats.prepare();
        AddressBook.serve(null, "Erin,+15550005", "Bobby,+15550002");
        new ContactsSync(RuntimeEnvironment.getApplication(), new WorkerParameters(UUID.randomUUID(), Data.EMPTY,
                List.of(), new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null)).startWork();
        idle();
        Map<?, ?> saved = (Map<?, ?>) read("contacts/" + Chats.alice);
        assertEquals(3, saved.size());
        assertTrue(saved.values().contains(Map.of("name", "Erin", "number", "+15550005")));
    }

    /** Contact info: "create new" opens the phone's insert screen with the profile; the saved contact is stored. */
    @Test
    public void saveContactToPhone() {
        Chats.prepare();
        AddressBook.serve(null, "Carol W,+15550003");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        ContactInfoActivity info = start(ContactInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ContactInfoActivity.class).putExtra("contact_uid", Chats.carol));
        tap(info, R.id.menu_create_new);
        Intent insert = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals("Carol", insert.getStringExtra(ContactsContract.Intents.Insert.NAME));
        assertEquals("+15550003", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE));
        shadowOf(info).receiveResult(insert, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/contacts/1")));
        idle();
        Map<?, ?> saved = (Map<?, ?>) read("contacts/" + Chats.alice);
        assertTrue(saved.values().contains(Map.of("name", "Carol W", "number", "+15550003", "user", Chats.carol)));
    }

    /** The contacts list with call buttons: search filters by name, chat opens a chat with the contact. */
    @Test
    public void contactsListSearchAndChat() {
        Chats.prepare();
        com.welnero.welnero.activities.ContactsActivity contacts = start(com.welnero.welnero.activities.ContactsActivity.class);
        RecyclerView list = contacts.findViewById(R.id.rv_contacts);
        assertNotNull(Chats.row(list, "Bob"));
        ((SearchView) contacts.findViewById(R.id.search_view)).setQuery("car", false);
        idle();
        assertNull(Chats.row(list, "Bob"));
        // A number saved without a name arrives while the search is on: no crash, and the list stays filtered.
        ref("contacts/" + Chats.alice + "/c9/number").setValue("+15550009");
        idle();
        assertNull(Chats.row(list, "Bob"));
        Chats.row(list, "Carol").findViewById(R.id.btn_start_chat).performClick();
        idle();
        Intent chat = shadowOf(contacts).getNextStartedActivity();
        assertEquals(ChatNewActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(Chats.carol, chat.getStringExtra("friendId"));
    }

    /** Alice signs out with the chats tab open (its pause must not fail), Bob signs in: the list shows his contacts. */
    @Test
    public void contactsFollowTheUserSignedInNow() {
        Chats.prepare();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        tap(home.get(), R.id.groupListFragment);
        AccountActivity account = start(AccountActivity.class);
        tap(account, R.id.setting_sign_out);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        home.pause();

        signIn("+15550002");
        RecyclerView list = start(ContactsActivity.class).findViewById(R.id.rv_contacts);
        assertNotNull(Chats.row(list, "Alice"));
        assertNull(Chats.row(list, "Bob"));
    }
}
