/*
 * Shows travel listings whose fields depend on the category title given at construction. For
 * "A级旅游景区" a row shows jqmc as its name, and for "星级酒店" it shows fdmc; both show jdjs as the
 * second line plus an optional thumbnail from smallimageurl. Tapping a row in either category
 * opens DravelDetailsActivity with the whole row bean and the category title. For "旅行社" or any
 * other title, nothing is bound and no click listener is set. setList replaces the backing list
 * and addList appends to it, each followed by a full refresh.
 */
package com.caldanor.liaoyang.adapter.vhoder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.caldanor.liaoyang.GlideApp;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.model.bean.XinyiyouBean;
import com.caldanor.liaoyang.ui.activityhushi.DravelDetailsActivity;
import com.caldanor.liaoyang.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ServiceXinyiyouAdapter extends RecyclerView.Adapter<ServiceXinyiyouAdapter.ViewHolder> {

    /**
     * Begins empty, so the list reports zero rows before setList is called.
     */
    private List<XinyiyouBean.RowsBean> lists = new ArrayList<>();
    private Context context;
    private String title;

    public ServiceXinyiyouAdapter(String title, Context context){
        this.title = title;
        this.context = context;
    }

    public void setList(List<XinyiyouBean.RowsBean> lists){
        // Stores the passed list by reference, so addList later appends into this same object.
        this.lists = lists;
        notifyDataSetChanged();
    }

    public void addList(List<XinyiyouBean.RowsBean> lists) {
        this.lists.addAll(lists);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgViewProduct;
        private TextView textViewTitle;
        private TextView textViewLocation;
        private TextView textViewProductPrice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgViewProduct = itemView.findViewById(R.id.imgViewProduct);
            textViewTitle = itemView.findViewById(R.id.textViewTitle);
            textViewLocation = itemView.findViewById(R.id.textViewLocation);
            textViewProductPrice = itemView.findViewById(R.id.textViewProductPrice);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.homeitem, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The title is fixed per adapter, so every row of one adapter takes the same branch below.
        if ("A级旅游景区".equals(title)){
            // A thumbnail is shown only when StringUtils.checkEmpty of the URL is not the empty
            // string. Otherwise the image view is set to GONE, so the text takes its space.
            if ("".equals(StringUtils.checkEmpty(lists.get(position).smallimageurl))){
                holder.imgViewProduct.setVisibility(View.GONE);
            }else {
                // Visibility is set back explicitly because holders are recycled, and one may
                // still be GONE from an earlier row without an image.
                holder.imgViewProduct.setVisibility(View.VISIBLE);
                // Loads the image asynchronously into the view, showing ic_default_image until it
                // arrives, then cross-fading it in, center-cropped.
                GlideApp.with(context).load(lists.get(position).smallimageurl)
                        .placeholder(R.drawable.ic_default_image)
                        .transition(new DrawableTransitionOptions().crossFade())
                        .centerCrop()
                        .into(holder.imgViewProduct);
            }

            holder.textViewTitle.setText(lists.get(position).jqmc);
            holder.textViewLocation.setText(lists.get(position).jdjs);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context,DravelDetailsActivity.class);
                    // The full row bean is passed as a Serializable extra rather than an id, and
                    // the literal title below tells the details screen which category it belongs
                    // to.
                    intent.putExtra("RowsBean",(Serializable) lists.get(position));
                    intent.putExtra("title","A级旅游景区");
                    context.startActivity(intent);
                }
            });

        }else if ("旅行社".equals(title)){
            // 旅行社条目不做绑定
        }else if ("星级酒店".equals(title)){
            // Same thumbnail rule as the scenic-spot branch; only the name field differs (fdmc
            // instead of jqmc).
            if ("".equals(StringUtils.checkEmpty(lists.get(position).smallimageurl))){
                holder.imgViewProduct.setVisibility(View.GONE);
            }else {
                holder.imgViewProduct.setVisibility(View.VISIBLE);
                GlideApp.with(context).load(lists.get(position).smallimageurl)
                        .placeholder(R.drawable.ic_default_image)
                        .transition(new DrawableTransitionOptions().crossFade())
                        .centerCrop()
                        .into(holder.imgViewProduct);
            }
            holder.textViewTitle.setText(lists.get(position).fdmc);
            holder.textViewLocation.setText(lists.get(position).jdjs);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context,DravelDetailsActivity.class);
                    intent.putExtra("RowsBean",(Serializable) lists.get(position));
                    // Passed as a literal; it equals title, since this branch only runs when title
                    // is "星级酒店".
                    intent.putExtra("title","星级酒店");
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Equals lists.size(), since a size cannot be negative.
        return lists.size()>=0?lists.size():0;
    }
}
