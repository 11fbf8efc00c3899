/*
 * Builds the account screen: the user's profile, balances, counters and order badges, plus an
 * entry point for each account function. loadData does the loading. It runs on every onResume,
 * from loadJPush and on pull-to-refresh. With no stored token it resets the screen to a logged-out
 * state; otherwise it sends two independent requests, one for role info and one for user info.
 * Their callbacks set the fields user and riderBean, which onViewClicked later reads to pick
 * targets and extras. Views come from the ButterKnife binding made in onCreateView and released in
 * onDestroyView, so callbacks that arrive late can find them null.
 */
package com.weltedor.kingmall.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.activity.MessageActivity;
import com.weltedor.kingmall.activity.order.AllOrderActivity;
import com.weltedor.kingmall.activity.order.OrderRefundListActivity;
import com.weltedor.kingmall.activity.personal.AttentionStoreActivity;
import com.weltedor.kingmall.activity.personal.FavoritesActivity;
import com.weltedor.kingmall.activity.personal.HistoryListActivity;
import com.weltedor.kingmall.activity.personal.InviteCodeActivity;
import com.weltedor.kingmall.activity.personal.LiuYanActivity;
import com.weltedor.kingmall.activity.personal.MineHaggleActivity;
import com.weltedor.kingmall.activity.personal.MyTeamActivity;
import com.weltedor.kingmall.activity.personal.RechargeActivity;
import com.weltedor.kingmall.activity.personal.SmallChargeActivity;
import com.weltedor.kingmall.activity.personal.TransferAccountsActivity;
import com.weltedor.kingmall.activity.personal.VipBuyActivity;
import com.weltedor.kingmall.activity.personal.VipCenterActivity;
import com.weltedor.kingmall.activity.personal.YongJinListActivity;
import com.weltedor.kingmall.activity.personal.set.SettingActivity;
import com.weltedor.kingmall.activity.personal.set.WalletCashActivity;
import com.weltedor.kingmall.base.BaseFragment;
import com.weltedor.kingmall.base.TestActivity;
import com.weltedor.kingmall.bean.UserInfosBean;
import com.weltedor.kingmall.bean.UserRoleInfoBean;
import com.weltedor.kingmall.listener.onNormalRequestListener;
import com.weltedor.kingmall.login.LoginActivity;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.GlideUtils;
import com.weltedor.kingmall.utils.GsonUtils;
import com.weltedor.kingmall.utils.OkGoUtils;
import com.weltedor.kingmall.utils.SharedPreferencesHelper;
import com.weltedor.kingmall.utils.intent.IntentUtils;
import com.weltedor.kingmall.utils.web.BaseWebActivity;

import java.util.Locale;

/**
 * The lint suppression covers the switch on R.id values in onViewClicked, which lint flags because
 * resource ids are not constants in library modules.
 */
