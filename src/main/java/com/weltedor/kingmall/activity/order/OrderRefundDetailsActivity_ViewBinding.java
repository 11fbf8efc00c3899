/*
 * Connects OrderRefundDetailsActivity's annotated fields and its back-button handler to views in a
 * layout. The constructor looks up each view by id, stores it in the activity's field and attaches
 * the click handler. unbind reverses all of this and may run only once.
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

public class OrderRefundDetailsActivity_ViewBinding implements Unbinder {
    private OrderRefundDetailsActivity target;

    /**
     * Kept so that unbind can detach the click listener from the back button.
     */
    private View view2131296598;

    @UiThread
    public OrderRefundDetailsActivity_ViewBinding(OrderRefundDetailsActivity target) {
        // With no view given, the activity window's decor view is used as the root, so the whole
        // content layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderRefundDetailsActivity_ViewBinding(final OrderRefundDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception naming the field if the id is missing from the
        // layout or the view is not of the given type.
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
        target.rvWuliu = Utils.findRequiredViewAsType(source, R.id.rv_wuliu, "field 'rvWuliu'", RecyclerView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvTuikuanNumber = Utils.findRequiredViewAsType(source, R.id.tv_tuikuan_number, "field 'tvTuikuanNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131296598 = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous click has been
        // handled, so rapid taps finish the activity only once.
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
        OrderRefundDetailsActivity target = this.target;
        // A second unbind call throws, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding references to views it no longer
        // displays.
        target.tvState = null;
        target.tvDate = null;
        target.tvPrice = null;
        target.rvGoods = null;
        target.rvWuliu = null;
        target.tvOrderNumber = null;
        target.tvOrderTime = null;
        target.tvTuikuanNumber = null;

        view2131296598.setOnClickListener(null);
        view2131296598 = null;
    }
}
