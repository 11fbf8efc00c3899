/*
 * Connects ModifyPayPwdActivty's annotated fields to its layout and forwards clicks from four
 * views to onViewClicked(View), which tells them apart by id: the back icon, the confirm button
 * and the two text links. Each clickable view is stored in a field so unbind() can later remove
 * its listener. The text links get a listener but no field on the activity. The constructor must
 * run on the UI thread once the layout exists, and unbind() may be called once.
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

public class ModifyPayPwdActivty_ViewBinding implements Unbinder {
  private ModifyPayPwdActivty target;

  private View view2131296362;

  private View view2131296598;

  /**
   * Kept only for unbind(). The activity has no field for this text view, so this reference is the
   * only handle for removing its listener.
   */
  private View view2131297509;

  private View view2131297493;

  @UiThread
  public ModifyPayPwdActivty_ViewBinding(ModifyPayPwdActivty target) {
    // Uses the decor view as the search root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPayPwdActivty_ViewBinding(final ModifyPayPwdActivty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296598 = view;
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
    // A view bound only for its click must still exist: a missing id here throws during binding.
    view = Utils.findRequiredView(source, R.id.tv_set_psd, "method 'onViewClicked'");
    view2131297509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pwd_back, "method 'onViewClicked'");
    view2131297493 = view;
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
    ModifyPayPwdActivty target = this.target;
    // Guards against a second unbind(), because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etPwdOld = null;
    target.etPwdNew = null;
    target.etPwdConfirm = null;
    target.btnQuren = null;

    view2131296598.setOnClickListener(null);
    view2131296598 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    // Each listener is removed and its field then nulled, so this binding holds no view once
    // unbind() returns.
    view2131297509.setOnClickListener(null);
    view2131297509 = null;
    view2131297493.setOnClickListener(null);
    view2131297493 = null;
  }
}
