/*
 * Builds a signup form for an activity from a field list loaded by the presenter, lets the user
 * fill each field, and submits the values. initData reads activityId and title and asks for the
 * fields. onAppApplySuccess stores them in baseBeanData and inflates one row per field into
 * add_user_data, in list order. Sex fields are picked in a bottom dialog; other fields open
 * UpdataUserDataActivity, whose result writes back into the row at the returned position. Tapping
 * baoming checks the rows and sends the collected map, and success then opens the activity list.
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
import com.caldanor.liaoyang.city.bean.ApplyBean;
import com.caldanor.liaoyang.city.bean.BaseMagBean;
import com.caldanor.liaoyang.city.presenter.ApplyPresenter;
import com.caldanor.liaoyang.city.view.ApplyContract;
import com.caldanor.liaoyang.utils.AlertUtils;
import com.caldanor.liaoyang.utils.ButtomDialog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 活动报名
 */

public class ApplyActivity extends BaseRxDisposableActivity<ApplyActivity, ApplyPresenter> implements ApplyContract.IConsult, View.OnClickListener {

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.add_user_data)
    LinearLayout add_user_data;
    @BindView(R.id.baoming)
    TextView baoming;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;

    /**
     * Field list from the last successful load; it is null until then, and while it is null the
     * submit button does nothing.
     */
    private ApplyBean baseBeanData;
    /**
     * Request code used when starting UpdataUserDataActivity and checked again in
     * onActivityResult.
     */
    private int REQUESTCODE = 1;
    /**
     * Set in initData from the Intent and sent with both the field load and the submit.
     */
    private String activityId;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageViewBack:
                finish();
                break;
            case R.id.baoming:
                // Submitting before the field list has loaded is ignored.
                if (baseBeanData == null) {
                    break;
                }
                HashMap<String, Object> params = new HashMap<>();
                // Row i of add_user_data is read for field i, so the rows must stay in the same
                // order as baseBeanData's list.
                for (int i = 0; i < baseBeanData.getData().size(); i++) {
                    TextView viewById = (TextView) add_user_data.getChildAt(i).findViewById(R.id.vlaue);
                    String name = viewById.getText().toString();
                    if (baseBeanData.getData().get(i).getIs_required() == 1) {
                        // A row still showing a placeholder ("请填写" or "单选") counts as unfilled;
                        // one unfilled required field stops the whole submit with a message.
                        if ("请填写".equals(name) || "单选".equals(name)) {
                            AlertUtils.showMessage("请填写个人信息");
                            return;
                        }
                    }
                    // Sex is sent as a number: "男" maps to 1 and "女" to 0; any other text puts
                    // nothing for that code.
                    if ("sex".equals(baseBeanData.getData().get(i).getCode())) {
                        if ("请填写".equals(name)||"单选".equals(name)) {
                            continue;
                        } else {
                            if ("男".equals(name)) {
                                params.put(baseBeanData.getData().get(i).getCode(), 1);
                            } else if ("女".equals(name)) {
                                params.put(baseBeanData.getData().get(i).getCode(), 0);
                            }
                        }
                    } else if ("age".equals(baseBeanData.getData().get(i).getCode())) {
                        if ("请填写".equals(name)) {
                            continue;
                        } else {
                            // The age text is parsed as an int; parseInt throws
                            // NumberFormatException for text that is not an integer.
                            int age = Integer.parseInt( name);
                            params.put(baseBeanData.getData().get(i).getCode(), age);
                        }
                    } else {
                        // Other fields are sent as their raw text, keyed by their code; unfilled
                        // optional fields are left out of the map.
                        if ("请填写".equals(name)||"单选".equals(name)) {
                            continue;
                        } else {
                            params.put(baseBeanData.getData().get(i).getCode(), name);
                        }
                    }
                }
                // Reached only when no required field was left unfilled; the map is empty if no
                // field was filled.
                mPresenter.getAppApplyFor(activityId, params);
        }
    }


    @Override
    protected void initData() {
        activityId = getIntent().getStringExtra("activityId");
        String title = getIntent().getStringExtra("title");
        textViewTitle.setText(title);
        // The form rows are built when this request succeeds, in onAppApplySuccess.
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

    }

    @Override
    protected void initAction() {


    }

    @Override
    protected ApplyPresenter createPresenter() {
        return new ApplyPresenter();
    }

    @Override
    public void onAppApplySuccess(ApplyBean baseBean) {
        baseBeanData = baseBean;
        // Each row is inflated without a parent and added at index i, so the row index equals the
        // field index, which both the submit loop and onActivityResult rely on.
        for (int i = 0; i < baseBean.getData().size(); i++) {

            View inflate = LayoutInflater.from(mContext).inflate(R.layout.user_data, null, false);
            TextView vlaue = (TextView) inflate.findViewById(R.id.vlaue);
            TextView key = (TextView) inflate.findViewById(R.id.key);
            View viewline = (View) inflate.findViewById(R.id.viewline);
            View viewlinemax = (View) inflate.findViewById(R.id.viewlinemax);
            TextView bitian = (TextView) inflate.findViewById(R.id.bitian);
            add_user_data.addView(inflate, i);
            if (baseBean.getData().get(i).getIs_required()==1) {
                bitian.setVisibility(View.VISIBLE);
            }
            key.setText(baseBean.getData().get(i).getName());
            // A singleCheck row starts with text_type_name as its placeholder; other rows keep
            // whatever text the user_data layout gives them.
            if ("singleCheck".equals(baseBean.getData().get(i).getText_type())) {
                vlaue.setText(baseBean.getData().get(i).getText_type_name());
            }
            // finalI copies the loop index so the click handler reads this row's field, not the
            // last one.
            final int finalI = i;
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A singleCheck field offers only "男" or "女": position 0 sets "男", position 1
                    // sets "女", and any tap closes the dialog.
                    if ("singleCheck".equals(baseBean.getData().get(finalI).getText_type())) {
                        ArrayList<String> photolist = new ArrayList<>();
                        photolist.add("男");
                        photolist.add("女");


                        // buttomDialog is a field so the listener methods can dismiss the dialog
                        // created here; each tap creates a new dialog.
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
                                } else if (position == 1) {
                                    vlaue.setText("女");
                                }
                                buttomDialog.dismiss();
                            }
                        });
                    } else {
                        String s = vlaue.getText().toString();
                        Intent intent = new Intent(ApplyActivity.this, UpdataUserDataActivity.class);
                        intent.putExtra("title", baseBean.getData().get(finalI).getName());
                        // pos goes out as a string and comes back in the result, so
                        // onActivityResult knows which row to update. value is passed only when
                        // the row holds real input rather than a placeholder.
                        intent.putExtra("pos", "" + finalI);
                        if (!"请填写".equals(s) && !"单选".equals(s)) {
                            intent.putExtra("value", s);
                        }
                        intent.putExtra("code", baseBean.getData().get(finalI).getCode());
                        startActivityForResult(intent, REQUESTCODE);
                    }
                }
            });
            if (i == baseBean.getData().size() - 1) {
                viewline.setVisibility(View.GONE);
                viewlinemax.setVisibility(View.VISIBLE);
            } else {
                viewline.setVisibility(View.VISIBLE);
                viewlinemax.setVisibility(View.GONE);
            }

        }
    }

    private ButtomDialog buttomDialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 for this request updates a row. The edited text comes back under
        // "vlaue" and replaces the text of row pos; for example, pos "2" updates the third row.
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
        // After a successful signup, it opens the activity list screen.
        // The list needs its TYPE: it opens on the user's own sign-ups.
        Bundle bundle = new Bundle();
        bundle.putString("TYPE", "my");
        goActivity(bundle, CityActivityActivity.class);


    }
}
