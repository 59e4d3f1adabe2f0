/*
 * Shows the group posts the signed-in user has starred, in a vertical list with dividers. After
 * binding, it reads the user's entry under the favourites node once and collects the keys whose
 * value is true. It then reads each of those group posts separately. Each post read adds to the
 * shared starredList, and the adapter gets the list only when its size reaches the number of
 * requested keys. With no starred keys, the adapter gets the empty list at once.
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

public class StarredFragment extends Fragment {

  @BindView(R.id.questions_view) RecyclerView questionsView;

  private GroupHomeAdapter adapter;
  private List<GroupPost> starredList = new ArrayList<>();
  private Unbinder unbinder;
  /**
   * Being static, the auth instance is fetched once per class load; its user id selects whose
   * starred entries are read.
   */
  private static final FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();

  public static StarredFragment newInstance() {
    return new StarredFragment();
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
          Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_profile_questions, container, false);
    unbinder = ButterKnife.bind(this, view);
    setupAdapter();
    fetchPostIDs();
    return view;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  private void setupAdapter() {
    adapter = new GroupHomeAdapter(false);
    questionsView.setAdapter(adapter);
    questionsView.addItemDecoration(new DividerItemDecoration(getContext(), RecyclerView.VERTICAL));
  }

  private void fetchPostIDs() {
    FirebaseManager.getInstance()
            .getDatabaseFor(FireKey.favouriteGroupPosts)
            .child(mAuth.getUid())
            .addListenerForSingleValueEvent(new ValueEventListener() {
              @Override public void onDataChange(@NonNull DataSnapshot snapshot) {
                starredList.clear();
                if (!snapshot.hasChildren()) {
                  // Passing the cleared list empties whatever the adapter showed before.
                  adapter.setGroupPostList(starredList);
                } else {
                  List<String> postIDs = new ArrayList<>();
                  for (DataSnapshot data: snapshot.getChildren()) {
                    // The values are expected to be booleans, since the cast fails on any other
                    // type; entries set to false are skipped.
                    if (data.getValue() != null && (boolean) data.getValue()) {
                      postIDs.add(data.getKey());
                    }
                  }
                  // This branch is reached when every entry was false, which again shows an empty
                  // list.
                  if (postIDs.isEmpty()) {
                    adapter.setGroupPostList(starredList);
                  } else {
                    fetchPosts(postIDs);
                  }
                }
              }

              @Override public void onCancelled(@NonNull DatabaseError error) {
              }
            });
  }

  private void fetchPosts(List<String> postIDs) {
    // The list is reset before the requests go out, so the size check below counts only this
    // batch.
    starredList.clear();
    // One read per key, all issued at once; they can complete in any order.
    for (String key: postIDs) {
      FirebaseManager.getInstance()
              .getDatabaseFor(FireKey.groupPosts)
              .child(key)
              .addListenerForSingleValueEvent(new ValueEventListener() {
                @Override public void onDataChange(@NonNull DataSnapshot snapshot) {
                  // Inserting at index 0 means the final order is the reverse of the order in
                  // which the reads arrive, not the order of postIDs.
                  starredList.add(0, new GroupPost(snapshot));
                  // Show the list once every starred post has arrived
                  if (starredList.size() == postIDs.size()) {
                    // For example, with three keys the adapter is updated only when the third post
                    // arrives; the first two arrivals leave it unchanged.
                    adapter.setGroupPostList(starredList);
                  }
                }

                // A cancelled read adds no entry, so starredList stays short of postIDs.size() and
                // this batch does not update the adapter.
                @Override public void onCancelled(@NonNull DatabaseError error) {
                }
              });
    }
  }
}
