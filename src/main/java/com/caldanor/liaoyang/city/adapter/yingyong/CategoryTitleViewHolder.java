/*
 * Holds the tab container of a category title row, which CategoryCityAdapter refills with tab
 * TextViews on every bind.
 */
package com.caldanor.liaoyang.city.adapter.yingyong;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.R;

public class CategoryTitleViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout linearLayout;
    public CategoryTitleViewHolder(View itemView) {
        super(itemView);
        linearLayout = itemView.findViewById(R.id.enterprise_project_tablayout);

    }

    public void setItemData(int position) {

    }
}
