/*
 * Lists one user's posts in a three-column grid and keeps it current while the view exists.
 * newInstance puts the user key in the arguments, and onCreate reads it back. onCreateView binds
 * the grid, registers a realtime listener on posts whose user field equals that key and then
 * builds the adapter. Each data change rebuilds the shared postList and passes it to the adapter.
 * onDestroyView removes that listener before unbinding, so no callback reaches the grid once it is
 * gone.
 */
package com.welnero.welnero.fragments.Profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.welnero.welnero.R;
import com.welnero.welnero.activities.SinglePostActivity;
import com.welnero.welnero.adapters.Profile.ProfilePostsAdapter;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.models.feeds.Post;

import java.util.ArrayList;
import java.util.List;

public class PostsFragment extends Fragment {

  @BindView(R.id.rvPosts) RecyclerView rvPosts;

  private ProfilePostsAdapter postsAdapter;
  /**
   * Set from the "user_key" argument in onCreate; it stays null when the fragment has no
   * arguments.
   */
  private String userKey;
  private List<Post> postList = new ArrayList<>();
  private Unbinder unbinder;
  /**
   * The query and its listener are kept so onDestroyView can detach exactly the listener that
   * loadPosts registered.
   */
  private Query postsQuery;
  private ValueEventListener postsListener;

  public static PostsFragment newInstance(String userKey) {
    Bundle args = new Bundle();
    // This key must match the one onCreate reads, or userKey stays null.
    args.putString("user_key", userKey);
    PostsFragment fragment = new PostsFragment();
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
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_profile_posts, container, false);
    unbinder = ButterKnife.bind(this, view);
    loadPosts();
    configGridView();
    return view;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // loadPosts sets both fields together; the check covers a view destroyed before loadPosts ran.
    if (postsQuery != null && postsListener != null) {
      postsQuery.removeEventListener(postsListener);
    }
    unbinder.unbind();
  }

  private void loadPosts() {
    postsQuery = FirebaseManager.getInstance()
            .getDatabaseFor(FireKey.posts)
            .orderByChild(FireKey.PostKey.userUid).equalTo(userKey);
    // Unlike a single-value read, this listener fires again on every change to the matching posts
    // until it is removed.
    postsQuery.addValueEventListener(postsListener = new ValueEventListener() {
              @Override public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Clearing first makes each delivery a full replacement of the grid's contents
                // rather than an append.
                postList.clear();
                for (DataSnapshot postSnapshot : snapshot.getChildren()) {
                  // Inserting at index 0 reverses the snapshot's order: children A, B, C become C,
                  // B, A.
                  postList.add(0, new Post(postSnapshot));
                }
                // The adapter receives the same list object that configGridView passed to it.
                postsAdapter.setPostList(postList);
              }

              // Errors are ignored, and the grid keeps whatever it last showed.
              @Override public void onCancelled(@NonNull DatabaseError error) {
              }
            });
  }

  private void configGridView() {
    postsAdapter = new ProfilePostsAdapter(getActivity(), postList);
    postsAdapter.setListener(post -> {
      SinglePostActivity.newInstance(getActivity(), post);
    });
    rvPosts.setLayoutManager(new GridLayoutManager(getActivity(), 3));
    rvPosts.setAdapter(postsAdapter);
  }
}
