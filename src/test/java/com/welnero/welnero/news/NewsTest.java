package com.welnero.welnero.news;

import android.view.View;

import com.welnero.welnero.R;
import com.welnero.welnero.activities.HomeActivity;
import com.welnero.welnero.activities.NewsSettingActivity;
import com.welnero.welnero.activities.NewsViewActivity;
import com.welnero.welnero.helpers.NewsType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import static com.welnero.welnero.TestApp.idle;
import static com.welnero.welnero.TestApp.nextStarted;
import static com.welnero.welnero.TestApp.read;
import static com.welnero.welnero.TestApp.ref;
import static com.welnero.welnero.TestApp.start;
import static com.welnero.welnero.TestApp.tap;
import static com.welnero.welnero.TestApp.tapText;
import static com.welnero.welnero.TestApp.user;
import static com.welnero.welnero.TestApp.withText;
import static org.junit.Assert.assertEquals;

/** The news tab lists the chosen edition's articles and opens one; news settings change the edition and how often news comes. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    @Test
    public void newsTabShowsTheEditionAndOpensAnArticle() {
        String me = user("+15550141", "Pia");
        ref("news/" + me + "/version").setValue(NewsType.Version.UNITED_STATES);
        article(NewsType.Version.UNITED_STATES, "topData", "Rates rise");
        article(NewsType.Version.UNITED_STATES, "sports", "Cup final");
        article(NewsType.Version.JAPAN, "topData", "Tokyo news");

        HomeActivity home = start(HomeActivity.class);
        tap(home, R.id.newsFragment);
        View root = home.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        View row = withText(root, "Rates rise");
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
        idle();
        assertEquals(NewsViewActivity.class.getName(), nextStarted(home));

        NewsSettingActivity settings = start(NewsSettingActivity.class);
        tap(settings, R.id.change_version);
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), settings.getString(R.string.title_version_jpn));
        assertEquals(NewsType.Version.JAPAN, read("news/" + me + "/version"));
        tap(settings, R.id.change_notification);
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), settings.getString(R.string.notification_six));
        assertEquals("6", read("newsNotifications/" + me + "/notifications"));
    }

    private static void article(String version, String section, String title) {
        Map<String, Object> news = new HashMap<>();
        news.put("title", title);
        news.put("link", "https://news.example/" + title.replace(' ', '-'));
        news.put("date", 1_700_000_000L);
        ref("newsData/" + version + "/" + section).push().setValue(news);
    }

}
