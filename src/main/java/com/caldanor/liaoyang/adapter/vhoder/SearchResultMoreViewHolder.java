/*
 * Wraps a row view without looking up any children, so any click or content has to be set on
 * itemView itself.
 */
package com.caldanor.liaoyang.adapter.vhoder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SearchResultMoreViewHolder extends RecyclerView.ViewHolder {

    public SearchResultMoreViewHolder(View itemView) {
        super(itemView);
    }
}
