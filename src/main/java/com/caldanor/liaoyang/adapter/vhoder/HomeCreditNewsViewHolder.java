/*
 * Holds the three text views of a news row (its main text, tag title and time), looked up once
 * when the holder is created so binding only has to set text.
 */
package com.caldanor.liaoyang.adapter.vhoder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.R;

public class HomeCreditNewsViewHolder extends RecyclerView.ViewHolder {

    public TextView textViewInfo;
    public TextView textViewTagTitle;
    public TextView textViewTime;

    public HomeCreditNewsViewHolder(View itemView) {
        super(itemView);
        textViewInfo = (TextView) itemView.findViewById(R.id.textViewInfo);
        textViewTagTitle = (TextView) itemView.findViewById(R.id.textViewTagTitle);
        textViewTime = (TextView) itemView.findViewById(R.id.textViewTime);
    }
}
