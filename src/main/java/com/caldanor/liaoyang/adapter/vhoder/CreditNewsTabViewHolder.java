/*
 * Wraps a tab row's view without looking up or binding anything of its own.
 */
package com.caldanor.liaoyang.adapter.vhoder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CreditNewsTabViewHolder extends RecyclerView.ViewHolder {


    public CreditNewsTabViewHolder(View itemView) {
        super(itemView);
    }
}
