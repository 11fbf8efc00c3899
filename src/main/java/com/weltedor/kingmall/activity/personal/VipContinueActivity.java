/*
 * Shows a member-renewal screen and takes payment for it. initData starts two independent
 * requests. The member-detail reply fills the name, savings and badge, and only then starts the
 * price request, because the price entry depends on the member type; the other reply supplies the
 * reward total. Each reply updates shared fields and calls setTips, so the tip text is rebuilt in
 * whatever order the replies arrive. A pay tap checks the agreement box and asks for a wallet
 * password when that option is chosen; payVip then posts the order, and its reply either counts as
 * paid or is handed to the Alipay or WeChat client, with paySuccess closing out every outcome the
 * code treats as paid.
 */
package com.weltedor.kingmall.activity.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.activity.personal.set.AgreementActivity;
import com.weltedor.kingmall.app.MyApplication;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.bean.BuyVipPriceBean;
import com.weltedor.kingmall.bean.GetVipCenterInfoBean;
import com.weltedor.kingmall.bean.PayAliCallbackBean;
import com.weltedor.kingmall.bean.PayResult;
import com.weltedor.kingmall.bean.PayWxCallbackBean;
import com.weltedor.kingmall.listener.onNormalRequestListener;
import com.weltedor.kingmall.main.MainActivity;
import com.weltedor.kingmall.utils.ActivityCollector;
import com.weltedor.kingmall.utils.AppUtil;
import com.weltedor.kingmall.utils.DialogUtil;
import com.weltedor.kingmall.utils.GlideUtils;
import com.weltedor.kingmall.utils.GsonUtils;
import com.weltedor.kingmall.utils.OkGoUtils;
import com.weltedor.kingmall.view.CoolCustomRoundAngleImageView;
import com.weltedor.kingmall.view.dialog.RadishDialog;
import com.weltedor.kingmall.wxapi.WXPayEntryActivity;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on BaseActivity for mImmersionBar and openActivity, and overrides its wxPaySuccess and
 * onPayPsdSuccess hooks.
 */
