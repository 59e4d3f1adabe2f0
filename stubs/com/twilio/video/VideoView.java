// Stand-in for Twilio Video's VideoView: a plain view that accepts a video track and shows nothing.
package com.twilio.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class VideoView extends View implements VideoRenderer {
    private boolean mirror;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }
}
