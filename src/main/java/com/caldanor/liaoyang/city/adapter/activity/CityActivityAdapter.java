/*
 * RecyclerView adapter for activity listings that runs in one of two modes, chosen by the
 * constructor's type string. In "home" mode each row shows a badge derived from the activity's end
 * flag and status; in "my" mode the badge reflects the audit status. Rows show a title, an address
 * and a formatted start time. A click reports ids and a status to the listener set with
 * initItemOnclickListener, with a different argument set per mode. setAppCategoryDataList replaces
 * the list and addAppCategoryDataList extends it, and both redraw every row.
 */
package com.caldanor.liaoyang.city.adapter.activity;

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
import com.caldanor.liaoyang.city.bean.CityActivityBean;
import com.caldanor.liaoyang.utils.ButtonUtil;
import com.caldanor.liaoyang.utils.TimeUtils;

import java.util.List;

public class CityActivityAdapter extends RecyclerView.Adapter<CityActivityAdapter.ViewHolder> {


    private Context mConext;
    private List<CityActivityBean.DataBean> appCategoryDataList;
    private setItemOnclickListener itemOnclickListener;

    /**
     * The mode is compared with equals against "home" and "my"; any other value shows no badge,
     * and clicks report nothing.
     */
    private String type;

    public CityActivityAdapter(Context mConext,String type) {
        this.type=type;
        this.mConext = mConext;
    }

    /**
     * Reads the list directly, so setAppCategoryDataList must have been called first, unlike
     * getItemCount, which treats a null list as empty.
     */
    public int getListSize() {
        return appCategoryDataList.size();
    }

    public void setAppCategoryDataList(List<CityActivityBean.DataBean> appCategoryDataList) {
        this.appCategoryDataList = appCategoryDataList;
        notifyDataSetChanged();
    }


    /**
     * Appends to the list object given earlier, so setAppCategoryDataList must run first. The full
     * refresh also lets the previous last row regain its thin divider.
     */
    public void addAppCategoryDataList(List<CityActivityBean.DataBean> appCategoryDataList) {
        this.appCategoryDataList.addAll(appCategoryDataList);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.city_activity_item, parent, false);
        return new ViewHolder(mItem);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String s = TimeUtils.millis2String(appCategoryDataList.get(position).getTime_start());
        holder.object_item_title.setText(appCategoryDataList.get(position).getTitle());
        holder.object_item_value.setText(appCategoryDataList.get(position).getAddress());
        holder.object_item_time.setText(s);

        // In home mode the end flag wins, then status 1 or 2, then the default. For example, isEnd
        // 1 with status 2 shows huodongend, isEnd 0 with status 2 shows baoming, and isEnd 0 with
        // status 3 shows jinxing.
        if ("home".equals(type)){
            if (appCategoryDataList.get(position).getIsEnd() == 1){
                GlideApp.with(mConext)
                        .load(R.drawable.huodongend)
                        .error(R.drawable.app_icon_def)
                        .into(holder.prj_cuiban);
            } else if (appCategoryDataList.get(position).getStatus() == 1 || appCategoryDataList.get(position).getStatus() == 2){
                GlideApp.with(mConext)
                        .load(R.drawable.baoming)
                        .error(R.drawable.app_icon_def)
                        .into(holder.prj_cuiban);
            }else {
                GlideApp.with(mConext).load(R.drawable.jinxing).error(R.drawable.app_icon_def).into(holder.prj_cuiban);
            }
        }else if ("my".equals(type)){
            //auditStatus 1-审核中，2-通过，3-失败，4-取消
            if (appCategoryDataList.get(position).getAudit_status() == 1){
                GlideApp.with(mConext).load(R.drawable.shenghezhong).error(R.drawable.app_icon_def).into(holder.prj_cuiban);
            }else if (appCategoryDataList.get(position).getAudit_status() == 2){
                GlideApp.with(mConext).load(R.drawable.pass).error(R.drawable.app_icon_def).into(holder.prj_cuiban);
            }else if (appCategoryDataList.get(position).getAudit_status() == 3){
                GlideApp.with(mConext).load(R.drawable.shibai).error(R.drawable.app_icon_def).into(holder.prj_cuiban);
            }else  if (appCategoryDataList.get(position).getAudit_status() == 4){
                GlideApp.with(mConext).load(R.drawable.quxiao).error(R.drawable.app_icon_def).into(holder.prj_cuiban);
            }
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonUtil.isFastClick()) {
                    // Taps made before initItemOnclickListener is called are ignored rather than
                    // failing.
                    if (itemOnclickListener != null) {

                        if ("home".equals(type)){
                            // Home rows pass the row's getId first, -1 as id1 because no second id
                            // applies in this mode, and the activity status.
                            itemOnclickListener.getFuwuItemId(appCategoryDataList.get(position).getId(), appCategoryDataList.get(position).getTitle(),-1,appCategoryDataList.get(position).getStatus());

                        }else if ("my".equals(type)){
                            // My rows pass getActivity_id first, the row's own getId as id1, and
                            // the audit status instead of the activity status, so a listener must
                            // interpret status according to the mode.
                            itemOnclickListener.getFuwuItemId(appCategoryDataList.get(position).getActivity_id(), appCategoryDataList.get(position).getTitle(),appCategoryDataList.get(position).getId(),appCategoryDataList.get(position).getAudit_status());
                        }
                    }
                }

            }
        });


        // The last row uses the wide divider; with five items, only position 4 shows viewlinemax.
        if ((appCategoryDataList.size() - 1) == position) {
            holder.viewline.setVisibility(View.GONE);
            holder.viewlinemax.setVisibility(View.VISIBLE);
        } else {
            holder.viewline.setVisibility(View.VISIBLE);
            holder.viewlinemax.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        // The null check returns 0 before any data arrives, so the adapter can be attached to the
        // RecyclerView before setAppCategoryDataList is called.
        return appCategoryDataList == null ? 0 : appCategoryDataList.size();
    }


    public void initItemOnclickListener(setItemOnclickListener itemOnclickListener) {
        this.itemOnclickListener = itemOnclickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView object_item_title, object_item_value, object_item_time;
        private ImageView prj_cuiban;
        private View viewline;
        private View viewlinemax;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            prj_cuiban = itemView.findViewById(R.id.prj_cuiban);
            object_item_title = itemView.findViewById(R.id.object_item_title);
            object_item_value = itemView.findViewById(R.id.object_item_value);
            object_item_time = itemView.findViewById(R.id.object_item_time);
            viewline = itemView.findViewById(R.id.viewline);
            viewlinemax = itemView.findViewById(R.id.viewlinemax);
        }
    }

    public interface setItemOnclickListener {
        void getFuwuItemId(int id, String itemtile, int id1,int status);
    }
}
