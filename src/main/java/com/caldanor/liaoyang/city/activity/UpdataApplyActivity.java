/*
 * Shows a sign-up form built from server-supplied fields, lets the user edit it only when the
 * sign-up was rejected, and resubmits or cancels it. initData reads the intent extras and asks the
 * presenter for the form. onAppApplySuccess keeps the response, sets the buttons from the audit
 * status and the "type" and "baomMingStatus" extras, and inflates one row per field into
 * add_user_data. Tapping a row either opens a two-choice bottom dialog or starts
 * UpdataUserDataActivity, whose result onActivityResult writes back into the row at index "pos".
 * Submit reads each row's value by child index, so the rows must stay in the same order as the
 * field list.
 */
package com.caldanor.liaoyang.city.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.city.bean.BaseMagBean;
import com.caldanor.liaoyang.city.bean.UpdataApplyBean;
import com.caldanor.liaoyang.city.presenter.UpdataApplyPresenter;
import com.caldanor.liaoyang.city.view.UpdataApplyContract;
import com.caldanor.liaoyang.utils.AlertUtils;
import com.caldanor.liaoyang.utils.ButtomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UpdataApplyActivity extends BaseRxDisposableActivity<UpdataApplyActivity, UpdataApplyPresenter> implements UpdataApplyContract.IConsult, View.OnClickListener {
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.add_user_data)
    LinearLayout add_user_data;
    @BindView(R.id.baoming)
    TextView baoming;
    @BindView(R.id.nopass)
    TextView nopass;
    @BindView(R.id.quxiao)
    TextView quxiao;
    private String activityId;
    /**
     * Audit status taken from the first field entry (1, 2 or 3 per onAppApplySuccess); only 3
     * permits row edits and makes submit add peopleId.
     */
    private int status;
    /**
     * Latest form response; it stays null until onAppApplySuccess, and until then the submit
     * branch does nothing.
     */
    private UpdataApplyBean baseBeanData;
    private ButtomDialog buttomDialog;
    /**
     * String extras that are parsed and compared with 1; a value of 1 in either one hides both
     * buttons and blocks every row edit.
     */
    private String type;
    private String baomMingStatus;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.baoming:
                if (baseBeanData == null) {
                    break;
                }
                HashMap<String, Object> params = new HashMap<>();
                // Child i of add_user_data is the row for field i, because onAppApplySuccess
                // inserts each row at index i in list order.
                for (int i = 0; i < baseBeanData.getData().get(0).size(); i++) {
                    //获取所有输入的内容
                    TextView viewById = (TextView) add_user_data.getChildAt(i).findViewById(R.id.vlaue);
                    String value = viewById.getText().toString();
                    if (baseBeanData.getData().get(0).get(i).getIs_required() == 1) {
                        // "请填写" and "单选" are row placeholder texts. A required field that is empty
                        // or still shows one of them stops submission with a message, and no
                        // request is sent.
                        if ("请填写".equals(value) || "单选".equals(value) || "".equals(value)) {
                            AlertUtils.showMessage("请填写个人信息");
                            return;
                        }
                    }
                    // Optional fields left empty or at a placeholder are left out of params
                    // entirely. For "sex", 男 is sent as 1 and 女 as 0, the reverse of the "1"/"0"
                    // display mapping in onAppApplySuccess. "age" is sent as an int, and every
                    // other code is sent as the raw string.
                    if (!"请填写".equals(value) && !"单选".equals(value) && !"".equals(value)) {
                        if ("sex".equals(baseBeanData.getData().get(0).get(i).getCode())) {
                            if ("男".equals(value)) {
                                params.put(baseBeanData.getData().get(0).get(i).getCode(), 1);
                            }
                            if ("女".equals(value)) {
                                params.put(baseBeanData.getData().get(0).get(i).getCode(), 0);
                            }
                        } else if ("age".equals(baseBeanData.getData().get(0).get(i).getCode())) {
                            // The edit screen gives "age" a numeric keyboard, so for example the
                            // text "30" becomes the integer 30.
                            int i1 = Integer.parseInt(value);
                            params.put(baseBeanData.getData().get(0).get(i).getCode(), i1);
                        } else {
                            params.put(baseBeanData.getData().get(0).get(i).getCode(), value);
                        }
                    }

                }
                if (3 == status) {
                    //审批状态,是否需要报名id
                    params.put("peopleId", baseBeanData.getData().get(0).get(0).getPeopleId());
                }
                // The outcome arrives in onAppApplyForSuccess or onAppApplyFailed.
                mPresenter.getAppApplyFor(activityId, params);
                break;
            case R.id.quxiao:
                // Cancels with the peopleId of the first field entry, converted to a string;
                // success is handled in onCancelEnrollSuccess.
                mPresenter.getCancelEnroll(activityId, "" + baseBeanData.getData().get(0).get(0).getPeopleId());
                break;
        }
    }

    /**
     * Only records extras and starts the form request; the UI is filled in later, when
     * onAppApplySuccess runs.
     */
    @Override
    protected void initData() {
        /**
         * type 1:活动已结束
         * baomMingStatus 1:报名结束
         */
        type = getIntent().getStringExtra("type");
        baomMingStatus = getIntent().getStringExtra("baomMingStatus");
        String title = getIntent().getStringExtra("title");
        textViewTitle.setText(title);
        activityId = getIntent().getStringExtra("activityId");
        mPresenter.getAppApply(activityId);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_city_apply;
    }

    @Override
    protected void initView() {
        viewOnclick();
    }

    private void viewOnclick() {
        imageViewBack.setOnClickListener(this);
        baoming.setOnClickListener(this);
        quxiao.setOnClickListener(this);
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected UpdataApplyPresenter createPresenter() {
        return new UpdataApplyPresenter();
    }

    /**
     * Request code for UpdataUserDataActivity; onActivityResult requires both this code and result
     * code 2.
     */
    private int REQUESTCODE = 1;

    @Override
    public void onAppApplySuccess(UpdataApplyBean baseBean) {
        /**
         * 1  审核中
         * 2 已通过
         * 3  未通过
         *  只有审批状态是3，才能修改个人信息
         */
        baseBeanData = baseBean;
        status = baseBean.getData().get(0).get(0).getAuditStatus();
        String noPassData = baseBean.getData().get(0).get(0).getAuditResaon();
        // Status 1: submit hidden, cancel shown, pending-review notice. Status 2: submit hidden,
        // cancel shown. Status 3: submit relabelled for modifying, and the rejection reason shown
        // if it is non-empty. Any other value keeps the layout's defaults.
        if (1 == status) {
            baoming.setVisibility(View.GONE);
            quxiao.setVisibility(View.VISIBLE);
            nopass.setVisibility(View.VISIBLE);
            nopass.setText("正在审核中...");
        } else if (2 == status) {
            baoming.setVisibility(View.GONE);
            quxiao.setVisibility(View.VISIBLE);
        } else if (3 == status) {
            baoming.setText("修改信息");
            quxiao.setVisibility(View.VISIBLE);
            if (!"".equals(noPassData) && noPassData != null) {
                nopass.setVisibility(View.VISIBLE);
                nopass.setText("不通过原因:  " + noPassData);
            }
        }

        // These checks run after the status branch and so override it. An ended activity or an
        // ended sign-up hides both buttons whatever the status.
        if (1 == (Integer.parseInt(type))) {
            quxiao.setVisibility(View.GONE);
            baoming.setVisibility(View.GONE);
        }
        if (1 == (Integer.parseInt(baomMingStatus))) {
            quxiao.setVisibility(View.GONE);
            baoming.setVisibility(View.GONE);
        }

        for (int i = 0; i < baseBean.getData().get(0).size(); i++) {
            // Inflated without a parent and then inserted at index i, so that a row's child index
            // equals its field index, which submit and onActivityResult both rely on.
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.user_data, null, false);
            TextView vlaue = inflate.findViewById(R.id.vlaue);
            TextView key = inflate.findViewById(R.id.key);
            View viewline = inflate.findViewById(R.id.viewline);
            View viewlinemax = inflate.findViewById(R.id.viewlinemax);
            TextView bitian = inflate.findViewById(R.id.bitian);
            if (baseBean.getData().get(0).get(i).getIs_required() == 1) {
                bitian.setVisibility(View.VISIBLE);
            } else {
                bitian.setVisibility(View.GONE);
            }
            add_user_data.addView(inflate, i);
            key.setText(baseBean.getData().get(0).get(i).getName());
            vlaue.setText(baseBean.getData().get(0).get(i).getValue());
            // singleCheck values arrive as "1" or "0" and are displayed as 男 or 女; any other value
            // is shown as-is.
            if ("singleCheck".equals(baseBean.getData().get(0).get(i).getText_type())) {
                if ("1".equals(baseBean.getData().get(0).get(i).getValue())) {
                    vlaue.setText("男");
                } else if ("0".equals(baseBean.getData().get(0).get(i).getValue())) {
                    vlaue.setText("女");
                }
            }
            int finalI = i;
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same gates, in the same order, as the button visibility: ended activity,
                    // then ended sign-up, then status must be 3.
                    if (1 == Integer.parseInt(type)) {
                        AlertUtils.showMessage("活动已结束，不能修改个人信息");
                        return;
                    }
                    if (1 == Integer.parseInt(baomMingStatus)) {
                        AlertUtils.showMessage("报名已结束，不能修改个人信息");
                        return;
                    }
                    if (3 != status) {
                        AlertUtils.showMessage("当前状态不能修改个人信息");
                        return;
                    }
                    // For singleCheck rows, dialog position 0 sets 男 and any other position sets
                    // 女; submit later reads this text back.
                    if ("singleCheck".equals(baseBean.getData().get(0).get(finalI).getText_type())) {
                        ArrayList<String> photolist = new ArrayList<>();
                        photolist.add("男");
                        photolist.add("女");
                        buttomDialog = new ButtomDialog(mContext, photolist, false);
                        buttomDialog.show();
                        buttomDialog.setOnClickRefundListener(new ButtomDialog.OnClickRefundListener() {
                            @Override
                            public void onClickSubmit() {
                                buttomDialog.dismiss();
                            }

                            @Override
                            public void onClickCancel() {
                                buttomDialog.dismiss();
                            }

                            @Override
                            public void onItemListener(int position) {
                                if (position == 0) {
                                    vlaue.setText("男");
                                } else {
                                    vlaue.setText("女");
                                }
                                buttomDialog.dismiss();
                            }
                        });
                    } else {
                        // Other rows open the editor with the field name, the row index as a
                        // string and the code. The current text is passed as "value" only when it
                        // isn't a placeholder, so a placeholder row opens with no value extra.
                        String s = vlaue.getText().toString();
                        Intent intent = new Intent(UpdataApplyActivity.this, UpdataUserDataActivity.class);
                        intent.putExtra("title", baseBean.getData().get(0).get(finalI).getName());
                        intent.putExtra("pos", "" + finalI);
                        if (!"请填写".equals(s) && !"单选".equals(s)) {
                            intent.putExtra("value", s);
                        }
                        intent.putExtra("code", baseBean.getData().get(0).get(finalI).getCode());
                        startActivityForResult(intent, REQUESTCODE);
                    }
                }
            });
            // The last row shows the wide divider viewlinemax and every other row shows the thin
            // viewline.
            if (i == (baseBean.getData().get(0).size() - 1)) {
                viewline.setVisibility(View.GONE);
                viewlinemax.setVisibility(View.VISIBLE);
            } else {
                viewline.setVisibility(View.VISIBLE);
                viewlinemax.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 is what UpdataUserDataActivity sets on save. "pos" is the row index and
        // "vlaue" is the new text for that row's value view.
        if (resultCode == 2 && requestCode == REQUESTCODE) {
            String pos = data.getStringExtra("pos");
            String vlaue = data.getStringExtra("vlaue");
            int posi = Integer.parseInt(pos);
            TextView viewById = (TextView) add_user_data.getChildAt(posi).findViewById(R.id.vlaue);
            viewById.setText(vlaue);
        }
    }

    @Override
    public void onAppApplyFailed(Throwable e) {

    }

    @Override
    public void onAppApplyForSuccess(BaseMagBean baseMagBean) {
        AlertUtils.showMessage("报名成功");
        // The list needs its TYPE: it opens on the user's own sign-ups.
        Bundle bundle = new Bundle();
        bundle.putString("TYPE", "my");
        goActivity(bundle, CityActivityActivity.class);
    }

    @Override
    public void onCancelEnrollSuccess(BaseMagBean baseMagBean) {
        AlertUtils.showMessage("取消报名成功");
        // The list needs its TYPE: it opens on the user's own sign-ups.
        Bundle bundle = new Bundle();
        bundle.putString("TYPE", "my");
        goActivity(bundle, CityActivityActivity.class);
    }
}
