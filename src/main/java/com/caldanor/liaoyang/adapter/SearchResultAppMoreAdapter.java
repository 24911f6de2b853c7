/*
 * Adds a single "more results" row to a vlayout search page. Tapping the row opens
 * CategoryAppSearchActivity with the search keyword passed under the "keyWord" extra. The keyword
 * and the layout helper are fixed when the adapter is constructed.
 */
package com.caldanor.liaoyang.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.adapter.vhoder.SearchResultMoreViewHolder;
import com.caldanor.liaoyang.ui.activity.CategoryAppSearchActivity;

public class SearchResultAppMoreAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private LayoutHelper mHelper;
    private Context mContext;
    private String mKeyWord;

    public SearchResultAppMoreAdapter(Context context, LayoutHelper helper, String keyWord) {
        this.mContext = context;
        this.mHelper = helper;
        this.mKeyWord = keyWord;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_more, parent, false);
        return new SearchResultMoreViewHolder(mItem);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SearchResultMoreViewHolder mSearchResultMoreViewHolder = (SearchResultMoreViewHolder) holder;
        // The listener is set anew on every bind and reads mKeyWord when clicked, not when bound.
        // It starts the activity from the clicked view's context rather than from the stored
        // mContext.
        mSearchResultMoreViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent();
                mIntent.putExtra("keyWord", mKeyWord);
                mIntent.setClass(v.getContext(), CategoryAppSearchActivity.class);
                v.getContext().startActivity(mIntent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whatever the keyword, even a null or empty one.
        return 1;
    }
}
