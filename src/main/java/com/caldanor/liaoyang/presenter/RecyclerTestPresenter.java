/*
 * Binds RecyclerTestActivity to BasePresenter and the RecyclerTestContract presenter interface,
 * adding no members of its own.
 */
package com.caldanor.liaoyang.presenter;

import com.caldanor.liaoyang.contract.RecyclerTestContract;
import com.caldanor.liaoyang.ui.activity.RecyclerTestActivity;

public class RecyclerTestPresenter extends BasePresenter<RecyclerTestActivity> implements RecyclerTestContract.IRecyclerTestPresenter{
}
