/*
 * Binds the wallet cash-out screen's views to the fields of a WalletCashActivity, wires its submit
 * button, and undoes both on unbind. The constructor looks up each view by id in the source view
 * and assigns it to the activity, failing if a required view is missing or has another type. The
 * submit button is also held in a field of this binding so unbind can detach its click listener.
 * Call unbind only once, after the views are no longer needed.
 */
package com.weltedor.kingmall.activity.personal.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltedor.kingmall.R;
import com.weltedor.kingmall.view.SubmitButton0;

public class WalletCashActivity_ViewBinding implements Unbinder {
  private WalletCashActivity target;

  private View view2131296365;

  @UiThread
  public WalletCashActivity_ViewBinding(WalletCashActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletCashActivity_ViewBinding(final WalletCashActivity target, View source) {
    this.target = target;

    View view;
    target.tvWallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'tvWallet'", TextView.class);
    target.etCash = Utils.findRequiredViewAsType(source, R.id.et_cash, "field 'etCash'", EditText.class);
    target.rbAli = Utils.findRequiredViewAsType(source, R.id.rb_ali, "field 'rbAli'", RadioButton.class);
    target.rbWchat = Utils.findRequiredViewAsType(source, R.id.rb_wchat, "field 'rbWchat'", RadioButton.class);
    target.rbUnion = Utils.findRequiredViewAsType(source, R.id.rb_union, "field 'rbUnion'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", SubmitButton0.class);
    // Kept so unbind can still remove the listener after it has cleared the activity's own field.
    view2131296365 = view;
    // The debouncing listener drops rapid repeat taps, so onViewClicked runs once per burst of
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCardId = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'etCardId'", EditText.class);
    target.rgPay = Utils.findRequiredViewAsType(source, R.id.rg_pay, "field 'rgPay'", RadioGroup.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletCashActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWallet = null;
    target.etCash = null;
    target.rbAli = null;
    target.rbWchat = null;
    target.rbUnion = null;
    target.btnSubmit = null;
    target.etName = null;
    target.etCardId = null;
    target.rgPay = null;
    target.ll = null;

    view2131296365.setOnClickListener(null);
    view2131296365 = null;
  }
}
