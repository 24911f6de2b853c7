/*
 * Presenter for WebUrlActivity that adds no members of its own to BasePresenter.
 */
package com.caldanor.liaoyang.presenter;

import com.caldanor.liaoyang.WebUrlActivity;

public class WebViewUrlPresenter extends BasePresenter<WebUrlActivity> {
}
