/*
 * Lets the user write a question for one group and save it as a new post. newInstance passes the
 * group as a JSON string extra under GROUP_KEY, and onCreate parses it back into a Group to show
 * its name. submitQuestion rejects empty text, builds a map of post fields and writes it under a
 * new push key in FireKey.groupPosts. The post button stays disabled while the write runs, is
 * re-enabled on failure, and on success the screen closes.
 */
package com.welnero.welnero.groups;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.welnero.welnero.R;
import com.welnero.welnero.custom.ActionBar;
import com.welnero.welnero.custom.BaseActivity;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.KeyboardHelper;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.models.Group;

import java.util.Date;
import java.util.HashMap;

public class NewQuestionActivity extends BaseActivity {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.action_post)
    CardView actionPost;
    @BindView(R.id.post_input)
    EditText postInput;
    @BindView(R.id.group_name)
    TextView groupName;
    @BindView(R.id.radio_level)
    RadioGroup radioGroup;

    private final FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();

    private static String GROUP_KEY = "groupKey";

    private Group group;

    public static void newInstance(Context context, Group group) {
        Intent intent = new Intent(context, NewQuestionActivity.class);
        intent.putExtra(GROUP_KEY, new Gson().toJson(group));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_question);
        ButterKnife.bind(this);
        // The group comes only from this extra, so the activity has to be started through
        // newInstance.
        group = new Gson().fromJson(getIntent().getStringExtra(GROUP_KEY), Group.class);
        // Visibility defaults to posting as the user.
        radioGroup.check(R.id.as_me);
        groupName.setText(group.getGroupName());
        actionBar.setTitle(getString(R.string.new_question)).setBackEnabled(true, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        postInput.requestFocus();
        KeyboardHelper.getInstance().showKeyboard(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        KeyboardHelper.getInstance().hideKeyboard(this);
    }

    @OnClick(R.id.action_post)
    void submitQuestion() {
        String question = postInput.getText().toString();
        // Only an empty string is rejected; text of spaces alone still passes.
        if (question.isEmpty()) {
            Toast.makeText(this, getString(R.string.enter_question), Toast.LENGTH_SHORT).show();
            return;
        }
        int visibility = radioGroup.getCheckedRadioButtonId();
        HashMap<String, Object> values = new HashMap<String, Object>() {{
            // anonymous is true only when as_anonymous is checked; any other id, including none,
            // gives false. The user id is stored in either case.
            put(FireKey.GroupPosts.anonymous, visibility == R.id.as_anonymous);
            put(FireKey.GroupPosts.charCount, question.length());
            put(FireKey.GroupPosts.groupId, group.getKey());
            put(FireKey.GroupPosts.text, question);
            put(FireKey.GroupPosts.userId, mAuth.getUid());
            // Milliseconds divided by 1000 with integer division gives whole seconds, so 12345 ms
            // becomes 12.
            put(FireKey.GroupPosts.time, new Date().getTime()/1000);
        }};
        // Disabled before the write starts, to stop further taps from starting another write while
        // it runs.
        actionPost.setEnabled(false);
        // push() makes a new unique child key, so each submit adds a post rather than overwriting
        // an existing one.
        FirebaseManager.getInstance().getDatabaseFor(FireKey.groupPosts).push().setValue(values).addOnFailureListener(e -> {
            e.printStackTrace();
            actionPost.setEnabled(true);
            Toast.makeText(this, getString(R.string.error_posting), Toast.LENGTH_SHORT).show();
        }).addOnCompleteListener(task -> {
            // Failures are handled above; keep the question so it can be retried
            if (!task.isSuccessful()) {
                return;
            }
            // Clearing the input and re-enabling the button happen only after a successful write,
            // right before the screen closes.
            postInput.setText("");
            actionPost.setEnabled(true);
            finish();
        });
    }
}
