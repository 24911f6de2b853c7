/*
 * Shows rows of item_break_permission through the CustomAdapter base, which inflates the layout
 * from getLayoutId and creates holders from getHolder. The row count is fixed rather than taken
 * from the data, and the holder does not read the bean. Its only work is to hide the temp_view on
 * the first row.
 */
package com.caldanor.liaoyang.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.adapter.vhoder.CustomHolder;
import com.caldanor.liaoyang.model.bean.BreakPermissionBean;

public class BreakPermissionAdapter extends CustomAdapter<BreakPermissionBean> {
    public BreakPermissionAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_break_permission;
    }

    @Override
    public CustomHolder<BreakPermissionBean> getHolder(View view, int viewType) {
        return new VHBreakPermission(view);
    }

    @Override
    public int getItemCount() {
        // Always five rows, whatever data the base adapter holds.
        return 5;
    }

    class VHBreakPermission extends CustomHolder<BreakPermissionBean> {

        private TextView tv_time;
        private TextView tv_name;
        private TextView tv_subtitle;
        private ImageView iv_type_icon;
        private View temp_view;

        public VHBreakPermission(View itemView) {
            super(itemView);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_subtitle = (TextView) itemView.findViewById(R.id.tv_subtitle);
            iv_type_icon = (ImageView) itemView.findViewById(R.id.iv_type_icon);
            temp_view = itemView.findViewById(R.id.temp_view);
        }

        @Override
        public void setData(BreakPermissionBean bean, int position) {
            // Only the first row hides temp_view. INVISIBLE keeps the space that the view takes
            // up.
            if (position == 0)
                temp_view.setVisibility(View.INVISIBLE);

        }
    }
}
