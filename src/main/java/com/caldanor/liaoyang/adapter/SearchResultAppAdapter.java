/*
 * Supplies the related-services section of a vlayout search result page: one header row labelled
 * "相关服务" (related services), followed by one app row per NewsItemBean. Positions are offset by
 * one, since row 0 is the header and row i shows list item i-1. An empty list yields no rows at
 * all, header included. The LayoutHelper passed in is handed back unchanged so DelegateAdapter can
 * lay this section out.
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
import com.caldanor.liaoyang.adapter.vhoder.CategoryAppSearchViewHolder;
import com.caldanor.liaoyang.adapter.vhoder.SearchResultTabViewHolder;
import com.caldanor.liaoyang.model.bean.NewsItemBean;

import java.util.List;

public class SearchResultAppAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private LayoutHelper mHelper;
    private Context mContext;
    private List<NewsItemBean> list;

    private final int ITEM_TYPE_TAB = 1;
    private final int ITEM_TYPE_APP = 2;

    public SearchResultAppAdapter(List<NewsItemBean> list, Context context, LayoutHelper helper) {
        this.list = list;
        this.mContext = context;
        this.mHelper = helper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than the tab constant gets an app row.
        if (viewType == ITEM_TYPE_TAB) {
            View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_tab_item, parent, false);
            return new SearchResultTabViewHolder(mItem);
        } else {
            View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_app_item, parent, false);
            return new CategoryAppSearchViewHolder(mItem);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == ITEM_TYPE_APP) {
            CategoryAppSearchViewHolder mCategoryAppSearchViewHolder = (CategoryAppSearchViewHolder) holder;
            // Position minus one skips the header, so position 1 binds list item 0.
            mCategoryAppSearchViewHolder.setItemData(list.get(position - 1));
            // Hides the bottom divider on the last row only when the section holds fewer than four
            // apps. With 3 apps, position 3 hides it while positions 1 and 2 keep it; with 1 app,
            // position 1 hides it; with 5 apps, every row shows it.
            if (list.size() == 1 || (list.size() < 4 && position == list.size())) {
                mCategoryAppSearchViewHolder.lineBottom.setVisibility(View.GONE);
            } else {
                mCategoryAppSearchViewHolder.lineBottom.setVisibility(View.VISIBLE);
            }
        } else {
            SearchResultTabViewHolder mSearchResultTabViewHolder = (SearchResultTabViewHolder) holder;
            mSearchResultTabViewHolder.textViewTopTitle.setText("相关服务");
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ITEM_TYPE_TAB;
        } else {
            return ITEM_TYPE_APP;
        }
    }

    @Override
    public int getItemCount() {
        int mCount = 0;
        if (list.size() > 0) {
            // Plus one for the header, so 3 apps give 4 rows.
            mCount += list.size()+1;
        }
        return mCount;
    }
}
