/*
 * Binds ModifyPayPwdSetActivty's four views to its fields and wires the submit button to the
 * activity's no-argument onViewClicked(). unbind() nulls the fields, removes that single listener
 * and throws if called again.
 */
package com.weltedor.kingmall.activity.personal.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltedor.kingmall.R;
import com.weltedor.kingmall.view.SubmitButton;

public class ModifyPayPwdSetActivty_ViewBinding implements Unbinder {
  private ModifyPayPwdSetActivty target;

  /**
   * The only clickable view in this binding, kept so unbind() can remove its listener.
   */
  private View view2131296365;

  @UiThread
  public ModifyPayPwdSetActivty_ViewBinding(ModifyPayPwdSetActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPayPwdSetActivty_ViewBinding(final ModifyPayPwdSetActivty target, View source) {
    this.target = target;

    View view;
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", SubmitButton.class);
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is dropped because the target method takes no argument.
        target.onViewClicked();
      }
    });
    target.etPwdConfirm = Utils.findRequiredViewAsType(source, R.id.et_pwd_confirm, "field 'etPwdConfirm'", EditText.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPayPwdSetActivty target = this.target;
    // target doubles as the bound flag: null means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwd = null;
    target.btnSubmit = null;
    target.etPwdConfirm = null;
    target.ll = null;

    // The listener captured target, so clearing it releases the activity from the button.
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
  }
}
