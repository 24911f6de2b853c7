/*
 * Holds the two text views of a tab row. They are looked up once when the holder is created, so
 * the adapter can set them directly on each bind.
 */
package com.caldanor.liaoyang.adapter.vhoder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.R;

public class AppTabViewHolder extends RecyclerView.ViewHolder {

    public TextView textViewTabTitle,textViewEditHint;



    public AppTabViewHolder(View itemView) {
        super(itemView);

        textViewTabTitle=itemView.findViewById(R.id.textViewTabTitle);
        textViewEditHint=itemView.findViewById(R.id.textViewEditHint);
    }
}
