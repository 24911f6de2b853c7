/*
 * Caches the image, title and value views of one list item, looked up once by ID at creation, so
 * binding code can set them directly.
 */
package com.caldanor.liaoyang.city.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.R;

public class HomeAddServiceListViewHolder extends RecyclerView.ViewHolder {

    public ImageView ItemImage;
    public TextView ItemTitle, ItemValue;

    public HomeAddServiceListViewHolder(View itemView) {
        super(itemView);
        ItemImage = itemView.findViewById(R.id.addService_ItemImage);
        ItemTitle = itemView.findViewById(R.id.addService_ItemTitle);
        ItemValue = itemView.findViewById(R.id.addService_ItemValue);
    }

}
