/*
 * Lists apps that were granted permission. Rows use item_permission_manager and a VHPermission
 * holder that binds one PermissionBean. The holder loads the bean's icon from ico_url with Glide,
 * using icon_photo on error, and shows the app name and a prefixed grant time.
 */
package com.caldanor.liaoyang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldanor.liaoyang.GlideApp;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.adapter.vhoder.CustomHolder;
import com.caldanor.liaoyang.imageloader.transformation.RadiusTransformation;
import com.caldanor.liaoyang.model.bean.PermissionBean;

public class PermissionManagerAdapter extends CustomAdapter<PermissionBean> {

    public PermissionManagerAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_permission_manager;
    }

    @Override
    public CustomHolder<PermissionBean> getHolder(View view, int viewType) {
        return new VHPermission(view);
    }

    public class VHPermission extends CustomHolder<PermissionBean> {
        private ImageView iconView;
        private TextView tv_app_name;
        private TextView tv_time;


        /**
         * Views are found once here and reused on every bind.
         */
        public VHPermission(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_iconView);
            tv_app_name = itemView.findViewById(R.id.tv_app_name);
            tv_time = itemView.findViewById(R.id.tv_time);
        }

        @Override
        public void setData(PermissionBean bean, int position) {
            // A null bean skips binding, so the views keep whatever they last showed.
            if (bean != null) {
                GlideApp
                        .with(itemView.getContext())
                        .load(bean.ico_url)
                        .error(R.drawable.icon_photo)
                        .transform(new RadiusTransformation(mContext, 4))
                        .into(iconView);

                // An empty or null name clears the text rather than keeping the value from an
                // earlier bind.
                if (!TextUtils.isEmpty(bean.name)) {
                    tv_app_name.setText(bean.name);
                } else {
                    tv_app_name.setText("");
                }
                // The "授权时间：" (grant time) label is always shown; an empty or null time becomes
                // "授权时间：-".
                if (!TextUtils.isEmpty(bean.time)) {
                    tv_time.setText("授权时间：" + bean.time);
                } else {
                    tv_time.setText("授权时间：-");
                }
            }
        }
    }
}
