/*
 * Connects `HaggleDetailActivity`'s annotated fields to views under a given root and routes clicks
 * on the back, rules and share views to its `onViewClicked`. The constructor must run before those
 * fields are read. `unbind` reverses it by nulling the fields, removing the three listeners and
 * clearing `target`; a second `unbind` then throws.
 */
package com.weltedor.kingmall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltedor.kingmall.R;

public class HaggleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set on construction and cleared by `unbind`; a null value marks the bindings as already
   * released.
   */
  private HaggleDetailActivity target;

  /**
   * The three clickable views are kept so `unbind` can detach their listeners after the target's
   * fields are nulled.
   */
  private View viewTvBack;
  private View viewTvGuize;
  private View viewTvShare;

  @UiThread
  public HaggleDetailActivity_ViewBinding(HaggleDetailActivity target) {
    // Uses the activity window's decor view as the search root, so every id is looked up across
    // the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HaggleDetailActivity_ViewBinding(final HaggleDetailActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` throws an exception naming the field and method if the layout lacks this
    // id, rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    viewTvBack = view;
    // Debounces repeated clicks, then forwards to the shared handler, which dispatches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_guize, "field 'tvGuize' and method 'onViewClicked'");
    target.tvGuize = Utils.castView(view, R.id.tv_guize, "field 'tvGuize'", TextView.class);
    viewTvGuize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pbProcess = Utils.findRequiredViewAsType(source, R.id.pb_process, "field 'pbProcess'", ProgressBar.class);
    target.tvYikan = Utils.findRequiredViewAsType(source, R.id.tv_yikan, "field 'tvYikan'", TextView.class);
    target.tvShengyu = Utils.findRequiredViewAsType(source, R.id.tv_shengyu, "field 'tvShengyu'", TextView.class);
    target.rvJilu = Utils.findRequiredViewAsType(source, R.id.rv_jilu, "field 'rvJilu'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOverTime = Utils.findRequiredViewAsType(source, R.id.tv_over_time, "field 'tvOverTime'", TextView.class);
    target.contentDetail = Utils.findRequiredViewAsType(source, R.id.content_detail, "field 'contentDetail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HaggleDetailActivity target = this.target;
    // Guards against a second `unbind` on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvGuize = null;
    target.pbProcess = null;
    target.tvYikan = null;
    target.tvShengyu = null;
    target.rvJilu = null;
    target.tvShare = null;
    target.tvOverTime = null;
    target.contentDetail = null;

    // Listeners are removed through the saved views because the target's fields have already been
    // set to null above.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvGuize.setOnClickListener(null);
    viewTvGuize = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
  }
}
