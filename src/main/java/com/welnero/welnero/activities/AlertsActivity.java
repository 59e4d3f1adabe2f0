package com.welnero.welnero.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.welnero.welnero.R;
import com.welnero.welnero.adapters.FragmentViewPagerAdapter;
import com.welnero.welnero.custom.ActionBar;
import com.welnero.welnero.fragments.Alerts.FollowFragment;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.managers.FirebaseManager;

import java.util.Objects;

/**
 * Shows two alert tabs and zeroes the user's alert badge counter whenever the screen resumes or
 * pauses.
 */
public class AlertsActivity extends AppCompatActivity {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.alerts_view_pager)
    ViewPager alertsViewPager;

    private final FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();

    public static void newInstance(Context context) {
        Intent starter = new Intent(context, AlertsActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alerts);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        setupViewPager(alertsViewPager);
        actionBar.setTitle(R.string.title_alerts)
            .setBackEnabled(true, null);
    }

    @Override
    protected void onResume() {
        // Writes 0 to batched/<uid>/alert on every resume, so the badge clears as the screen
        // opens.
        resetBadge();
        // Exceptions thrown by the superclass are sent to Crashlytics instead of crashing the
        // screen.
        try {
            super.onResume();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    protected void onPause() {
        resetBadge();
        try {
            super.onPause();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void resetBadge() {
        // Without a signed-in user there is no path to write to, so nothing is cleared.
        if (mAuth.getUid() == null) return;
        FirebaseManager.getInstance().getDatabaseFor(FireKey.batched)
            .child(mAuth.getUid())
            .child(FireKey.Batched.alert)
            .setValue(0);
    }

    private void setupViewPager(ViewPager viewPager) {
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(FollowFragment.newInstance(FollowFragment.AlertType.FOLLOWING));
        adapter.addFragment(FollowFragment.newInstance(FollowFragment.AlertType.ME));
        viewPager.setAdapter(adapter);
        // The tabs are created from the adapter here, so their titles can only be set afterwards.
        // Index 0 is FOLLOWING and index 1 is ME, the order of addFragment.
        tabLayout.setupWithViewPager(viewPager);
        // requireNonNull throws if the adapter produced fewer than two tabs.
        Objects.requireNonNull(tabLayout.getTabAt(0)).setText(getString(R.string.following));
        Objects.requireNonNull(tabLayout.getTabAt(1)).setText(R.string.me);
    }
}
