/*
 * Draws one solid strip of the divider colour beside each list child. getItemOffsets reserves
 * dividerHeight pixels after each item (below it or to its right, by orientation), and onDraw
 * paints into exactly that gap on every pass. Both check haveBottomDivider through isLast, so
 * switching it off leaves the last adapter item with no gap and no strip. Call the setter before
 * the list lays out, or request a new layout, so the offsets follow it.
 */
package com.caldanor.liaoyang.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A solid line between list rows. orientation is the line's own direction (HORIZONTAL: a line
 * under each row of a vertical list; VERTICAL: a line right of each item of a horizontal list);
 * dividerHeight is its thickness in pixels, colorRes a colour resource. The last row gets a line too unless setHaveBottomDivider(false).
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int dividerHeight;
    private final Paint paint;
    private boolean haveBottomDivider = true;

    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int colorRes) {
        // Any other value is refused here, so the two methods below can treat every value that is
        // not HORIZONTAL as VERTICAL.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("orientation must be VERTICAL or HORIZONTAL");
        }
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(context, colorRes));
        paint.setStyle(Paint.Style.FILL);
    }

    public void setHaveBottomDivider(boolean haveBottomDivider) {
        this.haveBottomDivider = haveBottomDivider;
    }

    /**
     * False while no adapter is set, so in that case every child gets a divider.
     */
    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return adapter != null && parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // The last item must get zero offsets here as well as be skipped in onDraw; skipping only
        // the drawing would leave an empty gap.
        if (!haveBottomDivider && isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if (!haveBottomDivider && isLast(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                // The strip starts below the child's bottom margin, where the reserved offset
                // begins. A bottom of 200, bottomMargin 8 and dividerHeight 2 paint rows 208 to
                // 210, spanning the parent's width inside its padding.
                int top = child.getBottom() + lp.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + dividerHeight, paint);
            } else {
                int left = child.getRight() + lp.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + dividerHeight,
                        parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
