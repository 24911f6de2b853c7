/*
 * Feeds the first-start guide pager with a fixed list of three full-screen pictures, building a
 * fresh ImageView for each page the pager asks for and removing it again when the pager drops it.
 */
package com.caldanor.liaoyang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.utils.GuideItemClick;

/**
 * Pages of the first-start guide, one picture each. A tap on a page reports its position.
 */
public class GuidePagerAdapter extends PagerAdapter {

    /**
     * The order here is the page order, and its length is the page count.
     */
    private static final int[] PAGES = {R.drawable.guide_page_1, R.drawable.guide_page_2, R.drawable.guide_page_3};

    private Context mContext;
    private GuideItemClick guideItemClick;

    public GuidePagerAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setGuideItemClick(GuideItemClick guideItemClick) {
        this.guideItemClick = guideItemClick;
    }

    @Override
    public int getCount() {
        return PAGES.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so a view matches only itself.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        ImageView page = new ImageView(mContext);
        // FIT_XY stretches each picture to the page size, ignoring its aspect ratio.
        page.setScaleType(ImageView.ScaleType.FIT_XY);
        page.setImageResource(PAGES[position]);
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after the page was built still gets
                // the tap; with none set the tap is ignored.
                if (guideItemClick != null) {
                    guideItemClick.onItemClick(position);
                }
            }
        });
        container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
