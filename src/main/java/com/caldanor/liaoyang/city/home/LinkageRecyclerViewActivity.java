/*
 * Shows a linked two-pane list of grouped demo goods. initContentView supplies the layout,
 * initData looks up the LinkageRecyclerView, and initView builds a flat list in which each header
 * item is followed by its children, then hands the whole list to the view in one call. A presenter
 * is created, but no request goes through it. The disposable and logout hooks do nothing.
 */
package com.caldanor.liaoyang.city.home;

import com.kunminx.linkage.LinkageRecyclerView;
import com.kunminx.linkage.bean.DefaultGroupedItem;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.base.BaseRxDisposableActivity;
import com.caldanor.liaoyang.city.presenter.LinkageRecyclerPresenter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * 联动
 */
public class LinkageRecyclerViewActivity extends BaseRxDisposableActivity<LinkageRecyclerViewActivity,LinkageRecyclerPresenter> {
    /**
     * Flat sequence read by the linkage view. Each header marks where a group starts, so the order
     * of the adds defines the grouping.
     */
    private ArrayList<DefaultGroupedItem> list;
    private LinkageRecyclerView linkage;

    @Override
    protected void initData() {
        // This must be assigned before initView runs, because initView calls init on this field
        // and would otherwise call it on null.
        linkage = findViewById(R.id.linkage);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_linkage_recyclerview;
    }

    @Override
    protected void initView() {

        list = new ArrayList<>();
        list.clear();
        // The true flag marks these items as group headers. Their titles are the same strings
        // passed as the group argument of the child entries below.
        DefaultGroupedItem item = new DefaultGroupedItem(true, "优惠");
        DefaultGroupedItem item2 = new DefaultGroupedItem(true, "热卖");
        DefaultGroupedItem item4 = new DefaultGroupedItem(true, "便宜");
        DefaultGroupedItem item5 = new DefaultGroupedItem(true, "好玩");
        DefaultGroupedItem item6 = new DefaultGroupedItem(true, "好吃");

        list.add(item);
        // Five groups of 20 children plus five headers give 105 items in all.
        for (int i = 0; i < 20; i++) {
            DefaultGroupedItem.ItemInfo info = new DefaultGroupedItem.ItemInfo(
                    "全家桶", "优惠", "好吃的十五，增肥的神器，有求必应");
            DefaultGroupedItem itemChild = new DefaultGroupedItem(info);
            list.add(itemChild);
        }
        list.add(item2);
        for (int i = 0; i < 20; i++) {
            DefaultGroupedItem.ItemInfo info = new DefaultGroupedItem.ItemInfo(
                    "烤全翅", "热卖", "爆款热卖，月销超过 999 件");
            DefaultGroupedItem itemChild = new DefaultGroupedItem(info);
            list.add(itemChild);
        }
        list.add(item4);
        for (int i = 0; i < 20; i++) {
            DefaultGroupedItem.ItemInfo info = new DefaultGroupedItem.ItemInfo(
                    "两元小商品", "便宜", "爆款热卖，月销超过 999 件");
            DefaultGroupedItem itemChild = new DefaultGroupedItem(info);
            list.add(itemChild);
        }
        list.add(item5);
        for (int i = 0; i < 20; i++) {
            DefaultGroupedItem.ItemInfo info = new DefaultGroupedItem.ItemInfo(
                    "儿童玩具", "好玩", "儿童必买，时尚潮流");
            DefaultGroupedItem itemChild = new DefaultGroupedItem(info);
            list.add(itemChild);
        }
        list.add(item6);
        for (int i = 0; i < 20; i++) {
            DefaultGroupedItem.ItemInfo info = new DefaultGroupedItem.ItemInfo(
                    "从简便餐", "好吃", "为您的生活节约时间成本，解决排队问题。");
            DefaultGroupedItem itemChild = new DefaultGroupedItem(info);
            list.add(itemChild);
        }
        // Called once, after every header and child has been added, so the view receives the
        // finished list.
        linkage.init(list);

    }

    @Override
    protected void initAction() {

    }

    @Override
    protected LinkageRecyclerPresenter createPresenter() {
        return new LinkageRecyclerPresenter();
    }

    @Override
    public void addDisposable(Disposable disposable) {

    }

    @Override
    public void loginOutAndGoActivity(Class<?> destination) {

    }

}
