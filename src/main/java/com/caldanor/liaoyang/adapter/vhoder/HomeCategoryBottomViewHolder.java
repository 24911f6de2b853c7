/*
 * Holds the views of one row that shows three products side by side, each slot with a title, an
 * image and a price. An adapter can fill the row without repeated lookups, because the constructor
 * finds all nine views once from the inflated row.
 */
package com.caldanor.liaoyang.adapter.vhoder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.R;

public class HomeCategoryBottomViewHolder extends RecyclerView.ViewHolder {

    public TextView textViewLeftTitle;
    public TextView textViewMiddleTitle;
    public TextView textViewRightTitle;
    public ImageView imgViewLeft;
    public ImageView imgViewMiddle;
    public ImageView imgViewRight;
    public TextView textViewPriceLeft;
    public TextView textViewPriceMiddle;
    public TextView textViewPriceRight;

    public HomeCategoryBottomViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null for an id the inflated layout lacks, so the row layout must
        // contain all nine ids before binders use these fields.
        textViewLeftTitle = (TextView) itemView.findViewById(R.id.textViewLeftTitle);
        textViewMiddleTitle = (TextView) itemView.findViewById(R.id.textViewMiddleTitle);
        textViewRightTitle = (TextView) itemView.findViewById(R.id.textViewRightTitle);
        imgViewLeft = (ImageView) itemView.findViewById(R.id.imgViewLeft);
        imgViewMiddle = (ImageView) itemView.findViewById(R.id.imgViewMiddle);
        imgViewRight = (ImageView) itemView.findViewById(R.id.imgViewRight);
        textViewPriceLeft = (TextView) itemView.findViewById(R.id.textViewPriceLeft);
        textViewPriceMiddle = (TextView) itemView.findViewById(R.id.textViewPriceMiddle);
        textViewPriceRight = (TextView) itemView.findViewById(R.id.textViewPriceRight);
    }

}
