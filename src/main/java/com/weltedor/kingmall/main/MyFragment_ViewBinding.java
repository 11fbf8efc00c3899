/*
 * Wires a MyFragment to its layout. The constructor finds each required view by id and stores most
 * of them in the fragment's fields. Tappable views get a DebouncingOnClickListener that forwards
 * to the fragment's single onViewClicked method. Every view given a listener is also kept in this
 * object's view fields, so unbind can detach those listeners later. Views that only show data get
 * a field and no listener, while a few tappable views get a listener and no field. unbind clears
 * both kinds and may be called only once.
 */
package com.weltedor.kingmall.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltedor.kingmall.R;

/**
 * Binds the views of MyFragment and routes its taps to it; unbind must run once.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind, which treats a null value as a
   * repeated call.
   */
  private MyFragment target;

  /**
   * This and each view field below hold a view that received a click listener, so unbind can
   * remove it. The fragment's own fields cannot serve for this: unbind nulls them first, and some
   * tappable views have no fragment field at all.
   */
  private View viewRlDistribution;

  private View viewIvUserHead;

  private View viewIvXiaoxi;

  private View viewRlVip;

  private View viewRlHaggle;

  private View viewRlJiaoyi;

  private View viewTvJifenChongzhi;

  private View viewTvYueChongzhi;

  private View viewLlGuanzhu;

  private View viewLlShoucangjia;

  private View viewLlZuji;

  private View viewTvJifenZhuanzhang;

  private View viewTvYueZhuanzhang;

  private View viewTvLingqianChakan;

  private View viewTvLingqianTixian;

  private View viewRlLiuyan;

  private View viewRlTuijian;

  private View viewRlShezhi;

  private View viewRlRuzhu;

  private View viewLinearVip;

  private View viewTvDaifukuan;

  private View viewTvDaifahuo;

  private View viewTvDaishouhuo;

  private View viewTvPingjia;

  private View viewTvChakanquanbu;

  private View viewTvTuikuan;

  private View viewTvTest;

  private View viewRlGroup;

  private View viewTvJifenChakan;

  /**
   * Must run on the UI thread, with source being the inflated layout. A failed lookup throws from
   * Utils with the quoted description, so a layout missing one of these ids fails at bind time
   * instead of later on a null field.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, and for those that need only a
    // listener.
    View view;
    target.linearTop = Utils.findRequiredViewAsType(source, R.id.linear_top, "field 'linearTop'", LinearLayout.class);
    // Found first as a plain View and then cast, because the same instance serves the field,
    // viewIvUserHead and the listener. The description names both field and method, so an error
    // points at either use.
    view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead' and method 'onViewClicked'");
    target.ivUserHead = Utils.castView(view, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    viewIvUserHead = view;
    // DebouncingOnClickListener ignores a tap that arrives before the reset posted after the
    // previous tap has run, so a fast double tap usually reaches onViewClicked once. The listener
    // captures the constructor parameter target, not this.target, so it keeps the fragment
    // reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which finds and casts in one step. No extra
    // reference is kept here, since there is no listener to remove later.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.imgLevel = Utils.findRequiredViewAsType(source, R.id.img_level, "field 'imgLevel'", ImageView.class);
    target.tvYueNum = Utils.findRequiredViewAsType(source, R.id.tv_yue_num, "field 'tvYueNum'", TextView.class);
    target.tvYueName = Utils.findRequiredViewAsType(source, R.id.tv_yue_name, "field 'tvYueName'", TextView.class);
    // Like every tappable view, this one forwards to the same onViewClicked. That method therefore
    // has to tell taps apart by the View it is passed, for example by its id.
    view = Utils.findRequiredView(source, R.id.tv_yue_chongzhi, "field 'tvYueChongzhi' and method 'onViewClicked'");
    target.tvYueChongzhi = Utils.castView(view, R.id.tv_yue_chongzhi, "field 'tvYueChongzhi'", TextView.class);
    viewTvYueChongzhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound the same way as tv_yue_chongzhi just above, with its own listener instance.
    view = Utils.findRequiredView(source, R.id.tv_yue_zhuanzhang, "field 'tvYueZhuanzhang' and method 'onViewClicked'");
    target.tvYueZhuanzhang = Utils.castView(view, R.id.tv_yue_zhuanzhang, "field 'tvYueZhuanzhang'", TextView.class);
    viewTvYueZhuanzhang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJifenNum = Utils.findRequiredViewAsType(source, R.id.tv_jifen_num, "field 'tvJifenNum'", TextView.class);
    target.tvJifenName = Utils.findRequiredViewAsType(source, R.id.tv_jifen_name, "field 'tvJifenName'", TextView.class);
    // In this group the number and name texts are display-only, while chongzhi and zhuanzhang are
    // tappable.
    view = Utils.findRequiredView(source, R.id.tv_jifen_chongzhi, "field 'tvJifenChongzhi' and method 'onViewClicked'");
    target.tvJifenChongzhi = Utils.castView(view, R.id.tv_jifen_chongzhi, "field 'tvJifenChongzhi'", TextView.class);
    viewTvJifenChongzhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jifen_zhuanzhang, "field 'tvJifenZhuanzhang' and method 'onViewClicked'");
    target.tvJifenZhuanzhang = Utils.castView(view, R.id.tv_jifen_zhuanzhang, "field 'tvJifenZhuanzhang'", TextView.class);
    viewTvJifenZhuanzhang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLingqianNum = Utils.findRequiredViewAsType(source, R.id.tv_lingqian_num, "field 'tvLingqianNum'", TextView.class);
    target.tvLingqianName = Utils.findRequiredViewAsType(source, R.id.tv_lingqian_name, "field 'tvLingqianName'", TextView.class);
    // tv_lingqian_chongzhi gets a field but no listener, unlike tv_yue_chongzhi and
    // tv_jifen_chongzhi. A tap on it never reaches onViewClicked through this binding.
    target.tvLingqianChongzhi = Utils.findRequiredViewAsType(source, R.id.tv_lingqian_chongzhi, "field 'tvLingqianChongzhi'", TextView.class);
    // Of this group, only tv_lingqian_tixian here and tv_lingqian_chakan further down are
    // tappable.
    view = Utils.findRequiredView(source, R.id.tv_lingqian_tixian, "field 'tvLingqianTixian' and method 'onViewClicked'");
    target.tvLingqianTixian = Utils.castView(view, R.id.tv_lingqian_tixian, "field 'tvLingqianTixian'", TextView.class);
    viewTvLingqianTixian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'tvCollectNum'", TextView.class);
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'tvFollowNum'", TextView.class);
    target.tvFootNum = Utils.findRequiredViewAsType(source, R.id.tv_foot_num, "field 'tvFootNum'", TextView.class);
    // The views from here to tv_chakanquanbu each get a field and a listener. Each has a matching
    // view field that unbind clears.
    view = Utils.findRequiredView(source, R.id.tv_daifukuan, "field 'tvDaifukuan' and method 'onViewClicked'");
    target.tvDaifukuan = Utils.castView(view, R.id.tv_daifukuan, "field 'tvDaifukuan'", TextView.class);
    viewTvDaifukuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_daifahuo, "field 'tvDaifahuo' and method 'onViewClicked'");
    target.tvDaifahuo = Utils.castView(view, R.id.tv_daifahuo, "field 'tvDaifahuo'", TextView.class);
    viewTvDaifahuo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_daishouhuo, "field 'tvDaishouhuo' and method 'onViewClicked'");
    target.tvDaishouhuo = Utils.castView(view, R.id.tv_daishouhuo, "field 'tvDaishouhuo'", TextView.class);
    viewTvDaishouhuo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pingjia, "field 'tvPingjia' and method 'onViewClicked'");
    target.tvPingjia = Utils.castView(view, R.id.tv_pingjia, "field 'tvPingjia'", TextView.class);
    viewTvPingjia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tuikuan, "field 'tvTuikuan' and method 'onViewClicked'");
    target.tvTuikuan = Utils.castView(view, R.id.tv_tuikuan, "field 'tvTuikuan'", TextView.class);
    viewTvTuikuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Ends this run of tappable texts. Its listener is the same kind as the others, so
    // onViewClicked alone decides what each tap does.
    view = Utils.findRequiredView(source, R.id.tv_chakanquanbu, "field 'tvChakanquanbu' and method 'onViewClicked'");
    target.tvChakanquanbu = Utils.castView(view, R.id.tv_chakanquanbu, "field 'tvChakanquanbu'", TextView.class);
    viewTvChakanquanbu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to v_jinbi the views are bound as fields only, so unbind just nulls them and has
    // no listener to detach.
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.llDingdan = Utils.findRequiredViewAsType(source, R.id.ll_dingdan, "field 'llDingdan'", LinearLayout.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvTag0 = Utils.findRequiredViewAsType(source, R.id.tv_tag0, "field 'tvTag0'", TextView.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tvTag2'", TextView.class);
    target.tvTag3 = Utils.findRequiredViewAsType(source, R.id.tv_tag3, "field 'tvTag3'", TextView.class);
    target.tvTag4 = Utils.findRequiredViewAsType(source, R.id.tv_tag4, "field 'tvTag4'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    // v_jinbi, like tvEmptyWeight further down, is typed as plain View, so any widget class under
    // that id passes the cast.
    target.ll_jinbi = Utils.findRequiredViewAsType(source, R.id.ll_jinbi, "field 'll_jinbi'", LinearLayout.class);
    target.v_jinbi = Utils.findRequiredViewAsType(source, R.id.v_jinbi, "field 'v_jinbi'", View.class);
    // The fragment field is tvLingqianChaKan and the binding field is viewTvLingqianChakan. Both
    // refer to the view under tv_lingqian_chakan.
    view = Utils.findRequiredView(source, R.id.tv_lingqian_chakan, "field 'tvLingqianChaKan' and method 'onViewClicked'");
    target.tvLingqianChaKan = Utils.castView(view, R.id.tv_lingqian_chakan, "field 'tvLingqianChaKan'", TextView.class);
    viewTvLingqianChakan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_guanzhu, ll_shoucangjia and ll_zuji are whole LinearLayouts made tappable. The
    // tv_follow_num, tv_collect_num and tv_foot_num texts bound earlier get no listener.
    view = Utils.findRequiredView(source, R.id.ll_guanzhu, "field 'llGuanzhu' and method 'onViewClicked'");
    target.llGuanzhu = Utils.castView(view, R.id.ll_guanzhu, "field 'llGuanzhu'", LinearLayout.class);
    viewLlGuanzhu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shoucangjia, "field 'llShoucangjia' and method 'onViewClicked'");
    target.llShoucangjia = Utils.castView(view, R.id.ll_shoucangjia, "field 'llShoucangjia'", LinearLayout.class);
    viewLlShoucangjia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zuji, "field 'llZuji' and method 'onViewClicked'");
    target.llZuji = Utils.castView(view, R.id.ll_zuji, "field 'llZuji'", LinearLayout.class);
    viewLlZuji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id rl_vip fills the fragment field relVip, and the same view is kept as viewRlVip.
    view = Utils.findRequiredView(source, R.id.rl_vip, "field 'relVip' and method 'onViewClicked'");
    target.relVip = Utils.castView(view, R.id.rl_vip, "field 'relVip'", RelativeLayout.class);
    viewRlVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three texts are display-only.
    target.tvVipNormal = Utils.findRequiredViewAsType(source, R.id.tv_vip_normal, "field 'tvVipNormal'", TextView.class);
    target.tvVipTips = Utils.findRequiredViewAsType(source, R.id.tv_vip_tips, "field 'tvVipTips'", TextView.class);
    target.tvOpenVip = Utils.findRequiredViewAsType(source, R.id.tv_open_vip, "field 'tvOpenVip'", TextView.class);
    target.tvEmptyWeight = Utils.findRequiredViewAsType(source, R.id.tv_empty_weight, "field 'tvEmptyWeight'", View.class);
    // linear_vip is a separate tappable view from rl_vip, and both forward to onViewClicked.
    view = Utils.findRequiredView(source, R.id.linear_vip, "field 'linearVip' and method 'onViewClicked'");
    target.linearVip = Utils.castView(view, R.id.linear_vip, "field 'linearVip'", LinearLayout.class);
    viewLinearVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // shopCartRefresh is the support SwipeRefreshLayout and takes no click listener here.
    target.shopCartRefresh = Utils.findRequiredViewAsType(source, R.id.shop_cart_refresh, "field 'shopCartRefresh'", SwipeRefreshLayout.class);
    // rl_tuijian, rl_shezhi, rl_ruzhu, rl_haggle, rl_jiaoyi and rl_liuyan follow the same pattern:
    // a RelativeLayout field, a view field and a debounced listener.
    view = Utils.findRequiredView(source, R.id.rl_tuijian, "field 'rlTuijian' and method 'onViewClicked'");
    target.rlTuijian = Utils.castView(view, R.id.rl_tuijian, "field 'rlTuijian'", RelativeLayout.class);
    viewRlTuijian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shezhi, "field 'rlShezhi' and method 'onViewClicked'");
    target.rlShezhi = Utils.castView(view, R.id.rl_shezhi, "field 'rlShezhi'", RelativeLayout.class);
    viewRlShezhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ruzhu, "field 'rlRuzhu' and method 'onViewClicked'");
    target.rlRuzhu = Utils.castView(view, R.id.rl_ruzhu, "field 'rlRuzhu'", RelativeLayout.class);
    viewRlRuzhu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_haggle, "field 'rlHaggle' and method 'onViewClicked'");
    target.rlHaggle = Utils.castView(view, R.id.rl_haggle, "field 'rlHaggle'", RelativeLayout.class);
    viewRlHaggle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jiaoyi, "field 'rlJiaoyi' and method 'onViewClicked'");
    target.rlJiaoyi = Utils.castView(view, R.id.rl_jiaoyi, "field 'rlJiaoyi'", RelativeLayout.class);
    viewRlJiaoyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_liuyan, "field 'rlLiuyan' and method 'onViewClicked'");
    target.rlLiuyan = Utils.castView(view, R.id.rl_liuyan, "field 'rlLiuyan'", RelativeLayout.class);
    viewRlLiuyan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_distribution is tappable, while its icon and title below are bound as fields only.
    view = Utils.findRequiredView(source, R.id.rl_distribution, "field 'rlDistribution' and method 'onViewClicked'");
    target.rlDistribution = Utils.castView(view, R.id.rl_distribution, "field 'rlDistribution'", RelativeLayout.class);
    viewRlDistribution = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDistributionIcon = Utils.findRequiredViewAsType(source, R.id.iv_distribution_icon, "field 'ivDistributionIcon'", ImageView.class);
    target.tvDistributionTitle = Utils.findRequiredViewAsType(source, R.id.tv_distribution_title, "field 'tvDistributionTitle'", TextView.class);
    // The last four views get a listener but no fragment field. viewIvXiaoxi and the three view
    // fields after it are the only references to them, and their descriptions mention only the
    // method.
    view = Utils.findRequiredView(source, R.id.iv_xiaoxi, "method 'onViewClicked'");
    viewIvXiaoxi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_test is looked up as required too, so the layout must contain it or binding throws.
    view = Utils.findRequiredView(source, R.id.tv_test, "method 'onViewClicked'");
    viewTvTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_group, "method 'onViewClicked'");
    viewRlGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_jifen_chakan is tappable without a field, unlike its neighbours in that group, which are
    // stored on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_jifen_chakan, "method 'onViewClicked'");
    viewTvJifenChakan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Marked CallSuper, so any override in a subclass must call this method to clear the bindings.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Takes the fragment into a local and nulls this.target before anything else. A second call,
    // or a retry after a failure partway through, then throws on the next line.
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields means the fragment no longer holds these views after unbind.
    target.linearTop = null;
    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.imgLevel = null;
    target.tvYueNum = null;
    target.tvYueName = null;
    target.tvYueChongzhi = null;
    target.tvYueZhuanzhang = null;
    target.tvJifenNum = null;
    target.tvJifenName = null;
    target.tvJifenChongzhi = null;
    target.tvJifenZhuanzhang = null;
    target.tvLingqianNum = null;
    target.tvLingqianName = null;
    target.tvLingqianChongzhi = null;
    target.tvLingqianTixian = null;
    target.tvCollectNum = null;
    target.tvFollowNum = null;
    target.tvFootNum = null;
    target.tvDaifukuan = null;
    target.tvDaifahuo = null;
    target.tvDaishouhuo = null;
    target.tvPingjia = null;
    target.tvTuikuan = null;
    target.tvChakanquanbu = null;
    target.ll2 = null;
    target.llDingdan = null;
    target.tvTag = null;
    target.tvTag0 = null;
    target.tvTag1 = null;
    target.tvTag2 = null;
    target.tvTag3 = null;
    target.tvTag4 = null;
    target.llTitle = null;
    target.ll_jinbi = null;
    target.v_jinbi = null;
    target.tvLingqianChaKan = null;
    target.llGuanzhu = null;
    target.llShoucangjia = null;
    target.llZuji = null;
    target.relVip = null;
    target.tvVipNormal = null;
    target.tvVipTips = null;
    target.tvOpenVip = null;
    target.tvEmptyWeight = null;
    target.linearVip = null;
    target.shopCartRefresh = null;
    target.rlTuijian = null;
    target.rlShezhi = null;
    target.rlRuzhu = null;
    target.rlHaggle = null;
    target.rlJiaoyi = null;
    target.rlLiuyan = null;
    target.rlDistribution = null;
    target.ivDistributionIcon = null;
    target.tvDistributionTitle = null;

    // Each listener set in the constructor is removed here, because it reaches the fragment
    // through the captured target. In each pair the listener is cleared before the view field is
    // nulled, since setOnClickListener is called through that field.
    viewRlDistribution.setOnClickListener(null);
    viewRlDistribution = null;
    viewIvUserHead.setOnClickListener(null);
    viewIvUserHead = null;
    viewIvXiaoxi.setOnClickListener(null);
    viewIvXiaoxi = null;
    viewRlVip.setOnClickListener(null);
    viewRlVip = null;
    viewRlHaggle.setOnClickListener(null);
    viewRlHaggle = null;
    viewRlJiaoyi.setOnClickListener(null);
    viewRlJiaoyi = null;
    viewTvJifenChongzhi.setOnClickListener(null);
    viewTvJifenChongzhi = null;
    viewTvYueChongzhi.setOnClickListener(null);
    viewTvYueChongzhi = null;
    viewLlGuanzhu.setOnClickListener(null);
    viewLlGuanzhu = null;
    viewLlShoucangjia.setOnClickListener(null);
    viewLlShoucangjia = null;
    viewLlZuji.setOnClickListener(null);
    viewLlZuji = null;
    viewTvJifenZhuanzhang.setOnClickListener(null);
    viewTvJifenZhuanzhang = null;
    viewTvYueZhuanzhang.setOnClickListener(null);
    viewTvYueZhuanzhang = null;
    viewTvLingqianChakan.setOnClickListener(null);
    viewTvLingqianChakan = null;
    viewTvLingqianTixian.setOnClickListener(null);
    viewTvLingqianTixian = null;
    viewRlLiuyan.setOnClickListener(null);
    viewRlLiuyan = null;
    viewRlTuijian.setOnClickListener(null);
    viewRlTuijian = null;
    viewRlShezhi.setOnClickListener(null);
    viewRlShezhi = null;
    viewRlRuzhu.setOnClickListener(null);
    viewRlRuzhu = null;
    viewLinearVip.setOnClickListener(null);
    viewLinearVip = null;
    viewTvDaifukuan.setOnClickListener(null);
    viewTvDaifukuan = null;
    viewTvDaifahuo.setOnClickListener(null);
    viewTvDaifahuo = null;
    viewTvDaishouhuo.setOnClickListener(null);
    viewTvDaishouhuo = null;
    viewTvPingjia.setOnClickListener(null);
    viewTvPingjia = null;
    viewTvChakanquanbu.setOnClickListener(null);
    viewTvChakanquanbu = null;
    viewTvTuikuan.setOnClickListener(null);
    viewTvTuikuan = null;
    // tv_test, rl_group and tv_jifen_chakan, like iv_xiaoxi, have no fragment field, so these view
    // fields are the only way unbind can reach them.
    viewTvTest.setOnClickListener(null);
    viewTvTest = null;
    viewRlGroup.setOnClickListener(null);
    viewRlGroup = null;
    viewTvJifenChakan.setOnClickListener(null);
    viewTvJifenChakan = null;
  }
}
