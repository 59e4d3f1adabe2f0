/*
 * Puts the preview screen's views into PreviewActivity's fields and routes the set-wallpaper
 * button to setWallpaper. The one-argument constructor searches the window's decor view, so it
 * must run after setContentView. unbind clears every field and detaches the click listener, and
 * throws if called a second time.
 */
package com.welnero.welnero.activities.settings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnero.welnero.R;
import com.welnero.welnero.custom.ActionBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class PreviewActivity_ViewBinding implements Unbinder {
    private PreviewActivity target;

    /**
     * Kept so unbind can remove the listener installed on the set-wallpaper button.
     */
    private View view7f0a035f;

    @UiThread
    public PreviewActivity_ViewBinding(PreviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PreviewActivity_ViewBinding(final PreviewActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view has another type; the quoted
        // text is used in that message.
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
        target.messageSenderTime = Utils.findRequiredViewAsType(source, R.id.tvSenderTime, "field 'messageSenderTime'", TextView.class);
        target.messagereceiverTime = Utils.findRequiredViewAsType(source, R.id.tvReceiverTime, "field 'messagereceiverTime'", TextView.class);
        target.senderText = Utils.findRequiredViewAsType(source, R.id.senderText, "field 'senderText'", TextView.class);
        target.receiverText = Utils.findRequiredViewAsType(source, R.id.tv_receiver_text, "field 'receiverText'", TextView.class);
        target.previewPager = Utils.findRequiredViewAsType(source, R.id.vp_wallpaper_preview, "field 'previewPager'", ViewPager.class);
        target.guideline = Utils.findRequiredViewAsType(source, R.id.receiver_guideline, "field 'guideline'", Guideline.class);
        target.receiverImage = Utils.findRequiredViewAsType(source, R.id.receiver_image, "field 'receiverImage'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.set_wallpaper, "method 'setWallpaper'");
        view7f0a035f = view;
        // The debouncing listener ignores repeat clicks until the main thread has handled the
        // first one, so a quick double tap does not start two saves or uploads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setWallpaper();
            }
        });
    }

    @Override
    public void unbind() {
        PreviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.messageSenderTime = null;
        target.messagereceiverTime = null;
        target.senderText = null;
        target.receiverText = null;
        target.previewPager = null;
        target.guideline = null;
        target.receiverImage = null;

        // Detaching the listener stops the button from calling setWallpaper on an activity whose
        // view fields are already null.
        view7f0a035f.setOnClickListener(null);
        view7f0a035f = null;
    }
}
