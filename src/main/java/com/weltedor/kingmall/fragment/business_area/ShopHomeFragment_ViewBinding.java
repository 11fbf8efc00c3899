/*
 * Connects ShopHomeFragment's mLlWeb to the R.id.ll RelativeLayout for ButterKnife. The
 * constructor throws if that view is missing or of another type. unbind clears the field once and
 * throws on a second call.
 */
package com.weltedor.kingmall.fragment.business_area;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltedor.kingmall.R;

public class ShopHomeFragment_ViewBinding implements Unbinder {
  private ShopHomeFragment target;

  @UiThread
  public ShopHomeFragment_ViewBinding(ShopHomeFragment target, View source) {
    this.target = target;

    target.mLlWeb = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLlWeb'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A null target marks the binding as cleared for any later unbind call.
    this.target = null;

    target.mLlWeb = null;
  }
}
