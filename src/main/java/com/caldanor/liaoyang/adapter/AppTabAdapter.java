/*
 * Supplies a single-row section header to a vlayout DelegateAdapter, showing the title given at
 * construction. The edit hint appears only when that title is exactly "我的应用"; for every other
 * title the hint is removed from the layout. The LayoutHelper passed in decides how this section
 * is placed within the combined list.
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
import com.caldanor.liaoyang.adapter.vhoder.AppTabViewHolder;

public class AppTabAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutHelper mHelper;

    private String mTitle;


    public AppTabAdapter(Context context, LayoutHelper layoutHelper, String title) {
        mTitle = title;
        mContext = context;
        mHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_tab_item, parent, false);
        return new AppTabViewHolder(mItem);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppTabViewHolder mAppTabViewHolder = (AppTabViewHolder) holder;

        mAppTabViewHolder.textViewTabTitle.setText(mTitle);

        // This is an exact string comparison, so mTitle must be non-null. GONE is used rather than
        // INVISIBLE, so the hint also gives up its space.
        if (mTitle.equals("我的应用")) {
            mAppTabViewHolder.textViewEditHint.setVisibility(View.VISIBLE);
        } else {
            mAppTabViewHolder.textViewEditHint.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        // The section always holds exactly one row, whatever the title.
        return 1;
    }

}
