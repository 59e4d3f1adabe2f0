/*
 * Builds a header bar as a RelativeLayout that inflates its own layout and offers setters for
 * title, logo, back arrow, search, camera, alerts, profile picture and left and right items. Every
 * constructor ends in init, which inflates the layout into this view and binds the child views
 * into an ActionBarViewHolder. All setters work through that holder. Items keep the visibility the
 * layout gives them until a setter makes its own item visible and wires a ClickListener to it. All
 * setters but setAlertBadge return this, so calls can be chained.
 */
package com.welnero.welnero.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welnero.welnero.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActionBar extends RelativeLayout {

    /**
     * Holds the bound child views; set once in init and used by every setter.
     */
    ActionBarViewHolder holder = null;

    public ActionBar(Context context) {
        super(context);
        init();
    }

    public ActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Passing this as the root attaches the inflated layout as children of this view, and the
        // returned root is what the holder binds against.
        View rootView = inflate(getContext(), R.layout.layout_action_bar, this);
        holder = new ActionBarViewHolder(rootView);
        // The title starts visible whatever the layout says, so a bar with no setTitle call still
        // keeps an empty title slot.
        holder.tvTitle.setVisibility(VISIBLE);
    }

    public ActionBar hideBorderBottom() {
        holder.borderBottom.setVisibility(GONE);
        return this;
    }

    public ActionBar setTitle(String title) {
        holder.tvTitle.setVisibility(VISIBLE);
        holder.ivTitleLogo.setVisibility(GONE);
        holder.tvTitle.setText(title);
        return this;
    }

    /**
     * The int overload takes a string resource id, which TextView.setText resolves.
     */
    public ActionBar setTitle(int title) {
        holder.tvTitle.setVisibility(VISIBLE);
        holder.ivTitleLogo.setVisibility(GONE);
        holder.tvTitle.setText(title);
        return this;
    }

    /**
     * The title is made INVISIBLE rather than GONE, so it still takes up its place in the layout
     * while the logo shows; setTitle reverses this and hides the logo with GONE.
     */
    public ActionBar setTitleLogo(int res) {
        holder.tvTitle.setVisibility(INVISIBLE);
        holder.ivTitleLogo.setVisibility(VISIBLE);
        holder.ivTitleLogo.setImageResource(res);
        return this;
    }

    public ActionBar setSearch(ClickListener listener) {
        holder.ivSearch.setVisibility(VISIBLE);
        holder.ivSearch.setOnClickListener(v -> listener.onClick());
        return this;
    }

    /**
     * rotation is in degrees and is applied before the icon shows; for example, 180 turns the
     * drawable upside down.
     */
    public ActionBar setRightIcon(Drawable drawable, int rotation, ClickListener listener) {
        holder.ivRightIcon.setRotation(rotation);
        holder.ivRightIcon.setVisibility(View.VISIBLE);
        holder.ivRightIcon.setImageDrawable(drawable);
        holder.ivRightIcon.setOnClickListener(v -> listener.onClick());
        return this;
    }

    /**
     * Works like setRightIcon but on a separate ImageView, so both right icons can show at once.
     */
    public ActionBar setDynamicRightIcon(Drawable drawable, int rotation, ClickListener listener) {
        holder.ivDynamicRightIcon.setRotation(rotation);
        holder.ivDynamicRightIcon.setVisibility(View.VISIBLE);
        holder.ivDynamicRightIcon.setImageDrawable(drawable);
        holder.ivDynamicRightIcon.setOnClickListener(v -> listener.onClick());
        return this;
    }

    public ActionBar setRightText(int text, ClickListener listener) {
        holder.tvRightText.setVisibility(VISIBLE);
        holder.tvRightText.setText(text);
        holder.tvRightText.setOnClickListener(v -> listener.onClick());
        return this;
    }

    public ActionBar setLeftText(String text, ClickListener listener) {
        holder.tvLeftText.setVisibility(VISIBLE);
        holder.tvLeftText.setText(text);
        holder.tvLeftText.setOnClickListener(v -> listener.onClick());
        return this;
    }

    public ActionBar setLeftText(int text, ClickListener listener) {
        holder.tvLeftText.setVisibility(VISIBLE);
        holder.tvLeftText.setText(text);
        holder.tvLeftText.setOnClickListener(v -> listener.onClick());
        return this;
    }

    /**
     * Passing false changes nothing, so an arrow already shown stays shown. With a null listener
     * the click finishes the host activity, but only when the context is an AppCompatActivity;
     * otherwise the click does nothing.
     */
    public ActionBar setBackEnabled(boolean enabled, ClickListener listener) {
        if (enabled) {
            holder.ivBack.setVisibility(VISIBLE);
            holder.ivBack.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick();
                } else {
                    if (getContext() instanceof AppCompatActivity) {
                        ((AppCompatActivity) getContext()).finish();
                    }
                }
            });
        }
        return this;
    }

    /**
     * Shows a placeholder drawable until Glide has loaded url, then center-crops the image into
     * the round view; the load is tied to this view's context.
     */
    public ActionBar setProfileImageWithGlide(String url, ClickListener listener) {
        holder.cvProfileImg.setVisibility(VISIBLE);
        Glide.with(getContext())
                .load(url)
                .apply(new RequestOptions().placeholder(R.drawable.ic_post_user).centerCrop())
                .into(holder.cvProfileImg);
        holder.cvProfileImg.setOnClickListener(v -> listener.onClick());
        return this;
    }

    public ActionBar setAlerts(ClickListener listener) {
        holder.ivAlerts.setVisibility(VISIBLE);
        holder.ivAlerts.setOnClickListener(v -> listener.onClick());
        return this;
    }

    /**
     * Counts above 9 show "10+", 1 to 9 show the number itself, and zero or less hides the badge;
     * for example, 12 gives "10+" and 3 gives "3".
     */
    public void setAlertBadge(int count) {
        if (count > 9) {
            holder.tvActionBadge.setText("10+");
            holder.tvActionBadge.setVisibility(VISIBLE);
        } else if (count > 0) {
            holder.tvActionBadge.setText("" + count);
            holder.tvActionBadge.setVisibility(VISIBLE);
        } else {
            holder.tvActionBadge.setVisibility(GONE);
        }
    }

    public ActionBar setCamera(ClickListener listener) {
        holder.ivCamera.setVisibility(VISIBLE);
        holder.ivCamera.setOnClickListener(v -> listener.onClick());
        return this;
    }

    /**
     * The ids here must match those the binding class looks up, since that class, not these
     * annotations, fills the fields at run time.
     */
    static class ActionBarViewHolder {
        static final int LAYOUT_RES = R.layout.layout_action_bar;

        @BindView(R.id.iv_search)
        ImageView ivSearch;

        @BindView(com.welnero.WelneRo.R.id.iv_camera)
        ImageView ivCamera;

        @BindView(R.id.iv_right_icon)
        ImageView ivRightIcon;

        @BindView(R.id.iv_dynamic_right_icon)
        ImageView ivDynamicRightIcon;

        @BindView(com.welnero.WelneRo.R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.tv_right_text)
        TextView tvRightText;

        @BindView(R.id.iv_alerts)
        ImageView ivAlerts;

        @BindView(R.id.tv_action_badge)
        TextView tvActionBadge;

        @BindView(R.id.cv_profile_img)
        CircleImageView cvProfileImg;

        @BindView(com.welnero.WelneRo.R.id.iv_back)
        ImageView ivBack;

        @BindView(R.id.tv_left_text)
        TextView tvLeftText;

        @BindView(R.id.iv_right_image)
        ImageView ivRightImage;

        @BindView(R.id.iv_title_logo)
        ImageView ivTitleLogo;

        @BindView(R.id.border_bottom)
        View borderBottom;

        /**
         * Fills the annotated fields from view through the matching binding class; the Unbinder it
         * returns is not kept.
         */
        ActionBarViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
