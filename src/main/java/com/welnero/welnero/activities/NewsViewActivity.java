/*
 * Shows one news article in a WebView and lets the user share it to chat rooms or as a Firebase
 * dynamic link. The screen starts in one of three ways: from a News object sent as JSON; from a
 * news identifier, resolved through the signed-in user's stored version and then the newsData
 * tree; or from a dynamic link, whose version, section and key are fetched through Helper.getNews.
 * onCreate picks the path, and each path ends in setupWebView. The share actions read the news
 * field that the path leaves behind. The live version listener is kept in fields so onDestroy can
 * detach it.
 */
package com.welnero.welnero.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.gson.Gson;
import com.welnero.welnero.R;
import com.welnero.welnero.chatModules.base.BaseEmptyCallback;
import com.welnero.welnero.chatModules.repository.Repository;
import com.welnero.welnero.chatModules.ui.groupChatListing.ChatRooms;
import com.welnero.welnero.custom.ActionBar;
import com.welnero.welnero.fragments.Feeds.ShareBottomFragment;
import com.welnero.welnero.helpers.FireKey;
import com.welnero.welnero.helpers.Helper;
import com.welnero.welnero.helpers.managers.FirebaseManager;
import com.welnero.welnero.models.IntentShare;
import com.welnero.welnero.models.News;

import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

public class NewsViewActivity extends AppCompatActivity {

    public static final String NEWS_IDENTIFIER = "news_identifier";
    private static final String NEWS_ARGUMENT = "news";
    /**
     * Static, so once dynamicNewInstance sets it, every later onCreate of this activity in the
     * process sees it and takes the dynamic branch first when the intent carries dynamic-link parts.
     */
    private static boolean isDynamicLink;
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    private News news;
    @BindView(R.id.news_view)
    WebView newsView;

    public static void newInstance(Context context, News news) {
        Intent intent = new Intent(context, NewsViewActivity.class);
        // News travels as JSON under NEWS_ARGUMENT. The dynamic path puts a String array under the
        // same key, so onCreate picks how to read it by the flag and the extra's type, not by the key.
        intent.putExtra(NEWS_ARGUMENT, new Gson().toJson(news));
        context.startActivity(intent);
    }

    /**
     * Launches by id only, so onCreate must fetch the article itself, and that fetch needs a
     * signed-in user.
     */
    public static void newInstance(Context context, String newsIdentifier) {
        Intent intent = new Intent(context, NewsViewActivity.class);
        intent.putExtra(NEWS_IDENTIFIER, newsIdentifier);
        context.startActivity(intent);
    }

    /**
     * NEW_TASK lets this start from a context that is not an activity. CLEAR_TASK drops the task's
     * existing activities, so this screen becomes the task's root.
     */
    public static void dynamicNewInstance(Context context, String section, String version, String key) {
        isDynamicLink = true;
        String[] data = new String[3];
        // Stored in the order Helper.getNews reads them: version, section, key.
        data[0] = version;
        data[1] = section;
        data[2] = key;

        Intent intent = new Intent(context, NewsViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(NEWS_ARGUMENT, data);
        context.startActivity(intent);
    }

    /**
     * Read when the activity is constructed. Its uid picks the version path and is also written as
     * the sender of shared messages.
     */
    private final FirebaseAuth mAuth = FirebaseManager.getInstance().getAuth();
    private DatabaseReference versionRef;
    private ValueEventListener versionListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_view);

        ButterKnife.bind(this);

        String newsIdentifier = getIntent().getStringExtra(NEWS_IDENTIFIER);

