/*
 * Shows a list of HomeTapViewPageDataTwoBean.DataListBean rows in the homeitem layout as a name, a
 * "决定日期:" (decision date) label and a date, with the product image hidden. The type string decides
 * both which date field is shown and which detail title a tap passes on: "1" selects cfjdrq and
 * "行政处罚详情", any other value selects xkjdrq and "行政许可详情". Callers replace rows with setList or
 * append them with addList, and both calls also reset type and redraw. A tap on a row opens
 * HomeItemDetailsActivity with the type, id, title and a fixed "getdetails" url extra.
 */
package com.caldanor.liaoyang.adapter.vhoder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.model.bean.HomeTapViewPageDataTwoBean;
import com.caldanor.liaoyang.ui.activityhushi.HomeItemDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeItemSuangTwoAdapter extends RecyclerView.Adapter<HomeItemSuangTwoAdapter.ViewHolder> {

    /**
     * Starts as an empty list so getItemCount works before data arrives. setList swaps in the
     * caller's own list object, so later addList calls append to that same object.
     */
    private List<HomeTapViewPageDataTwoBean.DataListBean> lists = new ArrayList<>();
    private Context context;
    /**
     * One type value covers every row, and both binding branches call type.equals, so it must be
     * non-null before the first bind.
     */
    private String type;

    public HomeItemSuangTwoAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    /**
     * Replaces the rows and the type together, then redraws everything with notifyDataSetChanged.
     */
    public void setList(List<HomeTapViewPageDataTwoBean.DataListBean> list, String type) {
        this.lists = list;
        this.type = type;
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows, so paged loading keeps earlier pages. The new type applies
     * to old rows too, since a single field holds it.
     */
    public void addList(List<HomeTapViewPageDataTwoBean.DataListBean> list, String type) {
        this.lists.addAll(list);
        this.type = type;
        notifyDataSetChanged();
    }

    /**
     * Empties the list without notifying the RecyclerView. The next setList or addList call
     * triggers the redraw.
     */
    public void clearList() {
        lists.clear();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.homeitem, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The layout also has an image slot, and this list always hides it, so every row here is
        // text only.
        holder.imgViewProduct.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, HomeItemDetailsActivity.class);
                intent.putExtra("type", type);
                // The id comes from the row at the position this holder was bound to, and it is
                // read when the tap happens.
                intent.putExtra("id", lists.get(position).getId());
                if (type.equals("1")) {
                    intent.putExtra("title","行政处罚详情");
                }else {
                    intent.putExtra("title","行政许可详情");
                }
                intent.putExtra("url", "getdetails");
                context.startActivity(intent);
            }
        });

        // Turns bracket and full-width parenthesis entities back into plain characters. For
        // example, "A&#65288;B&#65289;" shows as "A(B)".
        String replacedString = lists.get(position).getXzxdrmc().replaceAll("&#91;", "[").replaceAll("&#93;", "]").replaceAll("&#65288;", "(").replaceAll("&#65289;", ")");
        holder.textViewTitle.setText(replacedString);
        holder.textViewLocation.setText("决定日期:");

        // For example, with type "1" a row shows its cfjdrq value. With type "2" the same row
        // shows xkjdrq.
        if (type.equals("1")) {
            holder.textViewProductPrice.setText(lists.get(position).cfjdrq);
        } else {
            holder.textViewProductPrice.setText(lists.get(position).xkjdrq);
        }
    }

    @Override
    public int getItemCount() {
        return lists.size() >= 0 ? lists.size() : 0;
    }


    /**
     * Caches the four homeitem views once per inflated row, so rebinding a recycled row does no
     * further view lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgViewProduct;
        private TextView textViewTitle;
        private TextView textViewLocation;
        private TextView textViewProductPrice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgViewProduct = itemView.findViewById(R.id.imgViewProduct);
            textViewTitle = itemView.findViewById(R.id.textViewTitle);
            textViewLocation = itemView.findViewById(R.id.textViewLocation);
            textViewProductPrice = itemView.findViewById(R.id.textViewProductPrice);
        }
    }
}
