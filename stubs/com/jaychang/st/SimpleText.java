// Stand-in for jaychang SimpleText: a SpannableString with a chain API. A selector (all, first,
// last, range, allStartWith) picks ranges; the styles that follow (bold, underline, size,
// textColor, onClick) apply spans to those ranges. onClick also gives the TextView a
// LinkMovementMethod so the ClickableSpans receive taps.
package com.jaychang.st;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SimpleText extends SpannableString {
    private static Context appContext;

    private final List<Range> ranges = new ArrayList<>();

    private SimpleText(CharSequence text) {
        super(text);
    }

    /** Copies text and any spans it already has. */
    public static SimpleText from(CharSequence text) {
        return new SimpleText(text == null ? "" : text);
    }

    public SimpleText all() {
        ranges.clear();
        ranges.add(new Range(0, length()));
        return this;
    }

    public SimpleText first(String target) {
        ranges.clear();
        if (target == null || target.isEmpty()) return this;
        int i = toString().indexOf(target);
        if (i >= 0) ranges.add(new Range(i, i + target.length()));
        return this;
    }

    public SimpleText last(String target) {
        ranges.clear();
        if (target == null || target.isEmpty()) return this;
        int i = toString().lastIndexOf(target);
        if (i >= 0) ranges.add(new Range(i, i + target.length()));
        return this;
    }

    /** Clamped to the text. */
    public SimpleText range(int from, int to) {
        ranges.clear();
        int start = Math.max(0, Math.min(from, length()));
        int end = Math.max(start, Math.min(to, length()));
        if (end > start) ranges.add(new Range(start, end));
        return this;
    }

    /** Every word that starts with prefix, e.g. "#tag" or "@user.name". */
    public SimpleText allStartWith(String prefix) {
        ranges.clear();
        if (prefix == null || prefix.isEmpty()) return this;
        Matcher m = Pattern.compile(Pattern.quote(prefix) + "[\\p{L}\\p{N}_]+(?:\\.[\\p{L}\\p{N}_]+)*")
                .matcher(toString());
        while (m.find()) ranges.add(new Range(m.start(), m.end()));
        return this;
    }

    public SimpleText bold() {
        for (Range r : ranges) setSpan(new StyleSpan(Typeface.BOLD), r.from, r.to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SimpleText underline() {
        for (Range r : ranges) setSpan(new UnderlineSpan(), r.from, r.to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /** Text size in sp. */
    public SimpleText size(int sp) {
        for (Range r : ranges) setSpan(new AbsoluteSizeSpan(sp, true), r.from, r.to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /** colorRes is a color resource id, read from the application's resources. */
    public SimpleText textColor(int colorRes) {
        Context context = context();
        if (context == null) return this;
        int color = ContextCompat.getColor(context, colorRes);
        for (Range r : ranges) setSpan(new ForegroundColorSpan(color), r.from, r.to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SimpleText onClick(TextView textView, OnTextClickListener listener) {
        appContext = textView.getContext().getApplicationContext();
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        for (final Range r : ranges) {
            final CharSequence part = subSequence(r.from, r.to);
            setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onClicked(part, r, null);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Keeps the look given by the other spans.
                }
            }, r.from, r.to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    /** The running application, else the context seen last in onClick. */
    private static Context context() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app != null) return (Application) app;
        } catch (Exception ignored) {
            // Not inside an app process.
        }
        return appContext;
    }
}
