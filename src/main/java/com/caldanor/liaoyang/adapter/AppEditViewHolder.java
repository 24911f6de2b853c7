/*
 * Holds the name, flag and icon views of one app edit tile. Through OnDragVHListener, it turns the
 * tile light gray while it is being dragged and clears that background when the drag ends.
 */
package com.caldanor.liaoyang.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.utils.OnDragVHListener;

public class AppEditViewHolder extends RecyclerView.ViewHolder implements OnDragVHListener {

    public TextView textViewAppName;
    public ImageView imgViewFlag;
    public ImageView imgAppIcon;

    public AppEditViewHolder(View itemView) {
        super(itemView);

        textViewAppName = itemView.findViewById(R.id.textViewAppName);
        imgViewFlag = itemView.findViewById(R.id.imgViewFlag);
        imgAppIcon = itemView.findViewById(R.id.imgAppIcon);
    }

    @Override
    public void onItemSelected() {
        itemView.setBackgroundColor(Color.LTGRAY);
    }

    @Override
    public void onItemFinish() {
        // A colour value of 0 is fully transparent, so the tile shows what lies behind it again.
        itemView.setBackgroundColor(0);
    }
}
