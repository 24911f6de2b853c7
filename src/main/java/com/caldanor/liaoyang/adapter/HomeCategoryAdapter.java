/*
 * Feeds one section of a vlayout DelegateAdapter with home page category rows. Each
 * HomeCategoryBean's type picks one of four row layouts: a tab row with a name and subtitle, a row
 * of three goods with titles, a row of two goods with prices, or a row of three goods with prices.
 * getItemViewType maps the bean type to a view type, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills it and attaches click listeners. Every click applies one
 * login rule. If the tapped entry has is_login 1 and the user info taken in the constructor is
 * present with status 4, LoginActivity opens; otherwise AppWebViewActivity opens with the tab's
 * code or the goods item's url.
 */
package com.caldanor.liaoyang.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.caldanor.liaoyang.GlideApp;
import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.adapter.vhoder.HomeCategoryBottomViewHolder;
import com.caldanor.liaoyang.adapter.vhoder.HomeCategoryMiddleViewHolder;
import com.caldanor.liaoyang.adapter.vhoder.HomeCategoryTopViewHolder;
import com.caldanor.liaoyang.adapter.vhoder.HomeTabCategoryViewHolder;
import com.caldanor.liaoyang.model.bean.HomeCategoryBean;
import com.caldanor.liaoyang.model.bean.UserHomeInfoBean;
import com.caldanor.liaoyang.ui.activity.AppWebViewActivity;
import com.caldanor.liaoyang.ui.activity.LoginActivity;

import java.util.List;

