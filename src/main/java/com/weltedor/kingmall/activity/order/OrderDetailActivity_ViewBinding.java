/*
 * Binds an OrderDetailActivity to its layout. The constructor looks up each required view under a
 * root view, casts it to the declared widget type and stores it in the activity's field. For
 * fifteen of those views it also installs a click listener that forwards to the activity's single
 * onViewClicked(View) handler. Those fifteen views are also kept in this object's own fields so
 * unbind can detach their listeners. The constructor needs the layout already in place, since
 * every lookup is required, and unbind clears the activity's fields and the listeners, throwing if
 * it is called a second time.
 */
package com.weltedor.kingmall.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltedor.kingmall.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, and a null value is how a repeated unbind is
   * detected.
   */
  private OrderDetailActivity target;

  /**
   * Clickable views are held here, not only through the activity's fields, because unbind nulls
   * those fields before it removes the listeners and needs its own reference to each view.
   */
  private View tvShopNameView;

  private View ivBackView;

  private View tvQxddView;

  private View tvWyfkView;

  private View tvWycdView;

  private View tvLxsjView;

  private View tvSqtkView;

  private View tvLxsj2View;

  private View tvSqtk2View;

  private View tvCkwlView;

  private View tvQrshView;

  private View tvXfmView;

  private View tvLxsj3View;

  private View tvSqtk3View;

  private View tvQpjView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. Every lookup is required: a missing id or a view of
   * another type throws, with the quoted description naming the field in the error, so the layout
   * and these fields must stay in step.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Scratch holder reused for each clickable view between its lookup, its cast and its listener
    // setup.
    View view;
    // Views without a click handler are found and cast in one step straight into the activity's
    // field.
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressMobile = Utils.findRequiredViewAsType(source, R.id.tv_address_mobile, "field 'tvAddressMobile'", TextView.class);
    target.tvAddressContent = Utils.findRequiredViewAsType(source, R.id.tv_address_content, "field 'tvAddressContent'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    // Clickable views are found untyped first so the same View can be cast into the field, kept in
    // tvShopNameView and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName' and method 'onViewClicked'");
    target.tvShopName = Utils.castView(view, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    tvShopNameView = view;
    // The debouncing listener filters rapid repeated clicks; every handler in this class forwards
    // to the same onViewClicked, which must tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.tvOrderFreight = Utils.findRequiredViewAsType(source, R.id.tv_order_freight, "field 'tvOrderFreight'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'", TextView.class);
    target.tvOrderPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_time, "field 'tvOrderPayTime'", TextView.class);
    target.tvOrderShipmentTime = Utils.findRequiredViewAsType(source, R.id.tv_order_shipment_time, "field 'tvOrderShipmentTime'", TextView.class);
    target.rlDfk = Utils.findRequiredViewAsType(source, R.id.rl_dfk, "field 'rlDfk'", RelativeLayout.class);
    // rlDfh and rlDshOnline are cast to LinearLayout while rlDfk, rlDsh and rlDpj are
    // RelativeLayout; changing a container type in the layout means changing the matching field
    // type too, or the cast throws.
    target.rlDfh = Utils.findRequiredViewAsType(source, R.id.rl_dfh, "field 'rlDfh'", LinearLayout.class);
    target.rlDshOnline = Utils.findRequiredViewAsType(source, R.id.rl_dsh_online, "field 'rlDshOnline'", LinearLayout.class);
    target.rlDsh = Utils.findRequiredViewAsType(source, R.id.rl_dsh, "field 'rlDsh'", RelativeLayout.class);
    target.rlDpj = Utils.findRequiredViewAsType(source, R.id.rl_dpj, "field 'rlDpj'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each block from here down to tvQpj repeats the find, cast, keep and listen steps; adding a
    // clickable view means a field above, a block here and a matching pair of lines in unbind.
    view = Utils.findRequiredView(source, R.id.tv_qxdd, "field 'tvQxdd' and method 'onViewClicked'");
    target.tvQxdd = Utils.castView(view, R.id.tv_qxdd, "field 'tvQxdd'", TextView.class);
    tvQxddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wyfk, "field 'tvWyfk' and method 'onViewClicked'");
    target.tvWyfk = Utils.castView(view, R.id.tv_wyfk, "field 'tvWyfk'", TextView.class);
    tvWyfkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wycd, "field 'tvWycd' and method 'onViewClicked'");
    target.tvWycd = Utils.castView(view, R.id.tv_wycd, "field 'tvWycd'", TextView.class);
    tvWycdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lxsj, "field 'tvLxsj' and method 'onViewClicked'");
    target.tvLxsj = Utils.castView(view, R.id.tv_lxsj, "field 'tvLxsj'", TextView.class);
    tvLxsjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sqtk, "field 'tvSqtk' and method 'onViewClicked'");
    target.tvSqtk = Utils.castView(view, R.id.tv_sqtk, "field 'tvSqtk'", TextView.class);
    tvSqtkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lxsj2, "field 'tvLxsj2' and method 'onViewClicked'");
    target.tvLxsj2 = Utils.castView(view, R.id.tv_lxsj2, "field 'tvLxsj2'", TextView.class);
    tvLxsj2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sqtk2, "field 'tvSqtk2' and method 'onViewClicked'");
    target.tvSqtk2 = Utils.castView(view, R.id.tv_sqtk2, "field 'tvSqtk2'", TextView.class);
    tvSqtk2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ckwl, "field 'tvCkwl' and method 'onViewClicked'");
    target.tvCkwl = Utils.castView(view, R.id.tv_ckwl, "field 'tvCkwl'", TextView.class);
    tvCkwlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qrsh, "field 'tvQrsh' and method 'onViewClicked'");
    target.tvQrsh = Utils.castView(view, R.id.tv_qrsh, "field 'tvQrsh'", TextView.class);
    tvQrshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xfm, "field 'tvXfm' and method 'onViewClicked'");
    target.tvXfm = Utils.castView(view, R.id.tv_xfm, "field 'tvXfm'", TextView.class);
    tvXfmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lxsj3, "field 'tvLxsj3' and method 'onViewClicked'");
    target.tvLxsj3 = Utils.castView(view, R.id.tv_lxsj3, "field 'tvLxsj3'", TextView.class);
    tvLxsj3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sqtk3, "field 'tvSqtk3' and method 'onViewClicked'");
    target.tvSqtk3 = Utils.castView(view, R.id.tv_sqtk3, "field 'tvSqtk3'", TextView.class);
    tvSqtk3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qpj, "field 'tvQpj' and method 'onViewClicked'");
    target.tvQpj = Utils.castView(view, R.id.tv_qpj, "field 'tvQpj'", TextView.class);
    tvQpjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvPhone, rlPhone and the installation views get no listener, so they need no entry in
    // unbind's listener section.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", FrameLayout.class);
    target.tvOrderInstallation = Utils.findRequiredViewAsType(source, R.id.tv_order_installation, "field 'tvOrderInstallation'", TextView.class);
    target.relInstallation = Utils.findRequiredViewAsType(source, R.id.rel_installation, "field 'relInstallation'", RelativeLayout.class);
  }

  /**
   * Reads target into a local and nulls the field before any other work, so a second call fails at
   * the check below instead of touching fields that were already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, including the non-clickable ones; a
    // field added to the constructor but left out here would keep its view referenced from the
    // activity.
    target.tvAddressName = null;
    target.tvAddressMobile = null;
    target.tvAddressContent = null;
    target.tvOrderState = null;
    target.tvOrderDate = null;
    target.tvShopName = null;
    target.rvGoods = null;
    target.tvOrderFreight = null;
    target.tvOrderPrice = null;
    target.tvOrderNumber = null;
    target.tvOrderCreateTime = null;
    target.tvOrderPayTime = null;
    target.tvOrderShipmentTime = null;
    target.rlDfk = null;
    target.rlDfh = null;
    target.rlDshOnline = null;
    target.rlDsh = null;
    target.rlDpj = null;
    target.ivBack = null;
    target.tvQxdd = null;
    target.tvWyfk = null;
    target.tvWycd = null;
    target.tvLxsj = null;
    target.tvSqtk = null;
    target.tvLxsj2 = null;
    target.tvSqtk2 = null;
    target.tvCkwl = null;
    target.tvQrsh = null;
    target.tvXfm = null;
    target.tvLxsj3 = null;
    target.tvSqtk3 = null;
    target.tvQpj = null;
    target.tvPhone = null;
    target.rlPhone = null;
    target.tvOrderInstallation = null;
    target.relInstallation = null;

    // Removing each listener drops the anonymous listener, which captures the activity, and then
    // the stored view reference is cleared as well.
    tvShopNameView.setOnClickListener(null);
    tvShopNameView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvQxddView.setOnClickListener(null);
    tvQxddView = null;
    tvWyfkView.setOnClickListener(null);
    tvWyfkView = null;
    tvWycdView.setOnClickListener(null);
    tvWycdView = null;
    tvLxsjView.setOnClickListener(null);
    tvLxsjView = null;
    tvSqtkView.setOnClickListener(null);
    tvSqtkView = null;
    tvLxsj2View.setOnClickListener(null);
    tvLxsj2View = null;
    tvSqtk2View.setOnClickListener(null);
    tvSqtk2View = null;
    tvCkwlView.setOnClickListener(null);
    tvCkwlView = null;
    tvQrshView.setOnClickListener(null);
    tvQrshView = null;
    tvXfmView.setOnClickListener(null);
    tvXfmView = null;
    tvLxsj3View.setOnClickListener(null);
    tvLxsj3View = null;
    tvSqtk3View.setOnClickListener(null);
    tvSqtk3View = null;
    tvQpjView.setOnClickListener(null);
    tvQpjView = null;
  }
}
