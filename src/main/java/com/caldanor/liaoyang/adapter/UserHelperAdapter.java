/*
 * Lists help topics. Each row from item_user_helper holds an ArrowLayoutView whose tag text is set
 * to the UserHelpBean's name, or "-" when the name is null or empty.
 */
package com.caldanor.liaoyang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.adapter.vhoder.CustomHolder;
import com.caldanor.liaoyang.model.bean.UserHelpBean;
import com.caldanor.liaoyang.ui.view.ArrowLayoutView;

public class UserHelperAdapter extends CustomAdapter<UserHelpBean>{

    public UserHelperAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_user_helper;
    }

    @Override
    public CustomHolder<UserHelpBean> getHolder(View view, int viewType) {
        return new VHUserHelper(view);
    }

    //帮助
    class VHUserHelper extends CustomHolder<UserHelpBean> {
        private ArrowLayoutView arlView;

        /**
         * Finds the arrow view once; setData reuses it on every bind.
         */
        public VHUserHelper(View itemView) {
            super(itemView);
            arlView = itemView.findViewById(R.id.arlView);
        }

        @Override
        public void setData(UserHelpBean bean, int position) {
            // A null bean leaves the previous text in place.
            if (bean != null) {
                if (!TextUtils.isEmpty(bean.name)) {
                    arlView.setTagText(bean.name);
                } else {
                    arlView.setTagText("-");
                }
            }
        }
    }
}
