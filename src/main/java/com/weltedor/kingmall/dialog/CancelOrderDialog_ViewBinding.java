/*
 * Wires the dialog's cancel and confirm views to its onViewClicked method and undoes that wiring
 * in unbind. Each view is looked up by id with Utils.findRequiredView and gets a
 * DebouncingOnClickListener that forwards the tapped view to the target.
 */
package com.weltedor.kingmall.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltedor.kingmall.R;

public class CancelOrderDialog_ViewBinding implements Unbinder {
  private CancelOrderDialog target;

  private View view2131297354;

  private View view2131297364;

  @UiThread
  public CancelOrderDialog_ViewBinding(CancelOrderDialog target) {
    // Uses the dialog window's decor view as the lookup root, so the content view must already be
    // set, as CancelOrderDialog.onCreate does before it binds.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelOrderDialog_ViewBinding(final CancelOrderDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131297354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view2131297364 = view;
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
    // The first unbind clears target, so a second call throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297354.setOnClickListener(null);
    view2131297354 = null;
    view2131297364.setOnClickListener(null);
    view2131297364 = null;
  }
}
