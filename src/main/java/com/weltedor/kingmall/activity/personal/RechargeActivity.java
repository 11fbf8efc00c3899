/*
 * Tops up either a wallet balance or a gold-coin balance, paid through Alipay or WeChat Pay.
 * initView titles the screen by type and preselects Alipay. onViewClicked posts the amount,
 * recharge type and pay type to order/recharge, and on response code 0 passes the body to alipay
 * or wxPay by the checked button. Both payment paths end in paySuccess, which shows a toast and
 * closes the screen after a short delay.
 */
package com.weltedor.kingmall.activity.personal;

import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.app.MyApplication;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.bean.PayAliCallbackBean;
import com.weltedor.kingmall.bean.PayResult;
import com.weltedor.kingmall.bean.PayWxCallbackBean;
import com.weltedor.kingmall.listener.onNormalRequestListener;
import com.weltedor.kingmall.utils.AppUtil;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.GsonUtils;
import com.weltedor.kingmall.utils.HttpParamsUtils;
import com.weltedor.kingmall.utils.OkGoUtils;
import com.weltedor.kingmall.utils.intent.IntentData;
import com.weltedor.kingmall.view.SubmitButton0;
import com.weltedor.kingmall.wxapi.WXPayEntryActivity;

import java.util.Map;

public class RechargeActivity extends BaseActivity {

    /**
     * The two type constants are only compared in the switches of initView and onViewClicked,
     * which map each one to a title and a rechargeType code.
     */
    public static final int TYPE_INTEGRAL = 17;
    public static final int TYPE_WALLET = 34;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.et_recharge)
    EditText etRecharge;
    @BindView(R.id.rb_ali)
    RadioButton rbAli;
    @BindView(R.id.rb_wchat)
    RadioButton rbWchat;
    @BindView(R.id.rb_union)
    RadioButton rbUnion;
    @BindView(R.id.rg_pay)
    RadioGroup rgPay;
    @BindView(R.id.btn_submit)
    SubmitButton0 btnSubmit;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Starts as TYPE_WALLET. A value equal to neither constant keeps the generic title and skips
     * both rechargeType cases.
     */
    @IntentData
    int type = TYPE_WALLET;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        btnSubmit.setRelaViews(etRecharge);
        setStatusBar();
        String title = "充值";
        switch (type) {
            case TYPE_INTEGRAL:
                title = "金币充值";
                break;
            case TYPE_WALLET:
                title = "余额充值";
                break;
        }
        CommonUtil.initTitle(this, title, ll);

        // Alipay is checked at start, so a submit that leaves the group untouched sends payType 1
        // and takes the Alipay branch on success.
        rgPay.check(R.id.rb_ali);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_recharge_balance;
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // When checkViewEmpty returns true, no request is made. Otherwise the amount is sent as
        // trimmed text, with no numeric check here.
        if (CommonUtil.checkViewEmpty("请输入充值金额", etRecharge)) return;
        String rechargeType = "";
        switch (type) {
            case TYPE_INTEGRAL:
                rechargeType = "20";
                break;
            case TYPE_WALLET:
                rechargeType = "10";
                break;
        }
        // payType is 1 only for Alipay; WeChat and the bank-card button both send 2. The callback
        // reads the checked button again when the response arrives.
        OkGoUtils.progressRequest("order/recharge", this,
                HttpParamsUtils.getInstance()
                        .put("money", etRecharge.getText().toString().trim())
                        .put("rechargeType", rechargeType)
                        .put("payType", rgPay.getCheckedRadioButtonId() == R.id.rb_ali ? "1" : "2")
                        .getParams(), new onNormalRequestListener() {
                    @Override
                    public void onSuccess(String body, int code) {
                        // Only a code of 0 leads on to payment; any other code is ignored in this
                        // listener.
                        if (code == 0) {
                            if (rgPay.getCheckedRadioButtonId() == R.id.rb_ali) {
                                alipay(body);
                            } else if (rgPay.getCheckedRadioButtonId() == R.id.rb_wchat) {
                                wxPay(body);
                            } else {
                                // Neither Alipay nor WeChat is checked: the bank card has no
                                // payment step here, so nothing is paid.
                                ToastUtils.showShort("暂不支持银行卡支付");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {

                    }
                });
    }

    //微信支付
    private void wxPay(String body) {
        AppUtil.checkWchat(this, new AppUtil.AppCheckCallback() {
            @Override
            public void callBack() {
                // The body is expected to hold a sign object whose fields are copied one for one
                // into the WeChat PayReq.
                PayWxCallbackBean payWxCallbackBean = GsonUtils.getGson().fromJson(body, PayWxCallbackBean.class);
                PayWxCallbackBean.SignBean sign = payWxCallbackBean.getSign();
                final PayReq req = new PayReq();
                req.appId = sign.getAppId();
                req.partnerId = sign.getPartnerId();
                req.prepayId = sign.getPrepayId();
                req.packageValue = sign.getPackageValue();
                req.nonceStr = sign.getNonceStr();
                req.timeStamp = sign.getTimeStamp();
                req.sign = sign.getSign();
                // The activity is stored in a static field of WXPayEntryActivity before the
                // request is sent, so that field keeps a reference to it beyond this call.
                WXPayEntryActivity.activity = RechargeActivity.this;
                MyApplication.api.sendReq(req);
            }
        });
    }

    @Override
    public void wxPaySuccess() {
        // super runs first, then paySuccess shows the toast and schedules finish.
        super.wxPaySuccess();
        paySuccess();
    }

    private void alipay(final String body) {
        AppUtil.checkAli(this, new AppUtil.AppCheckCallback() {
            @Override
            public void callBack() {
                // Only the sign string of the parsed body is passed to payV2, which takes it as
                // the order string.
                final String sign = GsonUtils.getGson().fromJson(body, PayAliCallbackBean.class).getSign();
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(RechargeActivity.this);
                        // payV2 blocks until the Alipay flow returns, so it runs on the thread
                        // started below. The second argument asks the SDK to show its loading UI.
                        final Map<String, String> result = alipay.payV2(sign, true);
                        // Result handling goes back to the UI thread because it shows toasts and
                        // may finish the activity.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                PayResult payResult = new PayResult(result);
                                String resultInfo = payResult.getResultStatus();
                                // Status 9000 is treated as success and 6001 as a user cancel. Any
                                // other status is shown raw in a toast, and the screen stays open.
                                if (TextUtils.equals(resultInfo, "9000")) {
                                    LogUtils.e("handleMessage: 已经支付成功，支付成功");
                                    ToastUtils.showShort("支付成功");
                                    paySuccess();
                                } else if (TextUtils.equals(resultInfo, "6001")) {
                                    LogUtils.e("handleMessage: 已经取消支付");
                                    ToastUtils.showShort("支付取消");
                                } else {
                                    LogUtils.e("handleMessage: 未知状态");
                                    ToastUtils.showShort(resultInfo);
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

    private void paySuccess() {
        com.weltedor.kingmall.utils.ToastUtils.showShortToast(this, "充值成功！");
        // The new Handler uses the calling thread's looper. The 500 ms delay keeps the toast
        // briefly visible before the keyboard is hidden and the activity finishes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.hideSoftInput(RechargeActivity.this);
                RechargeActivity.this.finish();
            }
        }, 500);
    }
}
