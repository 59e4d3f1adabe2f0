/*
 * Lists the group questions one user has posted in a vertical list with dividers, hiding anonymous
 * ones from everyone but that user. The arguments carry the user key into onCreate. onCreateView
 * binds the list, attaches a GroupHomeAdapter and then reads the matching group posts once. The
 * read's callback rebuilds the shared questions list and passes it to the adapter. There is no
 * live listener, so later changes show only when the view is created again.
 */
package com.welnero.welnero.fragments.Profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.welnero.welnero.R;
import com.welnero.welnero.groups.GroupHomeAdapter;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.models.GroupPost;

import java.util.ArrayList;
import java.util.List;

public class QuestionsFragment extends Fragment {

  @BindView(R.id.questions_view) RecyclerView questionsView;

  private GroupHomeAdapter adapter;
  private List<GroupPost> questions = new ArrayList<>();
  private String userKey;
  private Unbinder unbinder;
  /**
   * Being static, the auth instance is fetched once when the class loads and shared by every
   * instance; its user id is compared with userKey below.
   */
  private static final FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();

  public static QuestionsFragment newInstance(String userKey) {
    Bundle args = new Bundle();
    args.putString("user_key", userKey);
    QuestionsFragment fragment = new QuestionsFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      userKey = getArguments().getString("user_key");
    }
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
          Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_profile_questions, container, false);
    unbinder = ButterKnife.bind(this, view);
    // setupAdapter runs first so the adapter already exists when the read's callback uses it.
    setupAdapter();
    fetchQuestions();
    return view;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  private void setupAdapter() {
    adapter = new GroupHomeAdapter(false);
    questionsView.setAdapter(adapter);
    // Each view creation builds a new RecyclerView, so each one gets exactly one divider
    // decoration.
    questionsView.addItemDecoration(new DividerItemDecoration(getContext(), RecyclerView.VERTICAL));
  }

  private void fetchQuestions() {
    FirebaseManager.getInstance()
            .getDatabaseFor(FireKey.groupPosts)
            .orderByChild(FireKey.GroupPosts.userId)
            .equalTo(userKey)
            .addListenerForSingleValueEvent(new ValueEventListener() {
              @Override public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Clearing first keeps only this read's results, even if the fragment's list still
                // holds posts from an earlier view.
                questions.clear();
                for (DataSnapshot ds: snapshot
                        .getChildren()) {
                  // With a signed-in id equal to userKey every post is kept; for any other viewer,
                  // posts whose isAnonymous is true are skipped and the rest are kept.
                  GroupPost mPost = new GroupPost(ds);
                  // Anonymous questions are only listed on the author's own profile
                  if (!(!mAuth.getUid().equals(userKey) && mPost.isAnonymous())) {
                   // Inserting at index 0 reverses the snapshot's order.
                   questions.add(0, mPost);
                  }
                }
                adapter.setGroupPostList(questions);
              }

              // Errors are ignored, and the list stays as the adapter last received it.
              @Override public void onCancelled(@NonNull DatabaseError error) {
              }
            });
  }
}
