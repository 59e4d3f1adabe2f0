package com.welnero.welnero.chat;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnero.welnero.Gallery;
import com.welnero.welnero.Microphone;
import com.welnero.welnero.R;
import com.welnero.welnero.chatModules.ui.ImageVideoSlider.ImageVideoSliderActivity;
import com.welnero.welnero.chatModules.ui.chat.ChatAdapter;
import com.welnero.welnero.chatModules.ui.chat.ChatNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.welnero.welnero.TestApp.answer;
import static com.welnero.welnero.TestApp.idle;
import static com.welnero.welnero.TestApp.nextStarted;
import static com.welnero.welnero.TestApp.ref;
import static com.welnero.welnero.TestApp.start;
import static com.welnero.welnero.TestApp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A camera photo and video, a picked document or audio file and a voice note become messages; tapping the photo opens the slider; received voice notes and links show. */
@RunWith(RobolectricTestRunner.class)
public class ChatMediaTest {
    @Test
    public void photoAndDocumentAreSentAndPhotoOpens() throws Exception {
        ChatData.seed();
        ChatNewActivity chat = start(ChatNewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ChatNewActivity.class).putExtra("type", ChatNewActivity.OPEN_EXISTING_CHAT).putExtra("chatRoomId", "r1"));
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tap(chat, R.id.iv_camera);
        answer(chat, new Intent().putExtra("media_path", photo.getPath()));
        Map<?, ?> sent = ChatData.message("r1", "imgRatio", null);
        assertEquals("png", sent.get("documentType"));
        assertFalse(((String) sent.get("imageUrl")).isEmpty());

