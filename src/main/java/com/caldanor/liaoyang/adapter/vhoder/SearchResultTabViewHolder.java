/*
 * Holds a search result tab header whose only looked-up view is the top title text, exposed for
 * the adapter to fill.
 */
package com.caldanor.liaoyang.adapter.vhoder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.R;

public class SearchResultTabViewHolder extends RecyclerView.ViewHolder {

    public TextView textViewTopTitle;

    public SearchResultTabViewHolder(View itemView) {
        super(itemView);
        textViewTopTitle=itemView.findViewById(R.id.textViewTopTitle);
    }
}
