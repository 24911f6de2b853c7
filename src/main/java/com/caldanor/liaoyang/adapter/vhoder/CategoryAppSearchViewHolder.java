/*
 * Binds one search result row: it renders the name from HTML, loads the icon from the ico URL, and
 * on tap opens AppWebViewActivity with the item's code. A row with is_login 1 opens LoginActivity
 * instead when the user info read in the constructor has status 4.
 */
package com.caldanor.liaoyang.adapter.vhoder;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.GlideApp;
import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.model.bean.NewsItemBean;
import com.caldanor.liaoyang.model.bean.UserHomeInfoBean;
import com.caldanor.liaoyang.ui.activity.AppWebViewActivity;
import com.caldanor.liaoyang.ui.activity.LoginActivity;

public class CategoryAppSearchViewHolder extends RecyclerView.ViewHolder {


    private TextView  textViewAppName;
    private ImageView imgAppIcon;
    /**
     * This is public for callers to set; setItemData never touches it.
     */
    public View lineBottom;
    private NewsItemBean newsItemBean;
    private UserHomeInfoBean userHomeInfoBean;
    public CategoryAppSearchViewHolder(View itemView) {
        super(itemView);

        textViewAppName=itemView.findViewById(R.id.textViewAppName);
        imgAppIcon=itemView.findViewById(R.id.imgAppIcon);
        lineBottom=itemView.findViewById(R.id.lineBottom);
        // This is captured once per holder and reused by every later bind and click of that
        // holder.
        userHomeInfoBean = KernelApplication.getmUserInfo();
    }

    public void setItemData(NewsItemBean mNewsItemBean){
        newsItemBean=mNewsItemBean;
        // Html.fromHtml turns tags in the name into styled text, so markup in a result name shows
        // as formatting, not as literal tags.
        textViewAppName.setText(Html.fromHtml(mNewsItemBean.name));

        GlideApp.with(itemView.getContext())
                .load(newsItemBean.ico)
                .error(R.drawable.app_icon_def)
                .into(imgAppIcon);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // is_login 1 with status 4 opens LoginActivity. is_login 1 with null user info, or
                // any other is_login value, opens the web view with the code as the "code" extra.
                if (mNewsItemBean.is_login == 1){
                    if (userHomeInfoBean != null && userHomeInfoBean.status == 4 ){
                        Intent intent = new Intent(
                                itemView.getContext(), LoginActivity.class);
                        itemView.getContext().startActivity(intent);
                    }else {
                        Intent mIntent = new Intent();
                        mIntent.putExtra("code", "" + newsItemBean.code);//应用code
                        mIntent.setClass(itemView.getContext(), AppWebViewActivity.class);
                        itemView.getContext().startActivity(mIntent);
                    }
                } else {
                    Intent mIntent = new Intent();
                    mIntent.putExtra("code", "" + newsItemBean.code);//应用code
                    mIntent.setClass(itemView.getContext(), AppWebViewActivity.class);
                    itemView.getContext().startActivity(mIntent);
                }
            }
        });
    }
}
