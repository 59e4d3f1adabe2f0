// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter (data binding adapters library): sets a
// TextView's text only when it really changed, and installs the one TextWatcher that serves two-way android:text
// (InverseBindingListener) and the before/on/afterTextChanged handlers, replacing the previously installed one.
package androidx.databinding.adapters;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

public class TextViewBindingAdapter {
    /** View tag key under which the installed watcher is kept (0x7e: no package of this app, see ViewDataBinding). */
    private static final int WATCHER_TAG_KEY = 0x7e0d0b02;

    public interface BeforeTextChanged {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }

    public interface OnTextChanged {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }

    /** Leaves the view alone when the text is the same, so the cursor stays and two-way binding does not loop. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == null) text = "";
        if (text instanceof Spanned ? text.equals(old) : TextUtils.equals(text, old)) return;
        view.setText(text);
    }

    public static String getTextString(TextView view) {
        return view.getText().toString();
    }

    public static void setTextWatcher(TextView view, final BeforeTextChanged before, final OnTextChanged on,
            final AfterTextChanged after, final InverseBindingListener textAttrChanged) {
        TextWatcher watcher = null;
        if (before != null || on != null || after != null || textAttrChanged != null) {
            watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int afterCount) {
                    if (before != null) before.beforeTextChanged(s, start, count, afterCount);
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int beforeCount, int count) {
                    if (on != null) on.onTextChanged(s, start, beforeCount, count);
                    if (textAttrChanged != null) textAttrChanged.onChange();
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (after != null) after.afterTextChanged(s);
                }
            };
        }
        Object old = view.getTag(WATCHER_TAG_KEY);
        view.setTag(WATCHER_TAG_KEY, watcher);
        if (old instanceof TextWatcher) view.removeTextChangedListener((TextWatcher) old);
        if (watcher != null) view.addTextChangedListener(watcher);
    }
}
