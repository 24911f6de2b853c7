/*
 * Feeds a RecyclerView with a mixed list: an optional banner row on top, then articles shown in
 * one of three row layouts. The layout is picked by which of the article's image and video fields
 * are filled. Callers push data through setBannerData, setConsultData and addConsultData, and each
 * of these rebinds every row. The banner entry count, kept in size, is the shared switch: above
 * zero, every article index is shifted down by one to make room for row 0, and getItemCount,
 * getItemViewType and onBindViewHolder must all apply that same offset. Tapping a row opens a
 * video player or a web page depending on its type.
 */
package com.caldanor.liaoyang.city.adapter.creditadapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.tmall.ultraviewpager.UltraViewPager;
import com.caldanor.liaoyang.GlideApp;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.WebUrlActivity;
import com.caldanor.liaoyang.city.activity.StartVideoPlayerActivity;
import com.caldanor.liaoyang.city.bean.ConsultBannerBean;
import com.caldanor.liaoyang.city.bean.ConsultListBean;
import com.caldanor.liaoyang.utils.ButtonUtil;
import com.caldanor.liaoyang.utils.GlideRoundTransform;
import com.caldanor.liaoyang.utils.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CreditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Number of banner entries captured by setBannerData. Any value above zero makes row 0 the
     * banner and shifts all article rows by one; zero, the initial value, means there is no banner
     * row at all.
     */
    private int size;
    private Bitmap imageFrame;

    private ConsultBannerBean Banner;
    private List<ConsultListBean.DataBean> DataList;
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; BANNER is
     * 0, the same value RecyclerView.Adapter's default getItemViewType returns.
     */
    private final int BANNER = 0;
    private final int UNIMAGE = 1;
    private final int IMAGE = 2;
    private final int VIDEO = 3;

    public CreditAdapter(Context activity) {
        this.context = activity;
    }

    /**
     * Stores the banner and caches its entry count in size. An empty entry list leaves size at 0,
     * so the banner row is dropped rather than shown empty. getAdplaceList() is dereferenced here,
     * so it must be non-null.
     */
    public void setBannerData(ConsultBannerBean mBanner) {
        this.Banner = mBanner;
        size = Banner.getAdplaceList().size();
        notifyDataSetChanged();
    }

    /**
     * Replaces the article list by holding the caller's list itself, then rebinds every row.
     */
    public void setConsultData(List<ConsultListBean.DataBean> mDataList) {
        this.DataList = mDataList;
        notifyDataSetChanged();
    }

    /**
     * Appends another batch of articles to the current list, creating an ArrayList first if
     * nothing has been set yet. When the current list came from setConsultData, the append writes
     * into that caller-supplied list object.
     */
    public void addConsultData(List<ConsultListBean.DataBean> mDataList) {
        if (DataList != null) {
            DataList.addAll(mDataList);
            notifyDataSetChanged();
        } else {
            DataList = new ArrayList<>();
            DataList.addAll(mDataList);
            notifyDataSetChanged();
        }
    }

    /**
     * Counts articles only, excluding the banner row; it reads DataList directly, so a list must
     * have been set or added first.
     */
    public int getListSize() {
        return DataList.size();
    }

    /**
     * Holder for row 0 when a banner exists; it wraps a single UltraViewPager that pages through
     * the banner entries.
     */
    public class BannerHolder extends RecyclerView.ViewHolder {
        private UltraViewPager ultraViewpager;


        public BannerHolder(@NonNull View itemView) {
            super(itemView);
            ultraViewpager = (UltraViewPager) itemView.findViewById(R.id.ultraViewpager);
        }

        /**
         * Builds a fresh CreditBannerAdapter over the given entries and configures the pager with
         * horizontal scrolling and no gap between pages. A dot indicator, infinite looping and
         * auto-scroll are added only for two or more entries. This runs on every bind of row 0, so
         * the pager is rebuilt whenever the banner row is bound again.
         */
        public void initBannerData(List<ConsultBannerBean.AdplaceListBean> banner) {
            ultraViewpager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
            PagerAdapter adapter = new CreditBannerAdapter(context, banner);
            ultraViewpager.setAdapter(adapter);
//        //内置indicator初始化
            ultraViewpager.initIndicator();
//   //设置indicator样式
            ultraViewpager.setHGap(0);
            // The indicator is built only when there is more than one page. Sizes are given in dp
            // and converted to pixels for the screen density: at density 2.0, the 12dp right and
            // bottom margin becomes 24px, the 5dp dot spacing 10px and the 3dp radius 6px.
            if(banner.size()>1){
                ultraViewpager.getIndicator().setOrientation(UltraViewPager.Orientation.HORIZONTAL).setFocusColor(Color.parseColor("#FFFFFF")).setNormalColor(Color.parseColor("#fcc7ad"))
                        .setMargin(0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics()))
                        .setIndicatorPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics()))
                        .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, context.getResources().getDisplayMetrics()));
                ultraViewpager.getIndicator().setGravity(Gravity.RIGHT | Gravity.BOTTOM);
