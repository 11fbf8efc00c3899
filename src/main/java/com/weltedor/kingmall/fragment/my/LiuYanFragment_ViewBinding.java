/*
 * Butter Knife binding for LiuYanFragment. The constructor finds the four views in source, assigns
 * them to the fragment's fields, and gives the commit button and the reply text debouncing click
 * listeners that forward to onViewClicked. unbind nulls those fields and detaches both listeners.
 * A second call to unbind throws IllegalStateException.
 */
package com.weltedor.kingmall.fragment.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltedor.kingmall.R;

public class LiuYanFragment_ViewBinding implements Unbinder {
  private LiuYanFragment target;

  /**
   * Holds the commit button so unbind can remove its listener.
   */
  private View view2131296353;

  /**
   * Holds the reply text view so unbind can remove its listener.
   */
  private View view2131297503;

  @UiThread
  public LiuYanFragment_ViewBinding(final LiuYanFragment target, View source) {
    this.target = target;

    View view;
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // Required lookups throw if the id is missing, so fragment_liuyan must contain all four ids.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131296353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reply, "field 'tvReply' and method 'onViewClicked'");
    target.tvReply = Utils.castView(view, R.id.tv_reply, "field 'tvReply'", TextView.class);
    view2131297503 = view;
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
    LiuYanFragment target = this.target;
    // A null target marks the binding as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etShopName = null;
    target.etContent = null;
    target.btnCommit = null;
    target.tvReply = null;

    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    view2131297503.setOnClickListener(null);
    view2131297503 = null;
  }
}
