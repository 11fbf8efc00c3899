/*
 * Looks up a SmartRefreshLayout, a RecyclerView and an empty-state TextView by id in the given
 * root view and assigns them directly to the fragment's fields, which therefore cannot be private.
 * Unbind reverses this by nulling those three fields and the fragment reference.
 */
package com.weltedor.kingmall.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltedor.kingmall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of WaitEvaluateFragment and routes its taps to it; unbind must run once.
 */
public class WaitEvaluateFragment_ViewBinding implements Unbinder {
  private WaitEvaluateFragment target;

  @UiThread
  public WaitEvaluateFragment_ViewBinding(final WaitEvaluateFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, when the id is absent from source or
    // the found view is of another type.
    target.srlWait = Utils.findRequiredViewAsType(source, R.id.srl_wait, "field 'srlWait'", SmartRefreshLayout.class);
    target.rvWait = Utils.findRequiredViewAsType(source, R.id.rv_wait, "field 'rvWait'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitEvaluateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any second call fails the null check above rather than writing
    // to the fragment again.
    this.target = null;

    target.srlWait = null;
    target.rvWait = null;
    target.tvEmpty = null;
  }
}
