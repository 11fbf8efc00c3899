/*
 * Binds the company text, tracking number field and confirm button of ApplyForRefund2Activity.
 * Clicks on the company text, the confirm button and the back button all go to one
 * onViewClicked(View), which chooses what to do by the view's id. Each click listener is
 * debounced. unbind nulls the fields, detaches the three listeners and throws if called twice.
 */
package com.weltedor.kingmall.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltedor.kingmall.R;
import com.weltedor.kingmall.view.SubmitButton;

public class ApplyForRefund2Activity_ViewBinding implements Unbinder {
  private ApplyForRefund2Activity target;

  private View view7f090393;

  private View view7f090392;

  private View view7f0901d8;

  @UiThread
  public ApplyForRefund2Activity_ViewBinding(ApplyForRefund2Activity target) {
    // The activity's decor view is the root searched for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyForRefund2Activity_ViewBinding(final ApplyForRefund2Activity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and its click handler; castView then checks the view is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_express_company, "field 'tvExpressCompany' and method 'onViewClicked'");
    target.tvExpressCompany = Utils.castView(view, R.id.tv_express_company, "field 'tvExpressCompany'", TextView.class);
    view7f090393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the activity's switch can tell the buttons apart by id.
        target.onViewClicked(p0);
      }
    });
    // The number field is only bound and gets no click listener.
    target.tvExpressNumber = Utils.findRequiredViewAsType(source, R.id.tv_express_number, "field 'tvExpressNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    // The confirm view must be a SubmitButton, or the cast check fails.
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", SubmitButton.class);
    view7f090392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0901d8 = view;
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
    ApplyForRefund2Activity target = this.target;
    // Guards against a second unbind, since target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExpressCompany = null;
    target.tvExpressNumber = null;
    target.tvConfirm = null;

    // Each stored view has its listener removed so nothing keeps calling into the finished
    // activity.
    view7f090393.setOnClickListener(null);
    view7f090393 = null;
    view7f090392.setOnClickListener(null);
    view7f090392 = null;
    view7f0901d8.setOnClickListener(null);
    view7f0901d8 = null;
  }
}
