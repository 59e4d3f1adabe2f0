/*
 * Shows share targets in a list where each row can be toggled through a radio button, and the
 * choice is stored on the IntentShare itself. Contact rows load their avatar through the share's
 * callback, while other rows cancel any image load and show a fixed icon. Because selection lives
 * in the model, a recycled row is restored from getSelected before its new listener is attached.
 */
package com.welnero.welnero.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welnero.welnero.R;
import com.welnero.welnero.models.IntentShare;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class IntentMessageAdapter extends RecyclerView.Adapter<IntentMessageAdapter.IntentMessageViewHolder> {

    private Context context;
    /**
     * Items whose selected flags the rows update directly; callers read the choices back from this
     * same list.
     */
    private List<IntentShare> intentShareList;

    public IntentMessageAdapter(Context context, List<IntentShare> intentShareList) {
        this.context = context;
        this.intentShareList = intentShareList;
    }

    @NonNull
    @Override
    public IntentMessageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_intent_message_share, viewGroup, false);

        return new IntentMessageViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull IntentMessageViewHolder intentMessageViewHolder, int position) {

        IntentShare share = intentShareList.get(position);

        // Only contacts have an avatar to fetch; every other entry uses the fixed user icon.
        if(share.isContact()){
            // getUserAvatar delivers the path through a callback, so the load starts once the path
            // is known rather than during the bind itself.
            share.getUserAvatar(avatarPath ->{
                Glide.with(context.getApplicationContext())
                        .load(avatarPath)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.ic_chat_group)
                                .centerCrop())
                        .into(intentMessageViewHolder.intentShareImage);
            });
        } else {
            // Cancels any Glide request still attached to this view before the fixed icon is set,
            // so a finishing load does not replace it.
            Glide.with(context.getApplicationContext()).clear(intentMessageViewHolder.intentShareImage);
            intentMessageViewHolder.intentShareImage.setImageResource(R.drawable.ic_post_user);
        }

        intentMessageViewHolder.intentShareName.setText(share.getName());
        // detach the previous item's listener so restoring the state does not change its selection
        intentMessageViewHolder.buttonSelected.setOnCheckedChangeListener(null);
        // The checked state comes from the model, not from the recycled view, so each row shows
        // its own item's choice.
        intentMessageViewHolder.buttonSelected.setChecked(share.getSelected());

        // A tap anywhere on the row flips the button, which fires the listener below. A
        // RadioButton cannot be unchecked by tapping it directly, so the row tap is what allows
        // deselecting.
        intentMessageViewHolder.itemView.setOnClickListener(v ->{
            intentMessageViewHolder.buttonSelected.setChecked(!intentMessageViewHolder.buttonSelected.isChecked());
        });

        // Copies the button's current state into share, the item captured at this bind.
        intentMessageViewHolder.buttonSelected.setOnCheckedChangeListener((compoundButton, b) -> share.setSelected(intentMessageViewHolder.buttonSelected.isChecked()));

    }

    @Override
    public int getItemCount() {
        // intentShareList must be non-null for this to work.
        return intentShareList.size();
    }


    /**
     * Inner class, so each holder keeps a reference to its adapter.
     */
    class IntentMessageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_contact_name)
        TextView intentShareName;

        @BindView(R.id.btn_selected)
        RadioButton buttonSelected;

        @BindView(R.id.iv_contact_image)
        CircleImageView intentShareImage;

        IntentMessageViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
