/*
 * Shows one app tile: the app name plus an icon loaded by Glide, with a default icon when the load
 * fails. The constructor looks up both views and reads the current user info from
 * KernelApplication once per holder. setItemData keeps the bound bean and writes both views.
 */
package com.caldanor.liaoyang.city.adapter.yingyong;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.GlideApp;
import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.city.bean.CategroBean;
import com.caldanor.liaoyang.model.bean.UserHomeInfoBean;

public class CategoryCityAppItemViewHolder extends RecyclerView.ViewHolder {
    private ImageView imgAppIcon;
    private TextView textViewAppName;
    private CategroBean.AppsListBeanX.AppsListBean appItemBean;
    private UserHomeInfoBean userHomeInfoBean;
    public CategoryCityAppItemViewHolder(View itemView) {
        super(itemView);
        textViewAppName = itemView.findViewById(R.id.textViewAppName);
        imgAppIcon = itemView.findViewById(R.id.imgAppIcon);

        userHomeInfoBean = KernelApplication.getmUserInfo();
    }

    /**
     * Called on each bind. Both the text and the icon are overwritten, so a recycled holder shows
     * none of its previous app.
     */
    public void setItemData(CategroBean.AppsListBeanX.AppsListBean itemData) {
        this.appItemBean = itemData;
        textViewAppName.setText(itemData.getName());
        GlideApp.with(itemView.getContext())
                .load(itemData.getPicUrl())
                .error(R.drawable.app_icon_def)
                .into(imgAppIcon);
    }
}