        RecyclerView list = chat.findViewById(R.id.rv_listMessage);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        View image = null;
        for (int i = 0; image == null && i < list.getChildCount(); i++) image = list.getChildAt(i).findViewById(R.id.iv_sender_image);
        image.performClick();
        idle();
        assertEquals(ImageVideoSliderActivity.class.getName(), nextStarted(chat));

        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        new FileOutputStream(clip).close();
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "0");
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "40");
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "80");
        ShadowMediaMetadataRetriever.addFrame(clip.getPath(), 0, Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888));
        tap(chat, R.id.iv_camera);
        answer(chat, new Intent().putExtra("media_path", clip.getPath()));
        sent = ChatData.message("r1", "documentType", "mp4");
        assertTrue(((Number) sent.get("time")).longValue() > 1_600_000_000L);
        assertTrue(((Number) sent.get("imgRatio")).doubleValue() > 0); // the thumbnail's height to width

        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "report.final.pdf");
        new FileOutputStream(pdf).close();
        tap(chat, R.id.iv_attachment);
        answer(chat, new Intent().setData(Uri.fromFile(pdf)));
        sent = ChatData.message("r1", "documentUrl", null);
        assertEquals("pdf", sent.get("documentType"));
        assertEquals("report.final", sent.get("text"));
        assertFalse(((String) sent.get("documentUrl")).isEmpty());
        assertTrue(((Number) sent.get("time")).longValue() > 1_600_000_000L);

        // The picker also offers audio files: a picked one is sent as a document as well.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp3", "audio/mpeg");
        File song = new File(RuntimeEnvironment.getApplication().getCacheDir(), "song.mp3");
        new FileOutputStream(song).close();
        tap(chat, R.id.iv_attachment);
        answer(chat, new Intent().setData(Uri.fromFile(song)));
        assertEquals("mp3", ChatData.message("r1", "text", "song").get("documentType"));
    }

    /** A picked document whose name has no extension has no type: nothing is sent and the chat stays open. */
    @Test
    public void documentWithoutExtensionIsNotSent() throws Exception {
        ChatData.seed();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ChatNewActivity chat = start(ChatNewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ChatNewActivity.class).putExtra("type", ChatNewActivity.OPEN_EXISTING_CHAT).putExtra("chatRoomId", "r1"));
        File notes = new File(chat.getCacheDir(), "notes");
        new FileOutputStream(notes).close();
        Gallery.serve(chat.getCacheDir());
        tap(chat, R.id.iv_attachment);
        answer(chat, new Intent().setData(Gallery.uri(notes)));
        assertFalse(chat.isFinishing());
        assertTrue(chat.findViewById(R.id.rv_listMessage).isShown());
        assertNull(ChatData.message("r1", "documentUrl", null));
    }

    /** A received voice note loads off the main thread, which goes on, and plays once it is ready. */
    @Test
    public void receivedVoiceNotePlaysWithoutBlocking() {
        ChatData.seed();
        ref("messages/r1/-0m3").setValue(ChatData.m("text", "note.m4a", "audioUrl", "https://files.example/note.m4a",
                "documentType", "mp3", "time", 1_700_000_200L, "sender", ChatData.ben, "isCall", false));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4000, 3000));
        ChatNewActivity chat = start(ChatNewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ChatNewActivity.class).putExtra("type", ChatNewActivity.OPEN_EXISTING_CHAT).putExtra("chatRoomId", "r1"));
        RecyclerView list = chat.findViewById(R.id.rv_listMessage);
        int received = rows(list, ChatAdapter.RECEIVERAUDIO).get(0);
        list.scrollToPosition(received);
        idle();
        ImageView play = list.findViewHolderForAdapterPosition(received).itemView.findViewById(R.id.play);
        long tapped = SystemClock.uptimeMillis();
        play.performClick();
        assertTrue(SystemClock.uptimeMillis() - tapped < 3000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(R.drawable.exo_icon_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    /** A received link row that is reused for a web link shows the page's name and address again. */
    @Test
    @SuppressWarnings("unchecked")
    public void reusedLinkRowShowsWebFields() {
        ChatData.seed();
        ref("messages/r1/-0m5").setValue(ChatData.m("text", "clip", "webLink", "https://clips.example/a", "hasWebVideo", true,
                "singleLink", true, "isWebType", false, "time", 1_700_000_200L, "sender", ChatData.ben, "isCall", false));
        ref("messages/r1/-0m6").setValue(ChatData.m("text", "page", "webLink", "https://clips.example/b", "webTitle", "Clips",
                "hasWebVideo", true, "singleLink", true, "isWebType", true, "time", 1_700_000_300L, "sender", ChatData.ben, "isCall", false));
        ChatNewActivity chat = start(ChatNewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ChatNewActivity.class).putExtra("type", ChatNewActivity.OPEN_EXISTING_CHAT).putExtra("chatRoomId", "r1"));
        RecyclerView list = chat.findViewById(R.id.rv_listMessage);
        List<Integer> links = rows(list, ChatAdapter.RECEIVERVIDEOLINK);
        list.scrollToPosition(links.get(0));
        idle();
        RecyclerView.ViewHolder plain = list.findViewHolderForAdapterPosition(links.get(0));
        assertEquals(View.GONE, plain.itemView.findViewById(R.id.tv_web_name).getVisibility());
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).onBindViewHolder(plain, links.get(1));
        assertEquals(View.VISIBLE, plain.itemView.findViewById(R.id.tv_web_name).getVisibility());
    }

    @Test
    @Config(shadows = Microphone.class)
    public void voiceNoteIsSentAsAudio() throws Exception {
        ChatData.seed();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ChatNewActivity chat = start(ChatNewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ChatNewActivity.class).putExtra("type", ChatNewActivity.OPEN_EXISTING_CHAT).putExtra("chatRoomId", "r1"));
        View record = chat.findViewById(R.id.iv_record);
        com.welnero.welnero.Phone.press(record, 1.6);
        idle();
        assertEquals("mp3", ChatData.message("r1", "audioUrl", null).get("documentType"));
        RecyclerView list = chat.findViewById(R.id.rv_listMessage);
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        idle();
        assertNotNull(list.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.sender_audio_bubble));
    }

    /** The positions of the list's rows of that view type. */
    private static List<Integer> rows(RecyclerView list, int type) {
        List<Integer> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == type) rows.add(i);
        }
        return rows;
    }
}
