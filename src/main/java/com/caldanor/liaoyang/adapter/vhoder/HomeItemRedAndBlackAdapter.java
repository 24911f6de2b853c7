/*
 * Shows red and black list entries as rows that reuse the homeitem layout, with its image always
 * hidden; each row shows a company name, a source table and a receive date. A tap opens
 * HomeItemDetailsActivity. It passes the type given to the constructor, the company name as the id
 * extra and the fixed "getblackshow" value as the url extra. setList and addList replace or extend
 * the backing list and then refresh every row.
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

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.model.bean.RedAndBlackListBean;
import com.caldanor.liaoyang.ui.activityhushi.HomeItemDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeItemRedAndBlackAdapter extends RecyclerView.Adapter<HomeItemRedAndBlackAdapter.ViewHolder> {

    private List<RedAndBlackListBean.DataListBean> lists = new ArrayList<>();
    private Context context;
    /**
     * Passed unchanged to the details screen; this adapter never inspects it.
     */
    private String type;

    public HomeItemRedAndBlackAdapter(Context context, String type) {
        this.type = type;
        this.context = context;
    }

    /**
     * Keeps the caller's list by reference; the list must be non-null, because getItemCount and
     * binding read it directly.
     */
    public void setList(List<RedAndBlackListBean.DataListBean> lists) {
        this.lists = lists;
        notifyDataSetChanged();
    }

    public void addList(List<RedAndBlackListBean.DataListBean> lists) {
        this.lists.addAll(lists);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HomeItemRedAndBlackAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.homeitem, parent, false);

        return new HomeItemRedAndBlackAdapter.ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeItemRedAndBlackAdapter.ViewHolder holder, int position) {
        // The shared layout has an image slot that this list never fills, so the image is hidden
        // on every bind.
        holder.imgViewProduct.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, HomeItemDetailsActivity.class);
                intent.putExtra("type", type);
                // The company name is used as the id, so two entries with the same company name
                // send an identical id extra.
                intent.putExtra("id", lists.get(position).getCompanyname());
                intent.putExtra("url", "getblackshow");
                context.startActivity(intent);
            }
        });
        // getSourcetable fills the location slot and getReceivedate fills the date slot of the
        // shared layout.
        holder.textViewTitle.setText(lists.get(position).getCompanyname());
        holder.textViewLocation.setText(lists.get(position).getSourcetable());
        holder.textViewProductPrice.setText(lists.get(position).getReceivedate());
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
