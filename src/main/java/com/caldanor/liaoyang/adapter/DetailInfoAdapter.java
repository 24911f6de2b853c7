/*
 * Renders DataQueryControllerItemBean name/value pairs as rows of item_detail_info. A row is bold
 * when its name contains the data-count marker text or its value equals either of two fixed status
 * words. The row's time area is always hidden.
 */
package com.caldanor.liaoyang.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.model.bean.DataQueryControllerItemBean;

import java.util.List;

public class DetailInfoAdapter extends RecyclerView.Adapter<DetailInfoAdapter.DetailInfoHolder> {
    private OnItemClickListener mOnItemClickListener;
    /**
     * This is the caller's list reference. Changes to it appear only after the caller notifies the
     * adapter.
     */
    private List<DataQueryControllerItemBean> list;
    private Context mContext;

    public DetailInfoAdapter(Context context, List<DataQueryControllerItemBean> list) {
        this.mContext = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
    @NonNull

    @Override
    public DetailInfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DetailInfoHolder(LayoutInflater.from(mContext).inflate(R.layout.item_detail_info,null));
    }

    @Override
    public void onBindViewHolder(@NonNull DetailInfoHolder holder, int position) {
        // Bold is chosen by three text checks: the name contains the count marker, or the value
        // exactly equals one of two fixed words.
        if (list.get(position).getName().indexOf("数据量:") != -1 || list.get(position).getValue().equals("修复") || list.get(position).getValue().equals("异议")) {
            holder.item_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.item_value.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            // Both branches set the typeface because holders are recycled. A previously bold view
            // must be reset to normal.
            holder.item_title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.item_value.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        // This adapter never shows time, so the time row is hidden on every bind.
        holder.time_layout.setVisibility(View.GONE);
        holder.item_title.setText(list.get(position).getName());
        holder.item_value.setText((list.get(position).getValue()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class DetailInfoHolder extends RecyclerView.ViewHolder {
        private TextView item_title,item_value,company_item_time;
        private LinearLayout time_layout;
        public DetailInfoHolder(@NonNull View itemView) {
            super(itemView);
            item_title = (TextView) itemView.findViewById(R.id.company_item_title);
            item_value = (TextView) itemView.findViewById(R.id.company_item_value);
            company_item_time = (TextView) itemView.findViewById(R.id.company_item_time);
            time_layout = (LinearLayout) itemView.findViewById(R.id.time_layout);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(View view , int position);
    }
}
