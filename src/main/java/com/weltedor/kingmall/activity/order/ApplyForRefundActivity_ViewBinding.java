/*
 * Fills ApplyForRefundActivity's fields from a root view. Taps on the submit button, upload image,
 * logistics row and back arrow all go to target.onViewClicked with the tapped view, so the
 * activity tells them apart by id. Each tapped view is kept in a field so unbind can remove its
 * listener, and unbind may run only once.
 */
package com.weltedor.kingmall.activity.order;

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
import com.allen.library.SuperTextView;

/**
 * Binds the views of ApplyForRefundActivity and routes its taps to it; unbind must run once.
 */
public class ApplyForRefundActivity_ViewBinding implements Unbinder {
  private ApplyForRefundActivity target;

  /**
   * Views that carry listeners, kept only so unbind can clear them; the back arrow has no field on
   * the target.
   */
  private View viewIvBack;

  private View viewIvUpload;

  private View viewStvSubmit;

  private View viewLlWuliu;

  @UiThread
  public ApplyForRefundActivity_ViewBinding(ApplyForRefundActivity target) {
    // With no root given, the search runs over the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyForRefundActivity_ViewBinding(final ApplyForRefundActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rvUploadImage = Utils.findRequiredViewAsType(source, R.id.rv_upload_image, "field 'rvUploadImage'", RecyclerView.class);
    // findRequiredView fails if the id is absent; castView then checks the type before the view is
    // stored on the target.
    view = Utils.findRequiredView(source, R.id.stv_submit, "field 'stvSubmit' and method 'onViewClicked'");
    target.stvSubmit = Utils.castView(view, R.id.stv_submit, "field 'stvSubmit'", SuperTextView.class);
    viewStvSubmit = view;
    // Debounced listener: a tap that comes before the main thread resets the flag shared by all
    // such listeners is dropped, so a double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upload, "field 'ivUpload' and method 'onViewClicked'");
    target.ivUpload = Utils.castView(view, R.id.iv_upload, "field 'ivUpload'", ImageView.class);
    viewIvUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llUploadImage = Utils.findRequiredViewAsType(source, R.id.ll_upload_image, "field 'llUploadImage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_wuliu, "field 'llWuliu' and method 'onViewClicked'");
    target.llWuliu = Utils.castView(view, R.id.ll_wuliu, "field 'llWuliu'", LinearLayout.class);
    viewLlWuliu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInfomation = Utils.findRequiredViewAsType(source, R.id.et_infomation, "field 'etInfomation'", EditText.class);
    target.tvWuliu = Utils.findRequiredViewAsType(source, R.id.tv_wuliu, "field 'tvWuliu'", TextView.class);
    // Only the method is bound here; the activity has no field for the back arrow.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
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
    ApplyForRefundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a second call throws at the check above
    // instead of touching released views.
    this.target = null;

    target.tvTitle = null;
    target.rvGoods = null;
    target.tvPrice = null;
    target.rvUploadImage = null;
    target.stvSubmit = null;
    target.ivUpload = null;
    target.llUploadImage = null;
    target.llWuliu = null;
    target.etInfomation = null;
    target.tvWuliu = null;

    // Listeners are removed so the views stop calling into the activity after unbind.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvUpload.setOnClickListener(null);
    viewIvUpload = null;
    viewStvSubmit.setOnClickListener(null);
    viewStvSubmit = null;
    viewLlWuliu.setOnClickListener(null);
    viewLlWuliu = null;
  }
}
