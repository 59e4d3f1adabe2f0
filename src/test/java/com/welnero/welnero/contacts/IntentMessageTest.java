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
import java.util.Map;

import static com.welnero.welnero.TestApp.read;
import static com.welnero.welnero.TestApp.start;
import static com.welnero.welnero.TestApp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J37: a document shared from another app goes into the chosen group chat as a document message. */
@RunWith(RobolectricTestRunner.class)
public class IntentMessageTest {
    static File file;

    /** The other app's files: content://c8.files/... gives the file's path. */
    public static class Files extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{file.getPath()});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "application/pdf"; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void sharedDocumentIsSentToChosenChat() throws Exception {
        Chats.prepare();
        file = new File(java.nio.file.Files.createTempDirectory("share").toFile(), "report.final.pdf");
        java.nio.file.Files.write(file.toPath(), new byte[]{1, 2, 3});
        Robolectric.setupContentProvider(Files.class, "c8.files");
        Intent intent = new Intent(Intent.ACTION_SEND).setType("application/pdf")
                .setClass(RuntimeEnvironment.getApplication(), IntentMessageActivity.class)
                .putExtra(Intent.EXTRA_STREAM, Uri.parse("content://c8.files/report"));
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
        assertTrue(share.isFinishing());
    }
}
