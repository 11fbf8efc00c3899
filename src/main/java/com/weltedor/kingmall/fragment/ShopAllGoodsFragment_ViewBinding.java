/*
 * Links ShopAllGoodsFragment's three view fields to views found by id under a root view, and
 * clears them again later. The constructor fills lv_Type, lv_goods and tv_empty; unbind sets them
 * back to null and may run only once.
 */
package com.weltedor.kingmall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltedor.kingmall.R;
import com.weltedor.kingmall.view.MyListView;

public class ShopAllGoodsFragment_ViewBinding implements Unbinder {
  private ShopAllGoodsFragment target;

  @UiThread
  public ShopAllGoodsFragment_ViewBinding(final ShopAllGoodsFragment target, View source) {
    this.target = target;

    // Fails if the id is missing or the view has another type; the quoted field name labels that
    // error.
    target.lv_Type = Utils.findRequiredViewAsType(source, R.id.lv_type, "field 'lv_Type'", MyListView.class);
    target.lv_goods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lv_goods'", MyListView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopAllGoodsFragment target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_Type = null;
    target.lv_goods = null;
    target.tv_empty = null;
  }
}
