/*
 * Holds a title row and reacts to drag callbacks through OnDragVHListener. The row turns light
 * gray while it is selected, and it becomes transparent again when the operation ends, so a
 * dragged row stands out only during the drag.
 */
package com.caldanor.liaoyang.adapter.vhoder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.utils.OnDragVHListener;

public class HomeTitlelViewHolder extends RecyclerView.ViewHolder implements OnDragVHListener {
    public TextView textTitleName;

    public HomeTitlelViewHolder(View itemView) {
        super(itemView);
        textTitleName = itemView.findViewById(R.id.textTitleName);
    }

    /**
     * Item被选择时
     */
    @Override
    public void onItemSelected() {
        itemView.setBackgroundColor(Color.LTGRAY);
    }

    /**
     * Item操作完成时
     */
    @Override
    public void onItemFinish() {
        // Resetting to TRANSPARENT rather than to a layout color means any background set on
        // itemView is lost after the first drag.
        itemView.setBackgroundColor(Color.TRANSPARENT);
    }
}
