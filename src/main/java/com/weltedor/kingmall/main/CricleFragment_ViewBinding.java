/*
 * Connects a CricleFragment to the views of its layout with ButterKnife. The constructor looks up
 * each required view under source by id, casts it, stores it in the fragment's fields, and routes
 * clicks on two of those views to the fragment's onViewClicked. unbind undoes this by clearing the
 * fragment's fields and detaching both click listeners, and it works once per binding.
 */
package com.weltedor.kingmall.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltedor.kingmall.R;

public class CricleFragment_ViewBinding implements Unbinder {
    private CricleFragment target;

    /**
     * The two clickable views are held here so unbind can detach their listeners after the
     * fragment's fields are nulled; iv_location has no fragment field at all, so this is its only
     * reference.
     */
    private View ivGuanggao1View;
    private View ivLocationView;

    @UiThread
    public CricleFragment_ViewBinding(final CricleFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException quoting this description when the id is
        // absent under source. A layout missing any of these views therefore fails at bind time
        // instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.iv_guanggao1, "field 'ivGuanggao1' and method 'onViewClicked'");
        target.ivGuanggao1 = Utils.castView(view, R.id.iv_guanggao1, "field 'ivGuanggao1'", ImageView.class);
        ivGuanggao1View = view;
        // DebouncingOnClickListener drops further clicks until its re-enable runs on the main
        // thread, so a quick double tap reaches onViewClicked once. Both listeners pass the
        // clicked view, which is how the fragment tells them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivGuanggao2 = Utils.findRequiredViewAsType(source, R.id.iv_guanggao2, "field 'ivGuanggao2'", ImageView.class);
        target.ivGuanggao3 = Utils.findRequiredViewAsType(source, R.id.iv_guanggao3, "field 'ivGuanggao3'", ImageView.class);
        target.rvcricle = Utils.findRequiredViewAsType(source, R.id.rv_cricle, "field 'rvcricle'", RecyclerView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.rvList2 = Utils.findRequiredViewAsType(source, R.id.rv_list2, "field 'rvList2'", RecyclerView.class);
        target.rvList3 = Utils.findRequiredViewAsType(source, R.id.rv_list3, "field 'rvList3'", RecyclerView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.shopCartRefresh = Utils.findRequiredViewAsType(source, R.id.shop_cart_refresh, "field 'shopCartRefresh'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_location, "method 'onViewClicked'");
        ivLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CricleFragment target = this.target;
        // this.target is nulled before the fields are cleared, so any second call lands here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivGuanggao1 = null;
        target.ivGuanggao2 = null;
        target.ivGuanggao3 = null;
        target.rvcricle = null;
        target.rvList = null;
        target.rvList2 = null;
        target.rvList3 = null;
        target.tvCity = null;
        target.tvDate = null;
        target.shopCartRefresh = null;

        // Each anonymous listener captures the fragment, so a view that outlives it would keep it
        // reachable while the listener stayed attached.
        ivGuanggao1View.setOnClickListener(null);
        ivGuanggao1View = null;
        ivLocationView.setOnClickListener(null);
        ivLocationView = null;
    }
}