@SuppressLint("NonConstantResourceId")
public class MyFragment extends BaseFragment {
    @BindView(R.id.linear_top)
    LinearLayout linearTop;
    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.img_level)
    ImageView imgLevel;
    @BindView(R.id.tv_yue_num)
    TextView tvYueNum;
    @BindView(R.id.tv_yue_name)
    TextView tvYueName;
    @BindView(R.id.tv_yue_chongzhi)
    TextView tvYueChongzhi;
    @BindView(R.id.tv_yue_zhuanzhang)
    TextView tvYueZhuanzhang;
    @BindView(R.id.tv_jifen_num)
    TextView tvJifenNum;
    @BindView(R.id.tv_jifen_name)
    TextView tvJifenName;
    @BindView(R.id.tv_jifen_chongzhi)
    TextView tvJifenChongzhi;
    @BindView(R.id.tv_jifen_zhuanzhang)
    TextView tvJifenZhuanzhang;
    @BindView(R.id.tv_lingqian_num)
    TextView tvLingqianNum;
    @BindView(R.id.tv_lingqian_name)
    TextView tvLingqianName;
    @BindView(R.id.tv_lingqian_chongzhi)
    TextView tvLingqianChongzhi;
    @BindView(R.id.tv_lingqian_tixian)
    TextView tvLingqianTixian;
    @BindView(R.id.tv_collect_num)
    TextView tvCollectNum;
    @BindView(R.id.tv_follow_num)
    TextView tvFollowNum;
    @BindView(R.id.tv_foot_num)
    TextView tvFootNum;
    @BindView(R.id.tv_daifukuan)
    TextView tvDaifukuan;
    @BindView(R.id.tv_daifahuo)
    TextView tvDaifahuo;
    @BindView(R.id.tv_daishouhuo)
    TextView tvDaishouhuo;
    @BindView(R.id.tv_pingjia)
    TextView tvPingjia;
    @BindView(R.id.tv_tuikuan)
    TextView tvTuikuan;
    @BindView(R.id.tv_chakanquanbu)
    TextView tvChakanquanbu;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_dingdan)
    LinearLayout llDingdan;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_tag0)
    TextView tvTag0;
    @BindView(R.id.tv_tag1)
    TextView tvTag1;
    @BindView(R.id.tv_tag2)
    TextView tvTag2;
    @BindView(R.id.tv_tag3)
    TextView tvTag3;
    @BindView(R.id.tv_tag4)
    TextView tvTag4;
    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.ll_jinbi)
    LinearLayout ll_jinbi;
    @BindView(R.id.v_jinbi)
    View v_jinbi;
    @BindView(R.id.tv_lingqian_chakan)
    TextView tvLingqianChaKan;
    @BindView(R.id.ll_guanzhu)
    LinearLayout llGuanzhu;
    @BindView(R.id.ll_shoucangjia)
    LinearLayout llShoucangjia;
    @BindView(R.id.ll_zuji)
    LinearLayout llZuji;
    @BindView(R.id.rl_vip)
    RelativeLayout relVip;
    @BindView(R.id.tv_vip_normal)
    TextView tvVipNormal;
    @BindView(R.id.tv_vip_tips)
    TextView tvVipTips;
    @BindView(R.id.tv_open_vip)
    TextView tvOpenVip;
    @BindView(R.id.tv_empty_weight)
    View tvEmptyWeight;
    @BindView(R.id.linear_vip)
    LinearLayout linearVip;
    @BindView(R.id.shop_cart_refresh)
    SwipeRefreshLayout shopCartRefresh;
    @BindView(R.id.rl_tuijian)
    RelativeLayout rlTuijian;
    @BindView(R.id.rl_shezhi)
    RelativeLayout rlShezhi;
    @BindView(R.id.rl_ruzhu)
    RelativeLayout rlRuzhu;
    @BindView(R.id.rl_haggle)
    RelativeLayout rlHaggle;
    @BindView(R.id.rl_jiaoyi)
    RelativeLayout rlJiaoyi;
    /**
     * Handle returned by ButterKnife.bind and released in onDestroyView, so onCreateView must set
     * it before the view can be destroyed.
     */
    Unbinder unbinder;
    @BindView(R.id.rl_liuyan)
    RelativeLayout rlLiuyan;
    @BindView(R.id.rl_distribution)
    RelativeLayout rlDistribution;
    @BindView(R.id.iv_distribution_icon)
    ImageView ivDistributionIcon;
    @BindView(R.id.tv_distribution_title)
    TextView tvDistributionTitle;

    /**
     * Profile from the last successful user-info reply. It is null before that reply arrives and
     * after a logged-out reset; while it is null the click handlers fall back to the VIP purchase
     * page, a message count of 0 and a withdrawal amount of 0.
     */
    private UserInfosBean.UserInfoBean user;
    /**
     * Distribution entry data. It is set only when the role reply carries a user with a non-null
     * riderTitle, and the rl_distribution click does nothing while it is null.
     */
    private UserRoleInfoBean.UserBean riderBean;


    @Override
    public int getLayoutContentId() {
        // Layout whose ids must match every @BindView and @OnClick id in this class.
        return R.layout.fragment_my;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume lets data that changed while another screen was in front show
        // on return.
        loadData();
    }

    @Override
    public void loadJPush() {
        super.loadJPush();
        // The push hook logs and then runs the same full refresh as a resume.
        LogUtils.e("jpush");
        loadData();
    }

    /**
     * The stored token picks the path. An empty token resets the screen at once and sends nothing.
     * Otherwise two requests go out with no order between their replies; each reply updates its
     * own views, so either may land first. The logged-out path writes views without null checks,
     * so this method must run only while the view is bound.
     */
    private void loadData() {
        //判断是否登录
        if (TextUtils.isEmpty(SharedPreferencesHelper.getToken())) {
            // Placeholder texts and zero values keep the logged-in formats, a yen sign before
            // balance and change and a plain number for points, so the layout keeps its shape.
            tvUserName.setText("用户昵称");
            tvUserPhone.setText("账号:");
            GlideUtils.getInstance().loadCircleImage(getActivity(), R.mipmap.icon, ivUserHead);
            tvYueNum.setText("¥" + "0");
            tvJifenNum.setText("0");
            tvLingqianNum.setText("¥" + "0");
            tvCollectNum.setText("0");
            tvFollowNum.setText("0");
            tvFootNum.setText("0");
            // Logged-out users get the open-VIP label instead of a level badge, the same as user
            // type 1.
            tvVipNormal.setVisibility(View.VISIBLE);
            imgLevel.setVisibility(View.GONE);
            // Nothing of the account that logged out stays to be shown or tapped.
            user = null;
            riderBean = null;
            // Hides the merchant and distribution entries and all six badge counters. Normally
            // only the network callbacks hide these, and those callbacks do not run on this path.
            for (View stale : new View[]{rlRuzhu, rlDistribution, tvTag, tvTag0, tvTag1, tvTag2, tvTag3, tvTag4}) {
                stale.setVisibility(View.GONE);
            }
            // Returning here skips both requests, so without a token no call is made and the
            // screen keeps its reset state.
            return;
        }
        // The role request passes the token as its only parameter, and its reply decides whether
        // the merchant-management and distribution entries show.
        OkGoUtils.normalRequest("user/getUserRoleInfo", new HttpParams("token", SharedPreferencesHelper.getToken()), new onNormalRequestListener() {
            @Override
            public void onSuccess(String json, int code) {
                // Code 0 is success; any other code hides both entries.
                if (code == 0) {
                    UserRoleInfoBean bean = GsonUtils.getGson().fromJson(json, UserRoleInfoBean.class);
                    // Either record is enough to show the merchant entry; for example, an account
                    // with only a supplier record and a null shop still sees it.
                    if (bean.userRoleInfo != null && (bean.userRoleInfo.shop != null || bean.userRoleInfo.supplier != null)) {
                        // The null check covers a reply that arrives after onDestroyView unbound
                        // the views.
                        if (rlRuzhu != null) {
                            rlRuzhu.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (rlRuzhu != null) {
                            rlRuzhu.setVisibility(View.GONE);
                        }
                    }

                    // All three levels must be present. An account with a user record but a null
                    // riderTitle counts as having no distribution role and takes the else branch.
                    if (bean.userRoleInfo != null && bean.userRoleInfo.user != null&& bean.userRoleInfo.user.riderTitle!=null) {
                        // Stored whether or not the views are still bound, so the next bound
                        // view's click handler sees the current role.
                        riderBean = bean.userRoleInfo.user;
                        if (rlDistribution != null) {
                            rlDistribution.setVisibility(View.VISIBLE);
                        }

                        if (tvDistributionTitle != null) {
                            tvDistributionTitle.setText(bean.userRoleInfo.user.riderTitle);
                        }

                        if (ivDistributionIcon != null) {
                            // Title and icon both come from the same user record; the icon URL is
                            // loaded through the app's GlideUtils.
                            GlideUtils.getInstance().loadNormalImage(getActivity(), bean.userRoleInfo.user.riderIconUrl, ivDistributionIcon);
                        }
                    } else {
                        // Clearing riderBean while hiding the entry keeps the click handler in
                        // step with what is on screen.
                        riderBean=null;
                        if (rlDistribution != null) {
                            rlDistribution.setVisibility(View.GONE);
                        }
                    }
                }else {
                    if (rlRuzhu != null) {
                        rlRuzhu.setVisibility(View.GONE);
                    }
                    if (rlDistribution != null) {
                        rlDistribution.setVisibility(View.GONE);
                    }
                }
            }

            // A failed request hides only the merchant entry; the distribution entry and riderBean
            // keep the state set by the previous reply.
            @Override
            public void onError(Response<String> response) {
                if (rlRuzhu != null) {
                    rlRuzhu.setVisibility(View.GONE);
                }
            }
        });

        // The user-info request sends no parameters of its own. Its reply fills the profile,
        // balances, counters, badges and the role-dependent layout, and caches several fields
        // through SharedPreferencesHelper.
        OkGoUtils.normalRequest("user/getUserInfo", null, new onNormalRequestListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String json, int code) {
                // Non-zero codes leave the screen and user unchanged.
                if (code == 0) {
                    try {
                        UserInfosBean bean = GsonUtils.getGson().fromJson(json, UserInfosBean.class);
                        // user is replaced even when the reply holds no user info, so a null
                        // result drops the previous profile and the click handlers fall back to
                        // their defaults.
                        user = bean.getUserInfo();
                        if (user != null) {
                            //判空
                            if (tvUserName == null) {
                                // One bound view stands for all of them because ButterKnife binds
                                // and unbinds every field together. Returning here also skips the
                                // role-type and preference writes below, although user has already
                                // been assigned.
                                return;
                            }
                            //用户信息
                            tvUserName.setText(user.getUserName());
                            tvUserPhone.setText(user.getUserMobile());
                            GlideUtils.getInstance().loadCircleImage(getActivity(), user.getUserPhoto(), ivUserHead);


                            //余额、积分、零钱
                            tvYueNum.setText(String.format("¥%s", user.getYue()));
                            // Points get two decimals and a fixed locale, so the separator is
                            // always a dot; for example, 12.5 shows as 12.50. Balance and change
                            // use %s, so they show each value's string form after a yen sign.
                            tvJifenNum.setText(String.format(Locale.CHINA, "%.2f", user.getScore()));
                            tvLingqianNum.setText(String.format("¥%s", user.getLingQian()));

                            //收藏、关注、浏览
                            tvCollectNum.setText(String.valueOf(user.getCollectGoodsCount()));
                            // The follow counter shows the collected-shop count, and the footprint
                            // counter shows the user-foot count.
                            tvFollowNum.setText(String.valueOf(user.getCollectShopCount()));
                            tvFootNum.setText(String.valueOf(user.getUserFootCount()));


                            //提示
                            if (user.getCollectdaiTuiCount() > 0) {
                                tvTag4.setVisibility(View.VISIBLE);
                                tvTag4.setText(String.valueOf(user.getCollectdaiTuiCount()));
                            } else {
                                tvTag4.setVisibility(View.GONE);
                            }


                            if (user.getCollectdaiPingCount() > 0) {
                                tvTag3.setVisibility(View.VISIBLE);
                                tvTag3.setText(String.valueOf(user.getCollectdaiPingCount()));
                            } else {
                                tvTag3.setVisibility(View.GONE);
                            }

                            if (user.getCollectdaiShouCount() > 0) {
                                tvTag2.setVisibility(View.VISIBLE);
                                tvTag2.setText(String.valueOf(user.getCollectdaiShouCount()));
                            } else {
                                tvTag2.setVisibility(View.GONE);
                            }

                            if (user.getCollectdaiFaCount() > 0) {
                                tvTag1.setVisibility(View.VISIBLE);
                                tvTag1.setText(String.valueOf(user.getCollectdaiFaCount()));
                            } else {
                                tvTag1.setVisibility(View.GONE);
                            }

                            if (user.getCollectdaiFuCount() > 0) {
                                tvTag0.setVisibility(View.VISIBLE);
                                tvTag0.setText(String.valueOf(user.getCollectdaiFuCount()));
                            } else {
                                tvTag0.setVisibility(View.GONE);
                            }

                            if (user.getCollectmsgCount() > 0) {
                                tvTag.setVisibility(View.VISIBLE);
                                tvTag.setText(String.valueOf(user.getCollectmsgCount()));
                            } else {
                                tvTag.setVisibility(View.GONE);
                            }

                            // The user type is written to preferences before the layout is chosen.
                            SharedPreferencesHelper.saveRoleType(user.getUserType());

                            //用户类型（1：普通用户；2：vip用户）
                            if (user.getUserType() == 1) {
                                //积分、余额
                                tvJifenChongzhi.setVisibility(View.GONE);
                                // Type 1 keeps only balance top-up; points top-up and transfer,
                                // balance transfer and change withdrawal are hidden. The coin row
                                // and its divider go, and the VIP panel is replaced by the
                                // open-VIP prompt with the spacer shown.
                                tvJifenZhuanzhang.setVisibility(View.GONE);
                                tvYueChongzhi.setVisibility(View.VISIBLE);
                                tvYueZhuanzhang.setVisibility(View.GONE);
                                tvLingqianTixian.setVisibility(View.GONE);
                                //零钱/金币
                                ll_jinbi.setVisibility(View.GONE);
                                v_jinbi.setVisibility(View.GONE);
                                //显示VIP/开通VIP
                                tvVipNormal.setVisibility(View.VISIBLE);
                                imgLevel.setVisibility(View.GONE);
                                tvVipTips.setText("开通会员预计为你每年节省8397元");
                                tvOpenVip.setVisibility(View.VISIBLE);
                                //调整布局
                                tvEmptyWeight.setVisibility(View.VISIBLE);
                                relVip.setVisibility(View.GONE);
                            } else if (user.getUserType() == 2) {
                                //积分、余额
                                tvJifenChongzhi.setVisibility(View.GONE);
                                // Type 2 differs from type 1 by showing change withdrawal and the
                                // VIP badge with the total saved, and by swapping the spacer for
                                // the VIP panel; the coin row stays hidden.
                                tvJifenZhuanzhang.setVisibility(View.GONE);
                                tvYueChongzhi.setVisibility(View.VISIBLE);
                                tvYueZhuanzhang.setVisibility(View.GONE);
                                tvLingqianTixian.setVisibility(View.VISIBLE);
                                //零钱/金币
                                ll_jinbi.setVisibility(View.GONE);
                                v_jinbi.setVisibility(View.GONE);
                                //显示VIP/开通VIP
                                tvVipNormal.setVisibility(View.GONE);
                                imgLevel.setVisibility(View.VISIBLE);
                                imgLevel.setImageResource(R.mipmap.me_btn_vip);
                                tvVipTips.setText("VIP会员累计为你节省" + user.getTotalSave() + "元");
                                tvOpenVip.setVisibility(View.GONE);
                                tvEmptyWeight.setVisibility(View.GONE);
                                relVip.setVisibility(View.VISIBLE);
                            } else if (user.getShopStatus() == 1) {

                                // Shop status is checked only when the type is neither 1 nor 2.
                                // For example, type 3 with shopStatus 1 lands here and gets the
                                // merchant badge; this is the only branch that shows points top-up
                                // and balance transfer. It leaves ll_jinbi and v_jinbi untouched,
                                // so they keep their current visibility.
                                tvJifenChongzhi.setVisibility(View.VISIBLE);
                                tvJifenZhuanzhang.setVisibility(View.GONE);
                                tvYueChongzhi.setVisibility(View.VISIBLE);
                                tvYueZhuanzhang.setVisibility(View.VISIBLE);
                                tvLingqianTixian.setVisibility(View.VISIBLE);
                                //显示商家会员
                                tvVipNormal.setVisibility(View.GONE);
                                imgLevel.setVisibility(View.VISIBLE);
                                imgLevel.setImageResource(R.mipmap.me_btn_business);
                                tvVipTips.setText("商家会员累计为你节省" + user.getTotalSave() + "元");
                                tvOpenVip.setVisibility(View.GONE);
                                tvEmptyWeight.setVisibility(View.GONE);
                                relVip.setVisibility(View.VISIBLE);
                            } else {
                                //积分、余额
                                tvJifenChongzhi.setVisibility(View.GONE);
                                // Any other combination, for example type 3 with shopStatus 0,
                                // gets the type 2 controls and VIP badge, but the coin row keeps
                                // its current visibility.
                                tvJifenZhuanzhang.setVisibility(View.GONE);
                                tvYueChongzhi.setVisibility(View.VISIBLE);
                                tvYueZhuanzhang.setVisibility(View.GONE);
                                tvLingqianTixian.setVisibility(View.VISIBLE);
                                //显示VIP/开通VIP
                                tvVipNormal.setVisibility(View.GONE);
                                imgLevel.setVisibility(View.VISIBLE);
                                imgLevel.setImageResource(R.mipmap.me_btn_vip);
                                tvVipTips.setText("VIP会员累计为你节省" + user.getTotalSave() + "元");
                                tvOpenVip.setVisibility(View.GONE);
                                tvEmptyWeight.setVisibility(View.GONE);
                                relVip.setVisibility(View.VISIBLE);
                            }
                            // The profile is cached after the view is filled. Numbers are stored
                            // as strings by joining them with an empty string, so shop status 1 is
                            // saved as "1".
                            SharedPreferencesHelper.saveShopStatus("" + user.getShopStatus());
                            SharedPreferencesHelper.saveUserName(user.getUserName());
                            SharedPreferencesHelper.saveUserPhone(user.getUserMobile());
                            SharedPreferencesHelper.saveUserId(user.getUserId() + "");
                            SharedPreferencesHelper.saveUserImg(user.getUserPhoto());
                            SharedPreferencesHelper.saveUserInviteCode(user.getInviteCode() + "");
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });

    }

    @Override
    public void initView(View view) {
        // Pull-to-refresh reruns loadData and hides the spinner after a fixed 2000 ms instead of
        // when the requests finish, so the spinner can stop before or after the data arrives.
        shopCartRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A Handler built with no arguments attaches to the thread running onRefresh, the
                // UI thread here. The null check covers the view being unbound during the
                // two-second delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (shopCartRefresh != null)
                            shopCartRefresh.setRefreshing(false);
                    }
                }, 2000);
                loadData();
            }
        });
    }

    /**
     * Nothing loads here; all data comes through loadData.
     */
    @Override
    public void initData() {

    }

    /**
     * When bind runs, ButterKnife wires every listed id to this method, so each id must exist in
     * the layout. tv_test, rl_group, iv_xiaoxi and tv_jifen_chakan have no field and are reached
     * only through this list.
     */
    @OnClick({R.id.rl_distribution,R.id.iv_user_head, R.id.iv_xiaoxi,R.id.rl_vip,R.id.rl_haggle,R.id.rl_jiaoyi,
            R.id.tv_jifen_chongzhi, R.id.tv_yue_chongzhi, R.id.ll_guanzhu, R.id.ll_shoucangjia, R.id.ll_zuji,
            R.id.tv_jifen_zhuanzhang, R.id.tv_yue_zhuanzhang, R.id.tv_lingqian_chakan, R.id.tv_lingqian_tixian,
            R.id.rl_liuyan, R.id.rl_tuijian, R.id.rl_shezhi, R.id.rl_ruzhu, R.id.linear_vip,
            R.id.tv_daifukuan, R.id.tv_daifahuo, R.id.tv_daishouhuo, R.id.tv_pingjia, R.id.tv_chakanquanbu, R.id.tv_tuikuan,R.id.tv_test, R.id.rl_group,R.id.tv_jifen_chakan})
    public void onViewClicked(View view) {
        // Each case starts one screen and ends with break, so a single tap never opens two
        // screens.
        switch (view.getId()) {
            case R.id.tv_yue_chongzhi:
                // RechargeActivity uses its wallet type for balance top-up and its integral type
                // for points top-up.
                CommonUtil.startIntentType(getActivity(), RechargeActivity.class, RechargeActivity.TYPE_WALLET); //余额充值
                break;
            case R.id.tv_jifen_chongzhi:
                CommonUtil.startIntentType(getActivity(), RechargeActivity.class, RechargeActivity.TYPE_INTEGRAL); //积分充值
                break;
            case R.id.tv_daifukuan:
                // AllOrderActivity gets one type per order-state tab: 1 for daifukuan, 2 for
                // daifahuo, 3 for daishouhuo and 4 for pingjia. tv_chakanquanbu starts it with no
                // type, and refunds open their own list.
                CommonUtil.startIntentType(getActivity(), AllOrderActivity.class, 1);
                break;
            case R.id.tv_daifahuo:
                CommonUtil.startIntentType(getActivity(), AllOrderActivity.class, 2);
                break;
            case R.id.tv_daishouhuo:
                CommonUtil.startIntentType(getActivity(), AllOrderActivity.class, 3);
                break;
            case R.id.tv_pingjia:
                CommonUtil.startIntentType(getActivity(), AllOrderActivity.class, 4);
                break;
            case R.id.tv_tuikuan:
                ActivityUtils.startActivity(OrderRefundListActivity.class);
                break;
            case R.id.tv_yue_zhuanzhang:
                // The transfer screen gets 0 for a balance transfer and 1 for a points transfer.
                CommonUtil.startIntentType(getActivity(), TransferAccountsActivity.class, 0); //余额转账
                break;
            case R.id.tv_jifen_zhuanzhang:
                CommonUtil.startIntentType(getActivity(), TransferAccountsActivity.class, 1); //积分转账
                break;
            case R.id.tv_chakanquanbu:
                ActivityUtils.startActivity(AllOrderActivity.class);
                break;
            case R.id.rl_shezhi:
                openActivity(SettingActivity.class);
                break;
            case R.id.rl_ruzhu://跳转到商家后台
                // The merchant backend opens in the in-app web screen, with the stored session
                // token added to the page address as a query parameter.
                Intent intent = new Intent(getActivity(), BaseWebActivity.class);
                intent.putExtra("title", "商家管理");
                intent.putExtra("url", "https://mall.example/myShopManage?token=" + SharedPreferencesHelper.getToken());
                startActivity(intent);
                break;
            case R.id.rl_tuijian:
                openActivity(InviteCodeActivity.class);
                break;
            case R.id.iv_user_head:
                //没有登录，跳转到登录页
                if (TextUtils.isEmpty(SharedPreferencesHelper.getToken())) {
                    CommonUtil.startIntent(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.ll_zuji:
                //跳转到足记界面
                CommonUtil.startIntent(getActivity(), HistoryListActivity.class);
                break;
            case R.id.rl_group:
                CommonUtil.startIntent(getActivity(), MyTeamActivity.class);
                break;
            case R.id.ll_guanzhu:
                openActivity(AttentionStoreActivity.class);
                break;
            case R.id.ll_shoucangjia:
                openActivity(FavoritesActivity.class);
                break;
            case R.id.iv_xiaoxi:
                if (TextUtils.isEmpty(SharedPreferencesHelper.getToken())) {//没有登录的情况下直接跳转到登录页面
                    CommonUtil.startIntent(getActivity(), LoginActivity.class);
                } else {
                    // The message count comes from the cached user, or 0 if the user-info reply
                    // has not arrived or was cleared.
                    IntentUtils.getInstance().with(getActivity(), MessageActivity.class)
                            .putInt("msgCount", user == null ? 0 : user.getCollectmsgCount())
                            .start();
                }
                break;
            case R.id.rl_liuyan:
                openActivity(LiuYanActivity.class);
                break;
            case R.id.tv_lingqian_tixian:
                // The withdrawal screen receives the change balance as a double, or 0 when no
                // profile is loaded.
                IntentUtils.getInstance().with(getActivity(), WalletCashActivity.class)
                        .putDouble("wallet",user == null ? 0 : user.getLingQian())
                        .start();
                break;
            case R.id.tv_lingqian_chakan:
                openActivity(SmallChargeActivity.class);
                break;
            case R.id.tv_jifen_chakan:
                //显示我的金币
                Intent coinIntent = new Intent(getActivity(), BaseWebActivity.class);
                coinIntent.putExtra("title", "我的金币");
                coinIntent.putExtra("url", "https://mall.example/myCoin?token=" + SharedPreferencesHelper.getToken());
                startActivity(coinIntent);
                break;
            case R.id.linear_vip:
            case R.id.rl_vip:
                // Both VIP views share one rule: types 2 and 3 open the VIP center, while a null
                // user, including the logged-out state, or any other type opens the purchase page.
                if (user != null && (user.getUserType() == 2 || user.getUserType() == 3)) {//vip中心
                    openActivity(VipCenterActivity.class);
                } else {//开通vip
                    openActivity(VipBuyActivity.class);
                }
                break;
            case R.id.rl_haggle:
                openActivity(MineHaggleActivity.class);
                break;
            case R.id.rl_jiaoyi:
                //交易中心
                IntentUtils.getInstance().with(getActivity(), YongJinListActivity.class)
                        .putInt("type", YongJinListActivity.TYPE_ORDER)
                        .start();
                break;
            case R.id.tv_test:
                openActivity(TestActivity.class);
                break;
            case R.id.rl_distribution:
                // Returns without navigating when no distribution role was loaded. Otherwise the
                // address is riderLinkUrl followed by "?token=" and the stored token, so a link L
                // with token T opens L?token=T.
                if (riderBean==null)return;
                Intent riderIntent= new Intent(getActivity(), BaseWebActivity.class);
                riderIntent.putExtra("title",riderBean.riderTitle);
                riderIntent.putExtra("url",riderBean.riderLinkUrl+"?token="+SharedPreferencesHelper.getToken());
                startActivity(riderIntent);
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class creates the view first; binding must come after it so every @BindView and
        // @OnClick target is looked up in that view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets the bound fields to null, which is why the request callbacks and the refresh
        // timer check views before touching them.
        unbinder.unbind();
    }

}
