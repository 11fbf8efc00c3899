/*
 * Finds the activity's fl frame and showPrice text inside the source view and stores them in its
 * fields; unbind sets them back to null. The one-argument constructor searches the window's decor
 * view. The binding keeps its target until unbind, so a second unbind throws instead of clearing
 * twice.
 */
package com.weltedor.kingmall.view.psdset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltedor.kingmall.R;

/**
 * Binds the views of WalletPayPassActivity and routes its taps to it; unbind must run once.
 */
public class WalletPayPassActivity_ViewBinding implements Unbinder {
  private WalletPayPassActivity target;

  @UiThread
  public WalletPayPassActivity_ViewBinding(WalletPayPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletPayPassActivity_ViewBinding(final WalletPayPassActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, naming the field in the message.
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.showPrice = Utils.findRequiredViewAsType(source, R.id.showPrice, "field 'showPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletPayPassActivity target = this.target;
    // target is nulled below, so this check catches a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl = null;
    target.showPrice = null;
  }
}
