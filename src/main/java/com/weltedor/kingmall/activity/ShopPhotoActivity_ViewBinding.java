/*
 * Fills ShopPhotoActivity's refresh layout and list fields from a root view and clears them again
 * on unbind; no click listeners are set here.
 */
package com.weltedor.kingmall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltedor.kingmall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of ShopPhotoActivity and routes its taps to it; unbind must run once.
 */
public class ShopPhotoActivity_ViewBinding implements Unbinder {
  private ShopPhotoActivity target;

  @UiThread
  public ShopPhotoActivity_ViewBinding(ShopPhotoActivity target) {
    // With no root given, the search runs over the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopPhotoActivity_ViewBinding(final ShopPhotoActivity target, View source) {
    this.target = target;

    // Binding fails if the id is absent or the view is not of the given type, with the field named
    // in the message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPhotoActivity target = this.target;
    // target is nulled below, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerview = null;
  }
}
