/*
 * Connects SearchAttentShopActivity's four bound fields to their views and clears them again. The
 * back icon is the one clickable view: it gets a debounced listener that calls onViewClicked. It
 * is also kept in ivBackView so unbind can detach that listener after nulling the fields.
 */
package com.weltedor.kingmall.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weltedor.kingmall.R;

public class SearchAttentShopActivity_ViewBinding implements Unbinder {
    private SearchAttentShopActivity target;

    private View ivBackView;

    @UiThread
    public SearchAttentShopActivity_ViewBinding(SearchAttentShopActivity target) {
        // Uses the decor view as the search root, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchAttentShopActivity_ViewBinding(final SearchAttentShopActivity target, View source) {
        this.target = target;

        View view;
        // The back view is first looked up as a plain View so the same instance can be cast into
        // the field and given the listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.rvRvAttentList = Utils.findRequiredViewAsType(source, R.id.rv_rv_attent_list, "field 'rvRvAttentList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchAttentShopActivity target = this.target;
        // Throws on a second call, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.rvRvAttentList = null;
        target.refreshLayout = null;
        target.etContent = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
