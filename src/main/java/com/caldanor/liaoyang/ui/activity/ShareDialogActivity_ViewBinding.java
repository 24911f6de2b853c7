/*
 * Connects ShareDialogActivity to its layout. For each row id it looks up the required view under
 * source, stores it in the matching activity field, keeps its own reference, and attaches a
 * debouncing click listener that calls the activity's handler. The cancel text view gets a
 * listener but no field. unbind reverses all of this once, clearing the activity fields and
 * detaching every listener; a second call throws IllegalStateException.
 */
package com.caldanor.liaoyang.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldanor.liaoyang.R;

public class ShareDialogActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to mark that bindings are already
   * cleared.
   */
  private ShareDialogActivity target;

  /**
   * These views are kept only so unbind can remove their listeners after the activity fields have
   * been nulled.
   */
  private View linWeiXinClick;
  private View linWeiXinQunClick;
  private View linWeiBoClick;
  private View linQQFriendClick;
  private View linQQZoneClick;
  private View shareImageClick;
  private View textViewCancelClick;

  @UiThread
  public ShareDialogActivity_ViewBinding(ShareDialogActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialogActivity_ViewBinding(final ShareDialogActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.linWeiXin, "field 'linWeiXin' and method 'clickWeiXin'");
    // castView checks that the view is a LinearLayout, so changing the widget type in the layout
    // fails here at bind time rather than later on use.
    target.linWeiXin = Utils.castView(view, R.id.linWeiXin, "field 'linWeiXin'", LinearLayout.class);
    linWeiXinClick = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap normally
    // reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWeiXin();
      }
    });
    view = Utils.findRequiredView(source, R.id.linWeiXinQun, "field 'linWeiXinQun' and method 'clickWeiXinQun'");
    target.linWeiXinQun = Utils.castView(view, R.id.linWeiXinQun, "field 'linWeiXinQun'", LinearLayout.class);
    linWeiXinQunClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWeiXinQun();
      }
    });
    view = Utils.findRequiredView(source, R.id.linWeiBo, "field 'linWeiBo' and method 'clickWeiBo'");
    target.linWeiBo = Utils.castView(view, R.id.linWeiBo, "field 'linWeiBo'", LinearLayout.class);
    linWeiBoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWeiBo();
      }
    });
    view = Utils.findRequiredView(source, R.id.linQQFriend, "field 'linQQFriend' and method 'clickQQFriend'");
    target.linQQFriend = Utils.castView(view, R.id.linQQFriend, "field 'linQQFriend'", LinearLayout.class);
    linQQFriendClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickQQFriend();
      }
    });
    view = Utils.findRequiredView(source, R.id.linQQZone, "field 'linQQZone' and method 'clickQQZone'");
    target.linQQZone = Utils.castView(view, R.id.linQQZone, "field 'linQQZone'", LinearLayout.class);
    linQQZoneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickQQZone();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_Image, "field 'share_Image' and method 'shareImage'");
    target.share_Image = Utils.castView(view, R.id.share_Image, "field 'share_Image'", LinearLayout.class);
    shareImageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareImage();
      }
    });
    // textViewCancel has only a handler and no field in the activity, so it is looked up without
    // castView.
    view = Utils.findRequiredView(source, R.id.textViewCancel, "method 'clickCacnel'");
    textViewCancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCacnel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialogActivity target = this.target;
    // Guards against a second unbind: the target reference doubles as the bound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call fails at the check above.
    this.target = null;

    target.linWeiXin = null;
    target.linWeiXinQun = null;
    target.linWeiBo = null;
    target.linQQFriend = null;
    target.linQQZone = null;
    target.share_Image = null;

    // Each listener is removed as well as each view dropped, so the views no longer reach the
    // activity through their click listeners.
    linWeiXinClick.setOnClickListener(null);
    linWeiXinClick = null;
    linWeiXinQunClick.setOnClickListener(null);
    linWeiXinQunClick = null;
    linWeiBoClick.setOnClickListener(null);
    linWeiBoClick = null;
    linQQFriendClick.setOnClickListener(null);
    linQQFriendClick = null;
    linQQZoneClick.setOnClickListener(null);
    linQQZoneClick = null;
    shareImageClick.setOnClickListener(null);
    shareImageClick = null;
    textViewCancelClick.setOnClickListener(null);
    textViewCancelClick = null;
  }
}
