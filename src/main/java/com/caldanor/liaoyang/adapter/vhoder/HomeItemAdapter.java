/*
 * Shows a list of HomeItemBean entries as rows from the homeitem layout, each with an optional
 * image, a title, a source and a release time text. setList and addList replace or extend the
 * backing list and then refresh the whole view. onBindViewHolder fills a row and attaches a click
 * handler that opens WebActivity with the item's title and content. The list and the Context given
 * at construction are shared by binding and by the click handlers.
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
import com.caldanor.liaoyang.WebActivity;
import com.caldanor.liaoyang.model.bean.HomeItemBean;
import com.caldanor.liaoyang.utils.ButtonUtil;
import com.caldanor.liaoyang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeItemAdapter extends RecyclerView.Adapter<HomeItemAdapter.ViewHolder> {

    /**
     * Starts empty so getItemCount works before any data arrives; setList swaps in the caller's
     * list by reference, so later addList calls grow that same list.
     */
    private List<HomeItemBean> lists = new ArrayList<>();
    private Context context;

    public HomeItemAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<HomeItemBean> lists) {
        this.lists = lists;
        notifyDataSetChanged();
    }

    /**
     * Appends to whatever list is current, then redraws every row, not only the new ones.
     */
    public void addList(List<HomeItemBean> lists) {
        this.lists.addAll(lists);
        notifyDataSetChanged();
    }

    public int getListSize() {
        return lists.size();
    }

    @NonNull
    @Override
    public HomeItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the layout's own size parameters apply, with attachToRoot false
        // because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.homeitem, parent, false);

        return new HomeItemAdapter.ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeItemAdapter.ViewHolder holder, int position) {
        // The image is hidden when StringUtils.checkEmpty gives an empty string for titleImg.
        // Otherwise Glide loads it with a placeholder during loading, a cross-fade and centre
        // cropping. Setting VISIBLE in the else branch matters because holders are recycled and
        // may still be hidden from an earlier row.
        if ("".equals(StringUtils.checkEmpty(lists.get(position).titleImg))) {
            holder.imgViewProduct.setVisibility(View.GONE);
        } else {
            holder.imgViewProduct.setVisibility(View.VISIBLE);
            GlideApp.with(context)
                    .load(lists.get(position).titleImg)
                    .placeholder(R.drawable.ic_default_image)
                    .transition(new DrawableTransitionOptions().crossFade())
                    .centerCrop()
                    .into(holder.imgViewProduct);
        }
        holder.textViewTitle.setText(lists.get(position).title);
        holder.textViewLocation.setText(lists.get(position).source);
        holder.textViewProductPrice.setText(lists.get(position).releaseTimeText);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap opens the web screen only when ButtonUtil.isFastClick() returns false; the
                // item's title and content go along as the "title" and "content" extras.
                if (!ButtonUtil.isFastClick()) {

                    Intent intent = new Intent(context, WebActivity.class);

                    intent.putExtra("title", lists.get(position).title);
                    intent.putExtra("content", lists.get(position).content);

                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists.size() >= 0 ? lists.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgViewProduct;
        private TextView textViewTitle;
        private TextView textViewLocation;
        private TextView textViewProductPrice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgViewProduct = (ImageView) itemView.findViewById(R.id.imgViewProduct);
            textViewTitle = (TextView) itemView.findViewById(R.id.textViewTitle);
            textViewLocation = (TextView) itemView.findViewById(R.id.textViewLocation);
            textViewProductPrice = (TextView) itemView.findViewById(R.id.textViewProductPrice);
        }
    }
}
