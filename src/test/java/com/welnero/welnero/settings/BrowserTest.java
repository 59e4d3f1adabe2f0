package com.welnero.welnero.settings;

import android.content.Intent;
import android.webkit.WebView;

import com.welnero.welnero.R;
import com.welnero.welnero.activities.BrowserActivity;
import com.welnero.welnero.activities.settings.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.welnero.welnero.TestApp.start;
import static com.welnero.welnero.TestApp.tap;
import static com.welnero.welnero.TestApp.user;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The in-app browser opens the page it is given (here the FAQ from settings), else the home page. */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    @Test
    public void opensTheGivenPageOrHome() {
        user("+15550142", "Ola");
        HomeActivity settings = start(HomeActivity.class);
        tap(settings, R.id.setting_faq);
        Intent faq = shadowOf(settings).getNextStartedActivity();
        assertEquals(settings.getString(R.string.faq_page), loaded(start(BrowserActivity.class, faq)));
        assertEquals(settings.getString(R.string.home_page), loaded(start(BrowserActivity.class)));
    }

    private static String loaded(BrowserActivity browser) {
        return shadowOf(findWebView(browser.getWindow().getDecorView())).getLastLoadedUrl();
    }

    private static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
