/*
 * Binds a list of commitment rows to promise_sign_item views. setListData swaps in the whole list
 * and redraws, and each row shows three text fields of one bean. Until setListData is called the
 * list is null and the adapter reports no rows.
 */
package com.caldanor.liaoyang.city.adapter.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.city.bean.PromiseSignBean;

import java.util.List;

/**
 * Rows of the commitment list: merchant, commitment and the issuing office.
 */
public class PromiseSignListAdapter extends RecyclerView.Adapter<PromiseSignListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Stores the caller's list reference as given, replaced wholesale by setListData, and stays
     * null until then.
     */
    private List<PromiseSignBean.ListBean> listData;

    public PromiseSignListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setListData(List<PromiseSignBean.ListBean> listData) {
        this.listData = listData;
        // Rebinds every visible row, since no finer change is worked out.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView adds the row itself; parent is passed only so the
        // row's layout params are read.
        View item = LayoutInflater.from(mContext).inflate(R.layout.promise_sign_item, parent, false);
        return new ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // listData is not null when this runs, because getItemCount reports 0 rows until a list is
        // set.
        PromiseSignBean.ListBean bean = listData.get(position);
        holder.title.setText(bean.getTitle());
        holder.chengnuoshu.setText(bean.getChengnuoshu());
        holder.zhuanmeijv.setText(bean.getZhuanmeijv());
    }

    @Override
    public int getItemCount() {
        return listData == null ? 0 : listData.size();
    }

    /**
     * Looks the three TextViews up once per created row, so each bind only sets text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title, chengnuoshu, zhuanmeijv;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            chengnuoshu = itemView.findViewById(R.id.chengnuoshu);
            zhuanmeijv = itemView.findViewById(R.id.zhuanmeijv);
        }
    }
}
