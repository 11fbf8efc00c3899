/*
 * Binds the views of BaseSearchListActivity and sends taps on its back button to the activity's
 * onViewClicked. The constructor finds each view by id and stores it in the target's field. unbind
 * clears those fields and the click listener, and may run only once; a second call throws.
 */
package com.weltedor.kingmall.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltedor.kingmall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of BaseSearchListActivity and routes its taps to it; unbind must run once.
 */
public class BaseSearchListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here means the bindings are already cleared.
   */
  private BaseSearchListActivity target;

  /**
   * Kept so unbind can remove the click listener from the back button.
   */
  private View viewIvBack;

  @UiThread
  public BaseSearchListActivity_ViewBinding(BaseSearchListActivity target) {
    // Searches the window's decor view, so it finds every view in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseSearchListActivity_ViewBinding(final BaseSearchListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or of the wrong type, so the layout
    // must contain every id bound here.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops repeat taps that come too quickly, so a fast double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseSearchListActivity target = this.target;
    // Throws on a second call, so unbind runs once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.etContent = null;
    target.ivBack = null;
    target.tvEmpty = null;

    // The listener holds the activity, so removing it drops that reference from the view.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
