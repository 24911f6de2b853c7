/*
 * Shows a paged message list with refresh and load-more, and deletes messages through the adapter.
 * The page field is shared by the load listener, onResume, the delete callback and the success
 * callback. Page 1 replaces the list and higher pages append to it. Every resume and every
 * successful delete reload page 1.
 */
package com.caldanor.liaoyang.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.adapter.MsgListAdapter;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.city.bean.BaseMagBean;
import com.caldanor.liaoyang.contract.MsgListContract;
import com.caldanor.liaoyang.model.bean.MsgTypeDataBean;
import com.caldanor.liaoyang.presenter.MsgListPresenter;
import com.caldanor.liaoyang.ui.view.BackTileView;
import com.caldanor.liaoyang.ui.view.refreshview.CustomRefreshView;
import com.caldanor.liaoyang.utils.RecycleViewDivider;

public class MsgListActivity extends BaseRxDisposableActivity<MsgListActivity, MsgListPresenter> implements MsgListContract.IMsgList,MsgListAdapter.setDelectMeassageListing {
    @BindView(R.id.titleView)
    BackTileView titleView;
    @BindView(R.id.recyclerView)
    CustomRefreshView recyclerView;

    private MsgListAdapter mMsgListAdapter;
    /**
     * Page sent with the next request; 1 means the response replaces the list.
     */
    private int page = 1;

    @Override
    protected void initData() {
        mMsgListAdapter = new MsgListAdapter();

        // Registers this activity so the adapter's delete action reaches addMessage.
        mMsgListAdapter.setSetDelectMeassage(this);


    }

    @Override
    protected int initContentView() {
        return R.layout.activity_msg_list;
    }

    @Override
    protected void initView() {
        titleView.setBackIcon(R.mipmap.ic_back_gray);
        titleView.setTitleText(R.string.msg_page_title);
        titleView.setTitleTextColor(R.color.text_app_light_color);
        titleView.setRootViewBackground(R.color.white);

        recyclerView.setAdapter(mMsgListAdapter);
        recyclerView.getSwipeRefreshLayout().setEnabled(false);
        // Divider one unit thick in the parting-line color, with none after the last item.
        RecycleViewDivider divider = new RecycleViewDivider(mContext, RecyclerView.HORIZONTAL, 1, R.color.line_parting_bg_color);
        divider.setHaveBottomDivider(false);
        recyclerView.getRecyclerView().addItemDecoration(divider);
        recyclerView.setRefreshEnable(true);
        recyclerView.setLoadMoreEnable(true);
        recyclerView.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getMsgList();
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request, so its response is appended.
                page++;
                getMsgList();
            }
        });
    }

    @Override
    protected void initAction() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen reloads the first page.
        page = 1;
        getMsgList();
    }

    private void getMsgList() {
        mPresenter.getMsgList(page);
    }

    @Override
    protected MsgListPresenter createPresenter() {
        return new MsgListPresenter();
    }

    @Override
    public void onMsgTypeListSuccess(MsgTypeDataBean mMsgTypeDataBean) {
        recyclerView.complete();
        // Fewer than ten items ends load-more. For example, 7 items stops further loading, while
        // exactly 10 allows another request.
        if (mMsgTypeDataBean.getData().size() < 10) {
            recyclerView.onNoMore();
        }
        if (page == 1) {
            mMsgListAdapter.setList(mMsgTypeDataBean.getData());
        } else {
            mMsgListAdapter.addList(mMsgTypeDataBean.getData());
        }

        // The empty view shows only when nothing is held after replacing or appending.
        if (mMsgListAdapter.getItemCount() == 0) {
            recyclerView.setEmptyView("暂无数据");
        }
    }

    @Override
    public void onDelectMssageSuccess(BaseMagBean mBaseMagBean) {
        // After a delete, the first page is fetched again so the list matches the server.
        page = 1;
        getMsgList();
    }

    @Override
    public void addMessage(int messageId) {
        mPresenter.getDelectMssage(messageId);
    }
}
