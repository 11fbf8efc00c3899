/*
 * Looks up each view of ShangJiaRuZhuActivity's layout by id, casts it to its field's type and
 * stores it in that field. Five of these views (back icon, icon image, shop sort, address and
 * commit button) also get a debouncing click listener that forwards the tapped view to
 * target.onViewClicked, which tells them apart. The views must already be inflated when the
 * constructor runs, because every lookup is required. unbind nulls the fields and removes the
 * listeners, and a second unbind throws.
 */
package com.weltedor.kingmall.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltedor.kingmall.R;
import com.weltedor.kingmall.view.SubmitButton;

/**
 * Binds the views of ShangJiaRuZhuActivity and routes its taps to it; unbind must run once.
 */
public class ShangJiaRuZhuActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses that null to reject a second call.
   */
  private ShangJiaRuZhuActivity target;

  /**
   * The clickable views are also kept here so that unbind can still reach them to remove their
   * listeners after it has nulled the activity's fields.
   */
  private View viewIvBack;

  private View viewBtnCommit;

  private View viewEtShopSort;

  private View viewIvIcon;

  private View viewEtAddress;

  @UiThread
  public ShangJiaRuZhuActivity_ViewBinding(ShangJiaRuZhuActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShangJiaRuZhuActivity_ViewBinding(final ShangJiaRuZhuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception that quotes this description if the id is absent
    // from source, so a layout change surfaces here rather than as a later null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // A DebouncingOnClickListener drops taps that arrive before the previous one has been handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onViewClicked'");
    target.ivIcon = Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    viewIvIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step by findRequiredViewAsType.
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    target.etAddressShop = Utils.findRequiredViewAsType(source, R.id.et_address_shop, "field 'etAddressShop'", EditText.class);
    target.etShopDes = Utils.findRequiredViewAsType(source, R.id.et_shop_des, "field 'etShopDes'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_shop_sort, "field 'etShopSort' and method 'onViewClicked'");
    // Cast to TextView despite the et prefix. The cast fails if the layout's view is not a
    // TextView.
    target.etShopSort = Utils.castView(view, R.id.et_shop_sort, "field 'etShopSort'", TextView.class);
    viewEtShopSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRegisterName = Utils.findRequiredViewAsType(source, R.id.et_register_name, "field 'etRegisterName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_address, "field 'etAddress' and method 'onViewClicked'");
    target.etAddress = Utils.castView(view, R.id.et_address, "field 'etAddress'", TextView.class);
    viewEtAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCodee = Utils.findRequiredViewAsType(source, R.id.et_codee, "field 'etCodee'", EditText.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", SubmitButton.class);
    viewBtnCommit = view;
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
    // The field is read into a local and nulled before anything else, so a repeated call throws
    // instead of clearing twice.
    ShangJiaRuZhuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivIcon = null;
    target.etShopName = null;
    target.etAddressShop = null;
    target.etShopDes = null;
    target.etShopSort = null;
    target.etRegisterName = null;
    target.etPhone = null;
    target.etAddress = null;
    target.etCodee = null;
    target.etUsername = null;
    target.btnCommit = null;

    // Listeners are removed through the stored views, because the activity's fields were already
    // nulled above.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
    viewEtShopSort.setOnClickListener(null);
    viewEtShopSort = null;
    viewIvIcon.setOnClickListener(null);
    viewIvIcon = null;
    viewEtAddress.setOnClickListener(null);
    viewEtAddress = null;
  }
}
