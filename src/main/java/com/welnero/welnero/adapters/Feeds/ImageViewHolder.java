/*
 * Shows one image media item: bind takes the PostMedia and has Glide load its image URL into the
 * bound ImageView.
 */
package com.welnero.welnero.adapters.Feeds;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.welnero.welnero.R;
import com.welnero.welnero.models.feeds.PostMedia;

public class ImageViewHolder extends BaseViewHolder {
  static final int LAYOUT_RES = R.layout.view_holder_image_nested;

  @BindView(R.id.image)
  ImageView image;

  public ImageViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  @Override void bind(int listIndex, Object object) {
    // The item must be a PostMedia, or the cast throws.
    PostMedia postMedia = (PostMedia) object;
    // Target.SIZE_ORIGINAL asks Glide for the image's own pixel size instead of scaling it to the
    // view's size.
    Glide.with(image.getContext()).load(postMedia.getImageUrl())
        .apply(new RequestOptions().override(Target.SIZE_ORIGINAL))
        .into(image);
  }
}
