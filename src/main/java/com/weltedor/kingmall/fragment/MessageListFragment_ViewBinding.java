/*
 * Looks up a SmartRefreshLayout and a RecyclerView by id in the given root view and writes them
 * straight into the fragment's fields, so those fields must not be private. The fields are usable
 * only after the constructor runs, and unbind nulls them and drops the fragment reference.
 */
package com.weltedor.kingmall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltedor.kingmall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of MessageListFragment and routes its taps to it; unbind must run once.
 */
public class MessageListFragment_ViewBinding implements Unbinder {
  private MessageListFragment target;

  @UiThread
  public MessageListFragment_ViewBinding(final MessageListFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing from source or the view is of
    // another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind hits the null check and throws
    // instead of touching the fragment again.
    this.target = null;

    target.refreshLayout = null;
    target.rvMessage = null;
  }
}
