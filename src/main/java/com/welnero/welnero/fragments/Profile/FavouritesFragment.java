/*
 * Shows the favourite posts in a three-column grid and opens a single-post screen when a cell is
 * tapped. onCreateView inflates the layout, binds rvPosts, asks PostManager for the favourites and
 * then builds the adapter over the current list. Each list callback sorts the posts it receives
 * newest first, stores them in postList and hands them to the adapter. Those callbacks call
 * postsAdapter, so configGridView must have created the adapter before any list arrives.
 */
package com.welnero.welnero.fragments.Profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welnero.welnero.R;
import com.welnero.welnero.activities.SinglePostActivity;
import com.welnero.welnero.adapters.Profile.ProfilePostsAdapter;
import com.welnero.welnero.helpers.managers.PostManager;
import com.welnero.welnero.models.feeds.Post;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FavouritesFragment extends Fragment {

  @BindView(R.id.rvPosts) RecyclerView rvPosts;

  private ProfilePostsAdapter postsAdapter;
  private List<Post> postList = new ArrayList<>();
  private Unbinder unbinder;

  public static FavouritesFragment newInstance() {
    return new FavouritesFragment();
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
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
    // Drops the bound RecyclerView reference when the view goes, since the fragment instance can
    // outlive its view.
    unbinder.unbind();
  }

  private void loadPosts() {
    PostManager.getInstance().getFavoritePosts(new PostManager.CompletionHandler() {
      // A single-post result is not used here; only list results change the grid.
      @Override public void onComplete(Post response) {

      }

      @Override public void onComplete(List<Post> response) {
        // The comparator compares p2 to p1, so later times come first: posts with times 5, 9 and 7
        // end up ordered 9, 7, 5. The response list itself is sorted in place.
        Collections.sort(response, (Post p1, Post p2) -> p2.getTime().compareTo(p1.getTime()));
        // From here on, this field and the adapter share the callback's list object.
        postList = response;
        postsAdapter.setPostList(postList);
      }

      // Applies the same newest-first sort and adapter update as onComplete(List).
      @Override public void onDataChange(List<Post> response) {
        Collections.sort(response, (Post p1, Post p2) -> p2.getTime().compareTo(p1.getTime()));
        postList = response;
        postsAdapter.setPostList(postList);
      }
    });
  }

  private void configGridView() {
    // The adapter starts with whatever postList holds now, which is the empty initial list unless
    // a callback has already replaced it.
    postsAdapter = new ProfilePostsAdapter(getActivity(), postList);
    postsAdapter.setListener(post -> {
      SinglePostActivity.newInstance(getActivity(), post);
    });
    // Three columns per row; posts fill the grid left to right in list order.
    rvPosts.setLayoutManager(new GridLayoutManager(getActivity(), 3));
    rvPosts.setAdapter(postsAdapter);
  }
}
