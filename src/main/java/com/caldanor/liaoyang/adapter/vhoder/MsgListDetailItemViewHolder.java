/*
 * Holds a message detail row: the message text, an icon and a time label, looked up once and
 * exposed for the adapter to fill.
 */
package com.caldanor.liaoyang.adapter.vhoder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.R;

public class MsgListDetailItemViewHolder extends RecyclerView.ViewHolder {
    public TextView textViewMsgInfo;
    public ImageView imgViewMsgIcon;
    public TextView textViewTime;

    public MsgListDetailItemViewHolder(View itemView) {
        super(itemView);
        textViewMsgInfo = itemView.findViewById(R.id.textViewMsgInfo);
        imgViewMsgIcon = itemView.findViewById(R.id.imgViewMsgIcon);
        textViewTime = itemView.findViewById(R.id.textViewTime);
    }
}
