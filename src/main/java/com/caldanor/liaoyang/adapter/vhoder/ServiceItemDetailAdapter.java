/*
 * Shows a list of approval records, one row each with the body name, approval time text, approval
 * state text and description. Tapping a row opens ServiceItemCreditDetailsActivity with the
 * adapter's title and that row's id as extras. setList swaps in a new backing list and addList
 * appends to the current one. Both refresh every row with notifyDataSetChanged, and getListSize
 * reports the current count.
 */
package com.caldanor.liaoyang.adapter.vhoder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.city.bean.DissentRepairControllerBean;
import com.caldanor.liaoyang.ui.activityhushi.ServiceItemCreditDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class ServiceItemDetailAdapter extends RecyclerView.Adapter<ServiceItemDetailAdapter.ViewHolder> {

    /**
     * Starts as an empty list, so getItemCount and addList work before setList is ever called.
     */
    private List<DissentRepairControllerBean.DataBean.RowsBean> lists = new ArrayList<>();
    private Context context;
    private String title;

    public ServiceItemDetailAdapter(String title, Context context){
        this.title = title;
        this.context = context;
    }


    public int getListSize(){
        return lists.size();
    }

    public void setList(List<DissentRepairControllerBean.DataBean.RowsBean> lists){
        // Keeps the caller's list itself rather than a copy, so a later addList appends into that
        // same list object.
        this.lists = lists;
        notifyDataSetChanged();
    }

    public void addList(List<DissentRepairControllerBean.DataBean.RowsBean> lists) {
        this.lists.addAll(lists);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView time;
        private TextView textViewTitle;
        private TextView state;
        private TextView content;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.time);
            textViewTitle = itemView.findViewById(R.id.textViewTitle);
            state = itemView.findViewById(R.id.state);
            content = itemView.findViewById(R.id.content);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.serviceitem, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.textViewTitle.setText(lists.get(position).getBodyName());
        holder.time.setText(lists.get(position).getAdminApprovalTimeText());
        holder.state.setText(lists.get(position).getAdminApprovalStateText());
        holder.content.setText(lists.get(position).getApplyDesc());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ServiceItemCreditDetailsActivity.class);
                intent.putExtra("title",title);
                // position is the value captured when this row was bound. Both setList and addList
                // rebind all rows, so it stays in step with changes made through them.
                intent.putExtra("id",lists.get(position).getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A size is never negative, so this returns lists.size(), and an empty list shows no rows.
        return lists.size()>=0?lists.size():0;
    }
}
