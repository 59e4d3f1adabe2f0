/*
 * Shows a full-screen WebView for the URL passed in the LOAD_URL extra, falling back to the
 * home_page string resource when the extra is missing or empty. Links open inside the same
 * WebView, and the back key steps through its history before it leaves the screen.
 */
package com.welnero.welnero.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welnero.welnero.R;
import com.welnero.welnero.custom.BaseActivity;

public class BrowserActivity extends BaseActivity {

    private static final String LOAD_URL_KEY = "LOAD_URL";

    private WebView mWebView;

    public static void newInstance(Context context, final String url) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra(LOAD_URL_KEY, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before any content is added, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra(LOAD_URL_KEY);
        if (url == null || url.equals("")) {
            url = getResources().getString(R.string.home_page);
        }
        mWebView = new WebView(this);
        mWebView.loadUrl(url);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL in this view and returning true keeps link taps inside the app
                // rather than handing them to another browser.
                view.loadUrl(url);
                return true;
            }
        });
        setContentView(mWebView);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With no history left, the key falls through to the default handling, which closes the
        // activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
