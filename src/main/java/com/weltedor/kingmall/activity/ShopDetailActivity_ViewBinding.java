/*
 * Connects ShopDetailActivity's view fields to views found under a root view, and routes clicks
 * from six of those views to its onViewClicked. unbind undoes all of this. The one-argument
 * constructor uses the activity window's decor view as the root. Every lookup is required: a
 * missing view or one of the wrong type fails, with a message naming the field or method involved.
 * Each clickable view is also kept in a private field so that unbind can detach its listener.
 */
package com.weltedor.kingmall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.utils.MyScrollView0;
import com.weltedor.kingmall.utils.RatingBar;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private ShopDetailActivity target;

  private View view2131297514;

  private View view2131297515;

  private View view2131297506;

  private View view2131296598;

  private View view2131297353;

  private View view2131297400;

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    // The decor view contains the whole window content, so every id in the activity's layout can
    // be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.ivShopIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_icon, "field 'ivShopIcon'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.rbShop = Utils.findRequiredViewAsType(source, R.id.rb_shop, "field 'rbShop'", RatingBar.class);
    // One lookup serves both a field and a click handler, so the failure message names both.
    // castView then checks the view's type separately.
    view = Utils.findRequiredView(source, R.id.tv_shop_collect, "field 'tvShopCollect' and method 'onViewClicked'");
    target.tvShopCollect = Utils.castView(view, R.id.tv_shop_collect, "field 'tvShopCollect'", TextView.class);
    view2131297514 = view;
    // The debouncing listener filters out rapid repeated taps, so a double tap reaches
    // onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_complain, "field 'tvShopComplain' and method 'onViewClicked'");
    target.tvShopComplain = Utils.castView(view, R.id.tv_shop_complain, "field 'tvShopComplain'", TextView.class);
    view2131297515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stlShop = Utils.findRequiredViewAsType(source, R.id.stl_shop, "field 'stlShop'", CommonTabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view2131297506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nsv_shop_details, "field 'nestedScrollView'", MyScrollView0.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_shop, "field 'frameLayout'", FrameLayout.class);
    target.rlCenter = Utils.findRequiredViewAsType(source, R.id.rl_center, "field 'rlCenter'", RelativeLayout.class);
    target.tvStatusBar = Utils.findRequiredViewAsType(source, R.id.tv_status_bar, "field 'tvStatusBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_goods_count = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tv_goods_count'", TextView.class);
    target.tv_total_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
    // tv_call and tv_go_pay have no field on the activity. They are looked up only to attach the
    // click handler and are stored here only so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'onViewClicked'");
    view2131297353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_pay, "method 'onViewClicked'");
    view2131297400 = view;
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
    ShopDetailActivity target = this.target;
    // A second unbind throws instead of silently succeeding, because target was nulled the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views after unbinding.
    target.ivTitle = null;
    target.ivShopIcon = null;
    target.tvShopName = null;
    target.rbShop = null;
    target.tvShopCollect = null;
    target.tvShopComplain = null;
    target.stlShop = null;
    target.tvSearch = null;
    target.nestedScrollView = null;
    target.llTitle = null;
    target.frameLayout = null;
    target.rlCenter = null;
    target.tvStatusBar = null;
    target.ivBack = null;
    target.tv_goods_count = null;
    target.tv_total_money = null;

    // Listeners are removed before the stored views are released, so the views no longer call back
    // into the activity.
    view2131297514.setOnClickListener(null);
    view2131297514 = null;
    view2131297515.setOnClickListener(null);
    view2131297515 = null;
    view2131297506.setOnClickListener(null);
    view2131297506 = null;
    view2131296598.setOnClickListener(null);
    view2131296598 = null;
    view2131297353.setOnClickListener(null);
    view2131297353 = null;
    view2131297400.setOnClickListener(null);
    view2131297400 = null;
  }
}
