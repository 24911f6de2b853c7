/*
 * Wraps a tab row view with no child references, so an adapter can tell it apart by holder type.
 */
package com.caldanor.liaoyang.adapter.vhoder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HomeCreditNewsTabViewHolder extends RecyclerView.ViewHolder {

    public HomeCreditNewsTabViewHolder(View itemView) {
        super(itemView);
    }

}
