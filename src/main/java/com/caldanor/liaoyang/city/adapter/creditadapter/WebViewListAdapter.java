/*
 * Lists named web links as rows that show an arrow-style label. Tapping a row opens WebUrlActivity
 * with the row's url and name as the extras "url" and "title". setListData swaps in a new list and
 * rebinds everything, and the last row gets a different divider from the rest.
 */
package com.caldanor.liaoyang.city.adapter.creditadapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.WebUrlActivity;
import com.caldanor.liaoyang.city.bean.WebHtmlBean;
import com.caldanor.liaoyang.ui.view.ArrowLayoutView;

import java.util.ArrayList;
import java.util.List;

public class WebViewListAdapter extends RecyclerView.Adapter<WebViewListAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Starts empty so the RecyclerView can ask for a count before setListData is called.
     */
    private List<WebHtmlBean.ListBean> list = new ArrayList<>();

    public WebViewListAdapter(Context context) {
        this.mContext = context;
    }

    public void setListData(List<WebHtmlBean.ListBean> data) {
        // Keeps the caller's list reference and redraws all rows.
        this.list = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.webview_list, parent, false);
        return new ViewHolder(mItemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.title.setTagText(list.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, WebUrlActivity.class);
                // Url and name are read from the list at click time using the captured position,
                // so they follow whatever list the adapter holds then.
                intent.putExtra("url", list.get(position).getUrl());
                intent.putExtra("title",list.get(position).getName());
                mContext.startActivity(intent);
            }
        });
        // On the last row the plain divider is hidden and viewlinemax is shown; for a list of 3,
        // only position 2 takes this branch. Both branches set both views, because recycled
        // holders keep their old visibility.
        if (list.size() - 1 == position) {
            holder.viewline.setVisibility(View.GONE);
            holder.viewlinemax.setVisibility(View.VISIBLE);
        } else {
            holder.viewline.setVisibility(View.VISIBLE);
            holder.viewlinemax.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private ArrowLayoutView title;
        private View viewline, viewlinemax;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            viewline = itemView.findViewById(R.id.viewline);
            viewlinemax = itemView.findViewById(R.id.viewlinemax);
        }
    }

}
