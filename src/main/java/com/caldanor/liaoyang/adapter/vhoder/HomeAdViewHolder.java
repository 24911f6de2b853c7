/*
 * Wraps an ad row's view and binds nothing of its own.
 */
package com.caldanor.liaoyang.adapter.vhoder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HomeAdViewHolder extends RecyclerView.ViewHolder {


    public HomeAdViewHolder(View itemView) {
        super(itemView);

    }
}
