/*
 * Holds the views of a banner row. The constructor looks up only home_image, so the other public
 * view fields start null. Code that uses them has to assign them itself.
 */
package com.caldanor.liaoyang.city.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gongwen.marqueen.SimpleMarqueeView;
import com.tmall.ultraviewpager.UltraViewPager;
import com.caldanor.liaoyang.R;

public class HomeSQBannerViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageViewAuth,scan;
    public TextView integral_num;
    public SimpleMarqueeView textViewCoinInfo;
    public ImageView home_image;

    public UltraViewPager ultraViewpager;
    public RelativeLayout rl_ViewCoinInfo;

    private Context mContext;

    public HomeSQBannerViewHolder(View itemView) {
        super(itemView);

        mContext = itemView.getContext();

        home_image =itemView.findViewById(R.id.home_Image);


    }
}
