/*
 * Binds TongYongActivity's four view fields to its layout and sends clicks on the back, clear and
 * notice views to onViewClicked(View); the cache text view is bound without a listener. The
 * constructor keeps each clickable view in a private field, and unbind uses those to remove
 * listeners after nulling the activity's fields. A second unbind throws.
 */
package com.weltedor.kingmall.activity.personal.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltedor.kingmall.R;

public class TongYongActivity_ViewBinding implements Unbinder {
    private TongYongActivity target;

    private View ivBackView;

    private View rlClearView;

    private View rlNoticeView;

    /**
     * Searches from the window's decor view, so the activity's layout must be set before this runs
     * or the required lookups throw.
     */
    @UiThread
    public TongYongActivity_ViewBinding(TongYongActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TongYongActivity_ViewBinding(final TongYongActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Lookup order follows the binding list, not the layout, and has no effect on behavior.
        view = Utils.findRequiredView(source, R.id.rl_clear, "field 'rlClear' and method 'onViewClicked'");
        target.rlClear = Utils.castView(view, R.id.rl_clear, "field 'rlClear'", RelativeLayout.class);
        rlClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_notice, "field 'rlNotice' and method 'onViewClicked'");
        target.rlNotice = Utils.castView(view, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
        rlNoticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Found and cast in one step; with no click binding it needs no stored view for unbind.
        target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TongYongActivity target = this.target;
        // target is null only after a completed unbind, so a repeated call fails here instead of
        // touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.rlClear = null;
        target.rlNotice = null;
        target.tvCache = null;

        // Removing the listeners drops their captured reference to the activity from views that
        // may outlive it.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        rlClearView.setOnClickListener(null);
        rlClearView = null;
        rlNoticeView.setOnClickListener(null);
        rlNoticeView = null;
    }
}