public class HomeCategoryAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutHelper mHelper;
    private List<HomeCategoryBean> categoryBeanList;
    /**
     * Taken once in the constructor and read only by the click listeners. When it is null, every
     * tap goes to AppWebViewActivity, whatever is_login says.
     */
    private UserHomeInfoBean userHomeInfoBean;

    /**
     * The four view types are consecutive values starting at ITEM_TYPE_TAB. They only need to be
     * distinct, because they are compared for equality and used as RecyclerView view-type keys.
     */
    private final int ITEM_TYPE_TAB = 0x3D;
    private final int ITEM_TYPE_ONE = ITEM_TYPE_TAB + 1;
    private final int ITEM_TYPE_TWO = ITEM_TYPE_TAB + 2;
    private final int ITEM_TYPE_THREE = ITEM_TYPE_TAB + 3;

    /**
     * categoryBeanList is kept by reference and may be null, which getItemCount reports as an
     * empty section.
     */
    public HomeCategoryAdapter(Context mContext, LayoutHelper mHelper, List<HomeCategoryBean> categoryBeanList) {
        this.mContext = mContext;
        this.mHelper = mHelper;
        this.categoryBeanList = categoryBeanList;
        userHomeInfoBean =  KernelApplication.getmUserInfo();
    }

    /**
     * Returns the helper supplied by the caller, so the caller decides how this section is laid
     * out among the DelegateAdapter's sections.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Views are inflated with the parent, so their layout parameters resolve against it, but
        // are not attached, because RecyclerView attaches them itself.
        if (viewType == ITEM_TYPE_TAB) {
            View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_tab_category_item, parent, false);
            return new HomeTabCategoryViewHolder(mItem);
        } else if (viewType == ITEM_TYPE_ONE) {
            View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_category_top_item, parent, false);
            return new HomeCategoryTopViewHolder(mItem);
        } else if (viewType == ITEM_TYPE_TWO) {
            View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_category_middle_item, parent, false);
            return new HomeCategoryMiddleViewHolder(mItem);
        } else {
            // Reached for ITEM_TYPE_THREE and for any other value. This matches getItemViewType,
            // which sends every bean type other than 0, 1 and 2 to ITEM_TYPE_THREE.
            View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_category_bottom_item, parent, false);
            return new HomeCategoryBottomViewHolder(mItem);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The branch is chosen again from the bean at this position, and each cast below relies on
        // RecyclerView passing a holder that was created for getItemViewType(position).
        int viewType = getItemViewType(position);
        if (viewType == ITEM_TYPE_TAB) {
            final HomeTabCategoryViewHolder homeTabCategoryViewHolder = (HomeTabCategoryViewHolder) holder;
            homeTabCategoryViewHolder.textViewTitle.setText(categoryBeanList.get(position).name);
            homeTabCategoryViewHolder.textViewSubTitle.setText(categoryBeanList.get(position).title);
            // The row position is stored on the item view, so the listener finds its bean by
            // reading the tag of the view that was clicked.
            homeTabCategoryViewHolder.itemView.setTag(position);
            homeTabCategoryViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int tempPos = (int) view.getTag();
                    // For example, a tab with is_login 1 tapped while the user info has status 4
                    // opens LoginActivity. With is_login 0, another status, or no user info, it
                    // opens AppWebViewActivity with the tab's code.
                    if (categoryBeanList.get(tempPos).is_login == 1 && userHomeInfoBean != null && userHomeInfoBean.status == 4) {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        Intent mIntent = new Intent();
                        mIntent.putExtra("code", categoryBeanList.get(tempPos).code);
                        mIntent.setClass(mContext, AppWebViewActivity.class);
                        mContext.startActivity(mIntent);
                    }
                }
            });
        } else if (viewType == ITEM_TYPE_ONE) {
            final HomeCategoryTopViewHolder homeCategoryTopViewHolder = (HomeCategoryTopViewHolder) holder;
            // A top row needs at least three goods_list entries: indexes 0, 1 and 2 fill the left,
            // middle and right slots, and a shorter list throws IndexOutOfBoundsException here.
            homeCategoryTopViewHolder.textViewLeftTitle.setText(categoryBeanList.get(position).goods_list.get(0).name);
            homeCategoryTopViewHolder.textViewMiddleTitle.setText(categoryBeanList.get(position).goods_list.get(1).name);
            homeCategoryTopViewHolder.textViewRightTitle.setText(categoryBeanList.get(position).goods_list.get(2).name);
            // isLoading lives on the bean and records that images were requested. Requests are
            // made on every bind, because a recycled holder's image views still show the row it
            // held before.
            {
                categoryBeanList.get(position).isLoading = true;
                // Each img_url is loaded into its own image view; if a load fails, that view shows
                // block_parting_bg_color.
                GlideApp.with(homeCategoryTopViewHolder.itemView.getContext())
                        .load(categoryBeanList.get(position).goods_list.get(0).img_url)
                        .error(R.color.block_parting_bg_color)
                        .into(homeCategoryTopViewHolder.imgViewLeft);
                GlideApp.with(homeCategoryTopViewHolder.itemView.getContext())
                        .load(categoryBeanList.get(position).goods_list.get(1).img_url)
                        .error(R.color.block_parting_bg_color)
                        .into(homeCategoryTopViewHolder.imgViewMiddle);
                GlideApp.with(homeCategoryTopViewHolder.itemView.getContext())
                        .load(categoryBeanList.get(position).goods_list.get(2).img_url)
                        .error(R.color.block_parting_bg_color)
                        .into(homeCategoryTopViewHolder.imgViewRight);
            }
            // The tag is keyed by the view's own id, so each image view keeps its row position
            // under its own key and the keyless tag slot is left untouched.
            homeCategoryTopViewHolder.imgViewLeft.setTag(R.id.imgViewLeft, position);
            homeCategoryTopViewHolder.imgViewLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int tempPos = (int) view.getTag(R.id.imgViewLeft);
                    // Goods taps use the tab rule but check is_login on the tapped goods item, and
                    // they pass that item's url as the "url" extra instead of a "code".
                    if (categoryBeanList.get(tempPos).goods_list.get(0).is_login == 1 && userHomeInfoBean != null && userHomeInfoBean.status == 4) {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        Intent mIntent = new Intent();
                        mIntent.putExtra("url", categoryBeanList.get(tempPos).goods_list.get(0).url);
                        mIntent.setClass(mContext, AppWebViewActivity.class);
                        mContext.startActivity(mIntent);
                    }
                }
            });
            // Same handling as the left image but for goods_list index 1, with the position kept
            // under the imgViewMiddle key.
            homeCategoryTopViewHolder.imgViewMiddle.setTag(R.id.imgViewMiddle, position);
            homeCategoryTopViewHolder.imgViewMiddle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int tempPos = (int) view.getTag(R.id.imgViewMiddle);
                    if (categoryBeanList.get(tempPos).goods_list.get(1).is_login == 1 && userHomeInfoBean != null && userHomeInfoBean.status == 4) {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        Intent mIntent = new Intent();
                        mIntent.putExtra("url", categoryBeanList.get(tempPos).goods_list.get(1).url);
                        mIntent.setClass(mContext, AppWebViewActivity.class);
                        mContext.startActivity(mIntent);
                    }
                }
            });
            // Same handling for goods_list index 2, with the position kept under the imgViewRight
            // key.
            homeCategoryTopViewHolder.imgViewRight.setTag(R.id.imgViewRight, position);
            homeCategoryTopViewHolder.imgViewRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tag must be read with the same key that was used to set it; reading it
                    // with a different id returns null, and unboxing null to int throws.
                    int tempPos = (int) view.getTag(R.id.imgViewRight);
                    if (categoryBeanList.get(tempPos).goods_list.get(2).is_login == 1 && userHomeInfoBean != null && userHomeInfoBean.status == 4) {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        Intent mIntent = new Intent();
                        mIntent.putExtra("url", categoryBeanList.get(tempPos).goods_list.get(2).url);
                        mIntent.setClass(mContext, AppWebViewActivity.class);
                        mContext.startActivity(mIntent);
                    }
                }
            });
        } else if (viewType == ITEM_TYPE_TWO) {
            // A middle row reads only goods_list entries 0 and 1, so the list needs at least two
            // items. Any extra items are ignored.
            final HomeCategoryMiddleViewHolder homeCategoryMiddleViewHolder = (HomeCategoryMiddleViewHolder) holder;
            homeCategoryMiddleViewHolder.textViewLeftTitle.setText(categoryBeanList.get(position).goods_list.get(0).name);
            homeCategoryMiddleViewHolder.textViewRightTitle.setText(categoryBeanList.get(position).goods_list.get(1).name);
            {
                // Image loading works as in the top row, but fills only the left and right slots.
                categoryBeanList.get(position).isLoading = true;
                GlideApp.with(homeCategoryMiddleViewHolder.itemView.getContext())
                        .load(categoryBeanList.get(position).goods_list.get(0).img_url)
                        .error(R.color.block_parting_bg_color)
                        .into(homeCategoryMiddleViewHolder.imgViewLeft);
                GlideApp.with(homeCategoryMiddleViewHolder.itemView.getContext())
                        .load(categoryBeanList.get(position).goods_list.get(1).img_url)
                        .error(R.color.block_parting_bg_color)
                        .into(homeCategoryMiddleViewHolder.imgViewRight);
            }
            // Each price sits under its goods item's picture, using the same index as that item's
            // title and image.
            homeCategoryMiddleViewHolder.textViewPriceLeft.setText(categoryBeanList.get(position).goods_list.get(0).theprice);
            homeCategoryMiddleViewHolder.textViewPriceRight.setText(categoryBeanList.get(position).goods_list.get(1).theprice);
            // Only two image views get tags and listeners here, matching the two goods this row
            // shows.
            homeCategoryMiddleViewHolder.imgViewLeft.setTag(R.id.imgViewLeft, position);
            homeCategoryMiddleViewHolder.imgViewLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int tempPos = (int) view.getTag(R.id.imgViewLeft);
                    if (categoryBeanList.get(tempPos).goods_list.get(0).is_login == 1 && userHomeInfoBean != null && userHomeInfoBean.status == 4) {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        Intent mIntent = new Intent();
                        mIntent.putExtra("url", categoryBeanList.get(tempPos).goods_list.get(0).url);
                        mIntent.setClass(mContext, AppWebViewActivity.class);
                        mContext.startActivity(mIntent);
                    }
                }
            });
            homeCategoryMiddleViewHolder.imgViewRight.setTag(R.id.imgViewRight, position);
            homeCategoryMiddleViewHolder.imgViewRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int tempPos = (int) view.getTag(R.id.imgViewRight);
                    // For example, with user status 4, a goods item with is_login 1 at index 1
                    // opens LoginActivity, while the item at index 0 with is_login 0 opens its
                    // url.
                    if (categoryBeanList.get(tempPos).goods_list.get(1).is_login == 1 && userHomeInfoBean != null && userHomeInfoBean.status == 4) {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        Intent mIntent = new Intent();
                        mIntent.putExtra("url", categoryBeanList.get(tempPos).goods_list.get(1).url);
                        mIntent.setClass(mContext, AppWebViewActivity.class);
                        mContext.startActivity(mIntent);
                    }
                }
            });
        } else {
            // The bottom layout serves type 3 and every unknown type. Like the top row it needs
            // three goods_list entries, and it also shows a price under each one.
            final HomeCategoryBottomViewHolder homeCategoryBottomViewHolder = (HomeCategoryBottomViewHolder) holder;
            homeCategoryBottomViewHolder.textViewLeftTitle.setText(categoryBeanList.get(position).goods_list.get(0).name);
            homeCategoryBottomViewHolder.textViewMiddleTitle.setText(categoryBeanList.get(position).goods_list.get(1).name);
            homeCategoryBottomViewHolder.textViewRightTitle.setText(categoryBeanList.get(position).goods_list.get(2).name);
            {
                // Three image requests are made, in the same slot order as the titles: index 0
                // left, 1 middle, 2 right.
                categoryBeanList.get(position).isLoading = true;
                GlideApp.with(homeCategoryBottomViewHolder.itemView.getContext())
                        .load(categoryBeanList.get(position).goods_list.get(0).img_url)
                        .error(R.color.block_parting_bg_color)
                        .into(homeCategoryBottomViewHolder.imgViewLeft);
                GlideApp.with(homeCategoryBottomViewHolder.itemView.getContext())
                        .load(categoryBeanList.get(position).goods_list.get(1).img_url)
                        .error(R.color.block_parting_bg_color)
                        .into(homeCategoryBottomViewHolder.imgViewMiddle);
                GlideApp.with(homeCategoryBottomViewHolder.itemView.getContext())
                        .load(categoryBeanList.get(position).goods_list.get(2).img_url)
                        .error(R.color.block_parting_bg_color)
                        .into(homeCategoryBottomViewHolder.imgViewRight);
            }
            // The prices use the same index order as the titles and images, so each price lines up
            // with its picture.
            homeCategoryBottomViewHolder.textViewPriceLeft.setText(categoryBeanList.get(position).goods_list.get(0).theprice);
            homeCategoryBottomViewHolder.textViewPriceMiddle.setText(categoryBeanList.get(position).goods_list.get(1).theprice);
            homeCategoryBottomViewHolder.textViewPriceRight.setText(categoryBeanList.get(position).goods_list.get(2).theprice);
            // Listeners are set on the image views only, so tapping a title or price opens
            // nothing.
            homeCategoryBottomViewHolder.imgViewLeft.setTag(R.id.imgViewLeft, position);
            homeCategoryBottomViewHolder.imgViewLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int tempPos = (int) view.getTag(R.id.imgViewLeft);
                    if (categoryBeanList.get(tempPos).goods_list.get(0).is_login == 1 && userHomeInfoBean != null && userHomeInfoBean.status == 4) {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        Intent mIntent = new Intent();
                        mIntent.putExtra("url", categoryBeanList.get(tempPos).goods_list.get(0).url);
                        mIntent.setClass(mContext, AppWebViewActivity.class);
                        mContext.startActivity(mIntent);
                    }
                }
            });
            homeCategoryBottomViewHolder.imgViewMiddle.setTag(R.id.imgViewMiddle, position);
            homeCategoryBottomViewHolder.imgViewMiddle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int tempPos = (int) view.getTag(R.id.imgViewMiddle);
                    // Index 1 is the middle slot in this row, so the middle image checks and opens
                    // goods_list entry 1.
                    if (categoryBeanList.get(tempPos).goods_list.get(1).is_login == 1 && userHomeInfoBean != null && userHomeInfoBean.status == 4) {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        Intent mIntent = new Intent();
                        mIntent.putExtra("url", categoryBeanList.get(tempPos).goods_list.get(1).url);
                        mIntent.setClass(mContext, AppWebViewActivity.class);
                        mContext.startActivity(mIntent);
                    }
                }
            });
            homeCategoryBottomViewHolder.imgViewRight.setTag(R.id.imgViewRight, position);
            homeCategoryBottomViewHolder.imgViewRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int tempPos = (int) view.getTag(R.id.imgViewRight);
                    if (categoryBeanList.get(tempPos).goods_list.get(2).is_login == 1 && userHomeInfoBean != null && userHomeInfoBean.status == 4) {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        Intent mIntent = new Intent();
                        mIntent.putExtra("url", categoryBeanList.get(tempPos).goods_list.get(2).url);
                        mIntent.setClass(mContext, AppWebViewActivity.class);
                        mContext.startActivity(mIntent);
                    }
                }
            });
        }

    }

    @Override
    public int getItemViewType(int position) {
        // For example, type 0 gives ITEM_TYPE_TAB and type 2 gives ITEM_TYPE_TWO, while 3, 7 and
        // -1 all give ITEM_TYPE_THREE.
        if (categoryBeanList.get(position).type == 0) {
            return ITEM_TYPE_TAB;
        } else if (categoryBeanList.get(position).type == 1) {
            return ITEM_TYPE_ONE;
        } else if (categoryBeanList.get(position).type == 2) {
            return ITEM_TYPE_TWO;
        } else {
            return ITEM_TYPE_THREE;
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports no rows, so RecyclerView never calls the methods above that index
        // into it.
        if (categoryBeanList == null) {
            return 0;
        }
        return categoryBeanList.size();
    }
}