        // Branch order matters: a dynamic launch beats an identifier, and the JSON read is the
        // fallback. A JSON string under NEWS_ARGUMENT makes getStringArrayExtra return null, so
        // the flag alone never forces the array path.
        if (isDynamicLink && getIntent().getStringArrayExtra(NEWS_ARGUMENT) != null) {
            String[] data = getIntent().getStringArrayExtra(NEWS_ARGUMENT);

            // news is assigned only inside the callback, and the share icons are attached only
            // there. The share actions therefore cannot run before the fetch returns.
            Helper.getInstance().getNews(data[0], data[1], data[2], news -> {
                setupWebView(news);
                this.news = news;

                actionBar.setTitle(news.getSiteName())
                        .setBackEnabled(true, null)
                        .setRightIcon(getDrawable(R.drawable.ic_post_share_new), 0, this::shareNews)
                        .setDynamicRightIcon(getDrawable(R.drawable.ic_btn_dynamic_share), 0, this::generateDynamicLink);
            });

        } else if (newsIdentifier != null) {
            fetchNewsVersion(newsIdentifier);
        } else {

            // This branch needs the JSON extra from newInstance(Context, News). Gson returns null
            // for a null string, and setupWebView then has nothing to read.
            news = new Gson().fromJson(getIntent().getStringExtra(NEWS_ARGUMENT), News.class);
            setupWebView(news);

            actionBar.setTitle(news.getSiteName())
                    .setBackEnabled(true, null)
                    .setRightIcon(getDrawable(R.drawable.ic_post_share_new), 0, this::shareNews)
                    .setDynamicRightIcon(getDrawable(R.drawable.ic_btn_dynamic_share), 0, this::generateDynamicLink);
        }
    }

    @Override
    protected void onDestroy() {
        // Both fields are set only by fetchNewsVersion, so on the other launch paths they stay
        // null and nothing is removed.
        if (versionRef != null && versionListener != null) {
            versionRef.removeEventListener(versionListener);
        }
        super.onDestroy();
    }

    private void fetchNewsVersion(String newsID) {
        // Without a uid there is no path to build, so the user is sent to HomeActivity instead of
        // querying.
        if (mAuth.getUid() == null) {
            HomeActivity.newInstance(NewsViewActivity.this);
            return;
        }

        // addValueEventListener stays attached until the screen is destroyed, so each later change
        // to the stored version fetches the article again and reloads the page.
        versionRef = FirebaseManager.getInstance().getDatabaseFor(FireKey.news).child(mAuth.getUid()).child("version");
        versionListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // A null value means this user has no stored version. Any other value is turned
                // into a string and used as a path segment; for example, a stored number 3 becomes
                // "3".
                if (snapshot.getValue() != null) {
                    fetchNewsItem(snapshot.getValue().toString(), newsID);
                } else {
                    HomeActivity.newInstance(NewsViewActivity.this);
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        };
        versionRef.addValueEventListener(versionListener);
    }

    private void fetchNewsItem(String version, String newsId) {
        // If either segment is missing, the user is sent to HomeActivity rather than querying an
        // incomplete path.
        if (version == null || newsId == null) {
            HomeActivity.newInstance(NewsViewActivity.this);
            return;
        }

        // Reads the article once at newsData, then version, then topData, then newsId. The version
        // and the fixed "topData" section are handed to News along with the snapshot.
        FirebaseManager.getInstance().getDatabaseFor(FireKey.newsData).child(version).child("topData").child(newsId)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        if (snapshot.getValue() == null) {
                            HomeActivity.newInstance(NewsViewActivity.this);
                            return;
                        }

                        news = new News(snapshot, version, "topData");

                        // fetchDetails is called off the main thread. The WebView is touched only
                        // back on the UI thread through runOnUiThread, because WebView calls must
                        // come from the UI thread.
                        new Thread(() -> {
                            news.fetchDetails();
                            NewsViewActivity.this.runOnUiThread(() -> setupWebView(news));
                        }).start();

                    }

                    @Override
                    public void onCancelled(DatabaseError error) {

                    }
                });
    }

    /**
     * Loads news.getUrl() when it is non-null and non-empty, otherwise news.getLink(); for
     * example, a url of "" falls back to the link.
     */
    private void setupWebView(News news) {
        newsView.getSettings().setJavaScriptEnabled(true);
        if (news.getUrl() != null && !news.getUrl().isEmpty())
            newsView.loadUrl(news.getUrl());
        else
            newsView.loadUrl(news.getLink());

        // Loading the URL into the same view and returning true keeps tapped links inside this
        // WebView instead of handing them to another app.
        newsView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    /**
     * The sheet's listener may return several targets, and each one gets one message. A target
     * with a chat room id is sent to directly. A target with only a user uid is first looked up as
     * an existing one-to-one room, and nothing is sent if the lookup finds none or fails.
     */
    private void shareNews() {
        ShareBottomFragment shareBottomFragment = ShareBottomFragment.newInstance();
        shareBottomFragment.show(getSupportFragmentManager(), ShareBottomFragment.TAG);

        shareBottomFragment.setOnShareListener(intentShares -> {
            for (IntentShare intentShare : intentShares) {
                Repository repository = new Repository();
                if (intentShare.getChatRoomUid() != null) {
                    sendMessage(intentShare.getChatRoomUid(), repository);
                } else {
                    repository.isThereOneToOneGroup(intentShare.getUid(), new BaseEmptyCallback<ChatRooms>() {
                        @Override
                        public void onSuccess(ChatRooms object) {
                            sendMessage(object.getChatRoomId(), repository);
                        }

                        @Override
                        public void onEmptyObject(String object) {

                        }

                        @Override
                        public void onError(String error) {

                        }
                    });
                }
            }
        });
    }

    /**
     * Posts the article as a web-type link message, with news.getUrl() used as both the text and
     * the web link. time is in Unix seconds, so 1700000000123 ms becomes 1700000000. The toast
     * follows the addMessages call directly, and no result from it is checked.
     */
    final void sendMessage(String chatRoomId, Repository repository) {
        final long time = new Date().getTime() / 1000;
        repository.addMessages(chatRoomId, new HashMap<String, Object>() {{
            put(FireKey.Message.isCall, false);
            put(FireKey.Message.hasWebVideo, false);
            put(FireKey.Message.isCall, false);
            put(FireKey.Message.isWebType, true);
            put(FireKey.Message.sender, mAuth.getUid());
            put(FireKey.Message.singleLink, true);
            put(FireKey.Message.text, news.getUrl());
            put(FireKey.Message.time, time);
            put(FireKey.Message.webDescription, news.getDescription());
            put(FireKey.Message.webImage, news.getImageUrl());
            put(FireKey.Message.webLink, news.getUrl());
            put(FireKey.Message.webTitle, news.getTitle());
            put(FireKey.Message.webVideoUrl, "");
        }});

        Toast.makeText(NewsViewActivity.this, getString(R.string.label_sent), Toast.LENGTH_SHORT).show();
    }

    public void generateDynamicLink() {
        // Spaces in the key become '+' and apostrophes become '_' before it goes into the query;
        // for example, "it's a day" becomes "it_s+a+day".
        String ID = news.getKey();
        ID = ID.replaceAll(" ", "+");
        ID = ID.replaceAll("'", "_");
        Uri deepLink = Uri.parse("https://www.app.example/data?type=news&version=" + news.getVersion()
                + "&newsType=" + news.getSection() + "&id=" + ID);

        // Builds the long link synchronously. It carries the deep link plus the title, description
        // and image shown in social previews.
        Uri dynamicLinkUri =
                FirebaseDynamicLinks.getInstance()
                        .createDynamicLink()
                        .setLink(deepLink)
                        .setDomainUriPrefix("https://links.app.example/")
                        .setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build())
                        .setSocialMetaTagParameters(
                                new DynamicLink.SocialMetaTagParameters.Builder()
                                        .setTitle(news.getTitle())
                                        .setDescription("Read more on the Example App")
                                        .setImageUrl(Uri.parse(news.getImageUrl()))
                                        .build())
                        .buildDynamicLink().getUri();

        // Then asks the service to shorten that link. If shortening fails, the long link is shared
        // instead, so a share sheet opens either way once the task completes.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLongLink(dynamicLinkUri)
                .buildShortDynamicLink(ShortDynamicLink.Suffix.SHORT)
                .addOnCompleteListener(this, task -> {
                    if (task.isSuccessful()) {
                        // Short link created
                        Uri shortLink = Objects.requireNonNull(task.getResult()).getShortLink();
                        dynamicShareNews(shortLink);
                    } else {
                        // Error
                        dynamicShareNews(dynamicLinkUri);
                    }
                });
    }

    private void dynamicShareNews(Uri link) {
        Intent intent = new Intent();
        String msg = "" + link;
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, msg);
        intent.setType("text/plain");
        startActivity(intent);
    }
}
