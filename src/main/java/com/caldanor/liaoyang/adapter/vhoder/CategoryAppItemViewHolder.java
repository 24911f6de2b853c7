/*
 * Binds one app entry in a category grid: it shows the name and icon and, on tap, opens
 * AppWebViewActivity with the app id as the "code" extra. An entry whose list order is 1 opens
 * LoginActivity instead when the user info read at construction has status 4.
 */
package com.caldanor.liaoyang.adapter.vhoder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.GlideApp;
import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.city.bean.CategroBean;
import com.caldanor.liaoyang.model.bean.UserHomeInfoBean;
import com.caldanor.liaoyang.ui.activity.AppWebViewActivity;
import com.caldanor.liaoyang.ui.activity.LoginActivity;

public class CategoryAppItemViewHolder extends RecyclerView.ViewHolder {

    private TextView textViewAppName;
    private ImageView imgAppIcon;
    private CategroBean.AppsListBeanX appItemBean;
    private UserHomeInfoBean userHomeInfoBean;
    public CategoryAppItemViewHolder(View itemView) {
        super(itemView);

        textViewAppName=itemView.findViewById(R.id.textViewAppName);
        imgAppIcon=itemView.findViewById(R.id.imgAppIcon);
        // This is read once per holder, so a recycled holder checks the user info object it got
        // when it was created, not one looked up at click time.
        userHomeInfoBean = KernelApplication.getmUserInfo();
    }

    public void setItemData(CategroBean.AppsListBeanX itemData){
        appItemBean=itemData;
        textViewAppName.setText(itemData.getName());

        // If the icon fails to load, the default app icon is shown.
        GlideApp.with(itemView.getContext())
                .load(itemData.getPicUrl())
                .error(R.drawable.app_icon_def)
                .into(imgAppIcon);

        // Each bind replaces the previous listener, so a tap acts on the item bound last; the id
        // it sends comes from appItemBean, which this call has just set.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

              // For example, listOrder 1 with status 4 goes to LoginActivity. listOrder 1 with
              // null user info, or any other listOrder, opens the web view with the id.
              if (itemData.getListOrder() == 1){
                  if (userHomeInfoBean != null && userHomeInfoBean.status == 4 ){
                      Intent intent = new Intent(
                              itemView.getContext(), LoginActivity.class);
                      itemView.getContext().startActivity(intent);
                  }else {
                      Intent mIntent = new Intent();
                      mIntent.putExtra("code", "" + appItemBean.getId());//应用code
                      mIntent.setClass(itemView.getContext(), AppWebViewActivity.class);
                      itemView.getContext().startActivity(mIntent);
                  }
              } else {
                  Intent mIntent = new Intent();
                  mIntent.putExtra("code", "" + appItemBean.getId());//应用code
                  mIntent.setClass(itemView.getContext(), AppWebViewActivity.class);
                  itemView.getContext().startActivity(mIntent);
              }
            }
        });
    }
}
