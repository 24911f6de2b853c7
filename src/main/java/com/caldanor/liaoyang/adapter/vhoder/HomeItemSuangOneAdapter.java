/*
 * Shows rows of HomeTapViewPageDataOneBean.RowsBean in the shared homeitem layout with its image
 * hidden. Each row shows the name from getCfXdrMc, a fixed date label and the date from
 * getCfJdrqText. A tap opens HomeItemDetailsActivity with an empty type, a fixed title, the row id
 * and the "/api/doublepublicity/xzcfDetail" path. setList replaces the list by reference, addList
 * extends it, and both redraw all rows.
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
import com.caldanor.liaoyang.model.bean.HomeTapViewPageDataOneBean;
import com.caldanor.liaoyang.ui.activityhushi.HomeItemDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeItemSuangOneAdapter extends RecyclerView.Adapter<HomeItemSuangOneAdapter.ViewHolder> {

    private List<HomeTapViewPageDataOneBean.RowsBean> lists = new ArrayList<>();
    private Context context;

    public HomeItemSuangOneAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<HomeTapViewPageDataOneBean.RowsBean> lists) {
        this.lists = lists;
        notifyDataSetChanged();
    }

    public void addList(List<HomeTapViewPageDataOneBean.RowsBean> lists) {
        this.lists.addAll(lists);
        notifyDataSetChanged();
    }

    /**
     * Empties the current list in place, which also empties any list handed earlier to setList,
     * since that list is held by reference.
     */
    public void clearList() {
        lists.clear();
    }

    @NonNull
    @Override
    public HomeItemSuangOneAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.homeitem, parent, false);

        return new HomeItemSuangOneAdapter.ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeItemSuangOneAdapter.ViewHolder holder, int position) {
        holder.imgViewProduct.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, HomeItemDetailsActivity.class);
                // The type extra is an empty string, not left out, so a reader of this extra gets
                // "" instead of null.
                intent.putExtra("type", "");
                intent.putExtra("title", "行政处罚详情");
                intent.putExtra("id", lists.get(position).getId());
                // Unlike the red and black adapter, this url extra is a path that begins with a
                // slash, not a bare name.
                intent.putExtra("url", "/api/doublepublicity/xzcfDetail");
                context.startActivity(intent);
            }
        });
        holder.textViewTitle.setText(lists.get(position).getCfXdrMc());
        // The label is a fixed string; only the name and the date change from row to row.
        holder.textViewLocation.setText("处罚决定日期:");
        // When the date text is null, the view is cleared.
        if (lists.get(position).getCfJdrqText() != null) {
            // The date is an object turned into text with toString, so whatever that type's
            // toString produces is shown as it is.
            holder.textViewProductPrice.setText(lists.get(position).getCfJdrqText().toString());
        } else {
            holder.textViewProductPrice.setText("");
        }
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
