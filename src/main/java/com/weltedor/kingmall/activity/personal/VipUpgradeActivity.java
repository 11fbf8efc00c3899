/*
 * Lets the user pay for a membership upgrade. On start it fetches a price list, derives the amount
 * from the launch extra "type" and shows it. A pay tap needs the agreement box checked. The wallet
 * option first collects a password through a dialog, and then payVip posts the amount and chosen
 * method to member/pay. Depending on the response code and its "sign" field, the flow ends at once
 * in paySuccess, or hands the response body to the Alipay SDK on a worker thread or to the WeChat
 * SDK, whose result comes back through wxPaySuccess.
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
import com.weltedor.kingmall.bean.PayAliCallbackBean;
import com.weltedor.kingmall.bean.PayResult;
import com.weltedor.kingmall.bean.PayWxCallbackBean;
import com.weltedor.kingmall.listener.onNormalRequestListener;
import com.weltedor.kingmall.main.MainActivity;
import com.weltedor.kingmall.utils.ActivityCollector;
import com.weltedor.kingmall.utils.AppUtil;
import com.weltedor.kingmall.utils.DialogUtil;
import com.weltedor.kingmall.utils.GsonUtils;
import com.weltedor.kingmall.utils.OkGoUtils;
import com.weltedor.kingmall.view.dialog.RadishDialog;
import com.weltedor.kingmall.wxapi.WXPayEntryActivity;

import java.math.BigDecimal;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe:升级代理
 */
