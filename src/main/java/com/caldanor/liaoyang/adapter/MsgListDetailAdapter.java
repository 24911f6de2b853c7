/*
 * Shows message detail rows, each with text and a circular icon loaded by Glide. setList appends
 * into the adapter's own list rather than replacing it, and it does not notify, so repeated calls
 * pile up items and the view updates only after the caller calls a notify method.
 */
package com.caldanor.liaoyang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.GlideApp;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.adapter.vhoder.MsgListDetailItemViewHolder;
import com.caldanor.liaoyang.imageloader.transformation.CircleTransformation;
import com.caldanor.liaoyang.model.bean.MsgListItemBean;

import java.util.ArrayList;
import java.util.List;

public class MsgListDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned by the adapter and never reassigned, so getList hands out the live list that binding
     * reads.
     */
    private List<MsgListItemBean> list = new ArrayList<>();
    private Context mContext;

    public List<MsgListItemBean> getList() {
        return list;
    }

    /**
     * Appends rather than replaces: calling it twice with two items each leaves four rows.
     */
    public void setList(List<MsgListItemBean> list) {
        this.list.addAll(list);
    }

    public MsgListDetailAdapter(Context mContext) {
        this.mContext = mContext;

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View mItemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.msg_list_item_detail, viewGroup, false);
        return new MsgListDetailItemViewHolder(mItemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        MsgListDetailItemViewHolder msgListDetailItemViewHolder = (MsgListDetailItemViewHolder) holder;
        msgListDetailItemViewHolder.textViewMsgInfo.setText(list.get(position).text);
        // Crops the icon to a circle with CircleTransformation and shows app_icon_def if loading
        // fails.
        GlideApp.with(mContext).load(list.get(position).ico_url).transform(new CircleTransformation()).error(R.drawable.app_icon_def).into(msgListDetailItemViewHolder.imgViewMsgIcon);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


}
