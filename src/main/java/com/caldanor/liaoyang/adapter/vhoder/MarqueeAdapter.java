/*
 * Supplies one vlayout section that scrolls a list of notice titles. setHorseData keeps the
 * HomeHorseBean.ListBean list and builds claim_text, a parallel list of titles. Binding feeds
 * these titles to a SimpleMF factory on the holder's SimpleMarqueeView, which flips every 3500 ms.
 * Tapping a title opens WebActivity with the title and content of the entry at the same index,
 * unless the tap counts as a fast click or the content is empty. Tapping the XinYongD image calls
 * the GetCamera callback, so setCamera must be called before the user can tap.
 */
package com.caldanor.liaoyang.adapter.vhoder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.gongwen.marqueen.SimpleMF;
import com.gongwen.marqueen.util.OnItemClickListener;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.WebActivity;
import com.caldanor.liaoyang.city.bean.HomeHorseBean;
import com.caldanor.liaoyang.utils.ButtonUtil;
import com.caldanor.liaoyang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MarqueeAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutHelper mHelper;
    /**
     * Entry i is the title of homeHorseList entry i. The click handler relies on this match to
     * look up content by marquee position.
     */
    List<String> claim_text;
    private GetCamera getCamera;

    private List<HomeHorseBean.ListBean> homeHorseList;
    public MarqueeAdapter(Context context, LayoutHelper helper) {
        this.mContext = context;
        this.mHelper = helper;

    }

    public void setHorseData(List<HomeHorseBean.ListBean> list) {
        this.homeHorseList=list;
        // A new list on each call, so older titles are replaced, not appended.
        claim_text= new ArrayList<>();

        for (int i = 0; i <list.size() ; i++) {
            claim_text.add(list.get(i).getTitle());
        }

        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the helper given to the constructor, which decides how vlayout lays out this
        // section.
        return mHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 加载布局layout
        View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_marquee_item, parent, false);
        return new HomeMarQueeViewHolder(mItem);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HomeMarQueeViewHolder homeBannerViewHolder =(HomeMarQueeViewHolder) holder;
        homeBannerViewHolder.XinYongD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCamera is set only through setCamera. A tap before that call has no callback
                // to reach.
                getCamera.getCameradata();
            }
        });
        // With no titles the marquee is never set up, and the two views keep whatever visibility
        // they had.
        if (claim_text != null && claim_text.size() > 0) {
            homeBannerViewHolder.textViewCoinInfo.setVisibility(View.VISIBLE);
            homeBannerViewHolder.rl_ViewCoinInfo.setVisibility(View.VISIBLE);

            SimpleMF<String> marqueeFactory = new SimpleMF<>(mContext);
            marqueeFactory.setData(claim_text);
            homeBannerViewHolder.textViewCoinInfo.setMarqueeFactory(marqueeFactory);
            homeBannerViewHolder.textViewCoinInfo.setFlipInterval(3500);
            homeBannerViewHolder.textViewCoinInfo.startFlipping();
            homeBannerViewHolder.textViewCoinInfo.setOnItemClickListener(new OnItemClickListener<TextView, String>() {
                @Override
                public void onItemClickListener(TextView mView, String mData, int mPosition) {
                    // The tap is dropped whenever ButtonUtil.isFastClick returns true.
                    if (!ButtonUtil.isFastClick()) {
                        // Entries with empty content ignore the tap, so only titles that have
                        // content open a page.
                        if (!StringUtils.isEmpty(homeHorseList.get(mPosition).getContent())){
                            Intent mIntent = new Intent();
                            mIntent.putExtra("title", homeHorseList.get(mPosition).getTitle());
                            mIntent.putExtra("content", homeHorseList.get(mPosition).getContent());
                            mIntent.setClass(mContext, WebActivity.class);
                            mContext.startActivity(mIntent);
                        }
                    }
                }
            });
        }

    }
    public void setCamera(GetCamera getCamera){
        this.getCamera=getCamera;
    }
    /**
     * Callback for the XinYongD image tap. The adapter itself never acts on the tap.
     */
    public interface GetCamera{
        public void getCameradata();
    }
    @Override
    public int getItemCount() {
        // The whole marquee block is a single row in the vlayout list.
        return 1;
    }

}
