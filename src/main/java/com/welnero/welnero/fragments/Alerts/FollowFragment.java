package com.welnero.welnero.fragments.Alerts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.welnero.welnero.R;
import com.welnero.welnero.activities.SinglePostActivity;
import com.welnero.welnero.activities.UserProfileActivity;
import com.welnero.welnero.adapters.Alerts.ActivityAdapter;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.models.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One tab of AlertsActivity. FOLLOWING lists what the people the user follows did
 * (followingUsersActivity/<uid>); ME lists what others did to the user (activity/<uid>). Newest
 * first, read once per view creation.
 */
public class FollowFragment extends Fragment {

    public enum AlertType {
        FOLLOWING, ME
    }

    private static final String ALERT_TYPE_KEY = "alert_type";

    private final FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();

    private AlertType alertType = AlertType.ME;
    private ActivityAdapter adapter;
    private final List<Activity> activities = new ArrayList<>();

    public static FollowFragment newInstance(AlertType alertType) {
        Bundle args = new Bundle();
        args.putSerializable(ALERT_TYPE_KEY, alertType);
        FollowFragment fragment = new FollowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().getSerializable(ALERT_TYPE_KEY) != null) {
            alertType = (AlertType) getArguments().getSerializable(ALERT_TYPE_KEY);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_follow, container, false);
        RecyclerView alertsView = view.findViewById(R.id.rv_alerts);

        adapter = new ActivityAdapter(getActivity(), activities);
        adapter.setListener(new ActivityAdapter.OnActivityListener() {
            @Override
            public void onUserClicked(Activity activity) {
                if (getActivity() != null && activity.getUserId() != null)
                    UserProfileActivity.newInstance(getActivity(), activity.getUserId());
            }

            @Override
            public void onPostImgClicked(Activity activity) {
                if (getActivity() != null && activity.getPostId() != null)
                    SinglePostActivity.newInstance(getActivity(), activity.getPostId());
            }

            @Override
            public void onReceiverClicked(Activity activity) {
                if (getActivity() != null && activity.getReceiverId() != null)
                    UserProfileActivity.newInstance(getActivity(), activity.getReceiverId());
            }
        });

        alertsView.setLayoutManager(new LinearLayoutManager(getActivity()));
        alertsView.addItemDecoration(new DividerItemDecoration(view.getContext(), DividerItemDecoration.VERTICAL));
        alertsView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fetchActivities();
    }

    private void fetchActivities() {
        // Without a signed-in user there is nothing to read; the list stays empty.
        if (mAuth.getUid() == null) return;

        String node = alertType == AlertType.FOLLOWING ? FireKey.followingUsersActivity : FireKey.activity;
        FirebaseManager.getInstance().getDatabaseFor(node).child(mAuth.getUid())
                .addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                List<Activity> fetched = new ArrayList<>();
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    Activity activity = new Activity(snapshot);
                    // The row needs the actor and a type to build its text.
                    if (activity.getUserId() != null && activity.getType() != null) {
                        fetched.add(activity);
                    }
                }
                // Newest first.
                Collections.sort(fetched, (a1, a2) -> a2.getTime().compareTo(a1.getTime()));
                activities.clear();
                activities.addAll(fetched);
                adapter.updateAndNotifyDataSetChanged(activities);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }
}
