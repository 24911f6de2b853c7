/*
 * Lists DetailsBean entries as key and value rows in the lvxingshe_details_item layout. When the
 * type is "旅行社" (travel agency), tapping a row opens LvXingSheDetailsActivity titled "旅行社详情" with
 * that bean as a Serializable extra. In any other mode, rows are display only. getItemCount also
 * prunes the backing list, removing entries whose key and vlaue are both empty by
 * StringUtils.checkEmpty.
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
import com.caldanor.liaoyang.model.bean.DetailsBean;
import com.caldanor.liaoyang.ui.activityhushi.LvXingSheDetailsActivity;
import com.caldanor.liaoyang.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LvXingSheDetailsAdapter extends RecyclerView.Adapter<LvXingSheDetailsAdapter.ViewHolder> {

    private List<DetailsBean> lists = new ArrayList<>();
    private Context context;
    /**
     * The default is "", so the one-argument constructor gives display-only rows. The
     * literal-first "旅行社".equals(type) check also gives false for a null type.
     */
    private String type = "";

    public LvXingSheDetailsAdapter(Context context) {
        this.context = context;
    }

    public LvXingSheDetailsAdapter(String type, Context context) {
        this.type = type;
        this.context = context;
    }

    /**
     * Keeps the caller's list object itself. The pruning in getItemCount therefore also shrinks
     * the caller's list.
     */
    public void setList(List<DetailsBean> list) {
        this.lists = list;
        notifyDataSetChanged();
    }

    public void addList(List<DetailsBean> list) {
        this.lists.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lvxingshe_details_item, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.text_title.setText(lists.get(position).key);
        holder.text_content.setText(lists.get(position).vlaue);
        if ("旅行社".equals(type)) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, LvXingSheDetailsActivity.class);
                    intent.putExtra("title", "旅行社详情");
                    // The cast requires DetailsBean to be Serializable, otherwise the tap fails
                    // with a ClassCastException.
                    intent.putExtra("DetailsBean", (Serializable) lists.get(position));
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // drop entries whose key and value are both empty
        for (int i = 0; i < lists.size(); i++) {
            if ("".equals(StringUtils.checkEmpty(lists.get(i).key)) && "".equals(StringUtils.checkEmpty(lists.get(i).vlaue))) {
                lists.remove(i);
                // Stepping back re-checks the element that shifted into the removed slot. For
                // example, with [("a","1"),("",""),("","")], the entry at index 1 is removed, i
                // becomes 0 and then 1 again, the next empty entry is removed, and the count
                // returned is 1.
                i--;
            }
        }
        return lists.size() >= 0 ? lists.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView text_title;
        private TextView text_content;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            text_title = itemView.findViewById(R.id.text_title);
            text_content = itemView.findViewById(R.id.text_content);
        }
    }
}
