/*
 * Binds one row of a feed that mixes news and ads. setItemData chooses a layout from the item's
 * type and image count, then fills the title, source and time. It stores the item URL as the view
 * tag and installs a click listener that reads that tag to open AppWebViewActivity. A row with
 * is_login 1 opens LoginActivity instead when the user info read at construction has status 4.
 */
package com.caldanor.liaoyang.adapter.vhoder;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.GlideApp;
import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.model.bean.NewsItemBean;
import com.caldanor.liaoyang.model.bean.UserHomeInfoBean;
import com.caldanor.liaoyang.ui.activity.AppWebViewActivity;
import com.caldanor.liaoyang.ui.activity.LoginActivity;
import com.caldanor.liaoyang.utils.StringUtils;

public class CreditNewsItemViewHolder extends RecyclerView.ViewHolder {

    public TextView textViewInfo, textViewSource, textViewTime;

    public LinearLayout linLeft;

    public ImageView imgViewPicRight;

    public LinearLayout linPic;

    public ImageView imgViewPic1, imgViewPic2, imgViewPic3;

    public ImageView imgViewAd;
    public RelativeLayout relTopInfo;
    public LinearLayout linAd;
    public View lineBottom;
    /**
     * This is read once when the holder is built and reused by every later bind of the holder.
     */
    private UserHomeInfoBean userHomeInfoBean;

    public CreditNewsItemViewHolder(View itemView) {
        super(itemView);

        textViewInfo = itemView.findViewById(R.id.textViewInfo);
        textViewSource = itemView.findViewById(R.id.textViewSource);
        textViewTime = itemView.findViewById(R.id.textViewTime);

        linLeft = itemView.findViewById(R.id.linLeft);
        imgViewPicRight = itemView.findViewById(R.id.imgViewPicRight);

        linPic = itemView.findViewById(R.id.linPic);
        imgViewPic1 = itemView.findViewById(R.id.imgViewPic1);
        imgViewPic2 = itemView.findViewById(R.id.imgViewPic2);
        imgViewPic3 = itemView.findViewById(R.id.imgViewPic3);

        imgViewAd = itemView.findViewById(R.id.imgViewAd);
        relTopInfo = itemView.findViewById(R.id.relTopInfo);
        linAd = itemView.findViewById(R.id.linAd);
        lineBottom = itemView.findViewById(R.id.lineBottom);

        userHomeInfoBean = KernelApplication.getmUserInfo();
    }

    public void setItemData(final NewsItemBean mNewsItemBean) {
        // type 0为新闻,其他为广告
        if (mNewsItemBean.type == 0) {//新闻
            lineBottom.setVisibility(View.VISIBLE);
            relTopInfo.setVisibility(View.VISIBLE);
            linAd.setVisibility(View.GONE);

            if (mNewsItemBean.imgs != null && !mNewsItemBean.imgs.isEmpty()) {

                // For example, with 5 images only the first three appear in the picture strip.
                // With 1 or 2 images only the first goes into the right-hand thumbnail.
                if(mNewsItemBean.imgs.size() >= 3){

                    linLeft.setVisibility(View.GONE);
                    linPic.setVisibility(View.VISIBLE);////适用于3张大图
                    // The minimum number of title lines follows the layout: 1 above the picture
                    // strip, 3 beside the thumbnail, and 2 with no picture.
                    textViewInfo.setMinLines(1);
                    //加载图片
                    GlideApp.with(itemView.getContext())
                            .load(mNewsItemBean.imgs.get(0))
                            .error(R.color.app_gray_bg)
                            .into(imgViewPic1);

                    // When any picture fails to load, the gray background color is shown instead.
                    GlideApp.with(itemView.getContext())
                            .load(mNewsItemBean.imgs.get(1))
                            .error(R.color.app_gray_bg)
                            .into(imgViewPic2);
                    GlideApp.with(itemView.getContext())
                            .load(mNewsItemBean.imgs.get(2))
                            .error(R.color.app_gray_bg)
                            .into(imgViewPic3);

                }else {
                    textViewInfo.setMinLines(3);

                    linLeft.setVisibility(View.VISIBLE);
                    linPic.setVisibility(View.GONE);
                    //加载图片
                    GlideApp.with(itemView.getContext())
                            .load(mNewsItemBean.imgs.get(0))
                            .error(R.color.app_gray_bg)
                            .into(imgViewPicRight);
                }
            } else {
                // This runs when imgs is null or empty; both picture groups are hidden and the
                // title takes at least 2 lines.
                textViewInfo.setMinLines(2);
                linPic.setVisibility(View.GONE);
                linLeft.setVisibility(View.GONE);
            }
        } else {//广告
            // Any type other than 0 is treated as an ad. The title block and both picture groups
            // are hidden, and only the ad image loaded from ico is shown.
            relTopInfo.setVisibility(View.GONE);
            linAd.setVisibility(View.VISIBLE);
            linLeft.setVisibility(View.GONE);
            linPic.setVisibility(View.GONE);

            GlideApp.with(itemView.getContext())
                    .load(mNewsItemBean.ico)
                    .error(R.color.app_gray_bg)
                    .into(imgViewAd);
            // INVISIBLE, unlike GONE, hides the divider but keeps its space in the layout.
            lineBottom.setVisibility(View.INVISIBLE);
        }

        // This runs for news and ads alike, so these text views are refilled on every bind.
        textViewInfo.setText(Html.fromHtml(mNewsItemBean.name));
        String tagTitle;
        // A non-empty ts_type is used as the source label; otherwise vicetitle is used after
        // passing through StringUtils.checkEmpty.
        if (StringUtils.isEmpty(mNewsItemBean.ts_type)) {
            tagTitle = StringUtils.checkEmpty(mNewsItemBean.vicetitle);
        } else {
            tagTitle = mNewsItemBean.ts_type;
        }
        textViewSource.setText(tagTitle);
        textViewTime.setText(mNewsItemBean.time);

        // The URL is stored as the view tag, so the click listener reads the value from the latest
        // bind.
        itemView.setTag(mNewsItemBean.url);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // is_login 1 with status 4 goes to LoginActivity; every other case opens the web
                // view with the tagged URL as the "url" extra.
                if (mNewsItemBean.is_login == 1) {
                    if (userHomeInfoBean != null && userHomeInfoBean.status == 4){
                        Intent intent = new Intent(
                                itemView.getContext(), LoginActivity.class);
                        itemView.getContext().startActivity(intent);
                    }else {
                        String url = (String) itemView.getTag();
                        Intent mIntent = new Intent();
                        mIntent.putExtra("url", url);
                        mIntent.setClass(itemView.getContext(), AppWebViewActivity.class);
                        itemView.getContext().startActivity(mIntent);
                    }
                }else {
                    String url = (String) itemView.getTag();
                    Intent mIntent = new Intent();
                    mIntent.putExtra("url", url);
                    mIntent.setClass(itemView.getContext(), AppWebViewActivity.class);
                    itemView.getContext().startActivity(mIntent);
                }
            }
        });
    }
}
