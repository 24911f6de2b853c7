/*
 * Binds BasePresenter to StartVideoPlayerActivity, adding no requests or state of its own.
 */
package com.caldanor.liaoyang.city.presenter;

import com.caldanor.liaoyang.city.activity.StartVideoPlayerActivity;
import com.caldanor.liaoyang.presenter.BasePresenter;

public class VideoPlayerPresenter extends BasePresenter<StartVideoPlayerActivity>{
}
