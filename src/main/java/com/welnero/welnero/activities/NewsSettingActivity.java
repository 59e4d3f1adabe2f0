package com.welnero.welnero.activities;

import android.actionsheet.demo.com.khoiron.actionsheetiosforandroid.ActionSheet;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.welnero.welnero.R;
import com.welnero.welnero.custom.ActionBar;
import com.welnero.welnero.custom.BaseActivity;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.NewsType;
import com.welnero.welnero.helpers.managers.FirebaseManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * News settings: the edition read in the news tabs (news/<uid>/version) and how often news
 * notifications come (newsNotifications/<uid>/notifications). Both rows show the stored choice.
 */
public class NewsSettingActivity extends BaseActivity {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.current_version)
    TextView currentVersion;
    @BindView(R.id.current_notification)
    TextView currentNotification;

    /**
     * Stored values and their labels, index for index, in the order the selectors list them.
     */
    private static final List<String> VERSIONS = Arrays.asList(
            NewsType.Version.UNITED_STATES, NewsType.Version.JAPAN, NewsType.Version.INTERNATIONAL);
    private static final int[] VERSION_LABELS = {
            R.string.title_version_usa, R.string.title_version_jpn, R.string.title_version_int};
    private static final List<String> NOTIFICATIONS = Arrays.asList(
            NewsType.Notification.NONE, NewsType.Notification.HALF, NewsType.Notification.ONE,
            NewsType.Notification.SIX, NewsType.Notification.DAILY);
    private static final int[] NOTIFICATION_LABELS = {
            R.string.notification_none, R.string.notification_half, R.string.notification_one,
            R.string.notification_six, R.string.notification_daily};

    private final FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();
    private DatabaseReference versionRef;
    private DatabaseReference notificationRef;
    private final List<Runnable> listenerRemovals = new ArrayList<>();

    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, NewsSettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_setting);
        ButterKnife.bind(this);

        actionBar.setTitle(R.string.title_news_setting).setBackEnabled(true, null);

        // Without a signed-in user there is nothing to read or write.
        if (mAuth.getUid() == null) {
            finish();
            return;
        }
        versionRef = FirebaseManager.getInstance().getDatabaseFor(FireKey.news)
                .child(mAuth.getUid()).child("version");
        notificationRef = FirebaseManager.getInstance().getDatabaseFor(FireKey.newsNotifications)
                .child(mAuth.getUid()).child("notifications");

        showStored(versionRef, currentVersion, VERSIONS, VERSION_LABELS);
        showStored(notificationRef, currentNotification, NOTIFICATIONS, NOTIFICATION_LABELS);
    }

    /**
     * Keeps the row's text on the label of the stored value; an unset or unknown value shows
     * nothing.
     */
    private void showStored(DatabaseReference ref, TextView row, List<String> values, int[] labels) {
        ValueEventListener listener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                int index = snapshot.getValue() == null ? -1 : values.indexOf(snapshot.getValue().toString());
                row.setText(index < 0 ? "" : getString(labels[index]));
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        };
        ref.addValueEventListener(listener);
        listenerRemovals.add(() -> ref.removeEventListener(listener));
    }

    @Override
    protected void onDestroy() {
        for (Runnable removal : listenerRemovals) removal.run();
        listenerRemovals.clear();
        super.onDestroy();
    }

    void openVersionSelector() {
        openSelector(R.string.title_news_version, versionRef, VERSIONS, VERSION_LABELS);
    }

    void openNotificationSelector() {
        openSelector(R.string.title_news_notification, notificationRef, NOTIFICATIONS, NOTIFICATION_LABELS);
    }

    private void openSelector(int title, DatabaseReference ref, List<String> values, int[] labels) {
        if (ref == null) return;
        ArrayList<String> list = new ArrayList<>();
        for (int label : labels) list.add(getString(label));

        new ActionSheet(this, list)
                .setTitle(getString(title))
                .setCancelTitle(getString(R.string.picker_cancel))
                .setColorTitleCancel(getResources().getColor(R.color.red_record))
                .create((label, position) -> {
                    // Cancel or any index outside the list saves nothing.
                    if (position >= 0 && position < values.size()) {
                        ref.setValue(values.get(position));
                    }
                });
    }
}
