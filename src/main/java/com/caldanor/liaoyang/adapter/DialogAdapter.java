/*
 * Lists plain strings in item_dialog rows and reports a tapped row's view and position to an
 * OnItemClickListener. The list passed to the constructor is used directly as the data source.
 */
package com.caldanor.liaoyang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.R;

import java.util.ArrayList;

public class DialogAdapter extends RecyclerView.Adapter<DialogAdapter.DialogViewHolder> {

    /**
     * The caller's list reference; getItemCount and binding read it directly.
     */
    private ArrayList<String> list;
    private Context mContext;

    private DialogAdapter.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(DialogAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
    public DialogAdapter(Context context, ArrayList<String>  list){
        this.list = list;
        mContext = context;
    }
    @NonNull
    @Override
    public DialogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_dialog,null);
        DialogAdapter.DialogViewHolder dialogViewHolder = new DialogAdapter.DialogViewHolder(inflate);
        return dialogViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull DialogViewHolder viewHolder, int position) {
        // The listener is called without a null check, so setOnItemClickListener must run before
        // any row can be tapped.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position reported is the one captured at bind time.
                mOnItemClickListener.onItemClick(view,position);
            }
        });
        viewHolder.item_text.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class DialogViewHolder extends RecyclerView.ViewHolder{
        public TextView item_text;
        public DialogViewHolder(@NonNull View itemView) {
            super(itemView);
            item_text = itemView.findViewById(R.id.item_text);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }
}
