/*
 * Adapter that renders authorization records in a RecyclerView, each row showing a circular icon,
 * a name and a formatted authorization time. The host fills it with setListData or extends it with
 * addListData, and both redraw every row. Tapping a row opens UnAuthorizationActivity with the
 * row's time, name, picture URL and id packed as intent extras.
 */
package com.caldanor.liaoyang.city.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.GlideApp;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.city.activity.UnAuthorizationActivity;
import com.caldanor.liaoyang.city.bean.AuthorizationListBean;
import com.caldanor.liaoyang.imageloader.transformation.CircleTransformation;
import com.caldanor.liaoyang.utils.ButtonUtil;
import com.caldanor.liaoyang.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class AuthorizationListAdapter extends RecyclerView.Adapter<AuthorizationListAdapter.ViewHolder>  {


    private Context mContext;
    /**
     * Starts empty so getItemCount and addListData work before setListData is called; setListData
     * then stores the caller's own list object, so later appends modify that same list.
     */
    private List<AuthorizationListBean.DataBean> list = new ArrayList<>();

    public AuthorizationListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setListData(List<AuthorizationListBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addListData(List<AuthorizationListBean.DataBean> list) {
        this.list.addAll(list);
        // A full refresh is used rather than an insert notification because the former last row
        // must rebind to switch its wide divider back to the thin one.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.authorization_item, parent, false);
        return new ViewHolder(mItemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.title.setText(list.get(position).getName());
        GlideApp.with(mContext)
                .load(list.get(position).getPicUrl())
                .transform(new CircleTransformation())
                .error(R.drawable.app_icon_def)
                .into(holder.image_icon);
        // The string is computed once per bind and captured by the click listener, so the extra
        // sent on click matches the text shown in the row.
        String s = TimeUtils.millis2String(list.get(position).getCreateTime());
        holder.time.setText("授权时间："+s);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastClick filters rapid repeated taps so that one burst of taps cannot open
                // several detail screens.
                if (!ButtonUtil.isFastClick()){
                    Intent intent = new Intent(mContext, UnAuthorizationActivity.class);
                    intent.putExtra("time",s);
                    intent.putExtra("title","授权详情");
                    intent.putExtra("name",list.get(position).getName());
                    intent.putExtra("PicUrl",list.get(position).getPicUrl());
                    // Concatenating with an empty string sends the numeric authId as a String
                    // extra, so for example 42 becomes "42".
                    intent.putExtra("id","" + list.get(position).getAuthId());
                    mContext.startActivity(intent);
                }

            }
        });

        // The last row swaps the thin divider for the wide one; with three items, position 2 shows
        // viewlinemax while positions 0 and 1 show viewline.
        if ((list.size()-1)==position){
            holder.viewline.setVisibility(View.GONE);
            holder.viewlinemax.setVisibility(View.VISIBLE);
        }else {
            holder.viewline.setVisibility(View.VISIBLE);
            holder.viewlinemax.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView image_icon;
        private TextView title;
        private TextView time;
        private View viewline;
        private View viewlinemax;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image_icon = itemView.findViewById(R.id.image_icon);
            title = itemView.findViewById(R.id.name);
            time = itemView.findViewById(R.id.time);
            viewline = itemView.findViewById(R.id.viewline);
            viewlinemax = itemView.findViewById(R.id.viewlinemax);
        }
    }
}
