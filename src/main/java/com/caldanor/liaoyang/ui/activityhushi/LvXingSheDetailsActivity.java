/*
 * Displays a fixed seven-row key/value list for one record. initData reads the "title" extra and a
 * serialized DetailsBean from the intent, copies selected fields of that bean into seven new
 * DetailsBean rows with fixed labels, and hands them to HomeItemDetailsAdapter. Pull-refresh and
 * load-more are switched off, so the list never changes after setup, and the created presenter is
 * not called here.
 */
package com.caldanor.liaoyang.ui.activityhushi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.adapter.vhoder.HomeItemDetailsAdapter;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.model.bean.DetailsBean;
import com.caldanor.liaoyang.presenter.LvXingShePresenter;

import java.util.ArrayList;

public class LvXingSheDetailsActivity extends BaseRxDisposableActivity<LvXingSheDetailsActivity, LvXingShePresenter> implements View.OnClickListener {
    @BindView(R.id.rv)
    XRecyclerView rv;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @Override
    protected int initContentView() {
        return R.layout.homeitemdata_xrv;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        imageViewBack.setOnClickListener(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        homeItemAdapter = new HomeItemDetailsAdapter(mContext);
        rv.setAdapter(homeItemAdapter);
        // Both are disabled because every row comes from the intent at once, so there is nothing
        // further to fetch.
        rv.setLoadingMoreEnabled(false);
        rv.setPullRefreshEnabled(false);
        String title = getIntent().getStringExtra("title");
        textViewTitle.setText(title);
        DetailsBean detailsBean= (DetailsBean) getIntent().getSerializableExtra("DetailsBean");
        ArrayList<DetailsBean> list=new ArrayList<>();
        // Seven empty rows are created first so that indexes 0–6 below can be filled in place;
        // adding a row means raising this bound as well.
        for (int i = 0; i <7; i++) {
            list.add(new DetailsBean());
        }
        list.get(0).key="组团旅行社名称";
        // The incoming bean's key and vlaue feed the first two rows, and its other named fields
        // feed the rest; each row's own vlaue holds the text shown beside its label.
        list.get(0).vlaue=detailsBean.key;

        list.get(1).key="统一社会信用代码";
        list.get(1).vlaue=detailsBean.vlaue;

        list.get(2).key="经营许可证号";
        list.get(2).vlaue=detailsBean.jyxkzh;

        list.get(3).key="法人";
        list.get(3).vlaue=detailsBean.fr;

        list.get(4).key="经营地址";
        list.get(4).vlaue=detailsBean.jydz;

        list.get(5).key="业务电话";
        list.get(5).vlaue=detailsBean.ywdh;


        list.get(6).key="成立时间";
        list.get(6).vlaue=detailsBean.clsj;
        homeItemAdapter.setList(list);
    }

    @Override
    protected void initAction() {

    }
    /**
     * Assigned in initData before setList is called, so it is non-null by the time rows are set.
     */
    private HomeItemDetailsAdapter homeItemAdapter;
    @Override
    protected LvXingShePresenter createPresenter() {
        return new LvXingShePresenter();
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.imageViewBack){
            finish();
        }
    }
}
