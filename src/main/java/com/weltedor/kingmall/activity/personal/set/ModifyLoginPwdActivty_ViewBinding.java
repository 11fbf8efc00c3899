/*
 * Binds the views of a ModifyLoginPwdActivty to its fields and sends clicks on the back icon and
 * the confirm button to its onViewClicked(View). The two-argument constructor does every lookup
 * against a given root view, and the one-argument form passes the activity window's decor view as
 * that root. unbind() undoes the work: it nulls the target's fields and detaches both listeners,
 * and it can succeed only once.
 */
package com.weltedor.kingmall.activity.personal.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltedor.kingmall.R;
import com.weltedor.kingmall.view.SubmitButton;

public class ModifyLoginPwdActivty_ViewBinding implements Unbinder {
  private ModifyLoginPwdActivty target;

  /**
   * Holds the confirm button so unbind() can remove its click listener. It is set in the
   * constructor.
   */
  private View view2131296362;

  private View view2131296598;

  @UiThread
  public ModifyLoginPwdActivty_ViewBinding(ModifyLoginPwdActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyLoginPwdActivty_ViewBinding(final ModifyLoginPwdActivty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the string names the field
    // and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296598 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPwdOld = Utils.findRequiredViewAsType(source, R.id.et_pwd_old, "field 'etPwdOld'", EditText.class);
    target.etPwdNew = Utils.findRequiredViewAsType(source, R.id.et_pwd_new, "field 'etPwdNew'", EditText.class);
    target.etPwdConfirm = Utils.findRequiredViewAsType(source, R.id.et_pwd_confirm, "field 'etPwdConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_quren, "field 'btnQuren' and method 'onViewClicked'");
    target.btnQuren = Utils.castView(view, R.id.btn_quren, "field 'btnQuren'", SubmitButton.class);
    view2131296362 = view;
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
    ModifyLoginPwdActivty target = this.target;
    // A second unbind() fails here instead of doing nothing, because the first call set target to
    // null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etPwdOld = null;
    target.etPwdNew = null;
    target.etPwdConfirm = null;
    target.btnQuren = null;

    // Both anonymous listeners captured target, so removing them means the views no longer hold
    // the activity.
    view2131296598.setOnClickListener(null);
    view2131296598 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
  }
}
