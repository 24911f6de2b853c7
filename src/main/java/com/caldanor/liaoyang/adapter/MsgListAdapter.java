/*
 * Shows a message list whose rows are filled by MsgListViewHolder.setItemData, and reports a tap
 * on a row's delete control to a registered listener as that message's id. The list can be
 * replaced with setList or extended with addList, and both redraw the whole list. The list starts
 * empty and non-null, so counting and appending work before any data arrives.
 */
package com.caldanor.liaoyang.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.adapter.vhoder.MsgListViewHolder;
import com.caldanor.liaoyang.model.bean.MsgTypeDataBean;

import java.util.ArrayList;
import java.util.List;

public class MsgListAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MsgTypeDataBean.DataBean> list = new ArrayList<>();
    private setDelectMeassageListing setDelectMeassage;

    public List<MsgTypeDataBean.DataBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list by reference, so a later addList appends into that same object.
     */
    public void setList(List<MsgTypeDataBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public MsgListAdapter() {

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View mItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.msg_list_item, viewGroup,false);
        return new MsgListViewHolder(mItem);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        final MsgListViewHolder msgListViewHolder = (MsgListViewHolder)holder;

        msgListViewHolder.setItemData(list.get(position));

        // With no listener set, delete taps are ignored; the adapter itself never removes the row.
        msgListViewHolder.delect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(setDelectMeassage!=null){
                    // Reads the id at the position captured at bind time.
                    setDelectMeassage.addMessage( list.get(position).getId());

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Adds to whichever list is current and redraws every row, not only the appended ones.
     */
    public void addList(List<MsgTypeDataBean.DataBean> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }
    /**
     * Receives the id of the message whose delete control was tapped.
     */
    public interface setDelectMeassageListing{
        void addMessage(int id);
    }
    public void setSetDelectMeassage(setDelectMeassageListing  setDelectMeassage) {
        this.setDelectMeassage = setDelectMeassage;
    }

}
