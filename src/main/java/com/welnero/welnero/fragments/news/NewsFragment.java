/*
 * Shows the news screen: an action bar whose right icon opens news settings, and a tab strip
 * linked to a pager of section pages. onViewCreated builds the pager and, when a user is signed
 * in, sets versionRef to that user's node under FireKey.news. getNewsVersion listens on that node.
 * If the node has no "version" child, it writes a default notification flag and shows a sheet
 * offering USA, JPN or INT, and saveSetting writes the choice back. getNewsVersion does nothing
 * until onViewCreated has set versionRef, so it must be called after the view exists and while a
 * user is signed in.
 */
package com.welnero.welnero.fragments.news;

import android.actionsheet.demo.com.khoiron.actionsheetiosforandroid.ActionSheet;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.welnero.welnero.R;
import com.welnero.welnero.activities.NewsSettingActivity;
import com.welnero.welnero.custom.ActionBar;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.managers.FirebaseManager;

import java.util.ArrayList;

public class NewsFragment extends Fragment {

    @BindView(R.id.action_bar)      ActionBar   actionBar;
    @BindView(R.id.tabs)            TabLayout   tabLayout;
    @BindView(R.id.view_pager)      ViewPager   viewPager;

    private Unbinder unbinder;

    /**
     * getUid returns null when no user is signed in, and in that case versionRef stays null and
     * nothing in this fragment reads or writes user data.
     */
    private final FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();
    /**
     * Null until onViewCreated runs with a signed-in user; getNewsVersion and saveSetting both
     * check it before touching the database.
     */
    private DatabaseReference versionRef = null;
    /**
     * Once set, getNewsVersion stops attaching listeners, and saveSetting uses it to skip writing
     * a value that is already stored.
     */
    private String version;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);

        // The unbinder is kept so onDestroyView can clear the three view fields while the fragment
        // itself lives on.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        actionBar.setTitle(R.string.title_news).setRightIcon(getResources().getDrawable(R.drawable.ic_setting_empty), 0, () -> {
            openSetting();
        });

        // Child pages are created here, so the tabs exist whether or not a user is signed in.
        prepareNewsSections();

        String uid = mAuth.getUid();
        if (uid != null)
            versionRef = FirebaseManager.getInstance().getDatabaseFor(FireKey.news).child(uid);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void openSetting() {
        if (getContext() != null)
            NewsSettingActivity.newInstance(getContext());
    }

    private void prepareNewsSections() {
        // Uses the child fragment manager because the section pages are nested inside this
        // fragment, not in the activity.
        viewPager.setAdapter(new SectionsPagerAdapter(getContext(), getChildFragmentManager()));

        // The tab labels come from the adapter's getPageTitle, one tab per page.
        tabLayout.setupWithViewPager(viewPager);
    }

    public void getNewsVersion() {
        // Attaches only when a user node is known and no version has been read yet.
        if (versionRef != null && version == null) {
            versionRef.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    if (snapshot.hasChild("version")) {
                        Object value = snapshot.child("version").getValue();
                        // After this, version is non-null and later calls to getNewsVersion return
                        // at the guard.
                        version = value != null ? value.toString() : null;
                    } else {
                        // A missing version means the user has not chosen one yet, so
                        // notifications are turned on by default and the user is asked to pick.
                        setDefaultNotification();
                        openVersionSelector();
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) { }
            });
        }
    }

    private void setDefaultNotification() {
        if (mAuth.getUid() == null) return;

        // Writes the string "1" at newsNotifications/<uid>/notifications, overwriting any existing
        // value.
        FirebaseManager.getInstance()
                .getDatabaseFor(FireKey.newsNotifications)
                .child(mAuth.getUid())
                .child("notifications")
                .setValue("1");
    }

    private void openVersionSelector() {
        if (getContext() == null) return;

        // The order of this list sets the index passed to the callback: 0 is USA, 1 is JPN and 2
        // is INT.
        ArrayList<String> list = new ArrayList<String>(){{
            add(getString(R.string.title_version_usa));
            add(getString(R.string.title_version_jpn));
            add(getString(R.string.title_version_int));
        }};

        new ActionSheet(getContext(), list)
                .setTitle(getString(R.string.title_news_version))
                .setCancelTitle(getString(R.string.picker_cancel))
                .setColorTitleCancel(getContext().getResources().getColor(R.color.red_record))
                .create((option, which) -> {
                    // Any index other than 0, 1 or 2 writes nothing.
                    switch (which) {
                        case 0: {
                            saveSetting("USA");
                            break;
                        }
                        case 1: {
                            saveSetting("JPN");
                            break;
                        }
                        case 2: {
                            saveSetting("INT");
                            break;
                        }
                    }
                });
    }

    private void saveSetting(String version) {
        if (versionRef == null || version == null) return;

        // For example, if "JPN" is already stored, choosing JPN again returns here without a
        // database write.
        if (version.equals(this.version)) {
            return;
        }

        // The field is set before the write, so the listener callback that the write triggers
        // finds the same value.
        this.version = version;

        versionRef.child("version").setValue(version);
    }
}
