/*
 * Connects ShopCarFragment's annotated fields to views found under a root view and routes clicks
 * on four of them to onViewClicked. The constructor looks up each id, fails if the id is missing,
 * casts the view and assigns the field. For clickable views it also keeps the view in a field so
 * that unbind can detach the listener later. unbind nulls every field and listener and may run
 * only once per binding.
 */
package com.weltedor.kingmall.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltedor.kingmall.R;

public class ShopCarFragment_ViewBinding implements Unbinder {
  private ShopCarFragment target;

  /**
   * These four fields hold the clickable views, so unbind can detach their listeners after the
   * fragment fields are cleared.
   */
  private View view2131296596;

  private View view2131297452;

  private View view2131297399;

  private View view2131296348;

  @UiThread
  public ShopCarFragment_ViewBinding(final ShopCarFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_manage, "field 'tvManage' and method 'onViewClicked'");
    target.tvManage = Utils.castView(view, R.id.tv_manage, "field 'tvManage'", TextView.class);
    view2131297452 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without click handlers are found and cast in one step, with the same failure on a
    // missing id or wrong type.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rvCart = Utils.findRequiredViewAsType(source, R.id.rv_cart, "field 'rvCart'", RecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_go, "field 'tvGo' and method 'onViewClicked'");
    target.tvGo = Utils.castView(view, R.id.tv_go, "field 'tvGo'", TextView.class);
    view2131297399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.shopCartRefresh = Utils.findRequiredViewAsType(source, R.id.shop_cart_refresh, "field 'shopCartRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ivSelectAll, "field 'ivSelectAll' and method 'onViewClicked'");
    target.ivSelectAll = Utils.castView(view, R.id.ivSelectAll, "field 'ivSelectAll'", CheckBox.class);
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSelectAllLl = Utils.findRequiredViewAsType(source, R.id.ivSelectAll_ll, "field 'ivSelectAllLl'", LinearLayout.class);
    target.tvCountMoney = Utils.findRequiredViewAsType(source, R.id.tvCountMoney, "field 'tvCountMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSettle, "field 'btnSettle' and method 'onViewClicked'");
    target.btnSettle = Utils.castView(view, R.id.btnSettle, "field 'btnSettle'", TextView.class);
    view2131296348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.rlBottomBar = Utils.findRequiredViewAsType(source, R.id.rlBottomBar, "field 'rlBottomBar'", RelativeLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCarFragment target = this.target;
    // A second call finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binding itself no longer refers to the
    // fragment.
    this.target = null;

    target.tvManage = null;
    target.rlTitle = null;
    target.rvCart = null;
    target.ivEmpty = null;
    target.tvGo = null;
    target.rlEmpty = null;
    target.shopCartRefresh = null;
    target.ivSelectAll = null;
    target.ivSelectAllLl = null;
    target.tvCountMoney = null;
    target.btnSettle = null;
    target.llPrice = null;
    target.rlBottomBar = null;
    target.rl = null;

    // Listeners are removed so the views stop referring to the fragment through the click
    // callbacks.
    view2131297452.setOnClickListener(null);
    view2131297452 = null;
    view2131297399.setOnClickListener(null);
    view2131297399 = null;
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
  }
}
