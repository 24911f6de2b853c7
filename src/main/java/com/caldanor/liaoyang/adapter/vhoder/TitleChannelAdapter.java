/*
 * Supplies one header row to a vlayout DelegateAdapter. The row inflates home_title_item and shows
 * the title string given at construction, and the LayoutHelper passed in decides how that section
 * is laid out.
 */
package com.caldanor.liaoyang.adapter.vhoder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.caldanor.liaoyang.R;

public class TitleChannelAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private String title = "";
    private LayoutHelper mHelper ;

    public TitleChannelAdapter(LayoutHelper mHelper,String title) {
        this.mHelper = mHelper;
        this.title = title;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the helper given to the constructor, so the caller controls this section's
        // layout.
        return mHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View mItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_title_item, viewGroup, false);
        return new HomeTitlelViewHolder(mItem);
    }


    @Override
    public int getItemViewType(int position) {
        // A single fixed view type, since this section only ever holds one kind of row.
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast matches onCreateViewHolder, which only ever creates HomeTitlelViewHolder.
        HomeTitlelViewHolder homeChannelViewHolder = (HomeTitlelViewHolder) viewHolder;
        homeChannelViewHolder.textTitleName.setText(title);

    }


    @Override
    public int getItemCount() {
        return  1;
    }
}
