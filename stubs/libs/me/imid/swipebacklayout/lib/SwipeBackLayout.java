// Stand-in for SwipeBackLayout of the swipebacklayout library (not served here): keeps which
// edge starts a swipe and whether the gesture is on, and decides from touch events whether a
// swipe from that edge went far enough (a third of the width) to close the screen.
package me.imid.swipebacklayout.lib;

import android.view.MotionEvent;

public class SwipeBackLayout {

    public static final int EDGE_LEFT = 1;
    public static final int EDGE_RIGHT = 2;

    private static final int EDGE_SIZE_PX = 40;

    private int edgeFlags = EDGE_LEFT;
    private boolean enableGesture = true;
    private boolean tracking;
    private float startX;

    public void setEdgeTrackingEnabled(int edgeFlags) {
        this.edgeFlags = edgeFlags;
    }

    public void setEnableGesture(boolean enable) {
        this.enableGesture = enable;
    }

    /**
     * Feeds one touch event of a window of the given width; true when the swipe that just ended
     * should close the screen.
     */
    public boolean onTouch(MotionEvent ev, int width) {
        if (!enableGesture || width <= 0) {
            tracking = false;
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                tracking = ((edgeFlags & EDGE_LEFT) != 0 && startX <= EDGE_SIZE_PX)
                        || ((edgeFlags & EDGE_RIGHT) != 0 && startX >= width - EDGE_SIZE_PX);
                return false;
            case MotionEvent.ACTION_UP:
                if (!tracking) {
                    return false;
                }
                tracking = false;
                return Math.abs(ev.getX() - startX) > width / 3f;
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                return false;
            default:
                return false;
        }
    }
}
