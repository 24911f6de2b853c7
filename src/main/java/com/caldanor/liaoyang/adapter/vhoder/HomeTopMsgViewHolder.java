/*
 * Holds the top block of the home screen, exposing its views as public fields for the adapter: the
 * info container, an AdvertSwitcher for rotating notices, a channel strip with left and right
 * images, and a title icon. Each view is looked up once in the constructor.
 */
package com.caldanor.liaoyang.adapter.vhoder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.ui.widget.advertswitcher.AdvertSwitcher;

public class HomeTopMsgViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout linTopInfo;

    /**
     * AdvertSwitcher is the app's own widget, so the adapter has to supply and start its content.
     */
    public AdvertSwitcher advertSwitcher;

    public LinearLayout linChannel;
    public ImageView imgViewChannelLeft;
    public ImageView imgViewChannelRight;

    public ImageView imgViewTitleIcon;

    public HomeTopMsgViewHolder(View itemView) {
        super(itemView);
        linTopInfo=itemView.findViewById(R.id.linTopInfo);

        imgViewChannelLeft = itemView.findViewById(R.id.imgViewChannelLeft);
        imgViewChannelRight = itemView.findViewById(R.id.imgViewChannelRight);
        linChannel = itemView.findViewById(R.id.linChannel);

        advertSwitcher = itemView.findViewById(R.id.advertSwitcher);

        imgViewTitleIcon = itemView.findViewById(R.id.imgViewTitleIcon);
    }
}
