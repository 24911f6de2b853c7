/*
 * Lists app categories in a RecyclerView with two row kinds. An entry with id -2 becomes a title
 * row of tab TextViews built from its name list. Every other entry becomes a section with a
 * four-column grid of app icons, backed by a CategoryCityItemAdapter. Tab taps report a target row
 * position through cheItemXYmoveListener. App taps in the nested grids pass through getFuwuItemId
 * to the outer setItemOnclickListener. The last section's grid is sized from the screen height
 * minus two stored heights. linearLayout holds the most recently bound title strip so setLinView
 * can show or hide it.
 */
package com.caldanor.liaoyang.city.adapter.yingyong;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.adapter.vhoder.CategoryTabViewHolder;
import com.caldanor.liaoyang.city.bean.CategroBean;
import com.caldanor.liaoyang.utils.ButtonUtil;
import com.caldanor.liaoyang.utils.PhoneUtil;
import com.caldanor.liaoyang.utils.SPUtil;
import com.caldanor.liaoyang.utils.StringUtils;

import java.util.List;

public class CategoryCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CategoryCityItemAdapter.setItemOnclickListener{
    /**
     * LIST and TITLE are the view-type codes returned by getItemViewType. TITLE is chosen for
     * entries whose id is -2.
     */
    private final int LIST = 0;
    private final int TITLE = -2;
    private Context mConext;
    private List<CategroBean.AppsListBeanX> appCategoryDataList;
    private setItemOnclickListener itemOnclickListener;
    private cheItemXYmoveListener cheItemXYmove;
    /**
     * Subtracted from the display height when sizing the last section's grid. It is 0 until
     * setTitleHeight is called.
     */
    private int titleHeight;
    /**
     * Set while a title row binds and null before that. setLinView dereferences it, so call
     * setLinView only after a title row has been bound.
     */
    public LinearLayout linearLayout;

    public void setTitleHeight(int titleHeight) {
        this.titleHeight = titleHeight;
    }

    public void setLinView(boolean is) {
        if(is){
           linearLayout.setVisibility(View.VISIBLE);
        }else{
            linearLayout.setVisibility(View.GONE);
        }
    }

    public CategoryCityAdapter(Context mConext) {
        this.mConext = mConext;
    }


