/*
 * Shows a horizontal, swipeable row of images loaded from a fixed list of web addresses. initData
 * turns the images array into mlist. initView sets up a horizontal LinearLayoutManager with a snap
 * helper and attaches ImageAdapter. The adapter reads mlist for its count and items, and each
 * VHImage loads its address into an ImageView with Glide. mlist must therefore be filled before
 * the adapter is first asked for items.
 */
package com.caldanor.liaoyang.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.caldanor.liaoyang.GlideApp;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.contract.RecyclerTestContract;
import com.caldanor.liaoyang.presenter.RecyclerTestPresenter;
import com.caldanor.liaoyang.ui.view.BackTileView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RecyclerTestActivity extends BaseRxDisposableActivity<RecyclerTestActivity, RecyclerTestPresenter> implements RecyclerTestContract.IRecyclerTest {
    @BindView(R.id.titleView)
    BackTileView titleView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bottom_bar)
    BottomNavigationView bottom_bar;

    private LinearSnapHelper linearSnapHelper;//RecyclerView滑动对齐辅助工具类

    /**
     * Image addresses, one per page, shown in array order; the adapter's item count is this
     * array's length, which is 9.
     */
    private  String[] images = {
                     "http://pic2.16pic.com/00/03/03/16pic_303400_b.jpg",
                    "http://upload.cccnews.com.cn/2013/0314/1363249492513.jpg",
                    "http://img12.360buyimg.com/n0/jfs/t1942/306/2755166168/80007/80c6d5a1/56efa83fN1f557ccf.jpg",
                    "http://a.hiphotos.baidu.com/baike/c0%3Dbaike60%2C5%2C5%2C60%2C20%3Bt%3Dgif/sign=f5ba551b9258d109d0eea1e0b031a7da/10dfa9ec8a1363274a3ef456918fa0ec09fac787.jpg",
                    "http://s15.sinaimg.cn/orignal/4ccde971ffd1fcc1fd1de",
                    "http://uploads.5068.com/allimg/170110/1-1F110100954-51.jpg",
                    "http://www.kfzimg.com/W02/7b/95/7b954c67a2a51dce16a922221dfa4d09_b.jpg",
                    "http://filet3.huitu.com/res/20151213/748093_20151213224818947411_1.jpg",
                    "http://ww1.sinaimg.cn/orj480/e150299ejw1f26id581usj20ff0muacw.jpg"
            };

    private List<String> mlist;

    @Override
    protected void initData() {
        mlist = new ArrayList<>();
        // Arrays.asList gives a fixed-size list backed by images, so mlist cannot grow or shrink;
        // the adapter only ever calls size and get on it.
        mlist = Arrays.asList(images);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_recycler_test;
    }

    @Override
    protected void initView() {
        titleView.setTitleText("测试recyclerView");
        // A horizontal, non-reversed layout places item 0 at the left edge.
        LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());//设置条目动画效果
        linearSnapHelper = new LinearSnapHelper();//创建辅助工具类
        // Attaching the helper makes a fling settle with the item nearest the centre aligned,
        // instead of stopping between images.
        linearSnapHelper.attachToRecyclerView(recyclerView);

        ImageAdapter adapter = new ImageAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected RecyclerTestPresenter createPresenter() {
        return new RecyclerTestPresenter();
    }

    /**
     * As an inner, non-static class, the adapter reads mlist and mContext from the enclosing
     * activity instance.
     */
    public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.VHImage>{
        @NonNull
        @Override
        public VHImage onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The parent is passed so the item's layout params resolve against the RecyclerView,
            // while false leaves attaching to RecyclerView itself.
            View view= LayoutInflater.from(mContext).inflate(R.layout.item_recycler_test, parent, false);
            return new VHImage(view);
        }

        @Override
        public void onBindViewHolder(@NonNull VHImage holder, int position) {
            // position ranges from 0 to getItemCount() - 1, so mlist.get never goes out of range
            // here.
            holder.update(position, mlist.get(position));
        }

        @Override
        public int getItemCount() {
            return mlist.size();
        }

        public class VHImage extends RecyclerView.ViewHolder{
            private ImageView imageView;

            public VHImage(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.imageView);
            }

            /**
             * Glide shows the placeholder until the download finishes, then cross-fades to the
             * image, which is centre-cropped to the ImageView. When a recycled holder loads a new
             * address into the same ImageView, the earlier request for that view is replaced.
             */
            public void update(int position, String imageUrl){
                GlideApp.with(mContext).load(imageUrl)
                        .placeholder(R.drawable.ic_default_image)
                        .transition(new DrawableTransitionOptions().crossFade())
                        .centerCrop()
                        .into(imageView);
            }
        }
    }
}
