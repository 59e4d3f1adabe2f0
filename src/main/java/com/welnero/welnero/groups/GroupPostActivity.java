package com.welnero.welnero.groups;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.welnero.welnero.R;
import com.welnero.welnero.custom.ActionBar;
import com.welnero.welnero.custom.BaseActivity;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.models.GroupAnswer;
import com.welnero.welnero.models.GroupPost;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * One group question with its answers. The question is read once from groupPosts/<key>; the
 * answers under groupComments/<key> stay live. The composer pushes a new answer there.
 */
public class GroupPostActivity extends BaseActivity {

    private static final String POST_KEY = "post_key";

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.post_text)
    TextView postText;
    @BindView(R.id.post_time)
    TextView postTime;
    @BindView(R.id.answers_view)
    RecyclerView answersView;
    @BindView(R.id.answer_input)
    EditText answerInput;
    @BindView(R.id.answer_anonymous)
    CheckBox answerAnonymous;
    @BindView(R.id.action_answer)
    TextView actionAnswer;

    private final FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();

    private String postKey;
    private GroupPostAnswerAdapter adapter;
    private DatabaseReference answersRef;
    private ValueEventListener answersListener;

    public static void newInstance(Context context, String postKey) {
        Intent intent = new Intent(context, GroupPostActivity.class);
        intent.putExtra(POST_KEY, postKey);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_post);
        ButterKnife.bind(this);

        actionBar.setTitle(R.string.title_question).setBackEnabled(true, null);

        postKey = getIntent().getStringExtra(POST_KEY);
        // Without a post key or a signed-in user there is nothing to show or answer.
        if (postKey == null || mAuth.getUid() == null) {
            finish();
            return;
        }

        // Answers live under the post's key, so that key is the adapter's id for answer and like
        // paths. A reply starts an answer that mentions the replied-to user.
        adapter = new GroupPostAnswerAdapter(postKey, this::replyTo);
        answersView.setLayoutManager(new LinearLayoutManager(this));
        answersView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        answersView.setAdapter(adapter);

        fetchPost();
        fetchAnswers();
    }

    private void fetchPost() {
        FirebaseManager.getInstance().getDatabaseFor(FireKey.groupPosts).child(postKey)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        // A deleted question closes the screen.
                        if (!dataSnapshot.exists()) {
                            finish();
                            return;
                        }
                        GroupPost post = new GroupPost(dataSnapshot);
                        if (post.getText() != null) {
                            GroupManager.setupText(GroupPostActivity.this, postText, post.getText());
                        }
                        if (post.getTime() != null) postTime.setText(post.getTime(GroupPostActivity.this));
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) { }
                });
    }

    /**
     * Answers keep their push order, so the oldest comes first.
     */
    private void fetchAnswers() {
        answersRef = FirebaseManager.getInstance().getDatabaseFor(FireKey.groupComments).child(postKey);
        answersListener = answersRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                List<GroupAnswer> answers = new ArrayList<>();
                for (DataSnapshot data : dataSnapshot.getChildren()) {
                    answers.add(new GroupAnswer(data));
                }
                adapter.setAnswers(answers);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) { }
        });
    }

    @Override
    protected void onDestroy() {
        if (answersRef != null && answersListener != null) {
            answersRef.removeEventListener(answersListener);
        }
        super.onDestroy();
    }

    /**
     * Anonymous answers have no user to mention, so only the input is focused for them.
     */
    private void replyTo(GroupAnswer answer) {
        if (!answer.isAnonymous() && answer.getPostUser() != null) {
            answerInput.setText("@" + answer.getPostUser().getUsername() + " ");
            answerInput.setSelection(answerInput.getText().length());
        }
        answerInput.requestFocus();
    }

    @OnClick(R.id.action_answer)
    void submitAnswer() {
        String answer = answerInput.getText().toString();
        if (answer.trim().isEmpty()) {
            Toast.makeText(this, getString(R.string.enter_answer), Toast.LENGTH_SHORT).show();
            return;
        }
        HashMap<String, Object> values = new HashMap<String, Object>() {{
            put(FireKey.GroupComments.user, mAuth.getUid());
            put(FireKey.GroupComments.anonymous, answerAnonymous.isChecked());
            put(FireKey.GroupComments.text, answer);
            put(FireKey.GroupComments.charCount, answer.length());
            // Seconds, as everywhere else in the groups.
            put(FireKey.GroupComments.time, new Date().getTime() / 1000);
        }};
        // Disabled while the write is in flight, so one tap makes one answer.
        actionAnswer.setEnabled(false);
        FirebaseManager.getInstance().getDatabaseFor(FireKey.groupComments).child(postKey).push()
                .setValue(values).addOnCompleteListener(task -> {
            actionAnswer.setEnabled(true);
            if (task.isSuccessful()) {
                answerInput.setText("");
            } else {
                Toast.makeText(this, getString(R.string.error_posting), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
