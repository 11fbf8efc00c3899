/*
 * Binds GoodsAllCommentsListActivity to its layout. It looks up the title, list, refresh layout
 * and empty-state views by id in the source view and assigns them to the activity's fields. It
 * attaches a debounced click listener to the title that calls onViewClicked. unbind clears those
 * fields and detaches the listener, and can run only once.
 */
package com.weltedor.kingmall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weltedor.kingmall.R;

public class GoodsAllCommentsListActivity_ViewBinding implements Unbinder {
  private GoodsAllCommentsListActivity target;

  private View tvTitleView;

  @UiThread
  public GoodsAllCommentsListActivity_ViewBinding(GoodsAllCommentsListActivity target) {
    // Uses the window's decor view as the source, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsAllCommentsListActivity_ViewBinding(final GoodsAllCommentsListActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is not
    // found.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Keeps its own reference to the title view so unbind can remove its listener after the
    // activity field is nulled.
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvCommentList = Utils.findRequiredViewAsType(source, R.id.rv_comment_list, "field 'rvCommentList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsAllCommentsListActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvCommentList = null;
    target.refreshLayout = null;
    target.tvEmpty = null;

    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
  }
}
