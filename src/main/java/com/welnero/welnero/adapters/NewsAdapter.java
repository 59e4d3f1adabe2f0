/*
 * Feeds a RecyclerView a news list with native ad rows mixed in: positions 1, 5, 9 and so on hold
 * ads, and every other position maps back to a news item. No rows appear until setNewsList gives a
 * non-empty list. Each time an ad row is bound, a new AdLoader is started with an ad unit id
 * Base64-decoded from the native getAdMobUnitID, and the loaded ad goes to AdViewHolder.inflateAd.
 * News rows get a title, a badge, an image and a click callback to the optional OnNewsListener.
 */
package com.welnero.welnero.adapters;

import android.content.Context;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.welnero.welnero.R;
import com.welnero.welnero.models.News;

import java.nio.charset.StandardCharsets;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    private final static int AD = 0;
    private final static int NEWS = 1;
    private Context context;


    private List<News> newsList;
    private OnNewsListener listener;

    public NewsAdapter(Context context) {
        this.context = context;
    }

    public void setListener(OnNewsListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the given reference and redraws every row; null or an empty list makes getItemCount
     * return 0.
     */
    public void setNewsList(List<News> newsList) {
        this.newsList = newsList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any view type other than AD falls through to a news row.
        switch (viewType) {
            case AD:
                view = inflater.inflate(AdViewHolder.LAYOUT, parent, false);
                return new AdViewHolder(view);
            case NEWS:
            default:
                view = inflater.inflate(NewsViewHolder.LAYOUT, parent, false);
                return new NewsViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case AD:
                bindAdViewHolder((AdViewHolder) holder);
                break;
            case NEWS:
                bindNewsViewHolder((NewsViewHolder) holder, position);
                break;
        }
    }

    private void bindAdViewHolder(AdViewHolder holder) {
        // The native method returns Base64 text, which is decoded and read as UTF-8 to form the ad
        // unit id. Every bind builds and fires a new request, so a recycled ad row loads a fresh
        // ad.
        AdLoader adLoader = new AdLoader.Builder(context, new String(Base64.decode(getAdMobUnitID(), Base64.DEFAULT), StandardCharsets.UTF_8))
                .forUnifiedNativeAd(holder::inflateAd)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("setupAdMob", "onAdFailedToLoad " + errorCode);
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .build())
                .build();
        // The ad arrives asynchronously: holder.inflateAd runs only on success, and a failure is
        // only logged with its error code.
        adLoader.loadAd(new AdRequest.Builder()
                .build());
    }

    private void bindNewsViewHolder(NewsViewHolder holder, int position) {
        // Skip the ad rows placed before this position
        int newsIndex = position - (((position + 2) / 4));
        News news = newsList.get(newsIndex);
        holder.inflateNews(context, news, newsIndex);
        // The listener field is read at click time, so a listener set after binding still gets
        // clicks; with none set, a click does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onNewsClicked(news);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One ad per four news items, plus one more: 8 items give 8/4+1+8 = 11 rows, with ads at
        // 1, 5 and 9 and news in the other eight; 3 items give 4 rows with a single ad at 1.
        return newsList == null || newsList.isEmpty() ? 0 : newsList.size() / 4 + 1 + newsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every fourth row, starting at position 1, is an ad
        return (position % 4) == 1 ? AD : NEWS;
    }

    static class AdViewHolder extends RecyclerView.ViewHolder {

        static final int LAYOUT = R.layout.row_news_ad;
        @BindView(R.id.ad_view)
        UnifiedNativeAdView adView;
        @BindView(R.id.ad_headline)
        TextView adHeadline;
        @BindView(R.id.ad_advertiser)
        TextView adAdvertiser;
        @BindView(R.id.ad_media)
        MediaView adMedia;
        @BindView(R.id.ad_call_to_action)
        Button adCallToAction;
        /**
         * The ad this row shows now; it is destroyed before a newer one takes its place.
         */
        private UnifiedNativeAd currentAd;

        AdViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void inflateAd(UnifiedNativeAd ad) {
            if (currentAd != null) {
                currentAd.destroy();
            }
            currentAd = ad;
            // The asset views are registered with the UnifiedNativeAdView and filled in, and
            // setNativeAd is called last, after the text and media are set.
            adView.setMediaView(adMedia);
            adView.setHeadlineView(adHeadline);
            adView.setAdvertiserView(adAdvertiser);
            adView.setCallToActionView(adCallToAction);

            adHeadline.setText(ad.getHeadline());
            adView.getMediaView().setMediaContent(ad.getMediaContent());

            // A null call-to-action or advertiser hides its view, so a reused row never shows text
            // left over from an earlier ad.
            if (ad.getCallToAction() != null) {
                adCallToAction.setVisibility(View.VISIBLE);
                adCallToAction.setText(ad.getCallToAction());
            } else {
                adCallToAction.setVisibility(View.GONE);
            }
            if (ad.getAdvertiser() != null) {
                adAdvertiser.setVisibility(View.VISIBLE);
                adAdvertiser.setText(ad.getAdvertiser());
            } else {
                adAdvertiser.setVisibility(View.GONE);
            }
            adView.setNativeAd(ad);
        }
    }

    static class NewsViewHolder extends RecyclerView.ViewHolder {

        static final int LAYOUT = R.layout.row_news;

        @BindView(R.id.recommend)
        TextView recommend;
        @BindView(R.id.news_image)
        ImageView newsImage;
        @BindView(R.id.news_title)
        TextView newsTitle;

        NewsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void inflateNews(Context context, News news, int index) {
            newsTitle.setText(news.getTitle());
            // Only "topData" items among the first six news indices get a badge: indices 0 and 1
            // show the red must-read label, and 2 to 5 show the light-green for-you label. Every
            // other item hides the badge.
            if (news.getSection().equals("topData") && index < 6) {
                recommend.setVisibility(View.VISIBLE);
                if (index < 2) {
                    recommend.setText(context.getString(R.string.title_must_read));
                    recommend.setTextColor(context.getResources().getColor(R.color.color_red));
                } else {
                    recommend.setText(context.getString(R.string.title_for_you));
                    recommend.setTextColor(context.getResources().getColor(R.color.color_green_light));
                }
            } else {
                recommend.setVisibility(View.GONE);
            }

            // A null image URL hides the image view; otherwise Glide loads the URL into it.
            if (news.getImageUrl() == null) {
                newsImage.setVisibility(View.GONE);
            } else {
                newsImage.setVisibility(View.VISIBLE);
                Glide.with(context).load(news.getImageUrl()).into(newsImage);
            }

            // Each bind with a non-empty link starts a new thread that runs fetchDetails, so
            // binding the same item again starts another thread.
            if (news.getLink() != null && !news.getLink().isEmpty()) {
                new Thread(news::fetchDetails).start();
            }
        }
    }

    public interface OnNewsListener {
        void onNewsClicked(News news);
    }

    static {
        // Loads the native library "keys" when the class is initialized, so the native
        // getAdMobUnitID can be found when it is called.
        System.loadLibrary("keys");
    }

    /**
     * Has no Java body; the JVM links it to the loaded "keys" library, and its Base64 result is
     * decoded in bindAdViewHolder.
     */
    private native String getAdMobUnitID();
}
