/*
 * Looks up seven views of ModifyPayPwdBackActivty in its layout, assigns them to the activity's
 * fields, and sends clicks on the code link and the confirm button to onViewClicked(View). Lookups
 * run in the order written, and any missing or wrongly typed view aborts binding with an
 * exception. unbind() nulls all seven fields, removes both listeners and refuses a second call.
 */
package com.weltedor.kingmall.activity.personal.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltedor.kingmall.R;
import com.weltedor.kingmall.view.SubmitButton;

public class ModifyPayPwdBackActivty_ViewBinding implements Unbinder {
  private ModifyPayPwdBackActivty target;

  /**
   * Holds the code-request link so unbind() can remove its listener.
   */
  private View view2131297398;

  /**
   * Holds the confirm button so unbind() can remove its listener.
   */
  private View view2131296360;

  @UiThread
  public ModifyPayPwdBackActivty_ViewBinding(ModifyPayPwdBackActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPayPwdBackActivty_ViewBinding(final ModifyPayPwdBackActivty target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and checks its class, and throws if the view is
    // missing or is not an EditText.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_yzm, "field 'tvGetYzm' and method 'onViewClicked'");
    target.tvGetYzm = Utils.castView(view, R.id.tv_get_yzm, "field 'tvGetYzm'", TextView.class);
    view2131297398 = view;
    // The activity disables this link during its countdown, and a disabled view dispatches no
    // clicks, so this listener stays idle until the countdown ends.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPwdConfirm = Utils.findRequiredViewAsType(source, R.id.et_pwd_confirm, "field 'etPwdConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_queding, "field 'btnQueding' and method 'onViewClicked'");
    target.btnQueding = Utils.castView(view, R.id.btn_queding, "field 'btnQueding'", SubmitButton.class);
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll is bound as a field only. It gets no listener, so unbind() has nothing to detach for it.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPayPwdBackActivty target = this.target;
    // Calling unbind() twice throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.tvGetYzm = null;
    target.etYzm = null;
    target.etPwd = null;
    target.etPwdConfirm = null;
    target.btnQueding = null;
    target.ll = null;

    // Both listeners captured target, so removing them drops the views' hold on the activity.
    view2131297398.setOnClickListener(null);
    view2131297398 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
  }
}
