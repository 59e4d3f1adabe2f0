/*
 * Lets the signed-in user search the text of posts they follow by filtering an in-memory list as
 * they type. onCreate binds the views, attaches a filter over the shared questions list to the
 * search box, and then loads that list in two stages. The first stage is one read of the user's
 * following entries, which yields post keys. The second is one read per key, each of which appends
 * a Question when its callback arrives. A query therefore only sees posts whose reads have
 * finished.
 */
package com.welnero.welnero.groups;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.welnero.welnero.R;
import com.welnero.welnero.custom.ActionBar;
import com.welnero.welnero.custom.BaseActivity;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.KeyboardHelper;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.models.GroupPost;

import java.util.ArrayList;
import java.util.List;

public class QuestionsSearchActivity extends BaseActivity {

    /**
     * Static, so the auth instance is captured once when the class initializes; the uid itself is
     * read on each fetch.
     */
    private static final FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.results_view)
    RecyclerView resultsView;

    /**
     * Written by the fetchGroupPosts callbacks and read on every keystroke. Entries appear in the
     * order the reads complete, not in key order.
     */
    List<Question> questions = new ArrayList<>();

    // Public methods

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, QuestionsSearchActivity.class);
        context.startActivity(intent);
    }

    // Super methods

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questions_search);
        // Must come before setupSearch and the action bar call, since the bound fields stay null
        // until then.
        ButterKnife.bind(this);

        // The query listener reads questions at each keystroke, so it can be attached before any
        // data has arrived.
        setupSearch();
        fetchFollowingPosts();

        actionBar.setTitle(getString(R.string.search)).setBackEnabled(true, null);
    }

    @Override
    protected void onResume() {
        // Paired with hideKeyboard in onPause, so the keyboard follows the activity's visibility.
        KeyboardHelper.getInstance().showKeyboard(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        KeyboardHelper.getInstance().hideKeyboard(this);
        super.onPause();
    }

    // Private methods

    private void setupSearch() {
        // Only the listener keeps this adapter, so the shown results change only through
        // setQuestions.
        QuestionSearchAdapter adapter = new QuestionSearchAdapter();
        resultsView.setAdapter(adapter);
        resultsView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        searchView.requestFocus();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) { return false; }
            @Override
            public boolean onQueryTextChange(String query) {
                // An empty query returns early and leaves the previously shown results in place.
                if (query.isEmpty()) {
                    return true;
                }
                List<Question> filteredQuestions = new ArrayList<>();
                for (Question question : questions) {
                    // Case-insensitive substring match: the query "SLEEP" matches the text "How
                    // much sleep?" because both sides are lowercased.
                    if (question.text.toLowerCase().contains(query.toLowerCase())) {
                        filteredQuestions.add(question);
                    }
                }
                adapter.setQuestions(filteredQuestions);
                return true;
            }
        });
    }

    /**
     * Reads the followingGroupPosts entry for the current uid once, without keeping a listener.
     */
    private void fetchFollowingPosts() {
        FirebaseManager.getInstance()
                .getDatabaseFor(FireKey.followingGroupPosts)
                .child(mAuth.getUid())
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        List<String> keys = new ArrayList<>();
                        for (DataSnapshot eventSnapshot : dataSnapshot.getChildren()) {
                            // Only children whose value is true become keys; null or false values
                            // are skipped. The cast assumes every value is a Boolean.
                            if (eventSnapshot.getValue() != null && (Boolean) eventSnapshot.getValue()) {
                                // Inserting at index 0 reverses the snapshot order, so children a,
                                // b, c give the keys c, b, a.
                                keys.add(0, eventSnapshot.getKey());
                            }
                        }
                        fetchGroupPosts(keys);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                        // A failed read only shows the message, and questions stays as it was.
                        Toast.makeText(QuestionsSearchActivity.this, databaseError.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void fetchGroupPosts(List<String> keys) {
        // Each call empties the list before it issues the new per-post reads.
        questions.clear();
        for (String key : keys) {
            FirebaseManager.getInstance()
                    .getDatabaseFor(FireKey.groupPosts)
                    .child(key)
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                            // Each post snapshot is wrapped in GroupPost and reduced to its key
                            // and text.
                            GroupPost post = new GroupPost(dataSnapshot);
                            questions.add(new Question(post.getKey(), post.getText()));
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError databaseError) { }
                    });
        }
    }

    // Inner classes

    static class Question {
        public String key;
        public String text;

        Question(String key, String text) {
            this.key = key;
            this.text = text;
        }
    }

}
