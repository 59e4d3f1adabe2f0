// Stand-in for leocardz link-preview's TextCrawler: finds the first web URL in a text, fetches the
// page with jsoup on a background thread and reads title, description, images and video from the
// Open Graph tags (falling back to <title>, meta description and <img>). onPre runs on the
// caller's thread, onPos on the main looper.
package com.leocardz.link.preview.library;

import android.os.Handler;
import android.os.Looper;
import android.util.Patterns;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.regex.Matcher;

public class TextCrawler {
    private static final int TIMEOUT_MS = 15000;
    private static final int MAX_IMAGES = 5;
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Future<?> task;
    private volatile boolean cancelled;

    public void makePreview(final LinkPreviewCallback callback, String text) {
        cancelled = false;
        callback.onPre();
        final String url = findUrl(text);
        if (url == null) {
            final SourceContent empty = new SourceContent();
            mainHandler.post(() -> {
                if (!cancelled) callback.onPos(empty, true);
            });
            return;
        }
        task = EXECUTOR.submit(() -> {
            final SourceContent content = crawl(url);
            mainHandler.post(() -> {
                if (!cancelled) callback.onPos(content, !content.isSuccess());
            });
        });
    }

    public void cancel() {
        cancelled = true;
        if (task != null) task.cancel(true);
    }

    /** The first web URL in text, with http:// added when it has no scheme. */
    static String findUrl(String text) {
        if (text == null) return null;
        Matcher m = Patterns.WEB_URL.matcher(text);
        if (!m.find()) return null;
        String url = m.group();
        if (!url.matches("(?i)^[a-z][a-z0-9+.-]*://.*")) url = "http://" + url;
        return url;
    }

    private static SourceContent crawl(String url) {
        SourceContent content = new SourceContent();
        content.setUrl(url);
        content.setFinalUrl(url);
        try {
            Connection.Response response = Jsoup.connect(url)
                    .userAgent("Mozilla/5.0 (Linux; Android) AppleWebKit/537.36 (KHTML, like Gecko) Mobile Safari/537.36")
                    .timeout(TIMEOUT_MS)
                    .followRedirects(true)
                    .ignoreContentType(true)
                    .execute();
            content.setFinalUrl(response.url().toString());
            String type = response.contentType();
            if (type != null && type.startsWith("image/")) {
                content.getImages().add(content.getFinalUrl());
                content.setSuccess(true);
                return content;
            }
            Document doc = response.parse();
            content.setTitle(firstNonEmpty(meta(doc, "og:title"), doc.title()));
            content.setDescription(firstNonEmpty(meta(doc, "og:description"), meta(doc, "description")));
            content.setVideoUrl(firstNonEmpty(metaUrl(doc, "og:video:secure_url"), metaUrl(doc, "og:video:url"),
                    metaUrl(doc, "og:video")));
            String ogImage = metaUrl(doc, "og:image");
            if (!ogImage.isEmpty()) content.getImages().add(ogImage);
            for (Element img : doc.select("img[src]")) {
                if (content.getImages().size() >= MAX_IMAGES) break;
                String src = img.absUrl("src");
                if (!src.isEmpty() && !content.getImages().contains(src)) content.getImages().add(src);
            }
            content.setSuccess(true);
        } catch (Exception e) {
            content.setSuccess(false);
        }
        return content;
    }

    /** The content of <meta property=key> or <meta name=key>, or "". */
    private static String meta(Document doc, String key) {
        Element e = doc.selectFirst("meta[property=" + key + "], meta[name=" + key + "]");
        return e == null ? "" : e.attr("content").trim();
    }

    /** Like meta, made absolute against the page when it is a relative URL. */
    private static String metaUrl(Document doc, String key) {
        Element e = doc.selectFirst("meta[property=" + key + "], meta[name=" + key + "]");
        if (e == null) return "";
        String abs = e.absUrl("content");
        return abs.isEmpty() ? e.attr("content").trim() : abs;
    }

    private static String firstNonEmpty(String... values) {
        for (String v : values) {
            if (v != null && !v.trim().isEmpty()) return v.trim();
        }
        return "";
    }
}
