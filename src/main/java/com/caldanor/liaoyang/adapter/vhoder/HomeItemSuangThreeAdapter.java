/*
 * Shows rows of HomeTapViewPageDataThreeBean.RowsBean in the shared homeitem layout with the image
 * hidden. Each row shows the name from getXkXdrMc, a fixed date label and getXkJdrqText. A tap
 * opens HomeItemDetailsActivity with type "5", the row id, a fixed title and the
 * "/api/doublepublicity/xzxkDetail" path. Unlike the other list adapters here, clearList also
 * redraws, and getItemCount reports zero for a null list.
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
import com.caldanor.liaoyang.model.bean.HomeTapViewPageDataThreeBean;
import com.caldanor.liaoyang.ui.activityhushi.HomeItemDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeItemSuangThreeAdapter extends RecyclerView.Adapter<HomeItemSuangThreeAdapter.ViewHolder> {

    private List<HomeTapViewPageDataThreeBean.RowsBean> lists;
    private Context context;

    public HomeItemSuangThreeAdapter(Context context) {
        this.context = context;
        // The list is created here instead of at the field, with the same effect: the adapter
        // starts empty and can be counted.
        lists = new ArrayList<>();
    }

    public void setList(List<HomeTapViewPageDataThreeBean.RowsBean> lists) {
        // After setList(null), getItemCount reports zero rows; addList and clearList need a
        // non-null list to have been set first.
        this.lists = lists;
        notifyDataSetChanged();
    }

    public void addList(List<HomeTapViewPageDataThreeBean.RowsBean> lists) {
        this.lists.addAll(lists);
        notifyDataSetChanged();
    }

    /**
     * Empties the list in place and redraws, so a list passed to setList is emptied for its owner
     * as well.
     */
    public void clearList() {
        lists.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HomeItemSuangThreeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.homeitem, parent, false);

        return new HomeItemSuangThreeAdapter.ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeItemSuangThreeAdapter.ViewHolder holder, int position) {
        holder.imgViewProduct.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, HomeItemDetailsActivity.class);
                // The type value "5" and the title are the same for every row of this list.
                intent.putExtra("type", "5");
                intent.putExtra("id", lists.get(position).getId());
                intent.putExtra("title", "行政许可(自然人)详情");
                intent.putExtra("url","/api/doublepublicity/xzxkDetail");
                context.startActivity(intent);
            }
        });
        holder.textViewTitle.setText(lists.get(position).getXkXdrMc());
        holder.textViewLocation.setText("行政许可日期:");
        // The text is set directly; TextView.setText shows a null value as empty text.
        holder.textViewProductPrice.setText(lists.get(position).getXkJdrqText());
    }

    @Override
    public int getItemCount() {
        // For example, a new adapter reports 0, after setList with five rows it reports 5, and
        // after setList(null) it reports 0 instead of throwing.
        return lists == null ? 0 : lists.size();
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
