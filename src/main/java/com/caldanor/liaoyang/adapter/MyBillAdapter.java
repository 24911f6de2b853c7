/*
 * Shows a user's bill entries in a list. The adapter supplies the item_my_bill row layout and a
 * VHMyBill holder, and the holder fills one row per BillBean. The holder finds its views once when
 * it is created. On each setData call it loads the icon through Glide, falling back to icon_photo
 * on error, and writes the order title, creation time and price, using a blank or a dash where a
 * field is empty.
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
import com.caldanor.liaoyang.model.bean.BillBean;

public class MyBillAdapter extends CustomAdapter<BillBean> {

    public MyBillAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_my_bill;
    }

    @Override
    public CustomHolder<BillBean> getHolder(View view, int viewType) {
        return new VHMyBill(view);
    }

    /**
     * Inner, non-static holder, so it can reach the enclosing adapter's mContext for the corner
     * transformation.
     */
    public class VHMyBill extends CustomHolder<BillBean> {
        private ImageView iv_iconView;
        private TextView tv_app_name;
        private TextView tv_time;
        private TextView tv_money;
        private TextView tv_status;


        public VHMyBill(View itemView) {
            super(itemView);
            iv_iconView = itemView.findViewById(R.id.iv_iconView);
            tv_app_name = itemView.findViewById(R.id.tv_app_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_status = itemView.findViewById(R.id.tv_status);
        }

        @Override
        public void setData(BillBean bean, int position) {
            // A null bean skips binding, so the views keep whatever they last showed.
            if (bean != null) {
                GlideApp
                        .with(itemView.getContext())
                        .load(bean.ico)
                        .error(R.drawable.icon_photo)
                        .transform(new RadiusTransformation(mContext, 4))
                        .into(iv_iconView);

                // Title combines name and number: ordername "Fee" and orderno "A1" give
                // "Fee(订单编号：A1)", where the label means order number. A null field appears as the
                // text "null".
                String name = bean.ordername+"(订单编号："+bean.orderno+")";
                if (!TextUtils.isEmpty(name)) {
                    tv_app_name.setText(name);
                } else {
                    tv_app_name.setText("");
                }
                // A missing time shows "-", whereas a missing price leaves the money field blank.
                if (!TextUtils.isEmpty(bean.createtime)) {
                    tv_time.setText(""+bean.createtime);
                } else {
                    tv_time.setText("-");
                }
                if (!TextUtils.isEmpty(bean.price)) {
                    tv_money.setText(bean.price);
                } else {
                    tv_money.setText("");
                }
            }
        }
    }
}
