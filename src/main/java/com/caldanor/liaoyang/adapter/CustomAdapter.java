/*
 * Generic base adapter that owns its own item list. Subclasses supply the layout id and the
 * CustomHolder for each view type. refreshData and addMoreData copy items into the internal list
 * and notify RecyclerView. Binding hands each holder its item and routes holder clicks to the
 * registered OnItemClickListener.
 */
package com.caldanor.liaoyang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.adapter.vhoder.CustomHolder;
import com.caldanor.liaoyang.commen.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public abstract class CustomAdapter<T> extends RecyclerView.Adapter<CustomHolder<T>> {
    protected Context mContext;
    private List<T> mList;
    /**
     * Holds only the most recently created holder. Each onCreateViewHolder call overwrites it.
     */
    private CustomHolder<T> mHolder;
    private OnItemClickListener<T> listener;

    public CustomAdapter(Context context) {
        mContext = context;
        mList = new ArrayList<T>();
    }

    public void refreshData(List<T> list) {
        // A null argument is treated as an empty list. Items are copied in, so later changes to
        // the caller's list do not reach the adapter.
        List<T> temp = list == null ? new ArrayList<>() : list;
        mList.clear();
        mList.addAll(temp);
        notifyDataSetChanged();
    }

    public void addMoreData(List<T> list) {
        List<T> temp = list == null ? new ArrayList<>() : list;
        int oldSize = mList.size();
        mList.addAll(temp);
        // Only the appended range is announced. For example, 10 existing items plus 5 new ones
        // calls notifyItemRangeInserted(10, 5).
        notifyItemRangeInserted(oldSize, temp.size());
    }

    public List<T> getInfos() {
        return mList;
    }

    public T getItem(int position) {
        return mList == null ? null : mList.get(position);
    }

    public abstract CustomHolder<T> getHolder(View v, int viewType);

    @NonNull
    @Override
    public CustomHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(mContext).inflate(getLayoutId(viewType),parent,false);
        mHolder=getHolder(view,viewType);
        return mHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull CustomHolder<T> holder, int position) {
        // Binding is skipped for positions beyond the list.
        if (mList != null && mList.size() > position) {
            holder.setData(mList.get(position), position);
            holder.setOnItemClickListener(new CustomHolder.OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    // The position is read at click time, so the item stays correct after inserts
                    // shift rows. NO_POSITION, meaning the row is not currently attached to a
                    // position, is ignored.
                    int pos = holder.getAdapterPosition();
                    if (listener != null && mList.size()>0 && pos != RecyclerView.NO_POSITION) {
                        listener.onItemClick(v, getItemViewType(pos),
                                mList.get(pos),pos);
                    }
                }
            });
        }
    }

    public abstract int getLayoutId(int viewType);

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }
}
