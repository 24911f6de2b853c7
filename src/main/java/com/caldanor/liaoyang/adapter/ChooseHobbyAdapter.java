/*
 * Shows DictionaryBean entries as selectable labels, working in multiple-choice mode by default or
 * single-choice mode when chosen at construction. A tap on a label either flips that entry's
 * isChecked flag or makes it the only checked entry, and then refreshes the rows. getChecked
 * collects the ids of the checked entries into one string.
 */
package com.caldanor.liaoyang.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.adapter.vhoder.CustomHolder;
import com.caldanor.liaoyang.model.bean.DictionaryBean;

public class ChooseHobbyAdapter extends CustomAdapter<DictionaryBean> {

    /**
     * Mode constants; chooseType holds one of them and is fixed once the adapter is constructed.
     */
    public static final int MULTIPLE_CHOOSE = 0;

    public static final int SINGLE_CHOOSE = 1;
    // 选择的类型 有多选和单选的区别
    private int chooseType = MULTIPLE_CHOOSE;

    public ChooseHobbyAdapter(Context mContext) {
        super(mContext);
    }

    public ChooseHobbyAdapter(Context mContext, int chooseType) {
        super(mContext);
        this.chooseType = chooseType;
    }

    /**
     * 根据下标切换选择状态
     */
    public void setSelectedByIndex(int position) {
        // A position at or beyond the list size is ignored.
        if (position < getInfos().size()) {
            DictionaryBean bean = getInfos().get(position);
            boolean isChecked = bean.isChecked;
            // Only the tapped row is rebound, since no other entry changed.
            bean.isChecked = !isChecked;
            notifyItemChanged(position);
        }
    }

    /**
     * 单选方法
     */
    public void setSingleSelected(int position) {
        if (position >= getInfos().size())
            return;
        // With four entries and position 2, only entry 2 ends up checked. Tapping an entry that is
        // already checked leaves it checked.
        for (int i = 0; i < getInfos().size(); i++) {
            if (i == position) {
                getInfos().get(i).isChecked = true;
            } else {
                getInfos().get(i).isChecked = false;
            }
        }
        // The whole list is refreshed because any row may have lost its check.
        notifyDataSetChanged();
    }

    /**
     * 获取选中的选项的值的字符串
     */
    public String getChecked() {
        // If the entries with ids 3 and 5 are checked, the result is "3,5," with a trailing comma.
        // If none are checked, the result is an empty string.
        StringBuilder ids = new StringBuilder();
        int count = getInfos().size();
        for (int i = 0; i < count; i++) {
            DictionaryBean bean = getInfos().get(i);
            if (bean.isChecked) {
                ids.append(bean.id).append(",");
            }
        }
        return ids.toString();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_hobby_label;
    }

    @Override
    public CustomHolder<DictionaryBean> getHolder(View view, int viewType) {
        return new VHChooseHobby(view);
    }

    public class VHChooseHobby extends CustomHolder<DictionaryBean> {

        public TextView labelView;

        public VHChooseHobby(View itemView) {
            super(itemView);
            labelView = (TextView) itemView.findViewById(R.id.hobby_label);
        }

        @Override
        public void setData(DictionaryBean bean, final int position) {
            labelView.setText(bean.name);
            // The label's selected state mirrors isChecked, so the layout's selector can style
            // checked labels.
            labelView.setSelected(bean.isChecked);

            // The listener captures the position from bind time and passes it to the selection
            // method for the current mode.
            labelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chooseType == SINGLE_CHOOSE) {
                        setSingleSelected(position);
                    } else {
                        setSelectedByIndex(position);
                    }
                }
            });
        }
    }
}
