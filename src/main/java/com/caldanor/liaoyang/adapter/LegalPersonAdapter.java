/*
 * Lists legal-person records in a plain RecyclerView, each row showing getQymc as the title and
 * getTyshxydm after a fixed label. Taps are passed to an OnItemClickListener with the clicked view
 * and the position captured at bind time. The list is held by reference and must be non-null,
 * because the count reads its size.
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
import com.caldanor.liaoyang.model.bean.ServiceLegalPersonBean;

import java.util.ArrayList;

public class LegalPersonAdapter extends RecyclerView.Adapter<LegalPersonAdapter.LegalPersonHolder> {

    private Context mContext;
    private ArrayList<ServiceLegalPersonBean.RowsBean> list;
    private OnItemClickListener mOnItemClickListener;

    public LegalPersonAdapter(Context mContext, ArrayList<ServiceLegalPersonBean.RowsBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * Needs to be called before the first tap, because onClick calls the listener without a null
     * check.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    @NonNull
    @Override
    public LegalPersonHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with the parent for layout params but not attached, which leaves attaching to
        // the RecyclerView.
        return new LegalPersonHolder(LayoutInflater.from(mContext).inflate(R.layout.item_legal_person, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LegalPersonHolder holder, final int position) {
        holder.item_title.setText(list.get(position).getQymc());
        // Plain string concatenation, so a null getTyshxydm shows as "null" after the label.
        holder.item_content.setText("社会统一信用代码:" + list.get(position).getTyshxydm());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the value captured when the row was bound; it is not looked up
                // again at click time.
                mOnItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's TextViews once per inflated view, so binding does not search the view
     * tree again.
     */
    class LegalPersonHolder extends RecyclerView.ViewHolder {
        private TextView item_title, item_rightTitle, item_content;

        public LegalPersonHolder(@NonNull View itemView) {
            super(itemView);
            item_title = itemView.findViewById(R.id.item_title);
            item_rightTitle = itemView.findViewById(R.id.item_rightTitle);
            item_content = itemView.findViewById(R.id.item_content);
        }
    }

    /**
     * Receives the tapped row view and its bound position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
