/*
 * Paginated search over company records. getValue sends the trimmed search text, the current page
 * and a page size of 10 to LegalPersonPresenter, which answers through onLegalPersonListSuccess or
 * onError. The page field is shared state: the search button, the keyboard search action and
 * pull-refresh reset it to 1, load-more increments it, and the callbacks read it to decide whether
 * to replace or append rows in list. initData looks up the views, so it must run before initView
 * and initAction, which both dereference them.
 */
package com.caldanor.liaoyang.ui.activityhushi;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.adapter.LegalPersonAdapter;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.contract.LegalPersonContract;
import com.caldanor.liaoyang.model.bean.ServiceLegalPersonBean;
import com.caldanor.liaoyang.presenter.LegalPersonPresenter;
import com.caldanor.liaoyang.ui.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.List;

public class LegalPersonActivity extends BaseRxDisposableActivity<LegalPersonActivity, LegalPersonPresenter>
        implements LegalPersonContract.ILegalPersonList, CustomTitleBar.TitleOnClickListener, View.OnClickListener, XRecyclerView.LoadingListener, LegalPersonAdapter.OnItemClickListener {

    /**
     * 1-based page number sent with each request; on page 1 the results replace list instead of
     * extending it.
     */
    private int page = 1;
    private int pageSize = 10;

    private ImageView imageViewBack;
    private EditText et_search;
    private Button btn_search;
    private TextView textViewTitle;
    private LinearLayout null_layout;
    private XRecyclerView recyview;

    private LegalPersonAdapter legalPersonAdapter;

    /**
     * The adapter is given this same list, so clear/addAll here followed by notifyDataSetChanged
     * is how the shown rows change.
     */
    private ArrayList<ServiceLegalPersonBean.RowsBean> list;

    @Override
    protected int initContentView() {
        return R.layout.activity_legal_person;
    }

    @Override
    protected void initData() {
        imageViewBack = (ImageView) findViewById(R.id.imageViewBack);
        et_search = (EditText) findViewById(R.id.et_search);
        btn_search = (Button) findViewById(R.id.btn_search);
        textViewTitle = (TextView) findViewById(R.id.textViewTitle);
        null_layout = (LinearLayout) findViewById(R.id.null_layout);
        recyview = (XRecyclerView) findViewById(R.id.legal_recyview);
    }

    @Override
    protected void initView() {
        list = new ArrayList<>();
        recyview.setLayoutManager(new LinearLayoutManager(mContext));
        legalPersonAdapter = new LegalPersonAdapter(mContext, list);
        recyview.setAdapter(legalPersonAdapter);
        textViewTitle.setText("企业法人查询");

        // The first request runs at page 1 with whatever the search box holds when the screen
        // opens.
        getValue();
    }

    @Override
    protected void initAction() {

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search action, like the search button, resets the page to 1 first.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    getValue();
                    return true;
                }
                return false;
            }
        });
        btn_search.setOnClickListener(this);
        recyview.setLoadingListener(this);
        imageViewBack.setOnClickListener(this);
        legalPersonAdapter.setOnItemClickListener(this);
    }

    @Override
    protected LegalPersonPresenter createPresenter() {
        return new LegalPersonPresenter();
    }

    private void getValue(){
        // Page and size go out as strings; for example, the third page sends "3" and "10".
        mPresenter.getLegalPersonBean(et_search.getText().toString().trim(), page+"", pageSize+"");
    }

    @Override
    public void onLegalPersonListSuccess(List<ServiceLegalPersonBean.RowsBean> data) {
        if (data!=null){
            // On page 1 the old rows are dropped, and the empty placeholder shows only if the
            // fresh result has no rows. Later pages just append, so an empty later page keeps the
            // existing rows visible.
            if (page == 1){
                list.clear();
                if (data.size()>0){
                    null_layout.setVisibility(View.GONE);
                    recyview.setVisibility(View.VISIBLE);
                }else {
                    null_layout.setVisibility(View.VISIBLE);
                    recyview.setVisibility(View.GONE);
                }
            }
            list.addAll(data);
            legalPersonAdapter.notifyDataSetChanged();
        }
        // Both completion calls run on every response, including a null data, so the refresh and
        // load-more indicators stop either way.
        recyview.loadMoreComplete();
        recyview.refreshComplete();
    }

    @Override
    public void onError(String error) {
        // This rolls back the increment made in onLoadMore, so the next load-more asks for the
        // same page again. For example, a failed fetch of page 3 leaves page at 2.
        if (page > 1) {
            page--;
        }
        // The placeholder depends on rows already held, so a failed load-more keeps the current
        // list on screen.
        if (list.size()>0){
            null_layout.setVisibility(View.GONE);
            recyview.setVisibility(View.VISIBLE);
        }else {
            null_layout.setVisibility(View.VISIBLE);
            recyview.setVisibility(View.GONE);
        }
        recyview.loadMoreComplete();
        recyview.refreshComplete();
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_search:
                page = 1;
                getValue();
                break;
            case R.id.imageViewBack:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        getValue();
    }

    @Override
    public void onLoadMore() {
        // The page is incremented before the request; onError undoes it if the request fails.
        page++;
        getValue();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The whole row travels as an extra, so RowsBean must be a type putExtra accepts. The
        // position indexes list directly, and the row's getQymc and getTyshxydm values go along as
        // the "title" and "xybsm" extras.
        Intent intent = new Intent(mContext,CompanyDetailsActivity.class);
        intent.putExtra("listBean",list.get(position));
        intent.putExtra("title",list.get(position).getQymc());
        intent.putExtra("xybsm",list.get(position).getTyshxydm());
        startActivity(intent);
    }
}
