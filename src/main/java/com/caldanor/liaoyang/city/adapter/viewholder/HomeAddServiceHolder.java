/*
 * Holds the views of a home-screen row. The constructor looks up only the nested RecyclerView and
 * the "all" TextView. Every other public view field stays null unless code outside the holder
 * assigns it.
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

public class HomeAddServiceHolder extends RecyclerView.ViewHolder {

    public ImageView home_image;
    public ImageView imageViewAuth, scan;
    public TextView integral_num;
    public RelativeLayout rl_ViewCoinInfo;
    public SimpleMarqueeView textViewCoinInfo;
    public UltraViewPager ultraViewpager;
    public RecyclerView mRecyView;
    public TextView tv_all;
    private Context mContext;

    public HomeAddServiceHolder(View itemView) {
        super(itemView);

        mContext = itemView.getContext();

        // findViewById returns null if the inflated layout lacks this ID.
        mRecyView = itemView.findViewById(R.id.home_addService_RecyView);
        tv_all = itemView.findViewById(R.id.home_addService_All);

    }

}