//   //构造indicator,绑定到UltraViewPager
                ultraViewpager.getIndicator().build();
            }

//   //实现无限循环
            ultraViewpager.setInfiniteLoop(adapter.getCount() >=2 ? true : false);
            // Keeps every banner page alive off screen. With three entries, all three pages stay
            // created instead of being destroyed and re-inflated while swiping.
            ultraViewpager.setOffscreenPageLimit(adapter.getCount());
//   //自动轮播
            if(adapter.getCount() >= 2){
                // Advances automatically every 3500 ms; a single page neither loops nor scrolls.
                ultraViewpager.setAutoScroll(3500);
            }


        }
    }

    /**
     * Holder for articles with neither a title image nor a video URL. It has text fields plus two
     * dividers: viewline is shown on most rows, viewlinemax only on the last article.
     */
    public class UnimageHolder extends RecyclerView.ViewHolder {
        private TextView title, name, time;
        private View viewline;
        private View viewlinemax;

        public UnimageHolder(@NonNull View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            name = (TextView) itemView.findViewById(R.id.name);
            time = (TextView) itemView.findViewById(R.id.time);
            viewline = (View) itemView.findViewById(R.id.viewline);
            viewlinemax = (View) itemView.findViewById(R.id.viewlinemax);
        }
    }

    /**
     * Same text and dividers as UnimageHolder, plus an ImageView for the article's title image.
     */
    public class ImageHolder extends RecyclerView.ViewHolder {
        private TextView title, name, time;
        private ImageView image;
        private View viewline;
        private View viewlinemax;

        public ImageHolder(@NonNull View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            name = (TextView) itemView.findViewById(R.id.name);
            time = (TextView) itemView.findViewById(R.id.time);
            image = (ImageView) itemView.findViewById(R.id.image);
            viewline = (View) itemView.findViewById(R.id.viewline);
            viewlinemax = (View) itemView.findViewById(R.id.viewlinemax);

        }
    }

    /**
     * Holder for video articles; the cover picture is loaded into start_video.
     */
    public class VideoHolder extends RecyclerView.ViewHolder {
        private TextView title, name, time;
        private RelativeLayout image_bg;
        private ImageView start_video;
        private View viewline;
        private View viewlinemax;

        public VideoHolder(@NonNull View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            name = (TextView) itemView.findViewById(R.id.name);
            time = (TextView) itemView.findViewById(R.id.time);
            image_bg = (RelativeLayout) itemView.findViewById(R.id.image_bg);
            start_video = (ImageView) itemView.findViewById(R.id.start_video);
            viewline = (View) itemView.findViewById(R.id.viewline);
            viewlinemax = (View) itemView.findViewById(R.id.viewlinemax);
        }
    }


    /**
     * Inflates one of four layouts by the code from getItemViewType. The parent is passed only for
     * layout params, with attach set to false, because RecyclerView attaches rows itself.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View mItem = null;
        if (viewType == BANNER) {
            mItem = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.credit_banner, parent, false);
            viewHolder = new BannerHolder(mItem);
        } else if (viewType == UNIMAGE) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.credit_unimage, parent, false);
            viewHolder = new UnimageHolder(inflate);
        } else if (viewType == IMAGE) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.credit_image, parent, false);
            viewHolder = new ImageHolder(inflate);
        } else if (viewType == VIDEO) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.credit_video, parent, false);
            viewHolder = new VideoHolder(inflate);
        }

        return viewHolder;
    }

    /**
     * Binds a row in one of two modes chosen by size. With a banner, position 0 is the banner and
     * the article index pos is position minus 1; without one, position is the article index. Each
     * branch fills title, subtitle and publish time, and loads the picture for image and video
     * rows. It then toggles the dividers so only the last article shows viewlinemax, and installs
     * a click listener.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (size > 0) {
            // with a banner, list items are shifted by one position
            final int pos = position - 1;
            if (size > 0) {
                // The banner row is the only one where pos is -1; instead of article text, it gets
                // its pager set up from the banner entries.
                if (getItemViewType(position) == BANNER) {
                    ((BannerHolder) holder).ultraViewpager.setVisibility(View.VISIBLE);
                    ((BannerHolder) holder).initBannerData(Banner.getAdplaceList());
                } else if (DataList != null && getItemViewType(position) == UNIMAGE) {
                    ((UnimageHolder) holder).title.setText(DataList.get(pos).getTitle());
                    ((UnimageHolder) holder).name.setText(DataList.get(pos).getVicetitle());
                    ((UnimageHolder) holder).time.setText(DataList.get(pos).getPublishTime());
                    // With the banner offset, the last article sits at position DataList.size().
                    // With 3 articles, rows run from 0 (the banner) to 3, and row 3 gets
                    // viewlinemax instead of viewline. Both views are set in every case because
                    // recycled holders would otherwise keep the previous row's state.
                    if (DataList.size() == position){
                        ((UnimageHolder) holder).viewline.setVisibility(View.GONE);
                        ((UnimageHolder) holder). viewlinemax.setVisibility(View.VISIBLE);
                    }else {
                        ((UnimageHolder) holder).viewline.setVisibility(View.VISIBLE);
                        ((UnimageHolder) holder). viewlinemax.setVisibility(View.GONE);
                    }
                } else if (DataList != null && getItemViewType(position) == IMAGE) {
                    ((ImageHolder) holder).title.setText(DataList.get(pos).getTitle());
                    ((ImageHolder) holder).name.setText(DataList.get(pos).getVicetitle());
                    ((ImageHolder) holder).time.setText(DataList.get(pos).getPublishTime());
                    // Loads the title image rounded through GlideRoundTransform with 10, using the
                    // memory cache and falling back to me_head_default on error.
                    GlideApp.with(context).load(DataList.get(pos).getTitleimg()).skipMemoryCache(false)
                            .transform(new GlideRoundTransform(context, 10))
                            .error(R.drawable.me_head_default).into(((ImageHolder) holder).image);
                    if (DataList.size() == position){
                        ((ImageHolder) holder).viewline.setVisibility(View.GONE);
                        ((ImageHolder) holder).viewlinemax.setVisibility(View.VISIBLE);
                    }else {
                        ((ImageHolder) holder).viewline.setVisibility(View.VISIBLE);
                        ((ImageHolder) holder).viewlinemax.setVisibility(View.GONE);
                    }
                } else if (DataList != null && getItemViewType(position) == VIDEO) {
                    ((VideoHolder) holder).title.setText(DataList.get(pos).getTitle());
                    ((VideoHolder) holder).name.setText(DataList.get(pos).getVicetitle());
                    ((VideoHolder) holder).time.setText(DataList.get(pos).getPublishTime());
                    // Video rows show the cover image, not a frame from the video, with video_bg
                    // as the fallback on error.
                    GlideApp.with(context).load(DataList.get(pos).getCoverpath()).skipMemoryCache(false)
                            .error(R.drawable.video_bg).transform(new GlideRoundTransform(context, 10)).into(((VideoHolder) holder).start_video);
                    if (DataList.size() == position){
                        ((VideoHolder) holder).viewline.setVisibility(View.GONE);
                        ((VideoHolder) holder).viewlinemax.setVisibility(View.VISIBLE);
                    }else {
                        ((VideoHolder) holder).viewline.setVisibility(View.VISIBLE);
                        ((VideoHolder) holder).viewlinemax.setVisibility(View.GONE);
                    }
                }
                // A new listener is set on every bind, replacing the recycled view's previous one,
                // and it captures this bind's position and pos. A tap is dropped whenever
                // ButtonUtil.isFastClick() returns true.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ButtonUtil.isFastClick()) {
                            return;
                        }
                        // pos is -1 only for the banner row, so a whole-row tap there does
                        // nothing; banner taps are handled per page by CreditBannerAdapter.
                        if (pos != -1) {
                            // Video rows launch StartVideoPlayerActivity with the video URL,
                            // title, cover, content and static page URL as extras.
                            if (DataList != null && getItemViewType(position) == VIDEO) {
                                Intent intent = new Intent(context, StartVideoPlayerActivity.class);
                                intent.putExtra("url", DataList.get(pos).getVideourl());
                                intent.putExtra("title", DataList.get(pos).getTitle());
                                intent.putExtra("image", DataList.get(pos).getCoverpath());
                                intent.putExtra("content", DataList.get(pos).getContent());
                                intent.putExtra("h5url", DataList.get(pos).getStaticpageurl());
                                context.startActivity(intent);
                            } else {
                                // Any other row opens WebUrlActivity only when its static page URL
                                // is non-empty and contains "http" anywhere in the string;
                                // otherwise the tap has no effect.
                                if (!StringUtils.isEmpty(DataList.get(pos).getStaticpageurl()) && (DataList.get(pos).getStaticpageurl().indexOf("http") != -1)) {
                                    Intent mIntent = new Intent();
                                    mIntent.putExtra("url", DataList.get(pos).getStaticpageurl());
                                    mIntent.putExtra("title", DataList.get(pos).getTitle());
                                    mIntent.setClass(context, WebUrlActivity.class);
                                    context.startActivity(mIntent);
                                }
                            }
                        }
                    }
                });

            }
        } else {
            // Without a banner there is no offset, so the article index equals position.
            if (getItemViewType(position) == BANNER) {
                ((BannerHolder) holder).ultraViewpager.setVisibility(View.GONE);
            }
            if (DataList != null && getItemViewType(position) == UNIMAGE) {
                ((UnimageHolder) holder).title.setText(DataList.get(position).getTitle());
                ((UnimageHolder) holder).name.setText(DataList.get(position).getVicetitle());
                ((UnimageHolder) holder).time.setText(DataList.get(position).getPublishTime());
                // Here the last article is at DataList.size()-1. With 3 articles and no banner,
                // rows run from 0 to 2, and row 2 gets viewlinemax.
                if (DataList.size()-1 == position){
                    ((UnimageHolder) holder).viewline.setVisibility(View.GONE);
                    ((UnimageHolder) holder). viewlinemax.setVisibility(View.VISIBLE);
                }else {
                    ((UnimageHolder) holder).viewline.setVisibility(View.VISIBLE);
                    ((UnimageHolder) holder). viewlinemax.setVisibility(View.GONE);
                }
            } else if (DataList != null && getItemViewType(position) == IMAGE) {
                ((ImageHolder) holder).title.setText(DataList.get(position).getTitle());
                ((ImageHolder) holder).name.setText(DataList.get(position).getVicetitle());
                ((ImageHolder) holder).time.setText(DataList.get(position).getPublishTime());
                GlideApp.with(context).load(DataList.get(position).getTitleimg()).skipMemoryCache(false)
                        .transform(new GlideRoundTransform(context, 10))
                        .error(R.drawable.me_head_default).into(((ImageHolder) holder).image);
                if (DataList.size()-1 == position){
                    ((ImageHolder) holder).viewline.setVisibility(View.GONE);
                    ((ImageHolder) holder).viewlinemax.setVisibility(View.VISIBLE);
                }else {
                    ((ImageHolder) holder).viewline.setVisibility(View.VISIBLE);
                    ((ImageHolder) holder).viewlinemax.setVisibility(View.GONE);
                }
            } else if (DataList != null && getItemViewType(position) == VIDEO) {
                ((VideoHolder) holder).title.setText(DataList.get(position).getTitle());
                ((VideoHolder) holder).name.setText(DataList.get(position).getVicetitle());
                ((VideoHolder) holder).time.setText(DataList.get(position).getPublishTime());
                GlideApp.with(context).load(DataList.get(position).getCoverpath()).skipMemoryCache(false)
                        .error(R.drawable.video_bg).transform(new GlideRoundTransform(context, 10)).into(((VideoHolder) holder).start_video);
                if (DataList.size()-1 == position){
                    ((VideoHolder) holder).viewline.setVisibility(View.GONE);
                    ((VideoHolder) holder).viewlinemax.setVisibility(View.VISIBLE);
                }else {
                    ((VideoHolder) holder).viewline.setVisibility(View.VISIBLE);
                    ((VideoHolder) holder).viewlinemax.setVisibility(View.GONE);
                }
            }
            // Same click rules as the banner branch, but indexed by position directly and without
            // a -1 guard, since no row here is a banner.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ButtonUtil.isFastClick()) {
                        return;
                    }
                    if (DataList != null && getItemViewType(position) == VIDEO) {
                        Intent intent = new Intent(context, StartVideoPlayerActivity.class);
                        intent.putExtra("url", DataList.get(position).getVideourl());
                        intent.putExtra("title", DataList.get(position).getTitle());
                        intent.putExtra("image", DataList.get(position).getCoverpath());
                        intent.putExtra("content", DataList.get(position).getContent());
                        intent.putExtra("h5url", DataList.get(position).getStaticpageurl());
                        context.startActivity(intent);
                    } else {
                        if (!StringUtils.isEmpty(DataList.get(position).getStaticpageurl())
                                && (DataList.get(position).getStaticpageurl().indexOf("http") != -1)) {
                            Intent mIntent = new Intent();
                            mIntent.putExtra("url", DataList.get(position).getStaticpageurl());
                            mIntent.putExtra("title", DataList.get(position).getTitle());
                            mIntent.setClass(context, WebUrlActivity.class);
                            context.startActivity(mIntent);
                        }
                    }
                }
            });
        }


    }

    /**
     * With a banner, the row count is the article count plus one: 10 articles give 11 rows, and a
     * banner with no list yet gives just the banner row. With neither a banner nor a list, the
     * count is 0.
     */
    @Override
    public int getItemCount() {
        if (size > 0) {
            if (DataList != null) {
                return DataList.size() + 1;
            } else {
                return 1;
            }
        } else {
            if (DataList != null) {
                return DataList.size();
            } else {
                return 0;
            }
        }

    }

    /**
     * Chooses a row layout from the article's fields. No title image and no video URL gives
     * UNIMAGE; a title image gives IMAGE even if a video URL is also present; otherwise a video
     * URL gives VIDEO. With a banner, position 0 is always BANNER and article lookups use position
     * minus 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (size > 0) {
            final int pos = position - 1;
            if (position == 0) {
                return BANNER;
            }
            if (StringUtils.isEmpty(DataList.get(pos).getTitleimg()) && StringUtils.isEmpty(DataList.get(pos).getVideourl())) {
                return UNIMAGE;
            }
            if (!StringUtils.isEmpty(DataList.get(pos).getTitleimg())) {
                return IMAGE;
            }
            if (!StringUtils.isEmpty(DataList.get(pos).getVideourl())) {
                return VIDEO;
            }
        } else {
            if (StringUtils.isEmpty(DataList.get(position).getTitleimg()) && StringUtils.isEmpty(DataList.get(position).getVideourl())) {
                return UNIMAGE;
            }
            if (!StringUtils.isEmpty(DataList.get(position).getTitleimg())) {
                return IMAGE;
            }
            if (!StringUtils.isEmpty(DataList.get(position).getVideourl())) {
                return VIDEO;
            }
        }
        // Reached only when none of the checks above return a type.
        return super.getItemViewType(position);
    }

    /**
     * Grabs a still frame from the video at url using MediaMetadataRetriever. getFrameAtTime() is
     * called with no time, leaving the choice of frame to the retriever. A rejected source is
     * rethrown as an IOException wrapping the IllegalArgumentException, and a null frame also
     * becomes an IOException naming the URL, so callers handle one exception type.
     */
    public Bitmap getImageFrame(String url) throws IOException {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Passing a header map selects the setDataSource overload that takes a URL string,
            // which accepts network sources.
            retriever.setDataSource(url, new HashMap<String, String>());
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        } finally {
            // release runs in finally, so the retriever is freed whether or not reading succeeds.
            retriever.release();
        }
        if (bitmap == null) {
            throw new IOException("No frame could be read from " + url);
        }
        // Switches the returned bitmap to RGB_565, which has no alpha channel and uses 2 bytes per
        // pixel instead of 4.
        bitmap.setConfig(Bitmap.Config.RGB_565);
        return bitmap;
    }


}
