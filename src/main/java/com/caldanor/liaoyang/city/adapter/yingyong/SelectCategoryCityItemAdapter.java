/*
 * Shows a list of app entries in a RecyclerView, one row per entry, with the entry's name and an
 * icon loaded through GlideApp. The host passes in the list with setAppCategoryDataList, which
 * stores it and redraws all rows. It can also register a callback with initItemOnclickListener.
 * When a row is tapped, its id, name and picture URL go to that callback.
 */
package com.caldanor.liaoyang.city.adapter.yingyong;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.GlideApp;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.city.bean.SelectAppBean;

import java.util.List;

public class SelectCategoryCityItemAdapter extends RecyclerView.Adapter<SelectCategoryCityItemAdapter.ViewHolder> {
    /**
     * Stays null until setAppCategoryDataList is called. getItemCount treats null as an empty
     * list.
     */
    private List<SelectAppBean.AppsListBean> appCategoryDataList;
    private Context mConext;
    /**
     * May be null. The click handler checks it each time a row is tapped.
     */
    private setItemOnclickListener itemOnclickListener;

    public SelectCategoryCityItemAdapter(Context mConext) {
        this.mConext = mConext;
    }

    /**
     * Keeps the caller's list by reference and does not copy it. Later edits the caller makes to
     * that list appear only after another notify call.
     */
    public void setAppCategoryDataList(List<SelectAppBean.AppsListBean> appCategoryDataList) {
        this.appCategoryDataList = appCategoryDataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row view itself.
        View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_app_item, parent, false);
        return new ViewHolder(mItem);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.textViewAppName.setText(appCategoryDataList.get(position).getName());
        // Loads the icon with the adapter's own context. If the load fails, app_icon_def is shown
        // in its place.
        GlideApp.with(mConext).load(appCategoryDataList.get(position).getPicUrl()).error(R.drawable.app_icon_def).into(holder.imgAppIcon);

        // A new listener is set on every bind and replaces the previous one. It reads the list at
        // the position captured at bind time. The callback is looked up at click time, so a
        // listener registered after the rows were bound still receives taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnclickListener != null) {
                    itemOnclickListener.getFuwuItemId(appCategoryDataList.get(position).getId(), appCategoryDataList.get(position).getName(), appCategoryDataList.get(position).getPicUrl());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 before any list is set, so onBindViewHolder is never asked to index a null
        // list.
        return appCategoryDataList == null ? 0 : appCategoryDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgAppIcon;
        private TextView textViewAppName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgAppIcon = itemView.findViewById(R.id.imgAppIcon);
            textViewAppName = itemView.findViewById(R.id.textViewAppName);
        }
    }

    public interface setItemOnclickListener {
        void getFuwuItemId(int appId, String name, String imgUrl);
    }

    /**
     * Can be called at any time. Passing null turns tap callbacks off, because onClick skips a
     * null listener.
     */
    public void initItemOnclickListener(setItemOnclickListener itemOnclickListener) {
        this.itemOnclickListener = itemOnclickListener;
    }
}
