/*
 * Adapter for a nested list of a post's media that picks a video or an image holder for each item
 * and routes touches on each item. getItemViewType marks an item as video when its video URL is
 * non-empty, onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it and
 * installs a gesture detector. A confirmed single tap toggles mute on video holders, and a double
 * tap is reported to the listener set through setOnClickListener.
 */
package com.welnero.welnero.adapters.Feeds;

import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welnero.welnero.R;
import com.welnero.welnero.models.feeds.PostMedia;

import java.util.List;

public class NestedMediaAdapter extends RecyclerView.Adapter<BaseViewHolder> {
  private static final int TYPE_VIDEO = 10;
  private static final int TYPE_IMAGE = 20;


  private LayoutInflater inflater;
  private final List<PostMedia> mediaList;

  NestedMediaAdapter(List<PostMedia> mediaList) {
    this.mediaList = mediaList;
  }

  private OnClickListener listener;

  public void setOnClickListener(OnClickListener listener){
    this.listener = listener;
  }

  @Override public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The inflater is cached and rebuilt only when a parent arrives with a different Context.
    if ((inflater == null) || (inflater.getContext() != parent.getContext())) {
      inflater = LayoutInflater.from(parent.getContext());
    }
    if (viewType == TYPE_VIDEO) {
      return new NestedPlayerViewHolder(
          inflater.inflate(NestedPlayerViewHolder.LAYOUT_RES, parent, false));
    }
    // Any view type other than TYPE_VIDEO gets an image holder.
    return new ImageViewHolder(inflater.inflate(ImageViewHolder.LAYOUT_RES, parent, false));
  }

  @Override public void onBindViewHolder(BaseViewHolder holder, int listIndex) {
    holder.bind(listIndex, mediaList.get(listIndex));

    holder.itemView.setOnTouchListener(new View.OnTouchListener() {
      private GestureDetector gestureDetector = new GestureDetector(holder.itemView.getContext(), new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
          listener.onDoubleClicked();
          return super.onDoubleTap(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
          if (holder instanceof NestedPlayerViewHolder) {
            ((NestedPlayerViewHolder) holder).toggleMute();
          }
          return super.onSingleTapConfirmed(event);
        }
      });


      @Override
      public boolean onTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Returning true consumes every event, so the detector sees the whole down-up sequence it
        // needs to tell single taps from double taps.
        return true;
      }
    });
  }

  @Override public int getItemViewType(int position) {
    PostMedia postMedia = mediaList.get(position);
    String mediaUrl = postMedia.getVideoUrl();
    // A null or empty video URL falls back to the image type.
    if (mediaUrl != null && !mediaUrl.isEmpty()) {
      return TYPE_VIDEO;
    }
    return TYPE_IMAGE;
  }

  @Override public int getItemCount() {
    return mediaList.size();
  }

  //region A Click Listener to a view which contains a Nested RecyclerView in its structure
  public interface OnClickListener{
    void onDoubleClicked();
  }
  //endregion
}
