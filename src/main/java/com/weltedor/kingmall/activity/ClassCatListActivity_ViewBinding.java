/*
 * Binds the views of a category list screen into the fields of a ClassCatListActivity and clears
 * them again. Construction looks up each of eight required views under a root view and stores it
 * in the matching field. unbind later sets every field to null and refuses a second call.
 */
package com.weltedor.kingmall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltedor.kingmall.R;

public class ClassCatListActivity_ViewBinding implements Unbinder {
  private ClassCatListActivity target;

  @UiThread
  public ClassCatListActivity_ViewBinding(ClassCatListActivity target) {
    // With only the activity given, the lookup root is its window's decor view, so views anywhere
    // in the content layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassCatListActivity_ViewBinding(ClassCatListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the named class; the quoted
    // text only labels that error.
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.lv_cat = Utils.findRequiredViewAsType(source, R.id.lv_cat, "field 'lv_cat'", ListView.class);
    target.lv_goods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lv_goods'", ListView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.tv_goods_count = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tv_goods_count'", TextView.class);
    target.tv_total_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
    target.tv_go_pay = Utils.findRequiredViewAsType(source, R.id.tv_go_pay, "field 'tv_go_pay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassCatListActivity target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.ll_parent = null;
    target.lv_cat = null;
    target.lv_goods = null;
    target.tv_empty = null;
    target.tv_goods_count = null;
    target.tv_total_money = null;
    target.tv_go_pay = null;
  }
}
