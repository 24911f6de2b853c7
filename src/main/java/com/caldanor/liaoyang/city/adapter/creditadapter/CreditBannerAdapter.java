/*
 * Supplies the pages of the banner pager: each page shows one banner entry's title and image, and
 * tapping the image can open the entry's web page. BannerHolder in CreditAdapter creates one
 * instance per bind and hands it to an UltraViewPager. The pager then calls instantiateItem and
 * destroyItem as pages are created and dropped.
 */
package com.caldanor.liaoyang.city.adapter.creditadapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.caldanor.liaoyang.GlideApp;
import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.WebUrlActivity;
import com.caldanor.liaoyang.city.bean.ConsultBannerBean;
import com.caldanor.liaoyang.model.bean.UserHomeInfoBean;
import com.caldanor.liaoyang.utils.StringUtils;

import java.util.List;

public class CreditBannerAdapter extends PagerAdapter {
    private Context mContext;
    private UserHomeInfoBean userHomeInfoBean;
    private List<ConsultBannerBean.AdplaceListBean> banner;

    public CreditBannerAdapter(Context context, List<ConsultBannerBean.AdplaceListBean> banners) {
        mContext = context;
        banner = banners;
        userHomeInfoBean = KernelApplication.getmUserInfo();
    }

    @Override
    public int getCount() {
        return banner.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page is inflated without a parent and added to the container by hand below. The
        // returned root is the page key, which is why isViewFromObject compares by identity and
        // destroyItem removes that same view.
        RelativeLayout linearLayout = (RelativeLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.credit_layout_child, null);
        ImageView imageViewBanner = (ImageView) linearLayout.findViewById(R.id.imageViewBanner);
        TextView textViewTitle = (TextView) linearLayout.findViewById(R.id.textViewTitle);
        textViewTitle.setText(banner.get(position).getTitle());
        RoundedCorners roundedCorners = new RoundedCorners(12);
        // Images get a 12 px corner radius and are decoded at 300 by 300 pixels; img_load_error is
        // shown when loading fails.
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(300, 300);
        String picUrl = banner.get(position).getTitleimg();
        GlideApp.with(mContext).load(picUrl).skipMemoryCache(false).apply(options).error(R.drawable.img_load_error).into(imageViewBanner);
        container.addView(linearLayout);
        imageViewBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only entries whose static page URL is non-empty and contains "http" open
                // WebUrlActivity with that URL and title; other taps do nothing.
                if (!StringUtils.isEmpty(banner.get(position).getStaticpageurl())
                        && (banner.get(position).getStaticpageurl().indexOf("http") != -1)) {
                    Intent mIntent = new Intent();
                    mIntent.putExtra("url", banner.get(position).getStaticpageurl());
                    mIntent.putExtra("title", banner.get(position).getTitle());
                    mIntent.setClass(mContext, WebUrlActivity.class);
                    mContext.startActivity(mIntent);
                }
            }
        });
        return linearLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        RelativeLayout view = (RelativeLayout) object;
        container.removeView(view);
    }

}