    /**
     * Clears the held strip's tabs before the refresh so they are rebuilt only once. The null
     * check covers the case where no title row has bound yet.
     */
    public void setAppCategoryDataList(List<CategroBean.AppsListBeanX> appCategoryDataList) {
        this.appCategoryDataList = appCategoryDataList;
        if(linearLayout!=null) {
            linearLayout.removeAllViews();
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TITLE) {
            View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.title_item, parent, false);
            return new CategoryTitleViewHolder(mItem);
        }
        View mItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_tab_item, parent, false);
        return new CategoryTabViewHolder(mItem);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == TITLE) {
            CategoryTitleViewHolder categoryTitleViewHolder = (CategoryTitleViewHolder) holder;

            // The title entry's own name list drives the tabs, one TextView per name.
            List<String> nameList = appCategoryDataList.get(position).getNameList();

            // Cleared so a rebind does not duplicate tabs.
            categoryTitleViewHolder.linearLayout.removeAllViews();
            for (int i=0;i<nameList.size();i++){

                final TextView textView = (TextView) LayoutInflater.from(mConext).inflate(R.layout.text_view_item, null, false);
                textView.setText(nameList.get(i));

                if (i==0){
                    textView.setTextColor(Color.RED);
                }
                linearLayout = categoryTitleViewHolder.linearLayout;
                linearLayout.addView(textView);

                final int finalI = i;
                textView.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("ResourceAsColor")
                    @Override
                    public void onClick(View v) {
                        // A tap is acted on only when ButtonUtil.isFastClick returns false and a
                        // position listener is set.
                        if (!ButtonUtil.isFastClick()) {
                            if (cheItemXYmove != null) {
                                // Maps tab i to the row after the title: i+1, or i+2 when the
                                // first entry has id -1 and adds a row before the title. Example:
                                // for [id -1, title, catA, catB], tab 0 gives position 2 (catA).
                                // For [title, catA, catB], it gives 1.
                                if (appCategoryDataList.get(0).getId() == -1) {

                                    cheItemXYmove.getXY(finalI + 2);
                                } else {

                                    cheItemXYmove.getXY(finalI + 1);
                                }
                            }
                        }
                    }
                });
            }


        } else {
            CategoryTabViewHolder mCategoryTabViewHolder = (CategoryTabViewHolder) holder;
            // Full span makes the section cover every column when the outer list uses a
            // StaggeredGridLayoutManager.
            StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setFullSpan(true);
            mCategoryTabViewHolder.itemView.setLayoutParams(layoutParams);
            mCategoryTabViewHolder.setItemData(position);
            mCategoryTabViewHolder.textViewCategoryTitle.setText(appCategoryDataList.get(position).getName());
            // The sub-title is shown for the first name literal. The second literal and every
            // other name hide it.
            if (!StringUtils.isEmpty(appCategoryDataList.get(position).getName()) &&appCategoryDataList.get(position).getName().equals("行政服务")) {
                mCategoryTabViewHolder.fu_title.setVisibility(View.VISIBLE);
                mCategoryTabViewHolder.fu_title_text.setText("信用服务及查询");
            }else if(!StringUtils.isEmpty(appCategoryDataList.get(position).getName())&&appCategoryDataList.get(position).getName().equals("信易游")){
                mCategoryTabViewHolder.fu_title.setVisibility(View.GONE);
            }else {
                mCategoryTabViewHolder.fu_title.setVisibility(View.GONE);
            }

            // A new layout manager and nested adapter are created on every bind. The nested
            // adapter gets this class as its listener, so app taps return through getFuwuItemId.
            mCategoryTabViewHolder.recyclerView.setLayoutManager(new GridLayoutManager(mConext, 4));
            CategoryCityItemAdapter mItemAdapter;
            // An entry with id -1 shows its recently used apps instead of its apps list.
            if (appCategoryDataList.get(position).getId() == -1) {
                mItemAdapter = new CategoryCityItemAdapter(mConext, appCategoryDataList.get(position).getRecentlyUsedApps());
              mItemAdapter.initItemOnclickListener(this);
            } else {
                mItemAdapter = new CategoryCityItemAdapter(mConext, appCategoryDataList.get(position).getAppsList());
                mItemAdapter.initItemOnclickListener(this);
            }
            mCategoryTabViewHolder.recyclerView.setAdapter(mItemAdapter);

            // Gives the last section a fixed grid height: display height minus the stored
            // butHeight minus titleHeight. Example: 2000 - 150 - 200 = 1650 px.
            if ((appCategoryDataList.size() - 1) == position) {
                int displayHeight = PhoneUtil.getDisplayHeight(mConext);
                int butHeight = SPUtil.getIntForDefault("butHeight");
                int height=displayHeight-butHeight-titleHeight;
                ViewGroup.LayoutParams Params = mCategoryTabViewHolder.recyclerView.getLayoutParams();
                Params.height = height;
                mCategoryTabViewHolder.recyclerView.setLayoutParams(Params);
            }else {
                ViewGroup.LayoutParams Params = mCategoryTabViewHolder.recyclerView.getLayoutParams();
                Params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                mCategoryTabViewHolder.recyclerView.setLayoutParams(Params);
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Only id -2 marks a title row. Every other id, including -1, is a LIST section.
        if (appCategoryDataList.get(position).getId() == -2) {
            return TITLE;
        }
        return LIST;
    }

    @Override
    public int getItemCount() {
        return appCategoryDataList == null ? 0 : appCategoryDataList.size();
    }

    /**
     * Receives the row position from tab taps. If it is null, tab taps do nothing.
     */
    public void setXYListener(cheItemXYmoveListener cheItemXYmove){
        this.cheItemXYmove=cheItemXYmove;
    }

    @Override
    public void getFuwuItemId(int id, String title, String iconHead,String url) {
        if (itemOnclickListener!=null)
            itemOnclickListener.getFuwuItemId(id, title, iconHead,url);
    }
    public void initItemOnclickListener(setItemOnclickListener onclickListener) {
        this.itemOnclickListener = onclickListener;
    }

    /**
     * getXY receives the adapter position of the section that a tab points to.
     */
    public interface cheItemXYmoveListener{
        void getXY(int position);
    }

    public interface setItemOnclickListener {
        void getFuwuItemId(int dataTitme, String name, String iconHead, String url);
    }
}
