/*
 * Looks up the widgets of a goods detail screen by resource ID, stores them in fields of a
 * GoodsDetailActivity, and wires thirteen of them to that activity's single onViewClicked(View)
 * handler. Construction does all the lookups in one pass, and it is marked to run on the UI
 * thread. unbind() reverses the work: it nulls every field it set on the activity, detaches the
 * thirteen click listeners, and may run only once per instance. The activity is the shared state;
 * this object keeps the clickable views only so it can detach them later.
 */
package com.weltedor.kingmall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltedor.kingmall.R;
import com.weltedor.kingmall.utils.RatingBar;
import com.youth.banner.Banner;

/**
 * Holds the activity being bound plus an untyped reference to each view that received a click
 * listener.
 */
public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses a null value to detect that it
   * already ran.
   */
  private GoodsDetailActivity target;

  /**
   * Each of these views is also stored on the activity under a typed field. This second copy lets
   * unbind() remove listeners after the activity's fields are already null.
   */
  private View tvGuigeView;
  private View ivBackView;
  private View rlYouhuiView;
  private View tvAllPingjiaView;
  private View tvLianxiShangjiaView;
  private View tvJinruDianpuView;
  private View tvGouwucheView;
  private View tvKefuView;
  private View tvShoucangView;
  private View tvHomeView;
  private View tvJiaruGouwucheView;
  private View tvLijigoumaiView;
  private View tvShareView;

  /**
   * Convenience form for an activity whose content view is already set. The decor view is the
   * window's root, so every ID in the activity's layout can be found from it.
   */
  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target parameter is final because each anonymous click listener below captures it.
   */
  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    // Throws if the ID is missing or the view is not the given class. The quoted text only names
    // the field in that error message.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", Banner.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvKuaidifei = Utils.findRequiredViewAsType(source, R.id.tv_kuaidifei, "field 'tvKuaidifei'", TextView.class);
    target.tvXiaoliang = Utils.findRequiredViewAsType(source, R.id.tv_xiaoliang, "field 'tvXiaoliang'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    // Reused for each clickable view. The typed field goes to the activity, and the untyped
    // reference is kept for listener cleanup.
    View view;
    // Clickable views take two steps: find the view untyped, then cast it for the field. The
    // description mentions both the field and the method, so a failed lookup names both uses.
    view = Utils.findRequiredView(source, R.id.tv_guige, "field 'tvGuige' and method 'onViewClicked'");
    target.tvGuige = Utils.castView(view, R.id.tv_guige, "field 'tvGuige'", TextView.class);
    tvGuigeView = view;
    // Every clickable view forwards to the same onViewClicked, so that method must branch on v's
    // ID. The debouncing base class drops a second click that arrives before the first has
    // finished being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the surrounding rlYouhui container gets a click listener; these two text views inside
    // it are only bound as fields.
    target.tvYouhui = Utils.findRequiredViewAsType(source, R.id.tv_youhui, "field 'tvYouhui'", TextView.class);
    target.tvZuiduoDikou = Utils.findRequiredViewAsType(source, R.id.tv_zuiduo_dikou, "field 'tvZuiduoDikou'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_youhui, "field 'rlYouhui' and method 'onViewClicked'");
    target.rlYouhui = Utils.castView(view, R.id.rl_youhui, "field 'rlYouhui'", RelativeLayout.class);
    rlYouhuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPingjiaNum = Utils.findRequiredViewAsType(source, R.id.tv_pingjia_num, "field 'tvPingjiaNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_pingjia, "field 'tvAllPingjia' and method 'onViewClicked'");
    target.tvAllPingjia = Utils.castView(view, R.id.tv_all_pingjia, "field 'tvAllPingjia'", TextView.class);
    tvAllPingjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivShopIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_icon, "field 'ivShopIcon'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    // llStarview and rbShop below are separate bindings. This one is a plain LinearLayout.
    target.llStarview = Utils.findRequiredViewAsType(source, R.id.ll_starview, "field 'llStarview'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_lianxi_shangjia, "field 'tvLianxiShangjia' and method 'onViewClicked'");
    target.tvLianxiShangjia = Utils.castView(view, R.id.tv_lianxi_shangjia, "field 'tvLianxiShangjia'", TextView.class);
    tvLianxiShangjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jinru_dianpu, "field 'tvJinruDianpu' and method 'onViewClicked'");
    target.tvJinruDianpu = Utils.castView(view, R.id.tv_jinru_dianpu, "field 'tvJinruDianpu'", TextView.class);
    tvJinruDianpuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three containers are bound for display only and get no listeners.
    target.llShoucangjia = Utils.findRequiredViewAsType(source, R.id.ll_shoucangjia, "field 'llShoucangjia'", LinearLayout.class);
    target.llGuanzhu = Utils.findRequiredViewAsType(source, R.id.ll_guanzhu, "field 'llGuanzhu'", LinearLayout.class);
    target.llZuji = Utils.findRequiredViewAsType(source, R.id.ll_zuji, "field 'llZuji'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_gouwuche, "field 'tvGouwuche' and method 'onViewClicked'");
    target.tvGouwuche = Utils.castView(view, R.id.tv_gouwuche, "field 'tvGouwuche'", TextView.class);
    tvGouwucheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kefu, "field 'tvKefu' and method 'onViewClicked'");
    target.tvKefu = Utils.castView(view, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
    tvKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shoucang, "field 'tvShoucang' and method 'onViewClicked'");
    target.tvShoucang = Utils.castView(view, R.id.tv_shoucang, "field 'tvShoucang'", TextView.class);
    tvShoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onViewClicked'");
    target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
    tvHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jiaru_gouwuche, "field 'tvJiaruGouwuche' and method 'onViewClicked'");
    target.tvJiaruGouwuche = Utils.castView(view, R.id.tv_jiaru_gouwuche, "field 'tvJiaruGouwuche'", TextView.class);
    tvJiaruGouwucheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lijigoumai, "field 'tvLijigoumai' and method 'onViewClicked'");
    target.tvLijigoumai = Utils.castView(view, R.id.tv_lijigoumai, "field 'tvLijigoumai'", TextView.class);
    tvLijigoumaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name mLlWeb differs from the ID ll_web. The string names the field, so errors
    // report mLlWeb.
    target.mLlWeb = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'mLlWeb'", LinearLayout.class);
    target.tvShopFans = Utils.findRequiredViewAsType(source, R.id.tv_shop_fans, "field 'tvShopFans'", TextView.class);
    target.tvShopGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_goods_num, "field 'tvShopGoodsNum'", TextView.class);
    target.tvShopSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_sale_num, "field 'tvShopSaleNum'", TextView.class);
    target.rvCommend = Utils.findRequiredViewAsType(source, R.id.rv_commend, "field 'rvCommend'", RecyclerView.class);
    target.llCommend = Utils.findRequiredViewAsType(source, R.id.ll_commend, "field 'llCommend'", LinearLayout.class);
    // The type check is against the app's own com.weltedor.kingmall.utils.RatingBar, not the
    // platform widget. An android.widget.RatingBar in the layout under rb_shop would fail the
    // cast.
    target.rbShop = Utils.findRequiredViewAsType(source, R.id.rb_shop, "field 'rbShop'", RatingBar.class);
    target.llShop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
    // tvShare is the last of the thirteen clickable views; its listener must also be cleared in
    // unbind().
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // After this lookup all thirty-seven activity fields are set. If any lookup above throws, the
    // constructor aborts and no Unbinder is returned.
    target.contentDetail = Utils.findRequiredViewAsType(source, R.id.content_detail, "field 'contentDetail'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A second call reaches here with target already null and throws instead of clearing anything
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that any later call sees the bindings as gone.
    this.target = null;

    // Nulling every field set in the constructor means the activity no longer references these
    // views. Any use of them afterwards in the activity will throw a NullPointerException.
    target.bannerView = null;
    target.tvPrice = null;
    target.tvContent = null;
    target.tvKuaidifei = null;
    target.tvXiaoliang = null;
    target.tvStock = null;
    target.tvGuige = null;
    target.ivBack = null;
    target.tvYouhui = null;
    target.tvZuiduoDikou = null;
    target.rlYouhui = null;
    target.tvPingjiaNum = null;
    target.tvAllPingjia = null;
    target.ivShopIcon = null;
    target.tvShopName = null;
    target.llStarview = null;
    target.tvLianxiShangjia = null;
    target.tvJinruDianpu = null;
    target.llShoucangjia = null;
    target.llGuanzhu = null;
    target.llZuji = null;
    target.tvGouwuche = null;
    target.tvKefu = null;
    target.tvShoucang = null;
    target.tvHome = null;
    target.tvJiaruGouwuche = null;
    target.tvLijigoumai = null;
    target.mLlWeb = null;
    target.tvShopFans = null;
    target.tvShopGoodsNum = null;
    target.tvShopSaleNum = null;
    target.rvCommend = null;
    target.llCommend = null;
    target.rbShop = null;
    target.llShop = null;
    target.tvShare = null;
    target.contentDetail = null;

    // Each listener captured the activity, so removing it breaks the view-to-activity reference.
    // These use this object's own View fields because the activity's copies were nulled above.
    tvGuigeView.setOnClickListener(null);
    tvGuigeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlYouhuiView.setOnClickListener(null);
    rlYouhuiView = null;
    tvAllPingjiaView.setOnClickListener(null);
    tvAllPingjiaView = null;
    tvLianxiShangjiaView.setOnClickListener(null);
    tvLianxiShangjiaView = null;
    tvJinruDianpuView.setOnClickListener(null);
    tvJinruDianpuView = null;
    tvGouwucheView.setOnClickListener(null);
    tvGouwucheView = null;
    tvKefuView.setOnClickListener(null);
    tvKefuView = null;
    tvShoucangView.setOnClickListener(null);
    tvShoucangView = null;
    tvHomeView.setOnClickListener(null);
    tvHomeView = null;
    tvJiaruGouwucheView.setOnClickListener(null);
    tvJiaruGouwucheView = null;
    tvLijigoumaiView.setOnClickListener(null);
    tvLijigoumaiView = null;
    // Matches the thirteen listeners set in the constructor; adding a clickable binding there
    // needs a matching pair of lines here.
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
