package com.welnero.welnero.contacts;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.welnero.welnero.R;
import com.welnero.welnero.activities.IntentMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.welnero.welnero.TestApp.read;
import static com.welnero.welnero.TestApp.start;
import static com.welnero.welnero.TestApp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Files shared from another app go into the chosen chats (a document as a document message, an image as an image). */
@RunWith(RobolectricTestRunner.class)
public class IntentMessageTest {
    static File dir;

    /** The other app's files: content://c8.files/NAME gives the path of the file NAME. */
    public static class Files extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{new File(dir, uri.getLastPathSegment()).getPath()});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "application/pdf"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
    }

    @Test
    public void sharedDocumentIsSentToChosenChat() throws Exception {
        Chats.prepare();
        Intent intent = share(Intent.ACTION_SEND, "report.final.pdf")
                .putExtra(Intent.EXTRA_STREAM, Uri.parse("content://c8.files/report.final.pdf"));
        IntentMessageActivity share = start(IntentMessageActivity.class, intent);

        Chats.row(share.findViewById(R.id.rv_shares), "Team").performClick();
        tap(share, R.id.tv_right_text);
        Map<?, ?> messages = (Map<?, ?>) read("messages/room1");
        Map<?, ?> sent = null;
        for (Object m : messages.values()) {
            if ("pdf".equals(((Map<?, ?>) m).get("documentType"))) sent = (Map<?, ?>) m;
        }
        assertEquals("report.final", sent.get("text"));
        assertEquals(Chats.alice, sent.get("sender"));
        assertTrue(((Number) sent.get("time")).longValue() > 1_600_000_000L);
        assertTrue(share.isFinishing());
    }

    @Test
    public void sharedFilesAreSentToEachChosenChat() throws Exception {
        Chats.prepare();
        Intent intent = share(Intent.ACTION_SEND_MULTIPLE, "notes.txt", "cat.png", "todo").putParcelableArrayListExtra(Intent.EXTRA_STREAM,
                new ArrayList<>(List.of(Uri.parse("content://c8.files/notes.txt"), Uri.parse("content://c8.files/cat.png"),
                        Uri.parse("content://c8.files/todo"))));
        IntentMessageActivity share = start(IntentMessageActivity.class, intent);
        Chats.row(share.findViewById(R.id.rv_shares), "Team").performClick();
        Chats.row(share.findViewById(R.id.rv_shares), "Bob").performClick();
        tap(share, R.id.tv_right_text);
        String bobRoom = (String) read("oneToOneChatRooms/" + Chats.alice + "/" + Chats.bob);
        for (String room : new String[]{"room1", bobRoom}) {
            Map<Object, Object> sent = new HashMap<>();
            for (Object m : ((Map<?, ?>) read("messages/" + room)).values()) {
                if (Chats.alice.equals(((Map<?, ?>) m).get("sender"))) sent.put(((Map<?, ?>) m).get("text"), m);
            }
            assertEquals("txt", ((Map<?, ?>) sent.get("notes")).get("documentType"));
            // A name without a dot is the whole text, with no document type.
            assertEquals("", ((Map<?, ?>) sent.get("todo")).get("documentType"));
            assertTrue(((String) ((Map<?, ?>) sent.get("Image Message")).get("imageUrl")).endsWith("cat.png"));
        }
        assertTrue(share.isFinishing());
    }

    /** The share intent of another app for these files of its own. */
    private static Intent share(String action, String... names) throws Exception {
        dir = java.nio.file.Files.createTempDirectory("share").toFile();
        for (String name : names) java.nio.file.Files.write(new File(dir, name).toPath(), new byte[]{1, 2, 3});
        Robolectric.setupContentProvider(Files.class, "c8.files");
        return new Intent(action).setType("*/*").setClass(RuntimeEnvironment.getApplication(), IntentMessageActivity.class);
    }
}
