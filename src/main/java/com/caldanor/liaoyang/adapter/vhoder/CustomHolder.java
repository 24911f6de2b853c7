/*
 * Base holder that sends every click on its item view to an optional listener and leaves binding
 * to subclasses through setData.
 */
package com.caldanor.liaoyang.adapter.vhoder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract  class CustomHolder <T> extends RecyclerView.ViewHolder implements View.OnClickListener{
    protected Context context;

    public CustomHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        // The holder registers itself here, so a click before setOnItemClickListener is called is
        // dropped by the null check in onClick.
        itemView.setOnClickListener(this);

    }

    protected OnViewClickListener listener;

    public interface OnViewClickListener {
        void onViewClick(View view);
    }

    public abstract void setData(T itemData, int position);



    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onViewClick(v);
        }
    }

    public void setOnItemClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }
}
