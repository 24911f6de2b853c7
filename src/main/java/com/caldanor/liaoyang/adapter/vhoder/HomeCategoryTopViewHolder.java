/*
 * Looks up the six views of one category row once, so the adapter binding the row can set titles
 * and images through these public fields.
 */
package com.caldanor.liaoyang.adapter.vhoder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.R;

/**
 * Three-column goods row of the category block: a title and an image on the left, in the middle
 * and on the right.
 */
public class HomeCategoryTopViewHolder extends RecyclerView.ViewHolder {

    public TextView textViewLeftTitle;
    public TextView textViewMiddleTitle;
    public TextView textViewRightTitle;
    public ImageView imgViewLeft;
    public ImageView imgViewMiddle;
    public ImageView imgViewRight;

    public HomeCategoryTopViewHolder(View itemView) {
        super(itemView);
        // The row layout must contain all six ids; findViewById returns null for a missing one,
        // and that field stays null.
        textViewLeftTitle = (TextView) itemView.findViewById(R.id.textViewLeftTitle);
        textViewMiddleTitle = (TextView) itemView.findViewById(R.id.textViewMiddleTitle);
        textViewRightTitle = (TextView) itemView.findViewById(R.id.textViewRightTitle);
        imgViewLeft = (ImageView) itemView.findViewById(R.id.imgViewLeft);
        imgViewMiddle = (ImageView) itemView.findViewById(R.id.imgViewMiddle);
        imgViewRight = (ImageView) itemView.findViewById(R.id.imgViewRight);
    }
}
