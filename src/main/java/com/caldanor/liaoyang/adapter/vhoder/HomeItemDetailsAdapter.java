/*
 * Lists DetailsBean key/value pairs as title and content rows from the detailsitem layout. The
 * optional type given at construction decides the click behaviour: only when it equals "旅行社" does
 * each row open LvXingSheDetailsActivity with the whole bean attached. getItemCount also prunes
 * the shared list, deleting pairs whose key and value are both empty, so the count matches the
 * rows that get bound.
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

public class HomeItemDetailsAdapter extends RecyclerView.Adapter<HomeItemDetailsAdapter.ViewHolder> {

    private List<DetailsBean> lists = new ArrayList<>();
    private Context context;
    /**
     * Defaults to the empty string, so the one-argument constructor yields rows without click
     * handlers.
     */
    private String type = "";

    public HomeItemDetailsAdapter(Context context) {
        this.context = context;
    }

    public HomeItemDetailsAdapter(String type, Context context) {
        this.type = type;
        this.context = context;
    }

    public void setList(List<DetailsBean> lists) {
        this.lists = lists;
        notifyDataSetChanged();
    }

    public void addList(List<DetailsBean> lists) {
        this.lists.addAll(lists);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HomeItemDetailsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.detailsitem, parent, false);

        return new HomeItemDetailsAdapter.ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeItemDetailsAdapter.ViewHolder holder, int position) {
        holder.text_title.setText(lists.get(position).key);
        holder.text_content.setText(lists.get(position).vlaue);

        if ("旅行社".equals(type)) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, LvXingSheDetailsActivity .class);
                    intent.putExtra("title", "旅行社详情");
                    // The cast throws ClassCastException at runtime unless the item's class
                    // implements Serializable; the bean is sent under the "DetailsBean" extra.
                    intent.putExtra("DetailsBean", (Serializable) lists.get(position));
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Drop entries whose key and value are both empty
        for (int i = 0; i < lists.size(); i++) {
            if ("".equals(StringUtils.checkEmpty(lists.get(i).key)) && "".equals(StringUtils.checkEmpty(lists.get(i).vlaue))) {
                // Removal edits the list held by reference, so a list passed to setList is pruned
                // for its caller as well.
                lists.remove(i);
                // Stepping back re-checks the element that shifted into slot i. For [A, empty,
                // empty, B] the loop removes slot 1 twice, leaving [A, B] and a count of 2.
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
            text_title = (TextView) itemView.findViewById(R.id.text_title);
            text_content = (TextView) itemView.findViewById(R.id.text_content);

        }
    }
}
