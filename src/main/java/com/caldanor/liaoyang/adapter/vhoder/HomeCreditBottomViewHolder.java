/*
 * Wraps a row view that needs no child lookups, giving an adapter a distinct holder type for it.
 */
package com.caldanor.liaoyang.adapter.vhoder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HomeCreditBottomViewHolder extends RecyclerView.ViewHolder {

    public HomeCreditBottomViewHolder(View itemView) {
        super(itemView);
    }
}
