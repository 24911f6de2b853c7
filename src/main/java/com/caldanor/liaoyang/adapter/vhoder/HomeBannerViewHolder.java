/*
 * Sets up a horizontal banner pager from a list of ad items. It builds an UltraPagerAdapter and
 * always adds a centered dot indicator. Looping and 3500 ms auto scroll are turned on only when
 * there are at least two pages.
 */
package com.caldanor.liaoyang.adapter.vhoder;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tmall.ultraviewpager.UltraViewPager;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.adapter.UltraPagerAdapter;
import com.caldanor.liaoyang.model.bean.HomeAdItemBean;

import java.util.List;

public class HomeBannerViewHolder extends RecyclerView.ViewHolder {
    UltraViewPager ultraViewpager;

    private Context mContext;

    public HomeBannerViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        ultraViewpager = itemView.findViewById(R.id.ultraViewpager);

    }

    public void initBannerData(List<HomeAdItemBean> banner) {

        ultraViewpager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);

        UltraPagerAdapter adapter = new UltraPagerAdapter(mContext, banner);
        ultraViewpager.setAdapter(adapter);

        ultraViewpager.initIndicator();
        // The gap between pages is 20 here; the ad banner holder uses 0.
        ultraViewpager.setHGap(20);

        // The indicator is built even for a single banner, unlike the ad banner holder. At a
        // density of 2.0, the 10 dp bottom margin becomes 20 px.
        ultraViewpager.getIndicator().setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setFocusColor(Color.parseColor("#a3a3a3"))
                .setNormalColor(Color.parseColor("#474747"))
                .setMargin(0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, mContext.getResources().getDisplayMetrics()))
                .setIndicatorPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, mContext.getResources().getDisplayMetrics()))
                .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, mContext.getResources().getDisplayMetrics()));
        ultraViewpager.getIndicator().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        ultraViewpager.getIndicator().build();

        //设置无限循环
        ultraViewpager.setInfiniteLoop(adapter.getCount() >= 2);
        // All pages are kept offscreen; for example, 4 banners give a limit of 4.
        ultraViewpager.setOffscreenPageLimit(adapter.getCount());//缓存page数

        // With one banner the pager neither loops nor turns by itself. With two or more it turns
        // every 3500 ms.
        if(adapter.getCount() >= 2){
            ultraViewpager.setAutoScroll(3500);
        }

    }

}
