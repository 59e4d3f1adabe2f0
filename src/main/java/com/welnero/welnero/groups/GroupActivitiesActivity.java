/*
 * Shows the signed-in user's group alerts in a list and clears that user's group alert badge
 * count. onCreate binds the views, installs an empty GroupActivityAdapter and starts one read of
 * the user's entries under groupUsersActivity. The read's callback builds GroupActivity models and
 * hands them to the adapter. The badge counter under batched is set to zero each time the screen
 * resumes and again when it pauses.
 */
package com.welnero.welnero.groups;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.welnero.welnero.R;
import com.welnero.welnero.custom.ActionBar;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.models.GroupActivity;

import java.util.ArrayList;
import java.util.List;

public class GroupActivitiesActivity extends AppCompatActivity {

  /**
   * Starts the screen rather than returning an instance; callers need only a Context.
   */
  public static void newInstance(Context context) {
    Intent intent = new Intent(context, GroupActivitiesActivity.class);
    context.startActivity(intent);
  }

  @BindView(R.id.action_bar) ActionBar actionBar;
  @BindView(R.id.activities_view) RecyclerView activitiesView;

  private GroupActivityAdapter adapter;
  /**
   * Fetched when the activity object is created; its getUid() supplies the key for both the badge
   * path and the activities path.
   */
  private final FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_group_activities);
    ButterKnife.bind(this);

    adapter = new GroupActivityAdapter();
    // The adapter must be in place before fetchActivities, because the read's callback writes
    // straight into it.
    activitiesView.setAdapter(adapter);

    fetchActivities();
    actionBar.setTitle(getString(R.string.title_alerts))
        .setBackEnabled(true, null);
  }

  @Override
  protected void onResume() {
    resetBadge();
    super.onResume();
  }

  @Override
  protected void onPause() {
    // Resetting again on pause zeroes any alerts counted while the screen was open.
    resetBadge();
    super.onPause();
  }

  private void resetBadge() {
    FirebaseManager.getInstance().getDatabaseFor(FireKey.batched).child(mAuth.getUid())
        .child(FireKey.Batched.groupAlertBatch).setValue(0);
  }

  private void fetchActivities() {
    // A single-value read, so the list loads once per onCreate and does not change if new
    // activities arrive while the screen is open.
    FirebaseManager.getInstance().getDatabaseFor(FireKey.groupUsersActivity).child(mAuth.getUid())
        .addListenerForSingleValueEvent(new ValueEventListener() {
          @Override
          public void onDataChange(DataSnapshot dataSnapshot) {
            List<GroupActivity> activities = new ArrayList<>();
            // Newest entries first
            for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
              // Inserting at index 0 reverses the snapshot order, so children a, b, c become the
              // list c, b, a.
              activities.add(0, new GroupActivity(snapshot));
            }
            adapter.setActivities(activities);
          }

          @Override
          public void onCancelled(DatabaseError databaseError) {
            // On failure the adapter keeps its empty list, and only a toast with the database
            // message is shown.
            Toast.makeText(GroupActivitiesActivity.this, databaseError.getMessage(),
                Toast.LENGTH_LONG).show();
          }
        });
  }
}
