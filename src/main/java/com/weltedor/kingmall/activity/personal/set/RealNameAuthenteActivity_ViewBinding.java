/*
 * Connects RealNameAuthenteActivity to its layout. The constructor looks up each required view in
 * source and stores it in the activity's fields. The four clickable views get debouncing listeners
 * that all call onViewClicked, which then switches on the view id. unbind later clears those
 * fields and listeners, so the views must already be inflated when binding runs.
 */
package com.weltedor.kingmall.activity.personal.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltedor.kingmall.R;
import com.weltedor.kingmall.view.SubmitButton;

public class RealNameAuthenteActivity_ViewBinding implements Unbinder {
  private RealNameAuthenteActivity target;

  /**
   * These four fields keep the clickable views so that unbind can detach their listeners after the
   * activity's own fields are nulled.
   */
  private View view2131296598;

  private View view2131296632;

  private View view2131296631;

  private View view2131296362;

  @UiThread
  public RealNameAuthenteActivity_ViewBinding(RealNameAuthenteActivity target) {
    // Without an explicit root, views are looked up under the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameAuthenteActivity_ViewBinding(final RealNameAuthenteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method when the id is
    // missing, so a layout without one of these ids fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296598 = view;
    // DebouncingOnClickListener drops clicks that follow too quickly, so a fast double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_id_card1, "field 'ivIdCard1' and method 'onViewClicked'");
    target.ivIdCard1 = Utils.castView(view, R.id.iv_id_card1, "field 'ivIdCard1'", ImageView.class);
    view2131296631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_card2, "field 'ivIdCard2' and method 'onViewClicked'");
    target.ivIdCard2 = Utils.castView(view, R.id.iv_id_card2, "field 'ivIdCard2'", ImageView.class);
    view2131296632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_quren, "field 'btnQuren' and method 'onViewClicked'");
    target.btnQuren = Utils.castView(view, R.id.btn_quren, "field 'btnQuren'", SubmitButton.class);
    view2131296362 = view;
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
    RealNameAuthenteActivity target = this.target;
    // A second unbind throws because target is already null. target is cleared before the fields,
    // so this check catches repeated calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etRealName = null;
    target.etId = null;
    target.ivIdCard1 = null;
    target.ivIdCard2 = null;
    target.btnQuren = null;

    view2131296598.setOnClickListener(null);
    view2131296598 = null;
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
    view2131296632.setOnClickListener(null);
    view2131296632 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
  }
}
