/*
 * Stacks a SwipeRefreshLayout holding the RecyclerView, then a full-size TextView added after it,
 * so the state text lies over the list. Three flags gate load-more: loadMoreEnable set by the
 * caller, loadingMore while a page is asked for, and noMore after the last page. A pull and
 * complete() both clear the last two. The state text is hidden by complete() when it shows the
 * loading text, or by the adapter observer once rows exist.
 */
package com.caldanor.liaoyang.ui.view.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caldanor.liaoyang.R;

/**
 * A list with pull-to-refresh and load-more: a SwipeRefreshLayout around a RecyclerView, plus a
 * text shown over it for the empty, error and loading states. Reaching the end of the list asks
 * the listener for the next page until onNoMore; the next complete() (every reply calls it before
 * onNoMore, a reload from page 1 too) starts paging again.
 */
public class CustomRefreshView extends FrameLayout {

    public interface OnLoadListener {
        void onRefresh();

        void onLoadMore();
    }

    private final SwipeRefreshLayout swipeRefreshLayout;
    private final RecyclerView recyclerView;
    private final TextView stateView;
    private OnLoadListener onLoadListener;
    private boolean loadMoreEnable = true;
    private boolean loadingMore;
    private boolean noMore;

    public CustomRefreshView(Context context) {
        this(context, null);
    }

    public CustomRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        // This is a default layout manager, and callers may replace it through getRecyclerView().
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipeRefreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        stateView = new TextView(context);
        stateView.setGravity(Gravity.CENTER);
        stateView.setVisibility(GONE);
        addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull resets paging so load-more works again after the reload.
                noMore = false;
                loadingMore = false;
                if (onLoadListener != null) {
                    onLoadListener.onRefresh();
                } else {
                    // With no listener nothing would call complete(), so the spinner is stopped
                    // here.
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // dy > 0 is a downward scroll, and canScrollVertically(1) returning false means
                // the last row is in view.
                if (dy > 0 && !rv.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    private void loadMore() {
        // Skipped while switched off, while already loading, after the last page, without a
        // listener, or during a pull.
        if (!loadMoreEnable || loadingMore || noMore || onLoadListener == null || swipeRefreshLayout.isRefreshing()) {
            return;
        }
        // Set before the call so further scroll events at the bottom do not ask again until
        // complete() or onNoMore().
        loadingMore = true;
        onLoadListener.onLoadMore();
    }

    public void setAdapter(final RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // This only ever hides the state text. Showing it is left to the set...View
                // methods.
                if (adapter.getItemCount() > 0) {
                    stateView.setVisibility(GONE);
                }
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // Inserted rows, as from a load-more, count as a change too.
                onChanged();
            }
        });
    }

    public void setRefreshEnable(boolean enable) {
        swipeRefreshLayout.setEnabled(enable);
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setOnLoadListener(OnLoadListener listener) {
        this.onLoadListener = listener;
    }

    /** Ends the running refresh or load-more and clears the no-more state. */
    public void complete() {
        swipeRefreshLayout.setRefreshing(false);
        loadingMore = false;
        noMore = false;
        // Only the loading text is hidden here, found by comparing the shown text with the loading
        // string. Empty and error texts stay until rows arrive through the adapter observer.
        if (stateView.getVisibility() == VISIBLE && getContext().getString(R.string.refresh_loading).contentEquals(stateView.getText())) {
            stateView.setVisibility(GONE);
        }
    }

    /** The last page has come: no more load-more until the next complete(). */
    public void onNoMore() {
        noMore = true;
        loadingMore = false;
    }

    public boolean isNoMore() {
        return noMore;
    }

    public void setEmptyView(String text) {
        showState(text);
    }

    /** The empty state with the default text. */
    public void setEmptyView() {
        setEmptyView("暂无数据");
    }

    public void setErrorView() {
        showState(getContext().getString(R.string.refresh_error));
    }

    public void setLoadingView() {
        showState(getContext().getString(R.string.refresh_loading));
    }

    private void showState(String text) {
        stateView.setText(text);
        stateView.setVisibility(VISIBLE);
    }
}
