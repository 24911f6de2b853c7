/*
 * Adds a one-row header to a vlayout page, showing the title given at construction. It uses the
 * same search_result_tab_item layout and SearchResultTabViewHolder as the header inside
 * SearchResultAppAdapter.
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
import com.caldanor.liaoyang.adapter.vhoder.SearchResultTabViewHolder;

public class SearchResultTabAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private LayoutHelper mHelper;
    private Context mContext;
    private String mTitle;

    public SearchResultTabAdapter(Context mContext, LayoutHelper mHelper, String title) {
        this.mContext = mContext;
        this.mHelper = mHelper;
        this.mTitle = title;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached to it; the RecyclerView attaches it.
        View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_tab_item, parent, false);
        return new SearchResultTabViewHolder(mItem);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SearchResultTabViewHolder mSearchResultTabViewHolder = (SearchResultTabViewHolder) holder;
        // The title is fixed per instance, so a different heading needs a new adapter.
        mSearchResultTabViewHolder.textViewTopTitle.setText(mTitle);
    }

    @Override
    public int getItemViewType(int position) {
        // One fixed view type, since getItemCount only ever reports the single header row.
        return 1;
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
