/*
 * Binds LinkageRecyclerViewActivity to BasePresenter and adds no requests of its own.
 */
package com.caldanor.liaoyang.city.presenter;

import com.caldanor.liaoyang.city.home.LinkageRecyclerViewActivity;
import com.caldanor.liaoyang.presenter.BasePresenter;

public class LinkageRecyclerPresenter  extends BasePresenter<LinkageRecyclerViewActivity> {

}
