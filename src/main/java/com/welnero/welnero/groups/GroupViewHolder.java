/*
 * One row of the group list. Given a group id, it reads that group once from the Firebase database
 * under Groups and fills in the name, message and image. The read is asynchronous and rows are
 * reused for other positions, so boundGroupId holds the latest id and results for older ids are
 * dropped.
 */
package com.welnero.welnero.groups;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.welnero.welnero.R;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.models.Group;

class GroupViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.container) RelativeLayout container;
    @BindView(R.id.group_image) ImageView groupImage;
    @BindView(R.id.group_name) TextView groupName;
    @BindView(R.id.group_message) TextView groupMessage;

    private Context context;
    /**
     * The id from the most recent setup call, checked when a read finishes.
     */
    private String boundGroupId;

    static final int LAYOUT_RES = R.layout.row_group;

    GroupViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    void setup(String groupId) {
        boundGroupId = groupId;
        FirebaseManager.getInstance()
                .getDatabaseFor(FireKey.Groups)
                .child(groupId)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        // Example: a row is set up for group A and then reused for group B before
                        // A's data arrives. A's callback sees that boundGroupId is B and skips
                        // render, so B's row is not overwritten. A missing node (null value) also
                        // leaves the row unchanged.
                        if (dataSnapshot.getValue() != null && groupId.equals(boundGroupId)) {
                            render(new Group(dataSnapshot));
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {}
                });
    }

    void render(Group group) {
        groupName.setText(group.getGroupName());
        groupMessage.setText(group.getGroupMessage());

        // The placeholder is shown while the image loads. The image is center-cropped first and
        // then given rounded corners with a radius of 16.
        RequestOptions requestOptions = new RequestOptions()
            .placeholder(R.drawable.ic_tab_groups_selected)
            .transform(new CenterCrop(),new RoundedCorners(16));

        // The request is tied to the application context rather than to a particular screen.
        Glide.with(context.getApplicationContext())
                .load(group.getImageUrl())
                .apply(requestOptions)
                .into(groupImage);
    }
}
