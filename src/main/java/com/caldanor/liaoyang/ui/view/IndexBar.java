/*
 * Draws the letters in equal-height cells from top to bottom and maps a touch's y position to the
 * cell under it. touchedIndex remembers the last reported cell, so sliding within one cell stays
 * quiet. setLetters and lifting the finger both clear it, so the next touch reports its letter
 * even if it is the same one.
 */
package com.caldanor.liaoyang.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical strip of index letters. Touching or sliding over it reports the letter under the finger
 * (its position and text) to the listener, once per change of letter.
 */
public class IndexBar extends View {

    public interface OnLetterChangeListener {
        void onLetterChange(int position, String letter);
    }

    private final List<String> letters = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterChangeListener onLetterChangeListener;
    /**
     * -1 means no letter is held, and every real index differs from it.
     */
    private int touchedIndex = -1;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                context.getResources().getDisplayMetrics()));
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        this.onLetterChangeListener = listener;
    }

    public void setLetters(List<String> letters) {
        this.letters.clear();
        if (letters != null) {
            this.letters.addAll(letters);
        }
        touchedIndex = -1;
        invalidate();
    }

    /**
     * Returns the held list itself, not a copy.
     */
    public List<String> getLetters() {
        return letters;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.isEmpty()) {
            return;
        }
        // Each letter gets an equal share of the height, e.g. 520 px for 26 letters is 20 px each.
        float cell = (float) getHeight() / letters.size();
        Paint.FontMetrics fm = paint.getFontMetrics();
        // This is the baseline that centres the glyphs in a cell. top is negative and bottom
        // positive, so with top -14, bottom 4 and a 20 px cell it is (20 - 4 + 14) / 2 = 15.
        float baseline = (cell - fm.bottom - fm.top) / 2;
        for (int i = 0; i < letters.size(); i++) {
            canvas.drawText(letters.get(i), getWidth() / 2f, i * cell + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // A y of 105 in a 520 px bar of 26 letters gives 105 / 520 * 26 = 5.25, which is
                // cell 5.
                int index = (int) (event.getY() / getHeight() * letters.size());
                // A slide past either end gives a y below 0 or beyond the height, and it is pinned
                // to the first or last letter.
                index = Math.max(0, Math.min(letters.size() - 1, index));
                if (index != touchedIndex) {
                    touchedIndex = index;
                    if (onLetterChangeListener != null) {
                        onLetterChangeListener.onLetterChange(index, letters.get(index));
                    }
                }
                // Consuming the down event keeps the following moves coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchedIndex = -1;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
