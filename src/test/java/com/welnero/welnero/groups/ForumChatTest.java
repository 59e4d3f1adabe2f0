package com.welnero.welnero.groups;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnero.welnero.Microphone;
import com.welnero.welnero.R;
import com.welnero.welnero.chatModules.ui.chat.ForumChatViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static com.welnero.welnero.TestApp.answer;
import static com.welnero.welnero.TestApp.idle;
import static com.welnero.welnero.TestApp.nextStarted;
import static com.welnero.welnero.TestApp.read;
import static com.welnero.welnero.TestApp.signIn;
import static com.welnero.welnero.TestApp.start;
import static com.welnero.welnero.TestApp.tap;
import static com.welnero.welnero.TestApp.withText;
import static com.welnero.welnero.groups.Seed.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A member's forum chat room shows in the list with its latest message, opens and takes a text, a photo, a
 * document and an audio file.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumChatTest {
    @Test
    public void sendsTextPhotoAndDocument() throws Exception {
        Seed.load();
        signIn("+15550002"); // Bob, who joined Hikers after Alice made it
        ForumChatRoomActivity rooms = start(ForumChatRoomActivity.class);
        RecyclerView list = rows(rooms, R.id.chat_rooms);
        assertNotNull(withText(list, "See you Sunday"));
        list.getChildAt(0).performClick();
        assertEquals(ForumChatViewActivity.class.getName(), nextStarted(rooms));

        ForumChatViewActivity chat = start(ForumChatViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ForumChatViewActivity.class).putExtra("chatRoomId", "gHikers"));
        ((EditText) chat.findViewById(R.id.et_send)).setText("Hello hikers");
        tap(chat, R.id.iv_send);
        assertNotNull(withText(rows(rooms, R.id.chat_rooms), "Hello hikers"));

        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File photo = new File(dir, "trail.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        tap(chat, R.id.iv_camera);
        answer(chat, new Intent().putExtra("media_path", photo.getPath()));

        File document = new File(dir, "map.pdf");
        new FileOutputStream(document).close();
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        tap(chat, R.id.iv_attachment);
        answer(chat, new Intent().setData(Uri.fromFile(document)));
        File song = new File(dir, "song.mp3"); // the picker offers audio files too
        new FileOutputStream(song).close();
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp3", "audio/mpeg");
        tap(chat, R.id.iv_attachment);
        answer(chat, new Intent().setData(Uri.fromFile(song)));

        List<String> texts = new ArrayList<>();
        for (Object message : ((Map<?, ?>) read("groupMessages/gHikers")).values()) {
            texts.add(((Map<?, ?>) message).get("text") + " " + ((Map<?, ?>) message).get("documentType"));
        }
        texts.sort(null);
        assertEquals("[Hello hikers null, Picture Message jpg, See you Sunday null, map pdf, song mp3]", texts.toString());

        signIn("+15550001"); // Alice has Bob's five messages unread, until she opens the room
        list = rows(start(ForumChatRoomActivity.class), R.id.chat_rooms);
        View hikers = withText(list, "Hikers");
        while (hikers.getParent() != list) hikers = (View) hikers.getParent();
        assertEquals("5", ((TextView) hikers.findViewById(R.id.unread_count)).getText().toString());
        start(ForumChatViewActivity.class, chat.getIntent());
        assertEquals(0L, read("forumChatRooms/gHikers/unreadCount/" + Seed.A));
    }

    @Test
    @Config(shadows = Microphone.class)
    public void voiceNoteIsSentAsAudio() throws Exception {
        Seed.load();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RECORD_AUDIO, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        ForumChatViewActivity chat = start(ForumChatViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ForumChatViewActivity.class).putExtra("chatRoomId", "gHikers"));
        View record = chat.findViewById(R.id.iv_record);
        com.welnero.welnero.Phone.press(record, 1.6);
        idle();
        Map<?, ?> note = null;
        for (Object message : ((Map<?, ?>) read("groupMessages/gHikers")).values()) {
            if (((Map<?, ?>) message).get("audioUrl") != null) note = (Map<?, ?>) message;
        }
        assertEquals("Audio Message", note.get("text"));
        RecyclerView list = chat.findViewById(R.id.rv_listMessage);
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        idle();
        assertNotNull(list.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.sender_audio_bubble));
    }

}
