package com.welnero.welnero.contacts;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.welnero.welnero.R;
import com.welnero.welnero.chatModules.mediaDocs.MediaDocsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.welnero.welnero.TestApp.idle;
import static com.welnero.welnero.TestApp.start;
import static org.junit.Assert.assertEquals;

/** A chat's media page shows its image message and the docs page its document. */
@RunWith(RobolectricTestRunner.class)
public class MediaDocsTest {
    @Test
    public void pagesShowTheChatsMediaAndDocuments() {
        Chats.prepare();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaDocsActivity.class)
                .putExtra("extra_data", "room1");
        MediaDocsActivity screen = start(MediaDocsActivity.class, intent);
        idle();
        RecyclerView media = screen.findViewById(R.id.recycler_view);
        RecyclerView docs = screen.findViewById(R.id.recycler_views);
        assertEquals(1, media.getAdapter().getItemCount());
        assertEquals(1, docs.getAdapter().getItemCount());
    }
}
