/*
 * Shows the answers to one group post in a RecyclerView, with one GroupPostAnswerViewHolder per
 * row. The owner passes the group id and a reply callback to the constructor, then supplies the
 * list through setAnswers, which redraws every row. Binding a row fills in the author or an
 * anonymous label, the time and a live like count. It compares the answer's user with the
 * signed-in user to choose the controls: the author gets an options menu that can delete the
 * answer, and everyone else gets like and reply. Likes and deletions are written straight to the
 * Firebase database under the group id and the answer key.
 */
package com.welnero.welnero.groups;

import android.actionsheet.demo.com.khoiron.actionsheetiosforandroid.ActionSheet;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.welnero.welnero.R;
import com.welnero.welnero.activities.UserProfileActivity;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.Helper;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.models.GroupAnswer;

import java.util.ArrayList;
import java.util.List;

public class GroupPostAnswerAdapter extends RecyclerView.Adapter<GroupPostAnswerViewHolder> {

    /**
     * Lets the hosting screen react to a row's reply control; the adapter only forwards the tapped
     * answer and does nothing itself.
     */
    interface PostAnswerClicked {
        void onReplyClicked(GroupAnswer answer);
    }

    private final String groupId;
    /**
     * Null until setAnswers is first called; getItemCount reports zero in that case, so no row is
     * bound against a null list.
     */
    private List<GroupAnswer> answers;
    /**
     * Taken from the parent in onCreateViewHolder and reused by the click handlers and the options
     * sheet, so it is set only once a row has been created.
     */
    private Context context;
    /**
     * Shared by every adapter instance; the current uid decides, row by row, whether the
     * own-answer or other-answer controls are shown.
     */
    private static final FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();
    private PostAnswerClicked listener;

    GroupPostAnswerAdapter(String groupId, PostAnswerClicked listener) {
        this.groupId = groupId;
        this.listener = listener;
    }

    @NonNull
    @Override
    public GroupPostAnswerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.row_group_answer, parent, false);
        return new GroupPostAnswerViewHolder(context, view);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupPostAnswerViewHolder holder, int position) {
        GroupAnswer answer = answers.get(position);
        // Anonymous answers show the anonymous label without looking up the author; other answers
        // fetch the author and fill in the name, text and picture in the callback.
        if (answer.isAnonymous()) {
            holder.setAnswer(null, answer.getText());
        } else {
            Helper.getInstance().getUser(answer.getUser(), response -> {
                answer.setPostUser(response);
                holder.setUserImage(response.getProfileImageUrl());
                holder.setAnswer(response, answer.getText());
            });
        }
        // Every branch sets all three views, because a recycled holder keeps the visibility left
        // by the row it showed before.
        if (answer.getUser().equals(mAuth.getUid())) {
            holder.actionLike.setVisibility(View.GONE);
            holder.answerReply.setVisibility(View.GONE);
            holder.actionOptions.setVisibility(View.VISIBLE);
        } else {
            holder.actionLike.setVisibility(View.VISIBLE);
            holder.answerReply.setVisibility(View.VISIBLE);
            holder.actionOptions.setVisibility(View.GONE);
        }
        // Replaces any likes listener the holder kept for a previous answer, so the count and the
        // liked flag follow this answer only.
        holder.setupLikes(groupId, answer);
        holder.answerTime.setText(answer.getTime(context));
        setupClickHandlers(holder, answer);
    }

    private void setupClickHandlers(GroupPostAnswerViewHolder holder, GroupAnswer answer) {
        if (!answer.isAnonymous()) {
            holder.answerUserImage.setOnClickListener(v -> UserProfileActivity.newInstance(context, answer.getUser()));
        } else {
            holder.answerUserImage.setOnClickListener(null);
        }
        if (answer.getUser().equals(mAuth.getUid())) {
            holder.actionOptions.setOnClickListener(v -> displayAnswerOptions(answer));
        } else {
            // A like is stored as groupCommentLikes/groupId/answerKey/uid. The isLiked flag read
            // here is kept current by the holder's likes listener, so a tap removes an existing
            // like and adds a missing one.
            holder.actionLike.setOnClickListener(v -> {
                DatabaseReference ref = FirebaseManager.getInstance().getDatabaseFor(FireKey.groupCommentLikes).child(groupId).child(answer.getKey()).child(mAuth.getUid());
                if (answer.isLiked()) {
                    ref.removeValue();
                } else {
                    ref.setValue(true);
                }
            });
        }
        // Set for every row, but the control is hidden on the user's own answers, so in practice
        // only other people's answers can be replied to.
        holder.answerReply.setOnClickListener(v -> {
            if (listener != null) {
                listener.onReplyClicked(answer);
            }
        });
    }

    /**
     * Builds a one-item action sheet in which index 0 is the delete entry; choosing it removes
     * groupComments/groupId/answerKey, and cancelling changes nothing.
     */
    private void displayAnswerOptions(GroupAnswer answer) {
        ArrayList<String> actions = new ArrayList<String>() {
            {
                add(context.getString(R.string.delete_answer));
            }
        };
        ActionSheet sheet = new ActionSheet(context, actions).setCancelTitle(context.getString(R.string.picker_cancel));
        sheet.create((item, i) -> {
            if (i == 0) {
                FirebaseManager.getInstance().getDatabaseFor(FireKey.groupComments).child(groupId).child(answer.getKey()).removeValue();
            }
        });
        sheet.getTitle().setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return answers == null ? 0 : answers.size();
    }

    /**
     * Keeps the caller's list rather than a copy and redraws every row, not only the changed ones.
     */
    void setAnswers(List<GroupAnswer> answers) {
        this.answers = answers;
        notifyDataSetChanged();
    }
}
