/*
 * Holds and fills one answer row: the author's picture, a text line that starts with the bolded
 * author name, the time and a live like count. The adapter calls setAnswer and setUserImage to
 * render the content, and setupLikes to attach a Firebase listener to the answer's likes node.
 * That listener keeps the count, the thumb icon and the answer's liked flag in step with the
 * database, and the adapter's like button reads that flag. Only one likes listener is attached per
 * holder at a time, so a recycled row stops tracking the answer it showed before.
 */
package com.welnero.welnero.groups;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.jaychang.st.SimpleText;
import com.welnero.welnero.R;
import com.welnero.welnero.activities.HashTagActivity;
import com.welnero.welnero.activities.UserProfileActivity;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.models.GroupAnswer;
import com.welnero.welnero.models.feeds.PostUser;

import de.hdodenhof.circleimageview.CircleImageView;

class GroupPostAnswerViewHolder extends RecyclerView.ViewHolder {
    static final int LAYOUT_RES = R.layout.row_group_answer;
    @BindView(R.id.answer_user_image) CircleImageView answerUserImage;
    @BindView(R.id.answer_time) TextView answerTime;
    @BindView(R.id.action_like) ImageView actionLike;
    @BindView(R.id.answer_likes) TextView answerLikes;
    @BindView(R.id.answer_reply) TextView answerReply;
    @BindView(R.id.action_options) ImageView actionOptions;
    @BindView(R.id.answer_text) TextView answerText;
    /**
     * Supplied by the adapter; used for strings, drawables and starting profile or hashtag
     * screens.
     */
    private Context context;
    /**
     * Kept together with likesListener so that setupLikes can detach the previous listener before
     * tracking another answer.
     */
    private Query likesQuery;
    private ValueEventListener likesListener;
    private static final FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();

    GroupPostAnswerViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    void setUserImage(String imageUrl) {
        // Uses the application context, so the load follows the application's lifecycle rather
        // than a screen's, and is cropped to fill the round view.
        Glide.with(context.getApplicationContext())
                .load(imageUrl)
                .apply(new RequestOptions().centerCrop())
                .into(answerUserImage);
    }

    void setAnswer(PostUser user, String bodyText) {

        String name = user == null ? context.getString(R.string.as_anonymous) : user.getUsername();
        SimpleText simpleText = SimpleText.from(name + " " + bodyText).first(name).bold()
                .onClick(answerText, (clickedText, range, tag) -> {
                    if (user != null) {
                            UserProfileActivity.newInstance(context, user.getUid());
                    }
                })
                .allStartWith("#").textColor(R.color.colorButtonDefault).onClick(answerText, ((clickedText, range, tag) -> HashTagActivity.newInstance(context, clickedText.toString().substring(1))))
                .allStartWith("@").textColor(R.color.colorButtonDefault).onClick(answerText, ((clickedText, range, tag) -> {
                    String usernameText = clickedText.toString().substring(1);
                    GroupManager.viewUser(context, usernameText);
                }));
        answerText.setText(simpleText);

    }

    /**
     * Call on each bind; the listener stays attached after the method returns and keeps updating
     * this row until the next call replaces it.
     */
    void setupLikes(String groupId, GroupAnswer groupAnswer) {
        // Detaching first stops the listener for a previously shown answer from overwriting this
        // row's count and icon.
        if (likesQuery != null && likesListener != null) {
            likesQuery.removeEventListener(likesListener);
        }
        likesQuery = FirebaseManager.getInstance().getDatabaseFor(FireKey.groupCommentLikes).child(groupId).child(groupAnswer.getKey());
        likesListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
             // The count text is set before the empty check. One like gives the singular string,
             // and any other count uses the plural format, so 3 gives the likes string with 3.
             // With zero likes the text is set but then hidden below.
             if (dataSnapshot.getChildrenCount() == 1) {
                    answerLikes.setText(context.getString(R.string.one_like));
                } else {
                    answerLikes.setText(context.getString(R.string.likes, dataSnapshot.getChildrenCount()));
                }
                if (!dataSnapshot.hasChildren()) {
                    groupAnswer.setLiked(false);
                    answerLikes.setVisibility(View.GONE);
                    actionLike.setImageDrawable(context.getDrawable(R.drawable.ic_thumbs_up));
                } else {
                    answerLikes.setVisibility(View.VISIBLE);
                    // The user has liked the answer when a child key equals their uid. A match
                    // shows the filled icon and returns early, so reaching the lines after the
                    // loop means the user has not liked it.
                    for (DataSnapshot ds : dataSnapshot.getChildren()) {
                        if (ds.getKey() != null) {
                            if (ds.getKey().equals(mAuth.getUid())) {
                                actionLike.setImageDrawable(context.getDrawable(R.drawable.ic_thumbs_up_filled));
                                groupAnswer.setLiked(true);
                                return;
                            }
                        }
                    }
                    groupAnswer.setLiked(false);
                    actionLike.setImageDrawable(context.getDrawable(R.drawable.ic_thumbs_up));
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        };
        likesQuery.addValueEventListener(likesListener);
    }
}
