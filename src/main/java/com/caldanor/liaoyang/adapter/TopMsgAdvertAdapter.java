/*
 * Feeds headline items to an advert switcher widget through IAdvertAdapter. makeView inflates the
 * advert_jd layout, and bindView writes an item's name into it and wires a click that opens the
 * item's url in AppWebViewActivity. Items flagged is_login == 1 go to LoginActivity instead when
 * the user info snapshot exists and has status 4. That snapshot is taken from
 * KernelApplication.getmUserInfo() once, in the constructor, so later changes to the user info are
 * not seen.
 */
package com.caldanor.liaoyang.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.model.bean.NewsItemBean;
import com.caldanor.liaoyang.model.bean.UserHomeInfoBean;
import com.caldanor.liaoyang.ui.activity.AppWebViewActivity;
import com.caldanor.liaoyang.ui.activity.LoginActivity;
import com.caldanor.liaoyang.ui.widget.advertswitcher.IAdvertAdapter;

import java.util.List;

public class TopMsgAdvertAdapter implements IAdvertAdapter<NewsItemBean> {

    private Context mContext;
    private List<NewsItemBean> mDatas;

    private UserHomeInfoBean userHomeInfoBean;


    public TopMsgAdvertAdapter(Context context, List<NewsItemBean> datas) {
        mContext = context;
        mDatas = datas;
        userHomeInfoBean = KernelApplication.getmUserInfo();
    }

    @Override
    public int getCount() {
        // A null data list counts as zero items.
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    public NewsItemBean getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public View makeView() {
        // Inflated without a parent, so the root layout params from the XML are not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.advert_jd, null);
        return view;
    }

    @Override
    public void bindView(View view, NewsItemBean data) {
        TextView tvContent = view.findViewById(R.id.content);
        tvContent.setText(data.name);
        // The url is stored on the view's tag and read back at click time, so a re-bound view
        // opens its current item's url.
        view.setTag(data.url);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data.is_login == 1) {
                    // A null snapshot falls through to the web view, even for items flagged
                    // is_login == 1.
                    if (userHomeInfoBean!=null && userHomeInfoBean.status == 4) {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        String url = (String) view.getTag();
                        Intent mIntent = new Intent();
                        mIntent.putExtra("url", url);
                        mIntent.setClass(mContext, AppWebViewActivity.class);
                        mContext.startActivity(mIntent);
                    }
                } else {
                    String url = (String) view.getTag();
                    Intent mIntent = new Intent();
                    mIntent.putExtra("url", url);
                    mIntent.setClass(mContext, AppWebViewActivity.class);
                    mContext.startActivity(mIntent);
                }

            }
        });
    }
}
