/*
 * Supplies the pages of a ViewPager banner, one page per entry in the given list. Each page shows
 * the entry's title and picture, and tapping the picture opens WebActivity for that entry.
 * instantiateItem builds a page, adds it to the container and returns the page view itself as the
 * page's key. isViewFromObject matches views to keys by identity, and destroyItem removes the view
 * it is given.
 */
package com.caldanor.liaoyang.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.caldanor.liaoyang.GlideApp;
import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.WebActivity;
import com.caldanor.liaoyang.city.bean.HomeBannerBean;
import com.caldanor.liaoyang.model.bean.UserHomeInfoBean;
import com.caldanor.liaoyang.utils.ButtonUtil;

import java.util.List;

public class HomeAdPagerAdapter extends PagerAdapter {
    private Context mContext;
    private List<HomeBannerBean.DataListBean> banner;
    private UserHomeInfoBean userHomeInfoBean;
    /**
     * banner is kept by reference, and getCount reads its size on every call, so the list must be
     * non-null and any change to it shows up in the page count.
     */
    public HomeAdPagerAdapter(Context mContext, List<HomeBannerBean.DataListBean> banner) {
        this.mContext = mContext;
        this.banner = banner;
        userHomeInfoBean =  KernelApplication.getmUserInfo();
    }

    @Override
    public int getCount() {
        return banner.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page view itself, so plain identity
        // comparison is enough to match a page to its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page is inflated without a parent and attached to the container explicitly further
        // down.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.home_layout_child, null);

        ImageView imageViewBanner = linearLayout.findViewById(R.id.imageViewBanner);
        final TextView textViewTitle = (TextView) linearLayout.findViewById(R.id.textViewTitle);
        // Only four HTML numeric references are decoded: &#91; and &#93; become square brackets,
        // and fullwidth parentheses &#65288; and &#65289; become ASCII ones. Any other entity is
        // left as it is.
        String replace3 = banner.get(position).getTitle().replaceAll("&#91;", "[").replaceAll("&#93;", "]").replaceAll("&#65288;", "(").replaceAll("&#65289;", ")");
        textViewTitle.setText(replace3);

        // Corners get a 12 pixel radius and the bitmap is sized to 300 by 300 pixels before it is
        // shown.
        RoundedCorners roundedCorners = new RoundedCorners(12);
        RequestOptions options = RequestOptions
                .bitmapTransform(roundedCorners).override(300, 300);
        // Every '@' in the picture path is replaced by a fixed host prefix, so a path such as
        // '@/a.jpg' becomes an absolute URL; a path with no '@' is loaded unchanged.
        String replace = banner.get(position).getNewpicd().replace("@", "http://www.city-portal.example");
        // The memory cache stays in use, and a failed load shows img_load_error in place of the
        // picture.
        GlideApp.with(mContext)
                .load( replace)
                .skipMemoryCache(false)
                .apply(options)
                .error(R.drawable.img_load_error)
                .into(imageViewBanner);

        // The view must be added before it is returned, because destroyItem later removes this
        // same view from the container.
        container.addView(linearLayout);

        imageViewBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While ButtonUtil.isFastClick() returns true the tap is ignored and no activity
                // starts.
                if (!ButtonUtil.isFastClick()) {
                    Intent intnt = new Intent(mContext, WebActivity.class);
                    // The title gets the same four replacements as the label, so WebActivity
                    // receives the text the page shows.
                    String replace3 = banner.get(position).getTitle().replaceAll("&#91;", "[").replaceAll("&#93;", "]").replaceAll("&#65288;", "(").replaceAll("&#65289;", ")");

                    intnt.putExtra("title",replace3 );
                    // The id becomes a String by concatenation, for example 57 becomes "57";
                    // newtype is "2" for every page from this adapter.
                    intnt.putExtra("id", "" + banner.get(position).getId());
                    intnt.putExtra("newtype", "2");
                    mContext.startActivity(intnt);
                }
            }
        });

        return linearLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the LinearLayout that instantiateItem returned, which is why the cast
        // holds.
        LinearLayout view = (LinearLayout) object;
        container.removeView(view);
    }
}
