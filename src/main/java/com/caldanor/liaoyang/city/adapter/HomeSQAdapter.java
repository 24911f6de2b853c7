/*
 * vlayout DelegateAdapter section that always holds exactly one row: a home_sq_layout item whose
 * image is a bundled drawable loaded through Glide with rounded corners. The LinearLayoutHelper
 * passed to the constructor is handed back to the virtual layout manager to place this section. A
 * GetCamera callback can be attached with setCamera.
 */
package com.caldanor.liaoyang.city.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.caldanor.liaoyang.GlideApp;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.city.adapter.viewholder.HomeSQBannerViewHolder;
import com.caldanor.liaoyang.model.bean.BannerDataBean;
import com.caldanor.liaoyang.model.bean.HorseDataBean;

import java.util.ArrayList;
import java.util.List;

public class HomeSQAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutHelper mHelper;

    private List<HorseDataBean> homeDataBean;

    private String isCertification;

    private List<BannerDataBean> img_hot_info;

    List<String> claim_text = new ArrayList<>();
    public String claim_url;

    private GetCamera getCamera;

    public HomeSQAdapter(Context mContext, LinearLayoutHelper mRecommendHelper) {
        this.mContext = mContext;
        this.mHelper = mRecommendHelper;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returning the constructor's helper ties this section to the layout its creator
        // configured; the same helper instance is returned, not a copy.
        return mHelper;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_sq_layout, parent, false);
        return new HomeSQBannerViewHolder(mItem);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates HomeSQBannerViewHolder.
        HomeSQBannerViewHolder homeBannerViewHolder = (HomeSQBannerViewHolder) holder;

        RoundedCorners roundedCorners = new RoundedCorners(12);
        // The rounding radius of 12 is in pixels, and override(300,300) sizes the decoded image to
        // 300 by 300 pixels before the rounded-corner transform is applied.
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(300,300);

        // The placeholder shows while loading and the error image shows if loading fails. The
        // cross-fade then blends from the placeholder to the loaded drawable.
        GlideApp.with(mContext)
                .load(R.drawable.cxsq)
                .apply(options)
                .error(R.drawable.ic_default_image)
                .placeholder(R.drawable.ic_default_image)
                .transition(new DrawableTransitionOptions()
                        .crossFade())
                .into(homeBannerViewHolder.home_image);


    }


    public void setCamera(GetCamera getCamera) {
        this.getCamera = getCamera;
    }

    @Override
    public int getItemCount() {
        // Fixed at one, so position is always 0 and the section renders a single card.
        return 1;
    }

    public interface GetCamera {
        void getCameradata();
    }
}
