/*
 * Connects ShopDetailsFragment's views and clicks for ButterKnife. The constructor looks up three
 * text views plus the address view, and sends clicks on the address, QR, photo and phone views to
 * onViewClicked. unbind releases all of them once; it clears the fields and listeners, and a
 * second call throws.
 */
package com.weltedor.kingmall.fragment.business_area;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltedor.kingmall.R;

public class ShopDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ShopDetailsFragment target;

  /**
   * Views with click listeners, kept so unbind can remove their listeners.
   */
  private View tvAddressView;

  private View rlDpmpView;

  private View rlCkxcView;

  private View rlPhoneView;

  @UiThread
  public ShopDetailsFragment_ViewBinding(final ShopDetailsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is of another
    // type.
    target.tvZhangguiming = Utils.findRequiredViewAsType(source, R.id.tv_zhangguiming, "field 'tvZhangguiming'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // tv_address is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession, so one tap
    // does not start onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three row views are only click targets and get no field on the fragment.
    view = Utils.findRequiredView(source, R.id.rl_dpmp, "method 'onViewClicked'");
    rlDpmpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ckxc, "method 'onViewClicked'");
    rlCkxcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onViewClicked'");
    rlPhoneView = view;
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
    ShopDetailsFragment target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZhangguiming = null;
    target.tvMobile = null;
    target.tvTime = null;
    target.tvAddress = null;

    // Each anonymous listener holds target, so removing the listeners drops those references.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    rlDpmpView.setOnClickListener(null);
    rlDpmpView = null;
    rlCkxcView.setOnClickListener(null);
    rlCkxcView = null;
    rlPhoneView.setOnClickListener(null);
    rlPhoneView = null;
  }
}
