/*
 * Binds OrderPayActivity's annotated fields to views under a root view, and routes taps on
 * tv_submit to onViewClicked(View). The one-argument constructor uses the window's decor view as
 * the root. Each lookup fails if an id is missing or has the wrong view type, so the layout must
 * provide all sixteen views. unbind nulls those sixteen fields and removes the submit listener. A
 * second call throws because target has already been cleared.
 */
package com.weltedor.kingmall.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltedor.kingmall.R;

public class OrderPayActivity_ViewBinding implements Unbinder {
  private OrderPayActivity target;

  /**
   * Holds the submit view only so unbind can detach its listener.
   */
  private View view7f0904fc;

  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    // Every field here is required; a layout without one of these ids fails in this constructor
    // rather than later when the field is used.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvPostFee = Utils.findRequiredViewAsType(source, R.id.tv_postFee, "field 'tvPostFee'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.rbAli = Utils.findRequiredViewAsType(source, R.id.rb_ali, "field 'rbAli'", RadioButton.class);
    target.rbWchat = Utils.findRequiredViewAsType(source, R.id.rb_wchat, "field 'rbWchat'", RadioButton.class);
    target.rbUnion = Utils.findRequiredViewAsType(source, R.id.rb_union, "field 'rbUnion'", RadioButton.class);
    target.rbWallet = Utils.findRequiredViewAsType(source, R.id.rb_wallet, "field 'rbWallet'", RadioButton.class);
    target.rgPay = Utils.findRequiredViewAsType(source, R.id.rg_pay, "field 'rgPay'", RadioGroup.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // One lookup serves both the tvSubmit field and the click binding, so the description names
    // both for the error message.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    // castView checks the type, so tv_submit must be a TextView, or a subclass of it, in the
    // layout.
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f0904fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    // ll is the container that OrderPayActivity.initView passes to CommonUtil.initTitle.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.rvGood = Utils.findRequiredViewAsType(source, R.id.rv_good, "field 'rvGood'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayActivity target = this.target;
    // unbind works once: the first call nulls target, and any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.tvShopName = null;
    target.tvPostFee = null;
    target.etRemark = null;
    target.rbAli = null;
    target.rbWchat = null;
    target.rbUnion = null;
    target.rbWallet = null;
    target.rgPay = null;
    target.tvMoney = null;
    target.tvSubmit = null;
    target.ll = null;
    target.rvGood = null;

    // Removing the listener drops the anonymous listener, which still holds the target captured in
    // the constructor.
    view7f0904fc.setOnClickListener(null);
    view7f0904fc = null;
  }
}
