/*
 * Supplies the news section of a vlayout search result page: one CreditNewsItemViewHolder row per
 * NewsItemBean, followed by a footer row whose look follows loadingState. Callers page in results
 * with setList, which appends, and report progress with setLoadingState, which refreshes only the
 * footer. With an empty list the section has no rows, footer included.
 */
package com.caldanor.liaoyang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.adapter.vhoder.CreditNewsItemViewHolder;
import com.caldanor.liaoyang.adapter.vhoder.FootViewHolder;
import com.caldanor.liaoyang.model.bean.NewsItemBean;

import java.util.List;

public class SearchResultNewsAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private LayoutHelper mHelper;
    private Context mContext;
    private List<NewsItemBean> list;

    private final int ITEM_TYPE_NEW = 100;
    private final int ITEM_TYPE_FOOT = 101;

    /**
     * Passed as is to FootViewHolder.setLoadingState; this class gives its values no meaning.
     */
    private int loadingState = 0;

    public SearchResultNewsAdapter(List<NewsItemBean> list, Context context, LayoutHelper helper) {
        this.list = list;
        this.mContext = context;
        this.mHelper = helper;
    }

    public List<NewsItemBean> getList() {
        return list;
    }

    /**
     * Appends rather than replaces, which changes the list that was given to the constructor. It
     * then redraws the whole section, and the footer moves to the new last position.
     */
    public void setList(List<NewsItemBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void setLoadingState(int loadingState) {
        this.loadingState = loadingState;
        // The footer is always the last row, so only that position is refreshed.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 news items the count is 3, so position 2 is the footer and positions 0 and 1 are
        // news.
        if (list.size() > 0 && position == getItemCount() - 1) {
            return ITEM_TYPE_FOOT;
        }
        return ITEM_TYPE_NEW;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_NEW) {
            View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.credit_news_item, parent, false);
            return new CreditNewsItemViewHolder(mItem);
        } else {
            View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_view, parent, false);
            return new FootViewHolder(mItem);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == ITEM_TYPE_NEW) {
            CreditNewsItemViewHolder creditNewsItemViewHolder = (CreditNewsItemViewHolder) holder;
            creditNewsItemViewHolder.setItemData(list.get(position));
        } else {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            footViewHolder.setLoadingState(loadingState);
        }
    }

    @Override
    public int getItemCount() {
        int mCount = 0;
        // Plus one for the footer row.
        if (list.size() > 0) {
            mCount += list.size()+1;
        }
        return mCount;
    }
}
