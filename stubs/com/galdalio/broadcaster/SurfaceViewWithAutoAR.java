// Stand-in for the live broadcaster SDK's SurfaceViewWithAutoAR: a plain SurfaceView used as the
// camera preview / playback surface.
package com.galdalio.broadcaster;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SurfaceViewWithAutoAR extends SurfaceView {
    public SurfaceViewWithAutoAR(Context context) {
        super(context);
    }

    public SurfaceViewWithAutoAR(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
