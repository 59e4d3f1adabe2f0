package com.welnero.welnero.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdalio.broadcaster.BroadcastPlayer;
import com.galdalio.broadcaster.PlayerState;
import com.galdalio.broadcaster.SurfaceViewWithAutoAR;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.welnero.welnero.R;
import com.welnero.welnero.custom.BaseActivity;
import com.welnero.welnero.custom.BroadcastChat;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.models.feeds.PostUser;

import java.nio.charset.StandardCharsets;

/**
 * Plays a broadcast found either by a broadcaster key looked up in the database, or by a URL and
 * id passed in directly.
 */
public class BroadcastPlayerActivity extends BaseActivity {
  private static final String VIDEO_URL = "video_url";
  private static final String BROADCAST_ID = "broadcast_id";
  public static final String BROADCASTER = "broadcaster";
  @BindView(R.id.video_surface_view)
  SurfaceViewWithAutoAR videoSurfaceView;
  @BindView(R.id.tv_viewers_count)
  TextView tvViewersCount;
  @BindView(R.id.broadcast_chat)
  BroadcastChat broadcastChat;
  @BindView(R.id.animation_container)
  RelativeLayout animationContainer;

  private String videoUrl;
  private String broadcastId;
  private FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();
  private BroadcastPlayer mBroadcastPlayer;

  /**
   * Only the broadcaster key is sent. onCreate then reads the URL and id from followingBroadcasts.
   */
  public static void newInstance(Context context, String broadcaster) {
    Intent starter = new Intent(context, BroadcastPlayerActivity.class);
    starter.putExtra(BROADCASTER, broadcaster);
    context.startActivity(starter);
  }

  /**
   * A null or empty URL or id sends the user home in setup.
   */
  public static void newInstance(Context context, String videoUrl, String broadcastId) {
    Intent starter = new Intent(context, BroadcastPlayerActivity.class);
    starter.putExtra(VIDEO_URL, videoUrl);
    starter.putExtra(BROADCAST_ID, broadcastId);
    context.startActivity(starter);
  }

  static {
    // Runs when the class is first loaded, before getBroadcastApplicationID can be called.
    System.loadLibrary("keys");
  }

  // Base64-encoded player application ID provided by the native library
  private native String getBroadcastApplicationID();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_broadcast_player);
    ButterKnife.bind(this);
    // If both kinds of extra are present, the broadcaster key wins.
    if (getIntent().getStringExtra(BROADCASTER) != null) {
      getBroadcastDetails(getIntent().getStringExtra(BROADCASTER));
    } else {
      videoUrl = getIntent().getStringExtra(VIDEO_URL);
      broadcastId = getIntent().getStringExtra(BROADCAST_ID);
      setup();
    }
  }

  private void getBroadcastDetails(String broadcaster) {
    // The lookup path needs the user id, so a signed-out user is sent home.
    if (mAuth.getUid() == null) {
      HomeActivity.newInstance(this);
      return;
    }

    FirebaseManager.getInstance().getDatabaseFor(FireKey.followingBroadcasts)
        .child(mAuth.getUid())
        .child(broadcaster)
        .addListenerForSingleValueEvent(new ValueEventListener() {
          @Override
          public void onDataChange(DataSnapshot dataSnapshot) {
            // No entry means this user has no followed broadcast under that key.
            if (dataSnapshot.getValue() == null) {
              HomeActivity.newInstance(BroadcastPlayerActivity.this);
              return;
            }

            videoUrl = (String) dataSnapshot.child(FireKey.FollowingBroadcasts.url).getValue();
            broadcastId = (String) dataSnapshot.child(FireKey.FollowingBroadcasts.broadcastId).getValue();
            setup();
          }

          @Override
          public void onCancelled(DatabaseError databaseError) {
            showSnackbar(R.string.msg_error_live_feed, null);
          }
        });
  }

  private void setup() {
    // One gate for both launch paths: both values must be non-empty before any player or chat
    // starts.
    if (videoUrl == null || videoUrl.isEmpty() || broadcastId == null || broadcastId.isEmpty()) {
      HomeActivity.newInstance(this);
      return;
    }
    initPlayer(videoUrl);
    configBroadcastChat();
    sendJoinedMessage();
  }

  void initPlayer(String url) {
    if (url == null) {
      showSnackbar(R.string.msg_error_live_feed, null);
      return;
    }
    if (videoSurfaceView == null) return;
    // Closes an earlier player so that only one player drives the surface.
    if (mBroadcastPlayer != null) {
      mBroadcastPlayer.close();
    }
    // The native method returns the application ID in Base64; it is decoded and read as UTF-8.
    mBroadcastPlayer = new BroadcastPlayer(this, url, new String(Base64.decode(getBroadcastApplicationID(), Base64.DEFAULT), StandardCharsets.UTF_8), mBroadcastPlayerObserver);
    mBroadcastPlayer.setSurfaceView(videoSurfaceView);
    mBroadcastPlayer.setViewerCountObserver(new BroadcastPlayer.ViewerCountObserver() {
      @Override
      public void onTotalViewersUpdated(long totalViewers) {
      }

      @Override
      public void onCurrentViewersUpdated(long currentViewers) {
        // The count is a long, so it is turned into text first. TextView has no setText that takes
        // a long.
        tvViewersCount.setText(currentViewers + "");
      }
    });

    mBroadcastPlayer.load();
  }

  BroadcastPlayer.Observer mBroadcastPlayerObserver = new BroadcastPlayer.Observer() {

    @Override
    public void onStateChange(PlayerState state) {
      if (state == null) return;
      // A closed, failed or finished stream ends the screen the same way the exit button does.
      // Other states are ignored.
      switch (state) {
        case CLOSED:
        case ERROR:
        case COMPLETED:
          onBtnExitClicked();
          break;
      }
    }

    @Override
    public void onBroadcastLoaded(boolean loadSucceeded, int width, int height) {
      if (loadSucceeded) {
        // Jump to the live edge of the broadcast
        mBroadcastPlayer.seekTo(mBroadcastPlayer.getDuration());
      }
    }
  };

  private void configBroadcastChat() {
    broadcastChat.displayBroadcastChat(broadcastId);
    broadcastChat.prepareAnimator(BroadcastPlayerActivity.this, animationContainer);
  }

  private void sendJoinedMessage() {
    if (mAuth.getUid() != null) {
      FirebaseManager.getInstance().getDatabaseFor(FireKey.users)
          .child(mAuth.getUid())
          .addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
              PostUser postUser = new PostUser(dataSnapshot);
              broadcastChat.sendChatMessage(postUser, "joined");
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
          });
    }
  }

  @OnClick(R.id.btn_exit)
  public void onBtnExitClicked() {
    // The player is null if setup returned early or the database has not answered yet.
    if (mBroadcastPlayer != null) {
      mBroadcastPlayer.close();
    }
    finish();
  }

  @Override
  protected void onDestroy() {
    if (mBroadcastPlayer != null) {
      BroadcastPlayer player = mBroadcastPlayer;
      mBroadcastPlayer = null;
      player.close();
    }
    super.onDestroy();
  }
}
