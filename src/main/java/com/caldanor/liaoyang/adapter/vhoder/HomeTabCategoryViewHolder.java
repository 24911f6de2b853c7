/*
 * Holds a category header row: a title, a "more" text and a subtitle, looked up once and exposed
 * for the adapter to fill and to attach clicks to.
 */
package com.caldanor.liaoyang.adapter.vhoder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.R;

public class HomeTabCategoryViewHolder extends RecyclerView.ViewHolder {
    public TextView textViewTitle;
    public TextView textViewMore;
    public TextView textViewSubTitle;

    public HomeTabCategoryViewHolder(View itemView) {
        super(itemView);
        textViewTitle=itemView.findViewById(R.id.textViewTitle);
        textViewMore=itemView.findViewById(R.id.textViewMore);
        textViewSubTitle=itemView.findViewById(R.id.textViewSubTitle);
    }
}
