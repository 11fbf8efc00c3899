/*
 * Binds OrderFollowActivity's annotated fields to views found under a root view, and wires the
 * back button to onViewClicked. The one-argument constructor uses the window's decor view as that
 * root. unbind clears each bound field and the click listener, so nothing here keeps referring to
 * the activity.
 */
package com.weltedor.kingmall.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltedor.kingmall.R;

public class OrderFollowActivity_ViewBinding implements Unbinder {
  private OrderFollowActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back button.
   */
  private View view7f090156;

  @UiThread
  public OrderFollowActivity_ViewBinding(OrderFollowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderFollowActivity_ViewBinding(final OrderFollowActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type, so the
    // layout must keep these ids with these exact view classes.
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderCompany = Utils.findRequiredViewAsType(source, R.id.tv_order_company, "field 'tvOrderCompany'", TextView.class);
    target.rvOrderFollow = Utils.findRequiredViewAsType(source, R.id.rv_order_follow, "field 'rvOrderFollow'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090156 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFollowActivity target = this.target;
    // unbind works once: the first call nulls target, and a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNumber = null;
    target.tvOrderCompany = null;
    target.rvOrderFollow = null;

    view7f090156.setOnClickListener(null);
    view7f090156 = null;
  }
}