public class VipUpgradeActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.linear_title)
    LinearLayout linearTitle;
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
     * Holds the wallet password dialog returned by DialogUtil so paySuccess can dismiss it. It
     * stays null unless the wallet option was used.
     */
    private RadishDialog dialog;

    /**
     * Amount shown in tvAllMoney and sent as "money". It stays 0.0 until the price request
     * succeeds with code 0, so a pay tap before that sends "0.0".
     */
    private double money = 0.0;

    @Override
    public void initView() {
        mImmersionBar
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.status_bar)
                .navigationBarColor(R.color.black)
                .fullScreen(false)
                .init();
    }

    /**
     * Launch extra read in initData, defaulting to 0. A value of 0 charges the gap between the
     * first two prices, and any other value charges the second price outright.
     */
    private int type;

    @Override
    public void initData() {
        type = getIntent().getIntExtra("type", 0);
        // onError is empty, so a failed request leaves money at 0.0 and the amount text unchanged.
        OkGoUtils.normalRequestGet("https://mall.example/api/member/price", new onNormalRequestListener() {
            @Override
            public void onSuccess(String result, int code) {
                if (code == 0) {
                    BuyVipPriceBean beans = GsonUtils.getGson().fromJson(result, BuyVipPriceBean.class);
                    // Both branches read index 1, so the response must hold at least two entries.
                    // Example: discount prices 99.9 and 199.9 give sub = -100.0, and Math.abs
                    // makes that 100.0.
                    if (type == 0) {
                        money = Math.abs(sub(beans.getData().get(0).getDiscountPrice(), beans.getData().get(1).getDiscountPrice()));
                    } else {
                        money = beans.getData().get(1).getDiscountPrice();
                    }
                    // Concatenation uses Double.toString, so 100 shows as "100.0".
                    tvAllMoney.setText(money + "");
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }

    /**
     * Goes through Double.toString so BigDecimal subtracts the short decimal text, not the binary
     * expansion. For example, 0.3 and 0.1 give 0.2 instead of 0.19999999999999998.
     */
    public double sub(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2)
                .doubleValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and click handlers; each bound view field is null before this
        // call.
        ButterKnife.bind(this);
    }

    private void wxPay(String s) {
        // The WeChat request is built and sent only inside the callback that AppUtil.checkWchat
        // invokes.
        AppUtil.checkWchat(this, new AppUtil.AppCheckCallback() {
            @Override
            public void callBack() {
                // Expects the whole member/pay response body, with its signing fields under
                // "sign".
                PayWxCallbackBean payCallBack = GsonUtils.getGson().fromJson(s, PayWxCallbackBean.class);
                PayWxCallbackBean.SignBean sign = payCallBack.getSign();
                PayReq req = new PayReq();
                req.appId = sign.getAppId();
                req.partnerId = sign.getPartnerId();
                req.prepayId = sign.getPrepayId();
                req.packageValue = sign.getPackageValue();
                req.nonceStr = sign.getNonceStr();
                req.timeStamp = sign.getTimeStamp();
                req.sign = sign.getSign();
                // Puts this activity into WXPayEntryActivity's static field before the request is
                // sent.
                WXPayEntryActivity.activity = VipUpgradeActivity.this;
                MyApplication.api.sendReq(req);
            }
        });
    }

    /**
     * Runs the base behaviour first, then the same success path as the other payment methods.
     */
    @Override
    public void wxPaySuccess() {
        super.wxPaySuccess();
        paySuccess();
    }

    private void alipay(String s) {
        AppUtil.checkAli(this, new AppUtil.AppCheckCallback() {
            @Override
            public void callBack() {
                // Expects the whole member/pay response body; its "sign" value is passed to payV2
                // as the order string.
                PayAliCallbackBean payAliCallbackBean = GsonUtils.getGson().fromJson(s, PayAliCallbackBean.class);
                final String orderInfo = payAliCallbackBean.getSign();   // 订单信息
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(VipUpgradeActivity.this);
                        final Map<String, String> result = alipay.payV2(orderInfo, true);

                        // payV2 blocks until the user finishes, so it runs on the thread started
                        // below, and the result is posted back to the main thread because
                        // paySuccess dismisses a dialog and starts an activity.
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                PayResult payResult = new PayResult(result);
                                /**
                                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                                 */
                                String resultStatus = payResult.getResultStatus();
                                // 判断resultStatus 为9000则代表支付成功
                                if (TextUtils.equals(resultStatus, "9000")) {
                                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                                    ToastUtils.showShort("支付成功");
                                    paySuccess();
                                } else {
                                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                                    if (TextUtils.equals(resultStatus, "6001")) {
                                        ToastUtils.showShort("支付取消");
                                    } else {
                                        // Any status other than the two handled codes is shown raw
                                        // as a toast.
                                        ToastUtils.showShort(resultStatus);
                                    }
                                }
                            }
                        });
                    }
                };

                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        });
    }

    /**
     * Called from five places: code 1, an empty sign, the wallet branch, Alipay status 9000 and
     * wxPaySuccess. After Alipay success, two toasts show.
     */
    private void paySuccess() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        com.weltedor.kingmall.utils.ToastUtils.showShortToast(this, "支付成功");
        ActivityCollector.removeAll(MainActivity.class);
        openActivity(ShangJiaRuZhuActivity.class);
    }

    /**
     * Only delegates to the base class. The wallet password reaches payVip through the dialog
     * callback instead.
     */
    @Override
    public void onPayPsdSuccess(String psd) {
        super.onPayPsdSuccess(psd);

    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_vip_upgrade;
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
                // Nothing is sent until the agreement box is checked.
                if (!cbAgree.isChecked()) {
                    com.weltedor.kingmall.utils.ToastUtils.showShortToast(this, "请先同意支付协议！");
                    return;
                }
                if (rgPay.getCheckedRadioButtonId() == R.id.rb_wallet) {
                    // The returned dialog is kept so paySuccess can close it, and payVip runs with
                    // the password typed into it.
                    dialog = DialogUtil.showDialogWalletPay(this, new DialogUtil.OnWalletPayDialogCallBack() {
                        @Override
                        public void callBack(RadishDialog dialog, View v, String psd) {
                            payVip(psd);
                        }
                    });
                } else {
                    // Other methods pass an empty password, which payVip leaves out of the
                    // request.
                    payVip("");
                }
                break;
        }
    }

    private void payVip(String psd) {
        HttpParams params = new HttpParams();
        // "type" is always 5 here. "payType" maps rb_ali to 1, rb_wchat to 2 and anything else,
        // including no selection, to 3.
        params.put("type", 5);
        //      支付方式
        params.put("payType", rgPay.getCheckedRadioButtonId() == R.id.rb_ali ? 1 : (rgPay.getCheckedRadioButtonId() == R.id.rb_wchat ? 2 : 3));
        // "paypass" is sent only for a non-empty password, which only the wallet dialog supplies.
        if (!TextUtils.isEmpty(psd)) {
            params.put("paypass", psd);
        }
        params.put("money", money + "");
        OkGoUtils.progressRequest("member/pay", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String result, int code) {
                // Code 1 counts as a finished payment, and code 0 goes on to the sign check. Other
                // codes and errors are ignored silently.
                if (code == 1) {
                    paySuccess();
                } else if (code == 0) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // A missing "sign" key throws JSONException, which is only printed, so the
                        // user sees nothing.
                        String sign = object.getString("sign");
                        // An empty sign means no SDK step is needed. Otherwise the branch follows
                        // the radio button checked now, not the one checked when the request was
                        // sent.
                        if (TextUtils.isEmpty(sign)) {
                            paySuccess();
                        } else {
                            //                      1支付宝，2微信，3钱包
                            if (rgPay.getCheckedRadioButtonId() == R.id.rb_ali) {
                                //                          支付宝
                                alipay(result);
                            } else if (rgPay.getCheckedRadioButtonId() == R.id.rb_wchat) {
                                //                          微信
                                wxPay(result);
                            } else {
                                //                          钱包
                                paySuccess();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }
}
