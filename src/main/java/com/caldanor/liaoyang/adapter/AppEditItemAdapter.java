/*
 * Adapts a list of AppItemBean into editable app tiles inside a vlayout DelegateAdapter, each tile
 * showing a name, an icon and a corner flag image. In drag mode the flag is a delete button that
 * reports the row's position and code through clickItemDel. Otherwise the flag shows a fixed
 * "mine" marker for items whose status is "1", or an add button for the rest. The add button only
 * works while the linked top adapter holds fewer than 7 items. onItemMove reorders the held list
 * in place, and getEditRequestParms turns the current order into a request of codes.
 */
package com.caldanor.liaoyang.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.caldanor.liaoyang.GlideApp;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.model.bean.AppItemBean;
import com.caldanor.liaoyang.model.bean.requestbean.AppEditItemParms;
import com.caldanor.liaoyang.model.bean.requestbean.AppEditRequestBean;
import com.caldanor.liaoyang.utils.OnItemAddMineListener;
import com.caldanor.liaoyang.utils.OnItemMoveListener;
import com.caldanor.liaoyang.utils.RecyclerViewItemClick;
import com.caldanor.liaoyang.utils.ToastUtils;

import java.util.Collections;
import java.util.List;

public class AppEditItemAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> implements OnItemMoveListener {

    private Context mContext;
    private LayoutHelper mHelper;

    /**
     * Peer adapter whose list size caps additions from this adapter; while it is null, every add
     * tap only shows the limit toast.
     */
    private AppEditItemAdapter mAppTopEditItemAdapter;

    /**
     * Read at bind time, so a change made through setCanDrag reaches rows only once they are bound
     * again.
     */
    private boolean isCanDrag = false;

    /**
     * The list reference is held as given, so the swaps in onItemMove and the status changes from
     * add taps also show up in the caller's list.
     */
    private List<AppItemBean> appItemBeanList;

    private RecyclerViewItemClick<String> clickItemDel;

    private OnItemAddMineListener onItemAddMineListener;

    private Drawable mAddDrawable;
    private Drawable mMineDrawable;
    private Drawable mDelDrawable;

    public AppEditItemAdapter(Context context, LayoutHelper layoutHelper, List<AppItemBean> appItemBeanList) {
        this.appItemBeanList = appItemBeanList;
        mContext = context;
        mHelper = layoutHelper;


        // Each flag drawable is loaded once here and shared by every row; its bounds are set so
        // that the ImageView can draw it at its intrinsic size.
        mAddDrawable = context.getResources().getDrawable(R.mipmap.app_top_right_add);
        mAddDrawable.setBounds(0, 0, mAddDrawable.getIntrinsicWidth(), mAddDrawable.getIntrinsicHeight());


        mDelDrawable = context.getResources().getDrawable(R.mipmap.app_top_right_del);
        mDelDrawable.setBounds(0, 0, mDelDrawable.getIntrinsicWidth(), mDelDrawable.getIntrinsicHeight());

        mMineDrawable = context.getResources().getDrawable(R.mipmap.app_top_right_mine);
        mMineDrawable.setBounds(0, 0, mMineDrawable.getIntrinsicHeight(), mMineDrawable.getIntrinsicHeight());
    }

    public AppEditItemAdapter getmAppTopEditItemAdapter() {
        return mAppTopEditItemAdapter;
    }

    public void setmAppTopEditItemAdapter(AppEditItemAdapter mAppTopEditItemAdapter) {
        this.mAppTopEditItemAdapter = mAppTopEditItemAdapter;
    }

    public void setClickItemDel(RecyclerViewItemClick<String> clickItemDel) {
        this.clickItemDel = clickItemDel;
    }

    public void setCanDrag(boolean canDrag) {
        isCanDrag = canDrag;
    }

    /**
     * Only the reference is replaced; the caller must notify the adapter before the new list is
     * shown.
     */
    public void setAppItemBeanList(List<AppItemBean> appItemBeanList) {
        this.appItemBeanList = appItemBeanList;
    }

    public List<AppItemBean> getAppItemBeanList() {
        return appItemBeanList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_edite_item, parent, false);
        return new AppEditViewHolder(mItem);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppEditViewHolder mAppEditViewHolder = (AppEditViewHolder) holder;

        // The item view's plain tag carries the current mode, so code holding only the view can
        // tell whether this row may be dragged.
        mAppEditViewHolder.itemView.setTag(isCanDrag);

        mAppEditViewHolder.textViewAppName.setText(appItemBeanList.get(position).name);

        if (isCanDrag) {
            // The position is stored on the flag view and read back when it is clicked, so a
            // recycled view reports the position from its latest bind. clickItemDel must be set
            // before any delete tap.
            mAppEditViewHolder.imgViewFlag.setTag(position);
            mAppEditViewHolder.imgViewFlag.setImageDrawable(mDelDrawable);
            mAppEditViewHolder.imgViewFlag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int positionTag = (Integer) view.getTag();
                    clickItemDel.onItemClick(positionTag, appItemBeanList.get(positionTag).code);
                }
            });

        } else {
            // Status "1" marks an item already added. The click listener is cleared because a
            // recycled holder may still carry an add listener from an earlier row.
            if (appItemBeanList.get(position).status.equals("1")) {
                mAppEditViewHolder.imgViewFlag.setImageDrawable(mMineDrawable);
                mAppEditViewHolder.imgViewFlag.setOnClickListener(null);
            } else {
                mAppEditViewHolder.imgViewFlag.setImageDrawable(mAddDrawable);
                // The position goes under the R.id.imgViewFlag key, separate from the plain tag
                // that drag mode uses.
                mAppEditViewHolder.imgViewFlag.setTag(R.id.imgViewFlag, position);
                mAppEditViewHolder.imgViewFlag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With 6 items in the top adapter the add goes ahead; with 7 the toast is
                        // shown instead. The Context must implement OnItemAddMineListener. This
                        // adapter is not notified here, so the flag changes to the mine marker on
                        // the next bind.
                        if (mAppTopEditItemAdapter != null && mAppTopEditItemAdapter.getAppItemBeanList().size() < 7) {
                            int pos = (int) v.getTag(R.id.imgViewFlag);
                            appItemBeanList.get(pos).status = "1";
                            ((OnItemAddMineListener) mContext).onItemAdd(appItemBeanList.get(pos));
                        } else {
                            ToastUtils.show("我的应用最多添加7个应用");
                        }
                    }
                });
            }
        }

        // Glide loads the item's ico into the icon view and falls back to app_icon_def if the load
        // fails.
        GlideApp.with(mContext).load(appItemBeanList.get(position).ico)
                .error(R.drawable.app_icon_def)
                .into(mAppEditViewHolder.imgAppIcon);
    }


    @Override
    public int getItemCount() {
        return appItemBeanList.size();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {

        // Swaps two entries in the shared list and animates the move without rebinding. A drag
        // that crosses several rows arrives as a series of such swaps.
        Collections.swap(appItemBeanList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    public AppEditRequestBean getEditRequestParms() {
        AppEditRequestBean mAppEditRequestBean = new AppEditRequestBean();

        // Builds one AppEditItemParms per item, carrying only its code, in the current list order.
        // An empty list gives an empty servicelist.
        int mCount = appItemBeanList.size();
        for (int i = 0; i < mCount; i++) {
            AppEditItemParms appEditItemParms = new AppEditItemParms();
            appEditItemParms.code = appItemBeanList.get(i).code;
            mAppEditRequestBean.servicelist.add(appEditItemParms);
        }
        return mAppEditRequestBean;
    }
}
