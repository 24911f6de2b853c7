/*
 * Feeds a staggered grid with a flat list that mixes category headings and app entries. An entry
 * with a non-empty name is treated as a heading and stretched across every column. Any other entry
 * is bound as an app item. getItemViewType makes this choice, and both onCreateViewHolder and
 * onBindViewHolder follow it.
 */
package com.caldanor.liaoyang.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.adapter.vhoder.CategoryAppItemViewHolder;
import com.caldanor.liaoyang.adapter.vhoder.CategoryTabViewHolder;
import com.caldanor.liaoyang.city.bean.CategroBean;
import com.caldanor.liaoyang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType; onCreateViewHolder treats any value other than
     * ITEM_TYPE_TAB as an app row.
     */
    private final int ITEM_TYPE_TAB = 1;
    private final int ITEM_APP = 2;

    private List<CategroBean.AppsListBeanX> appCategoryDataList;

    public CategoryAdapter() {
        // Starts empty, so the grid shows nothing until data is set.
        appCategoryDataList = new ArrayList<>();
    }

    /**
     * Replaces the reference without notifying; the caller must refresh the adapter.
     */
    public void setAppCategoryDataList(List<CategroBean.AppsListBeanX> appCategoryDataList) {
        this.appCategoryDataList = appCategoryDataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == ITEM_TYPE_TAB) {
            View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_tab_item, parent, false);
            return new CategoryTabViewHolder(mItem);
        } else {
            View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_app_item, parent, false);
            return new CategoryAppItemViewHolder(mItem);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == ITEM_TYPE_TAB) {
            CategoryTabViewHolder mCategoryTabViewHolder = (CategoryTabViewHolder) holder;
            // The full-span layout params are set on every heading bind, so a heading spans all
            // columns of the staggered grid.
            StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
            layoutParams.setFullSpan(true);
            mCategoryTabViewHolder.itemView.setLayoutParams(layoutParams);
            mCategoryTabViewHolder.setItemData(position);
            mCategoryTabViewHolder.textViewCategoryTitle.setText(appCategoryDataList.get(position).getName());
        } else {
            CategoryAppItemViewHolder mCategoryAppItemViewHolder = (CategoryAppItemViewHolder) holder;
            mCategoryAppItemViewHolder.setItemData(appCategoryDataList.get(position));

        }

    }

    @Override
    public int getItemViewType(int position) {
        // An entry named "Tools" becomes a heading row, while an entry with an empty name becomes
        // an app row.
        if (!StringUtils.isEmpty(appCategoryDataList.get(position).getName())) {
            return ITEM_TYPE_TAB;
        } else
            return ITEM_APP;
    }

    @Override
    public int getItemCount() {
        return appCategoryDataList.size();
    }

}
