/*
 * Binds ConsumeActivity's three annotated view fields to the views found by their ids, and clears
 * those fields again on unbind.
 */
package com.caldanor.liaoyang.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.ui.view.BackTileView;

public class ConsumeActivity_ViewBinding implements Unbinder {
  private ConsumeActivity target;

  @UiThread
  public ConsumeActivity_ViewBinding(ConsumeActivity target) {
    // Looks the views up in the window's decor view, which holds the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumeActivity_ViewBinding(ConsumeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and its
    // message names the field.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", BackTileView.class);
    target.consumeTypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.consume_type_recyclerView, "field 'consumeTypeRecyclerView'", RecyclerView.class);
    target.consumeRecyclerView = Utils.findRequiredViewAsType(source, R.id.consume_recyclerView, "field 'consumeRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumeActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.consumeTypeRecyclerView = null;
    target.consumeRecyclerView = null;
  }
}