public class VipContinueActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.linear_title)
    LinearLayout linearTitle;
    @BindView(R.id.img_head)
    CoolCustomRoundAngleImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_level)
    ImageView imgLevel;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rb_ali)
    RadioButton rbAli;
    @BindView(R.id.rb_wchat)
    RadioButton rbWchat;
    @BindView(R.id.rb_wallet)
    RadioButton rbWallet;
    @BindView(R.id.rg_pay)
    RadioGroup rgPay;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    /**
     * Member detail from the first request; the price callback and payVip read its member type, so
     * it stays null until that reply arrives.
     */
    private GetVipCenterInfoBean bean;
    private String name;
    private double totalReward;  //累计佣金
    private double totalSave;  //开vip省的钱
    /**
     * Picked from the price list by member type; stays 0.0 until the price reply arrives and is
     * sent unchanged by payVip.
     */
    private double money;  //价格
    /**
     * Wallet password dialog, kept so paySuccess can dismiss it; it stays null unless the wallet
     * option was used.
     */
    private RadishDialog dialog;
    private StringBuffer sb;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_vip_continue;
    }

    @Override
    public void initView() {
        mImmersionBar.fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)//状态栏字体为深色
                .statusBarColor(R.color.status_bar)
                .navigationBarColor(R.color.black)
                .fullScreen(false)
                .init();
    }

    @Override
    public void initData() {
        OkGoUtils.normalRequestGet("https://shop.mall.example/api/member/detail", new onNormalRequestListener() {
            @Override
            public void onSuccess(String result, int code) {
                // Only code 0 is handled, so an error or any other code leaves the name, badge,
                // tip and price at their defaults.
                if (code == 0) {
                    bean = GsonUtils.getGson().fromJson(result, GetVipCenterInfoBean.class);

                    tvName.setText(bean.getData().getUserName());
                    name = bean.getData().getUserName();
                    totalSave = bean.getData().getTotalSave();
                    GlideUtils.getInstance().loadCircleImage(VipContinueActivity.this, bean.getData().getUserPhoto(), imgHead);
                    setTips();

                    // Member type 2 gets the VIP badge and every other value gets the business
                    // badge; the same test picks the price entry here and the order type in
                    // payVip.
                    if (bean.getData().getMemberType() == 2) {
                        imgLevel.setImageResource(R.mipmap.me_btn_vip);
                    } else {
                        imgLevel.setImageResource(R.mipmap.me_btn_business);
                    }

                    //请求价格
                    OkGoUtils.normalRequestGet("https://shop.mall.example/api/member/price", new onNormalRequestListener() {
                        @Override
                        public void onSuccess(String result, int code) {
                            if (code == 0) {
                                BuyVipPriceBean priceBean = GsonUtils.getGson().fromJson(result, BuyVipPriceBean.class);
                                // The price list is indexed by member type: type 2 reads entry 0
                                // and any other type reads entry 1, so for those members the reply
                                // must hold at least two entries.
                                if (VipContinueActivity.this.bean.getData().getMemberType() == 2) {
                                    tvAllMoney.setText("" + priceBean.getData().get(0).getDiscountPrice());
                                    money = priceBean.getData().get(0).getDiscountPrice();
                                } else {
                                    tvAllMoney.setText("" + priceBean.getData().get(1).getDiscountPrice());
                                    money = priceBean.getData().get(1).getDiscountPrice();
                                }

                                setTips();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {

                        }
                    });
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });

        // Runs alongside the detail request, so its reply may land before or after name and
        // totalSave are set.
        OkGoUtils.normalRequest("user/getUserLingQianInfo", null, new onNormalRequestListener() {
            @Override
            public void onSuccess(String result, int code) {
                if (code == 0) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        JSONObject lingqian = obj.getJSONObject("lingqian");
                        // leiji arrives as a string and is parsed with Double.valueOf; a missing
                        // key or non-numeric text throws, is caught below, and leaves totalReward
                        // at its previous value.
                        totalReward = Double.valueOf(lingqian.getString("leiji"));
                        setTips();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }

    /**
     * Rebuilds the whole tip from name, totalSave and totalReward as they currently stand. Doubles
     * are appended in Java's default form, so a totalSave of 120.5 and a totalReward of 30 read as
     * 120.5元 and 30.0元. Before a reply arrives, its field shows its default: 0.0 for the amounts
     * and null for name.
     */
    private void setTips() {
        sb = new StringBuffer();
        sb.setLength(0);
        sb.append("亲爱的").append(name)
                .append("，过去的一年里VIP会员一共为你省下了").append(totalSave).append("元，好友共给你带来了").append(totalReward).append("元佣金");
        tvTips.setText(sb.toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding needs the layout views in the window's decor view, so it runs after
        // super.onCreate.
        ButterKnife.bind(this);
    }

    /**
     * 微信支付
     */
    private void wxPay(String body) {
        //检测该设备是否安装了微信
        AppUtil.checkWchat(this, new AppUtil.AppCheckCallback() {
            @Override
            public void callBack() {
                // The member/pay reply is parsed again here, and every PayReq field is copied
                // as-is from its sign object.
                PayWxCallbackBean wxPayBean = GsonUtils.getGson().fromJson(body, PayWxCallbackBean.class);
                PayWxCallbackBean.SignBean signBean = wxPayBean.getSign();

                PayReq request = new PayReq();
                request.appId = signBean.getAppId();
                request.partnerId = signBean.getPartnerId();
                request.prepayId = signBean.getPrepayId();
                request.packageValue = signBean.getPackageValue();
                request.nonceStr = signBean.getNonceStr();
                request.timeStamp = signBean.getTimeStamp();
                request.sign = signBean.getSign();
                // The screen is stored in WXPayEntryActivity's static field before sendReq is
                // called.
                WXPayEntryActivity.activity = VipContinueActivity.this;
                MyApplication.api.sendReq(request);
            }
        });
    }

    @Override
    public void wxPaySuccess() {
        // Runs the base hook first, then the same success path used by the Alipay, wallet and
        // server-settled cases.
        super.wxPaySuccess();
        paySuccess();
    }

    /**
     * 调用支付宝支付功能
     */
    private void alipay(String body) {
        AppUtil.checkAli(this, new AppUtil.AppCheckCallback() {
            @Override
            public void callBack() {
                // For Alipay, the sign field holds the whole order string that is passed to payV2.
                PayAliCallbackBean bean = GsonUtils.getGson().fromJson(body, PayAliCallbackBean.class);
                final String orderInfo = bean.getSign();   // 订单信息
                // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result
                // is posted back with runOnUiThread because the toasts and paySuccess touch views.
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(VipContinueActivity.this);
                        Map<String, String> result = alipay.payV2(orderInfo, true);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only status 9000 reaches paySuccess. Status 6001 shows a cancel
                                // toast without paying, and any other status string is shown as
                                // raw toast text.
                                PayResult payResult = new PayResult(result);
                                String resultStatus = payResult.getResultStatus();
                                // 判断resultStatus 为9000则代表支付成功
                                if (TextUtils.equals(resultStatus, "9000")) {
                                    ToastUtils.showShort("支付成功");
                                    paySuccess();
                                } else if (TextUtils.equals(resultStatus, "6001")) {
                                    ToastUtils.showShort("支付取消");
                                } else {
                                    ToastUtils.showShort(resultStatus);
                                }

                            }
                        });
                    }
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        });

    }

    /**
     * Shared end of every path counted as paid: it closes the wallet dialog if it is still
     * showing, shows the success toast, then calls ActivityCollector.removeAll with
     * MainActivity.class.
     */
    private void paySuccess() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        com.weltedor.kingmall.utils.ToastUtils.showShortToast(this, "支付成功");
        ActivityCollector.removeAll(MainActivity.class);
    }

    @Override
    public void onPayPsdSuccess(String password) {
        super.onPayPsdSuccess(password);
    }

    @OnClick({R.id.iv_back, R.id.tv_privacy, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_privacy:
                openActivity(AgreementActivity.class);
                break;
            case R.id.tv_pay:
                // Nothing is sent until the agreement box is ticked.
                if (!cbAgree.isChecked()) {
                    com.weltedor.kingmall.utils.ToastUtils.showShortToast(this, "请先同意支付协议！");
                    return;
                }
                // The wallet option first asks for a password through a dialog whose callback
                // places the order; the returned dialog is kept in the field so paySuccess can
                // close it. Alipay, WeChat or no selection places the order at once with an empty
                // password.
                if (rgPay.getCheckedRadioButtonId() == R.id.rb_wallet) {
                    dialog = DialogUtil.showDialogWalletPay(VipContinueActivity.this, new DialogUtil.OnWalletPayDialogCallBack() {
                        @Override
                        public void callBack(RadishDialog dialog, View view, String payPsd) {
                            payVip(payPsd);
                        }
                    });
                } else {
                    payVip("");
                }
                break;
        }
    }

    /**
     * Order type is 2 for member type 2 and 4 otherwise. payType maps Alipay to 1, WeChat to 2 and
     * anything else to 3, including no selection, where getCheckedRadioButtonId returns -1.
     */
    private void payVip(String payPsd) {
        HttpParams params = new HttpParams();
        params.put("type", (bean.getData().getMemberType() == 2 ? 2 : 4));
        int payType;
        if (rgPay.getCheckedRadioButtonId() == R.id.rb_ali) {
            payType = 1;
        } else if (rgPay.getCheckedRadioButtonId() == R.id.rb_wchat) {
            payType = 2;
        } else {
            payType = 3;
        }
        params.put("payType", payType);
        // An empty password, as passed by the non-wallet options, leaves paypass out of the
        // request.
        if (!TextUtils.isEmpty(payPsd)) {
            params.put("paypass", payPsd);
        }
        // money is sent as Java's text form of the double, so a price of 199 goes out as "199.0".
        params.put("money", money + "");
        OkGoUtils.progressRequest("member/pay", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String result, int code) {
                // For code 0 the reply's sign decides the path: an empty sign counts as paid,
                // otherwise the current radio selection hands the reply to Alipay or WeChat, and
                // any other selection also counts as paid. Code 1 counts as paid directly, and
                // every other code is ignored.
                switch (code) {
                    case 0:
                        try {
                            JSONObject object = new JSONObject(result);
                            if (TextUtils.isEmpty(object.getString("sign"))) {
                                paySuccess();
                            } else if (rgPay.getCheckedRadioButtonId() == R.id.rb_ali) {
                                alipay(result);
                            } else if (rgPay.getCheckedRadioButtonId() == R.id.rb_wchat) {
                                wxPay(result);
                            } else {
                                paySuccess();
                            }
                        } catch (JSONException e) {
                            // A reply without a sign key throws here, so nothing further happens
                            // for that order.
                            e.printStackTrace();
                        }
                        break;
                    case 1:
                        paySuccess();
                        break;
                }

            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }
}
