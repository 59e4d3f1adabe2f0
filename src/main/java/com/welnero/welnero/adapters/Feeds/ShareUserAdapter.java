/*
 * Lists share targets as checkable rows, each showing a name, a checkbox tied to the entry's
 * selected flag and, for contacts, an avatar fetched through a callback. Selection lives on the
 * IntentShare objects themselves, so the caller reads the choice back from the same list it passed
 * in. Taps on the row or on the box change the selection, except for pre-selected entries, which
 * keep their state.
 */
package com.welnero.welnero.adapters.Feeds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welnero.welnero.R;
import com.welnero.welnero.models.IntentShare;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ShareUserAdapter extends RecyclerView.Adapter<ShareUserAdapter.ShareUserViewHolder> {

    private Context context;
    /**
     * Held by reference; selection changes are written into these shared objects rather than into
     * adapter state.
     */
    private ArrayList<IntentShare> intentShareList;


    public ShareUserAdapter(Context context, ArrayList<IntentShare> intentShareList) {
        this.context = context;
        this.intentShareList = intentShareList;
    }

    public void updateAndNotifyDataSetChanged(ArrayList<IntentShare> intentShareList) {
        this.intentShareList = intentShareList;
        notifyDataSetChanged();
    }

    @Override
    public ShareUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_share_user, parent, false);
        return new ShareUserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShareUserViewHolder holder, int position) {
        IntentShare intentShare = intentShareList.get(position);
        // Only contact entries request an avatar, which arrives through a callback. The image is
        // cleared first so a reused row never keeps another entry's avatar.
        Glide.with(context.getApplicationContext()).clear(holder.imgUser);
        // Tags the avatar view with the entry it now shows, keyed by the view id so other tags on
        // the view are left alone; the callback checks this tag.
        holder.imgUser.setTag(R.id.img_user, intentShare);
        if (intentShare.isContact())
            intentShare.getUserAvatar(avatarPath -> {
                // The avatar may arrive after the row has been rebound to another entry; comparing
                // the tag by identity drops such late results.
                if (holder.imgUser.getTag(R.id.img_user) != intentShare) return;
                Glide.with(context.getApplicationContext())
                        .load(avatarPath)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.ic_chat_group)
                                .centerCrop())
                        .into(holder.imgUser);
            });
        // Sets the box from the model before the listeners below are attached. setChecked on a
        // CheckBox does not fire its click listener; only user taps do.
        holder.btnSelect.setChecked(intentShare.getSelected());
        holder.tvUsername.setText(intentShare.getName());
        holder.itemView.setOnClickListener(v -> {
            if (intentShare.isNotPreSelected()) {
                // A row tap flips the box first and then copies its state into the model, so both
                // agree after each tap.
                holder.btnSelect.setChecked(!holder.btnSelect.isChecked());
                intentShare.setSelected(holder.btnSelect.isChecked());
            }
        });
        // A tap on the box itself has already toggled it, so the model is updated, or the box is
        // put back for pre-selected entries.
        holder.btnSelect.setOnClickListener(v -> {
            if (intentShare.isNotPreSelected()) intentShare.setSelected(holder.btnSelect.isChecked());
            else holder.btnSelect.setChecked(intentShare.getSelected());
        });
    }

    @Override
    public int getItemCount() {
        return intentShareList.size();
    }

    static class ShareUserViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.btn_select)
        CheckBox btnSelect;

        @BindView(R.id.img_user)
        CircleImageView imgUser;

        @BindView(R.id.tv_username)
        TextView tvUsername;

        ShareUserViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
