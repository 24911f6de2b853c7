/*
 * Holds the views of the home_marquee_item row that MarqueeAdapter binds: the SimpleMarqueeView
 * that flips the titles, the LinearLayout around it, and the XinYongD image whose tap the adapter
 * forwards to its GetCamera callback. The views are looked up once and exposed as public fields.
 */
package com.caldanor.liaoyang.adapter.vhoder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.gongwen.marqueen.SimpleMarqueeView;
import com.caldanor.liaoyang.R;

public class HomeMarQueeViewHolder extends RecyclerView.ViewHolder {
    public  SimpleMarqueeView textViewCoinInfo;
    public  LinearLayout rl_ViewCoinInfo;
    public ImageView XinYongD;

    public HomeMarQueeViewHolder(View itemView) {
        super(itemView);
        textViewCoinInfo = itemView.findViewById(R.id.textViewCoinInfo);
        rl_ViewCoinInfo=itemView.findViewById(R.id.rl_ViewCoinInfo);
        XinYongD=itemView.findViewById(R.id.XinYongD);
    }
}
