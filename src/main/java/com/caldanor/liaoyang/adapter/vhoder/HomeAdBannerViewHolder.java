/*
 * Sets up the home screen's horizontal banner pager. initBannerData puts a new HomeAdPagerAdapter
 * over the given list and adds a dot indicator only when there is more than one banner. It turns
 * on looping and 3500 ms auto scroll only when there are at least two pages.
 */
package com.caldanor.liaoyang.adapter.vhoder;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.gongwen.marqueen.SimpleMarqueeView;
import com.tmall.ultraviewpager.UltraViewPager;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.adapter.HomeAdPagerAdapter;
import com.caldanor.liaoyang.city.bean.HomeBannerBean;

import java.util.List;

public class HomeAdBannerViewHolder extends RecyclerView.ViewHolder {


    public UltraViewPager ultraViewpager;
    private Context mContext;
    public LinearLayout rl_ViewCoinInfo;
    public SimpleMarqueeView textViewCoinInfo;
    public ImageView home_image;
    public ImageView XinYongD;
    public ImageView imageViewAuth;

    public HomeAdBannerViewHolder(View itemView) {
        super(itemView);
        // The context is kept for building the adapter and for converting dp sizes to pixels in
        // initBannerData.
        mContext = itemView.getContext();
        home_image = itemView.findViewById(R.id.home_Image);
        ultraViewpager = itemView.findViewById(R.id.ultraViewpager);
}

    public void initBannerData(List<HomeBannerBean.DataListBean> banner) {
        ultraViewpager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);

        // Each call creates a new adapter, and setAdapter replaces the old one, so rebinding swaps
        // the whole page set.
        HomeAdPagerAdapter adapter = new HomeAdPagerAdapter(mContext, banner);
        ultraViewpager.setAdapter(adapter);

        ultraViewpager.initIndicator();
        ultraViewpager.setHGap(0);

        // banner.size() decides whether there is an indicator here, while adapter.getCount()
        // decides looping and auto scroll below.
        if (banner.size() > 1) {//多于1张时才加上指示器
            // Sizes are given in dp and converted for the screen. At a density of 2.0, the 12 dp
            // margins become 24 px, the 5 dp padding becomes 10 px and the 3 dp radius becomes 6
            // px.
            ultraViewpager.getIndicator().setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                    .setFocusColor(Color.parseColor("#FFFFFF"))
                    .setNormalColor(Color.parseColor("#fcc7ad"))
                    .setMargin(0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics()))
                    .setIndicatorPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, mContext.getResources().getDisplayMetrics()))
                    .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, mContext.getResources().getDisplayMetrics()));
            ultraViewpager.getIndicator().setGravity(Gravity.BOTTOM | Gravity.RIGHT);
            ultraViewpager.getIndicator().build();
        }

        //设置无限循环
        ultraViewpager.setInfiniteLoop(adapter.getCount() >= 2);
        // The limit equals the page count, so every page is kept alive instead of being rebuilt
        // while swiping.
        ultraViewpager.setOffscreenPageLimit(adapter.getCount());//缓存page数

        if (adapter.getCount() >= 2) {
            ultraViewpager.setAutoScroll(3500);
        }
    }
}
