/*
 * Keeps a current index plus a pixel offset for an unfinished drag, and draws the rows relative to
 * both, so a drag changes only the offset until release. On release, the offset plus a fling share
 * is rounded to whole rows and handed to setCurrentIndex. setCurrentIndex zeroes the offset and
 * calls the listener. Subclasses override drawItem to change how one row looks, with itemAlpha as
 * the shared fade.
 */
package com.caldanor.liaoyang.ui.view.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import com.caldanor.liaoyang.ui.view.wheel.listener.OnWheelChangedListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A vertical wheel of text entries: the entry in the middle is the current one. Dragging turns
 * the wheel and it settles on the nearest entry; with cyclic on, the ends join. Listeners hear of
 * every change of the current index.
 */
public class WheelView extends View {

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final List<CharSequence> entries = new ArrayList<>();
    /**
     * This is the number of rows shown at once. It sets the view's height and the scale of the
     * distance passed to drawItem.
     */
    protected int visibleItems = 7;
    protected boolean cyclic;
    protected int selectedColor = Color.parseColor("#333333");
    protected int unselectedColor = Color.parseColor("#999999");
    protected float textSize;
    protected int itemHeight;
    /** Opacity of the entry being drawn, 0..1. */
    protected float itemAlpha = 1f;

    private int currentIndex;
    /** Drag distance in pixels, positive when the wheel moves towards later entries. */
    private float offset;
    private float lastY;
    private VelocityTracker velocityTracker;
    private OnWheelChangedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, getResources().getDisplayMetrics());
        // A row is 2.2 text heights, so 51 px text gives 112 px rows.
        itemHeight = (int) (textSize * 2.2f);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
    }

    public void setEntries(List<?> list) {
        entries.clear();
        for (Object o : list) {
            entries.add(String.valueOf(o));
        }
        // The index is pulled back into range without telling the listener. From 9 with 5 new
        // entries it becomes 4.
        if (currentIndex >= entries.size()) {
            currentIndex = Math.max(0, entries.size() - 1);
        }
        offset = 0;
        requestLayout();
        invalidate();
    }

    public void setEntries(CharSequence... list) {
        setEntries(Arrays.asList(list));
    }

    public int getItemCount() {
        return entries.size();
    }

    public void setVisibleItems(int visibleItems) {
        this.visibleItems = visibleItems;
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        invalidate();
    }

    public void setUnselectedColor(int unselectedColor) {
        this.unselectedColor = unselectedColor;
        invalidate();
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /** The current entry, or "" when the wheel is empty. */
    public CharSequence getCurrentItem() {
        return entries.isEmpty() ? "" : entries.get(currentIndex);
    }

    /**
     * Moves to index (clamped to the entries; without entries it is kept for when they come) and
     * tells the listener when the index changed.
     */
    public void setCurrentIndex(int index) {
        int newIndex = entries.isEmpty() ? Math.max(0, index) : Math.max(0, Math.min(index, entries.size() - 1));
        offset = 0;
        int old = currentIndex;
        currentIndex = newIndex;
        invalidate();
        if (old != newIndex && listener != null) {
            listener.onChanged(this, old, newIndex);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Tall enough for visibleItems rows: 7 rows of 112 px is 784 px plus padding. The width
        // allows about six characters.
        int height = resolveSize(itemHeight * visibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int width = resolveSize((int) (textSize * 6), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (entries.isEmpty()) return;
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // Splits the drag into whole rows and a remainder. An offset of 250 with 112 px rows gives
        // shift 2 and rest 26. floor keeps rest in 0..111 even for an offset of -30 (shift -1,
        // rest 82).
        int shift = (int) Math.floor(offset / itemHeight);
        float rest = offset - shift * itemHeight;
        // One row beyond half is drawn on each side, so rows entering from an edge show during a
        // drag. 7 visible rows means 9 are drawn.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentIndex + shift + i;
            if (cyclic) {
                // Wraps negative indexes too: -1 with 10 entries becomes 9.
                index = ((index % entries.size()) + entries.size()) % entries.size();
            } else if (index < 0 || index >= entries.size()) {
                continue;
            }
            float y = centerY + i * itemHeight - rest;
            drawItem(canvas, entries.get(index), centerX, y, (y - centerY) / (itemHeight * (visibleItems / 2f)));
        }
        paint.setColor(unselectedColor);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
    }

    /**
     * Draws one entry centred at (x, y); distance is -1..1 from the top to the bottom of the
     * visible part, 0 in the middle.
     */
    protected void drawItem(Canvas canvas, CharSequence text, float x, float y, float distance) {
        paint.setTextSize(textSize);
        // distance * visibleItems / 2 equals (y - centre) / itemHeight, so only the row within
        // half a row of the centre gets the selected colour.
        paint.setColor(Math.abs(distance) * visibleItems / 2f < 0.5f ? selectedColor : unselectedColor);
        // itemAlpha scales the colour's own alpha, and the base class leaves it at 1.
        paint.setAlpha((int) (Color.alpha(paint.getColor()) * itemAlpha));
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative and descent positive, so this puts the middle of the text on y.
        canvas.drawText(text.toString(), x, y - (fm.ascent + fm.descent) / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (entries.isEmpty()) return false;
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops a scrolling parent from taking the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up raises the offset, which turns the wheel towards later
                // entries.
                offset += lastY - event.getY();
                lastY = event.getY();
                if (!cyclic) {
                    // Without cyclic, the first and last entries may reach the middle but no
                    // further. Index 3 of 10 with 112 px rows allows -336..672.
                    float min = -currentIndex * itemHeight;
                    float max = (entries.size() - 1 - currentIndex) * itemHeight;
                    offset = Math.max(min, Math.min(max, offset));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                // A quarter of the velocity in px/s is added as extra travel, so an upward fling
                // of -2000 px/s adds 500 px.
                float fling = -velocityTracker.getYVelocity() / 4f;
                velocityTracker.recycle();
                velocityTracker = null;
                // An offset of 250 with no fling rounds to 2 rows. A non-cyclic fling past the
                // ends is clamped by setCurrentIndex.
                int steps = Math.round((offset + fling) / itemHeight);
                int target = currentIndex + steps;
                if (cyclic) {
                    target = ((target % entries.size()) + entries.size()) % entries.size();
                }
                // The wheel lands at once without animation, resetting the offset and calling the
                // listener if the index moved.
                setCurrentIndex(target);
                performClick();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
