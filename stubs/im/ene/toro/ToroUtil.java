// Stand-in for Toro's ToroUtil: how much of a player's view is on screen.
package im.ene.toro;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;

public final class ToroUtil {
    private ToroUtil() {
    }

    /**
     * The visible share (0..1) of the player's view, clipped to the parent when the parent is a
     * view. 0 when the view has no size or is not shown.
     */
    public static float visibleAreaOffset(ToroPlayer player, ViewParent parent) {
        View view = player.getPlayerView();
        if (view == null) return 0;
        int area = view.getWidth() * view.getHeight();
        if (area <= 0) return 0;
        Rect visible = new Rect();
        if (!view.getGlobalVisibleRect(visible)) return 0;
        if (parent instanceof View) {
            Rect parentRect = new Rect();
            if (!((View) parent).getGlobalVisibleRect(parentRect) || !visible.intersect(parentRect)) return 0;
        }
        return visible.width() * visible.height() / (float) area;
    }
}
