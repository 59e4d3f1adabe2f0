/*
 * Draws two concentric stroked circles centred in the view: an inner white circle and an outer
 * ring whose colour comes from a sweep gradient chosen by a RainbowRingColor value. setColor
 * stores the choice and rebuilds both shaders around the current centre. onSizeChanged rebuilds
 * them again, because a SweepGradient stays fixed to the centre it was created with, and before
 * layout that centre is (0, 0). Stroke width comes from the ringStrokeWidth attribute or from
 * setStrokeWidth, and it sets both the paint strokes and the circle radii.
 */
package com.welnero.welnero.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.welnero.welnero.R;
import com.welnero.welnero.helpers.Helper;

public class RainbowRing extends View {

    /**
     * Stops are spaced evenly round the circle because no positions are passed; the first and last
     * entries are the same colour, so the sweep joins without a seam at 0 degrees.
     */
    final int[] COLOR_RAINBOW = {
            Color.parseColor("#33004c"),
            Color.parseColor("#4600d2"),
            Color.parseColor("#0000ff"),
            Color.parseColor("#0099ff"),
            Color.parseColor("#00eeff"),
            Color.parseColor("#00FF7F"),
            Color.parseColor("#48FF00"),
            Color.parseColor("#B6FF00"),
            Color.parseColor("#FFD700"),
            Color.parseColor("#ff9500"),
            Color.parseColor("#FF6200"),
            Color.parseColor("#FF0000"),
            Color.parseColor("#33004c"),
    };

    /**
     * Two equal stops give a flat colour, since SweepGradient needs at least two colours.
     */
    final int[] COLOR_GRAY = {
            Color.LTGRAY,
            Color.LTGRAY,
    };

    final int[] COLOR_TRANSPARENT = {
            Color.TRANSPARENT,
            Color.TRANSPARENT,
    };

    final int[] COLOR_WHITE = {
            Color.WHITE,
            Color.WHITE,
    };

    /**
     * Field initialisers run after View's constructor, so getResources() already has a context
     * here.
     */
    final int[] COLOR_BROADCAST = {
            getResources().getColor(R.color.light_yellow),
            getResources().getColor(R.color.light_yellow),
    };

    private Paint ringPaint;

    private Paint whitePaint;

    /**
     * Stroke width in pixels; it also sets how far each circle sits inside the view's edge (see
     * onDraw).
     */
    private float strokeWidth = 0;

    /**
     * Remembered so onSizeChanged can rebuild the ring shader for the new size.
     */
    private RainbowRingColor color = RainbowRingColor.TRANSPARENT;

    public enum RainbowRingColor {
        RAINBOW, GRAY, BROADCAST, TRANSPARENT, WHITE
    }

    public RainbowRing(Context context) {
        super(context);
        init();
    }

    public RainbowRing(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public RainbowRing(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public RainbowRing(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * Paints are built first because the styled width is applied to them afterwards; the
     * TypedArray is recycled once read.
     */
    private void init(AttributeSet attrs) {
        init();
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RainbowRing);
        // The current width (0) is kept when the attribute is absent.
        strokeWidth = a.getDimension(R.styleable.RainbowRing_ringStrokeWidth, strokeWidth);
        ringPaint.setStrokeWidth(strokeWidth);
        whitePaint.setStrokeWidth(strokeWidth);
        a.recycle();
    }

    /**
     * Creates both paints as anti-aliased strokes at the current width; calling it again replaces
     * the paints and drops any shaders set earlier.
     */
    public void init() {
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);

        whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        whitePaint.setStyle(Paint.Style.STROKE);
        whitePaint.setStrokeWidth(strokeWidth);
    }

    /**
     * Integer division gives a whole-pixel centre; before the first layout both sizes are 0, so
     * the gradient is centred at the top-left until onSizeChanged rebuilds it.
     */
    public void setColor(RainbowRingColor color) {
        this.color = color;
        switch (color) {
            case GRAY: ringPaint.setShader(new SweepGradient(getWidth() / 2, getHeight() / 2, COLOR_GRAY, null));
                break;
            case RAINBOW: ringPaint.setShader(new SweepGradient(getWidth() / 2, getHeight() / 2, COLOR_RAINBOW, null));
                break;
            case BROADCAST: ringPaint.setShader(new SweepGradient(getWidth() / 2, getHeight() / 2, COLOR_BROADCAST, null));
                break;
            case TRANSPARENT: ringPaint.setShader(new SweepGradient(getWidth() / 2, getHeight() / 2, COLOR_TRANSPARENT, null));
                break;
            case WHITE: ringPaint.setShader(new SweepGradient(getWidth() / 2, getHeight() / 2, COLOR_WHITE, null));
                break;
        }
        // The inner circle is white whatever colour is chosen.
        whitePaint.setShader(new SweepGradient(getWidth() / 2, getHeight() / 2, COLOR_WHITE, null));
        invalidate();
    }

    /**
     * The argument goes through Helper's dpToPx before use. The white paint is 1 px wider, so its
     * outer edge reaches 0.5 px past the ring's inner edge and no gap shows between the two.
     */
    public void setStrokeWidth(int stroke) {
        this.strokeWidth = Helper.getInstance().dpToPx(stroke);
        ringPaint.setStrokeWidth(strokeWidth);
        whitePaint.setStrokeWidth(strokeWidth + 1f);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilds both shaders around the new centre for the stored colour, as setColor does.
        switch (color) {
            case GRAY: ringPaint.setShader(new SweepGradient(getWidth() / 2, getHeight() / 2, COLOR_GRAY, null));
                break;
            case RAINBOW: ringPaint.setShader(new SweepGradient(getWidth() / 2, getHeight() / 2, COLOR_RAINBOW, null));
                break;
            case BROADCAST: ringPaint.setShader(new SweepGradient(getWidth() / 2, getHeight() / 2, COLOR_BROADCAST, null));
                break;
            case TRANSPARENT: ringPaint.setShader(new SweepGradient(getWidth() / 2, getHeight() / 2, COLOR_TRANSPARENT, null));
                break;
            case WHITE: ringPaint.setShader(new SweepGradient(getWidth() / 2, getHeight() / 2, COLOR_WHITE, null));
                break;
        }
        whitePaint.setShader(new SweepGradient(getWidth() / 2, getHeight() / 2, COLOR_WHITE, null));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Radii come from the height only. With height 100 and stroke 4, the white circle has
        // radius 42 and the ring 46, so the ring's outer edge (48) stays 2 px inside the view.
        // Width only places the centre.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getHeight() / 2f - (strokeWidth * 2), whitePaint);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getHeight() / 2f - strokeWidth, ringPaint);
    }
}
