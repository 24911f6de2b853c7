/*
 * Feeds the banner pager one CENTER_CROP picture per item, loaded by Glide from its img_url,
 * showing a default icon when the load fails.
 */
package com.caldanor.liaoyang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.caldanor.liaoyang.GlideApp;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.model.bean.HomeAdItemBean;

import java.util.List;

/**
 * Banner pages for UltraViewPager: one picture per banner item, loaded from its img_url.
 */
public class UltraPagerAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * Held by reference, not copied; a null list gives zero pages.
     */
    private List<HomeAdItemBean> banner;

    public UltraPagerAdapter(Context mContext, List<HomeAdItemBean> banner) {
        this.mContext = mContext;
        this.banner = banner;
    }

    @Override
    public int getCount() {
        // Zero pages means instantiateItem is never asked for, so banner.get is reached only with
        // a list.
        return banner == null ? 0 : banner.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page view is its own key object, as returned by instantiateItem.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView page = new ImageView(mContext);
        page.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideApp.with(mContext).load(banner.get(position).img_url).error(R.drawable.app_icon_def).into(page);
        container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
