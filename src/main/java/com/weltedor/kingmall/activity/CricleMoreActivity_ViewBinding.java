/*
 * Connects the views of CricleMoreActivity to its fields and routes taps on the back icon, the
 * search icon and the search bar to its onViewClicked. Construction finds each required view under
 * a root and sets the click listeners. unbind nulls the fields, removes those listeners and can
 * run only once.
 */
package com.weltedor.kingmall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weltedor.kingmall.R;

public class CricleMoreActivity_ViewBinding implements Unbinder {
  private CricleMoreActivity target;

  /**
   * Held only so unbind can detach the click listener from the same view it was set on.
   */
  private View ivBackView;

  private View ivSousuoView;

  private View rlSousuoView;

  @UiThread
  public CricleMoreActivity_ViewBinding(CricleMoreActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CricleMoreActivity_ViewBinding(final CricleMoreActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // then passes the view on; onViewClicked tells the three apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sousuo, "field 'ivSousuo' and method 'onViewClicked'");
    target.ivSousuo = Utils.castView(view, R.id.iv_sousuo, "field 'ivSousuo'", ImageView.class);
    ivSousuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sousuo, "field 'rlSousuo' and method 'onViewClicked'");
    target.rlSousuo = Utils.castView(view, R.id.rl_sousuo, "field 'rlSousuo'", RelativeLayout.class);
    rlSousuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are found and cast in one step; a missing id or a wrong type
    // throws.
    target.lvMenu = Utils.findRequiredViewAsType(source, R.id.lv_menu, "field 'lvMenu'", ListView.class);
    target.lvHome = Utils.findRequiredViewAsType(source, R.id.lv_home, "field 'lvHome'", GridView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CricleMoreActivity target = this.target;
    // Runs once: a second call throws instead of touching the view references cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivSousuo = null;
    target.rlSousuo = null;
    target.lvMenu = null;
    target.lvHome = null;
    target.tvEmpty = null;
    target.refreshLayout = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSousuoView.setOnClickListener(null);
    ivSousuoView = null;
    rlSousuoView.setOnClickListener(null);
    rlSousuoView = null;
  }
}
