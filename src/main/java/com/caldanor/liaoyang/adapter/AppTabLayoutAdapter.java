/*
 * Supplies a single-row vlayout section that holds a tab layout. On each bind it hands the
 * category name list to AppTabLayoutViewHolder.setTabLayoutChild, which builds the tabs. The
 * LayoutHelper given to the constructor places the section in the combined list.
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
import com.caldanor.liaoyang.adapter.vhoder.AppTabLayoutViewHolder;

import java.util.List;

public class AppTabLayoutAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutHelper mHelper;

    private List<String> mCategoryList;

    public AppTabLayoutAdapter(Context context, LayoutHelper layoutHelper, List<String> categoryList) {
        mContext = context;
        mHelper = layoutHelper;

        // The list is kept by reference, so a change to it takes effect at the next bind.
        mCategoryList = categoryList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_tab_layout_item, parent, false);
        return new AppTabLayoutViewHolder(mItem);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppTabLayoutViewHolder mAppTabLayoutViewHolder = (AppTabLayoutViewHolder) holder;

        // Every bind passes the whole category list to the holder again.
        mAppTabLayoutViewHolder.setTabLayoutChild(mCategoryList);
    }


    @Override
    public int getItemCount() {
        // The section always has exactly one row.
        return 1;
    }

}
