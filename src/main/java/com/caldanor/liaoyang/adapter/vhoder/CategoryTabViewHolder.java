/*
 * Looks up a category section's title, its nested RecyclerView and its group label views, and
 * exposes them as fields for the adapter to fill.
 */
package com.caldanor.liaoyang.adapter.vhoder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.R;

public class CategoryTabViewHolder extends RecyclerView.ViewHolder {
    public TextView textViewCategoryTitle;
    private TextView textViewEdit;


    /**
     * This is the nested list for the category's items; the holder only finds it and sets nothing
     * on it.
     */
    public RecyclerView recyclerView;

    public LinearLayout fu_title;//分组标签的控件
    public TextView fu_title_text;//标签显示的文字



    public CategoryTabViewHolder(View itemView) {
        super(itemView);
        textViewCategoryTitle = itemView.findViewById(R.id.textViewCategoryTitle);
        textViewEdit = itemView.findViewById(R.id.textViewEdit);
        // The nested list has the view id recycler, not a name that matches the field.
        recyclerView = itemView.findViewById(R.id.recycler);

        fu_title = itemView.findViewById(R.id.fu_title);
        fu_title_text = itemView.findViewById(R.id.fu_title_text);

    }

    public void setItemData(int position){
    }
}
