/*
 * Binds OrderRefundListActivity's list, refresh layout and empty-state text to views found in its
 * layout. unbind clears those fields again and may be called only once.
 */
package com.weltedor.kingmall.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weltedor.kingmall.R;

public class OrderRefundListActivity_ViewBinding implements Unbinder {
    private OrderRefundListActivity target;

    @UiThread
    public OrderRefundListActivity_ViewBinding(OrderRefundListActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderRefundListActivity_ViewBinding(OrderRefundListActivity target, View source) {
        this.target = target;

        target.rvOrderRefund = Utils.findRequiredViewAsType(source, R.id.rv_order_refund, "field 'rvOrderRefund'", RecyclerView.class);
        target.srlOrderRefund = Utils.findRequiredViewAsType(source, R.id.srl_order_refund, "field 'srlOrderRefund'", SmartRefreshLayout.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderRefundListActivity target = this.target;
        // A repeated unbind throws, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvOrderRefund = null;
        target.srlOrderRefund = null;
        target.tvEmpty = null;
    }
}
