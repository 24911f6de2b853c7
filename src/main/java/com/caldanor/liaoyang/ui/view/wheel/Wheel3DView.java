/*
 * Bends WheelView's flat rows onto a drum by redrawing each one at a position and height taken
 * from its distance to the middle.
 */
package com.caldanor.liaoyang.ui.view.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/**
 * A WheelView drawn as a turning drum: entries shrink and fade as they move away from the
 * middle.
 */
public class Wheel3DView extends WheelView {

    public Wheel3DView(Context context) {
        super(context);
    }

    public Wheel3DView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Wheel3DView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawItem(Canvas canvas, CharSequence text, float x, float y, float distance) {
        float d = Math.max(-1f, Math.min(1f, distance));
        // The angle reaches at most 0.9 of a right angle, so edge rows squash to about 0.16 but
        // never vanish.
        double angle = d * Math.PI / 2 * 0.9;
        float scale = (float) Math.cos(angle);
        float centerY = getHeight() / 2f;
        // A distance of 0 lands on the centre line. The y passed in is not used.
        float drumY = centerY + (float) Math.sin(angle) * (itemHeight * visibleItems / 2f) / (float) (Math.PI / 2 * 0.9);
        canvas.save();
        canvas.translate(x, drumY);
        canvas.scale(1f, scale);
        // Fades rows from 0.3 at the edges to 1 in the middle, and is reset afterwards so later
        // draws are not faded.
        itemAlpha = 0.3f + 0.7f * scale;
        super.drawItem(canvas, text, 0, 0, distance);
        itemAlpha = 1f;
        canvas.restore();
    }
}
