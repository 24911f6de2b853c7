/*
 * Shows GetNewDataFaGuiBean list items in homeitem rows, each with a title, a source name and a
 * time string. Tapping a row opens WebActivity with the cleaned title, the item id and the
 * adapter-wide newtype. setList replaces the data and addList appends to it. Both overwrite
 * newtype and redraw the whole list.
 */
package com.caldanor.liaoyang.adapter;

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
import com.caldanor.liaoyang.WebActivity;
import com.caldanor.liaoyang.model.bean.GetNewDataFaGuiBean;
import com.caldanor.liaoyang.utils.ButtonUtil;
import com.caldanor.liaoyang.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class ContentControllerAdapter extends RecyclerView.Adapter<ContentControllerAdapter.ViewHolder> {

    private List<GetNewDataFaGuiBean.DataListBean> lists = new ArrayList<>();
    private String newtype;
    private Context context ;

    public ContentControllerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so a later addList appends into that
     * same list object.
     */
    public void setList(List<GetNewDataFaGuiBean.DataListBean> lists , String newtype) {
        this.lists = lists;
        this.newtype = newtype ;
        notifyDataSetChanged();
    }

    public int getListSize(){
        return lists.size();
    }

    /**
     * The new newtype applies to every row, old and new, because it is one field read at click
     * time.
     */
    public void addList(List<GetNewDataFaGuiBean.DataListBean> lists , String newtype) {
        this.lists.addAll(lists);
        this.newtype = newtype ;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View inflate = inflater.inflate(R.layout.homeitem, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Rows are text-only here, so the image is hidden on every bind, including on recycled
        // views.
        holder.imgViewProduct.setVisibility(View.GONE);
        // Turns numeric entities in the title into ASCII brackets and parentheses, e.g. "&#91;"
        // becomes "[". The click handler repeats the same mapping for the page title.
        String replace3 = lists.get(position).getTitle().replaceAll("&#91;", "[").replaceAll("&#93;", "]")
                .replaceAll("&#65288;", "(").replaceAll("&#65289;", ")");
        holder.textViewTitle.setText(replace3);
        holder.textViewLocation.setText(lists.get(position).getSourcename());
        // The third text view shows whatever TimeUtils.getFriendlyTimeSpanByNow builds from the
        // item's publish date.
        holder.textViewProductPrice.setText(TimeUtils.getFriendlyTimeSpanByNow(lists.get(position).getPublishdate()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while ButtonUtil.isFastClick returns true. The position used is
                // the one captured when the row was bound.
                if (!ButtonUtil.isFastClick()){
                    Intent intnt = new Intent(context, WebActivity.class);
                    String replace = lists.get(position).getTitle().replaceAll("&#91;", "[").replaceAll("&#93;", "]")
                            .replaceAll("&#65288;", "(").replaceAll("&#65289;", ")");
                    intnt.putExtra("title",replace);
                    // The id is passed as a string through concatenation, so 42 becomes "42".
                    intnt.putExtra("id",""+lists.get(position).getId());
                    intnt.putExtra("newtype",newtype);
                    context.startActivity(intnt);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists.size() >= 0?lists.size():0;
    }

    /**
     * Looks up the four homeitem views once per row view, so binding only sets their content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView imgViewProduct;
        private TextView textViewTitle;
        private TextView textViewLocation;
        private TextView textViewProductPrice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgViewProduct = (ImageView) itemView.findViewById(R.id.imgViewProduct);
            textViewTitle = (TextView) itemView.findViewById(R.id.textViewTitle);
            textViewLocation = (TextView) itemView.findViewById(R.id.textViewLocation);
            textViewProductPrice = (TextView) itemView.findViewById(R.id.textViewProductPrice);
        }
    }
}
