/*
 * Shows search results, one NewsItemBean per row. Each row is bound by handing the item to
 * CategoryAppSearchViewHolder.setItemData.
 */
package com.caldanor.liaoyang.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.adapter.vhoder.CategoryAppSearchViewHolder;
import com.caldanor.liaoyang.model.bean.NewsItemBean;

import java.util.ArrayList;
import java.util.List;

public class CategoryAppSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty. getList returns the live list, and setList swaps the reference without
     * notifying the adapter.
     */
    private List<NewsItemBean> list = new ArrayList<>();

    public List<NewsItemBean> getList() {
        return list;
    }

    public void setList(List<NewsItemBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_app_search_item, parent, false);
        return new CategoryAppSearchViewHolder(mItem);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CategoryAppSearchViewHolder mCategoryAppSearchViewHolder = (CategoryAppSearchViewHolder) holder;
        mCategoryAppSearchViewHolder.setItemData(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

}
