/*
 * Holds the views of a two-column product row, a title, image and price for the left and right
 * slot, resolved once in the constructor so an adapter can bind them directly.
 */
package com.caldanor.liaoyang.adapter.vhoder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.R;

public class HomeCategoryMiddleViewHolder extends RecyclerView.ViewHolder {

    public TextView textViewLeftTitle;
    public TextView textViewRightTitle;
    public ImageView imgViewLeft;
    public ImageView imgViewRight;
    public TextView textViewPriceLeft;
    public TextView textViewPriceRight;

    public HomeCategoryMiddleViewHolder(View itemView) {
        super(itemView);
        // The left and right ids match the ones in the three-column holder, so whichever row
        // layout is inflated for this holder must use the same ids.
        textViewLeftTitle = (TextView) itemView.findViewById(R.id.textViewLeftTitle);
        textViewRightTitle = (TextView) itemView.findViewById(R.id.textViewRightTitle);
        imgViewLeft = (ImageView) itemView.findViewById(R.id.imgViewLeft);
        imgViewRight = (ImageView) itemView.findViewById(R.id.imgViewRight);
        textViewPriceLeft = (TextView) itemView.findViewById(R.id.textViewPriceLeft);
        textViewPriceRight = (TextView) itemView.findViewById(R.id.textViewPriceRight);
    }

}
