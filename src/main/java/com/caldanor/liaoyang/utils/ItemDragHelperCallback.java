package com.caldanor.liaoyang.utils;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;

/**
 * Long-press drag to reorder (no swipe). A move is passed to the adapter that owns both rows
 * when it is an OnItemMoveListener (inside a DelegateAdapter, only between rows of the same
 * section, with positions inside that section); a row whose holder is an OnDragVHListener is told
 * when it is picked up and dropped. Only rows whose item view is tagged Boolean.TRUE can be
 * dragged: isCanDrag holds that for the row last pressed (ItemTouchHelper asks for the movement
 * flags before isLongPressDragEnabled).
 */
public class ItemDragHelperCallback extends ItemTouchHelper.Callback {

    protected boolean isCanDrag;

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        Object tag = viewHolder.itemView.getTag();
        isCanDrag = tag instanceof Boolean && (Boolean) tag;
        if (!isCanDrag) {
            return makeMovementFlags(0, 0);
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        int dragFlags;
        if (manager instanceof GridLayoutManager || manager instanceof StaggeredGridLayoutManager
                || manager instanceof VirtualLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source,
                          @NonNull RecyclerView.ViewHolder target) {
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        int from = source.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (from < 0 || to < 0) {
            return false;
        }
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter instanceof DelegateAdapter) {
            DelegateAdapter delegate = (DelegateAdapter) adapter;
            Pair<?, ?> a = delegate.findAdapterByPosition(from);
            Pair<?, ?> b = delegate.findAdapterByPosition(to);
            if (a == null || b == null || a.second != b.second || !(a.second instanceof OnItemMoveListener)) {
                return false;
            }
            ((OnItemMoveListener) a.second).onItemMove(delegate.findOffsetPosition(from), delegate.findOffsetPosition(to));
            return true;
        }
        if (adapter instanceof OnItemMoveListener) {
            ((OnItemMoveListener) adapter).onItemMove(from, to);
            return true;
        }
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof OnDragVHListener) {
            ((OnDragVHListener) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof OnDragVHListener) {
            ((OnDragVHListener) viewHolder).onItemFinish();
        }
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return isCanDrag;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }
}
