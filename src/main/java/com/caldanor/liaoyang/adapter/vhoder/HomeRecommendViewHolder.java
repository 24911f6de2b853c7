/*
 * Holds the views of a recommendation row: a tab container, an image, a title, a location line, a
 * price line and a category title, all looked up once and exposed as public fields for the binding
 * adapter to fill. A HomeDataBean can be attached through setItemData.
 */
package com.caldanor.liaoyang.adapter.vhoder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.model.bean.HomeDataBean;

public class HomeRecommendViewHolder extends RecyclerView.ViewHolder {

    public RelativeLayout relTab;
    public ImageView imgViewProduct;
    public TextView textViewTitle;
    public TextView textViewLocation;
    public TextView textViewProductPrice;
    public TextView textViewCategoryTitle;

    private HomeDataBean itemBean;

    public HomeRecommendViewHolder(View itemView) {
        super(itemView);
        relTab =itemView.findViewById(R.id.relTab);
        imgViewProduct = itemView.findViewById(R.id.imgViewProduct);
        textViewTitle = itemView.findViewById(R.id.textViewTitle);
        textViewLocation = itemView.findViewById(R.id.textViewLocation);
        textViewProductPrice = itemView.findViewById(R.id.textViewProductPrice);
        textViewCategoryTitle = itemView.findViewById(R.id.textViewCategoryTitle);
    }

    /**
     * Only stores the bean and sets no text or image. Whoever binds the row must still fill the
     * public views.
     */
    public void setItemData(HomeDataBean itemBean) {
        this.itemBean = itemBean;
    }
}
