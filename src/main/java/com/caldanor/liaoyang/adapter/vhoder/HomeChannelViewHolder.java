/*
 * Holds the app icon and name of a channel tile and gives drag feedback through OnDragVHListener.
 * The tile turns light gray while it is selected and has no background colour when the drag ends.
 */
package com.caldanor.liaoyang.adapter.vhoder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.utils.OnDragVHListener;

public class HomeChannelViewHolder extends RecyclerView.ViewHolder implements OnDragVHListener {

    public ImageView imgAppIcon;
    public TextView textViewAppName;

    public HomeChannelViewHolder(View itemView) {
        super(itemView);
        textViewAppName = (TextView) itemView.findViewById(R.id.textViewAppName);
        imgAppIcon = (ImageView) itemView.findViewById(R.id.imgAppIcon);
    }

    @Override
    public void onItemSelected() {
        itemView.setBackgroundColor(Color.LTGRAY);
    }

    @Override
    public void onItemFinish() {
        // Zero is a fully transparent colour, so this clears the gray instead of restoring
        // whatever background the row had before.
        itemView.setBackgroundColor(0);
    }
}
