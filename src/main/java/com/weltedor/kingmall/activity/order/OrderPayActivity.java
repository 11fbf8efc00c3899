/*
 * Pays for an existing order. initData fills the receiver, shop, delivery, amount and goods-list
 * views from the OrderDetailBean it is given. Submit builds params with the chosen payType; for
 * the wallet option it first asks for a password, then posts to "order/orderpay". A reply with an
 * empty sign, or code 1, counts as paid. Otherwise the sign goes to the Alipay SDK or a WeChat
 * PayReq, depending on the checked radio button. Each success route ends in paySuccess, which
 * closes the password dialog, calls ActivityCollector.removeAll with MainActivity and opens
 * AllOrderActivity with type 2.
 */
package com.weltedor.kingmall.activity.order;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.adapter.OrderGoodListAdapter;
import com.weltedor.kingmall.app.MyApplication;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.bean.OrderDetailBean;
import com.weltedor.kingmall.bean.PayAliCallbackBean;
import com.weltedor.kingmall.bean.PayResult;
import com.weltedor.kingmall.bean.PayWxCallbackBean;
import com.weltedor.kingmall.listener.onNormalRequestListener;
import com.weltedor.kingmall.main.MainActivity;
import com.weltedor.kingmall.utils.ActivityCollector;
import com.weltedor.kingmall.utils.AppUtil;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.DialogUtil;
import com.weltedor.kingmall.utils.GsonUtils;
import com.weltedor.kingmall.utils.OkGoUtils;
import com.weltedor.kingmall.utils.intent.IntentData;
import com.weltedor.kingmall.view.dialog.RadishDialog;
import com.weltedor.kingmall.wxapi.WXPayEntryActivity;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderPayActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_postFee)
    TextView tvPostFee;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.rb_ali)
    RadioButton rbAli;
    @BindView(R.id.rb_wchat)
    RadioButton rbWchat;
    @BindView(R.id.rb_union)
    RadioButton rbUnion;
    @BindView(R.id.rb_wallet)
    RadioButton rbWallet;
    @BindView(R.id.rg_pay)
    RadioGroup rgPay;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * The order being paid; initData and submitOrder do nothing when it is null.
     */
    @IntentData
    private OrderDetailBean.OrderBean bean;
    private double totalMoney;
    private int addId = -1;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.rv_good)
    RecyclerView rvGood;

    @Override
    public void initView() {
        CommonUtil.initTitle(this, "订单支付", ll);
        // Alipay is preselected, so the payType choice in submitOrder always has a checked button
        // to read unless the check is cleared in code.
        rgPay.check(R.id.rb_ali);
    }

    @Override
    public void initData() {
        if (bean != null) {

            // An empty or null receiver name hides the whole address block instead of showing
            // blank fields.
            if (!TextUtils.isEmpty(bean.getReceiverName())) {
                rlAddress.setVisibility(View.VISIBLE);
                tvName.setText("收货人：" + bean.getReceiverName());
                tvAddress.setText("" + bean.getReceiverAddr());
                tvPhone.setText("" + bean.getReceiverTel());
            } else {
                rlAddress.setVisibility(View.GONE);
            }
            tvShopName.setText("" + bean.getShopName());
            // postType 1 shows the express fee; any other value shows the in-store pickup text and
            // no fee.
            if (bean.getPostType() == 1) tvPostFee.setText("快递：" + bean.getPostFee());
            else tvPostFee.setText("到店");
            // orderFee is shown through string concatenation, so no currency formatting or
            // rounding is applied.
            tvMoney.setText(bean.getOrderFee() + "");

            rvGood.setLayoutManager(new LinearLayoutManager(this));
            OrderGoodListAdapter adapter = new OrderGoodListAdapter();
            rvGood.setAdapter(adapter);
            adapter.setNewData(bean.getGoodslist());
        }
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:

                submitOrder();

                break;
        }
    }

    /**
     * Shared by submitOrder, both password callbacks and submitOrder2; submitOrder must create it
     * before the others add keys to it.
     */
    private HttpParams params;
    /**
     * Set only on the wallet route; paySuccess dismisses it if it is still showing.
     */
    private RadishDialog dialog;

    private void submitOrder() {

        if (bean != null) {

            // A fresh object on each submit means a paypass from an earlier wallet attempt is not
            // carried into a later Alipay or WeChat request.
            params = new HttpParams();
            //支付方式(1支付宝app支付 2微信app支付 3钱包支付)
            params.put("payType", rgPay.getCheckedRadioButtonId() == R.id.rb_ali ?
                    1 : (rgPay.getCheckedRadioButtonId() == R.id.rb_wchat ? 2 : 3));

            // For the wallet option the request waits until the password dialog returns a
            // password; the other options send at once.
            if (rgPay.getCheckedRadioButtonId() == R.id.rb_wallet)
                dialog = DialogUtil.showDialogWalletPay(this, new DialogUtil.OnWalletPayDialogCallBack() {
                    @Override
                    public void callBack(RadishDialog dialog, View viewById, String pwd) {
                        params.put("paypass", pwd);
                        submitOrder2();
                    }
                });
            else submitOrder2();


        }


    }

    private void submitOrder2() {
        // orderId is added here, not in submitOrder, so the direct path and both password
        // callbacks all include it.
        params.put("orderId", bean.getOrderId());
        OkGoUtils.progressRequest("order/orderpay", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String result, int code) {
                // Code 1 is treated as an immediate success; any code other than 0 or 1 does
                // nothing here.
                switch (code) {
                    case 0:

                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // getString throws JSONException when the "sign" key is absent, and
                            // the catch only logs it. For example, {"sign":""} goes to paySuccess,
                            // while a sign that is an object returns its JSON text, which is
                            // non-empty, and goes to the SDK branch.
                            if (TextUtils.isEmpty(jsonObject.getString("sign"))) {

                                paySuccess();
                            } else {

                                // The radio group is read again when the reply arrives; any
                                // selection other than Alipay or WeChat, the wallet included, ends
                                // in the not-supported toast.
                                if (rgPay.getCheckedRadioButtonId() == R.id.rb_ali) {
                                    alipay(result);
                                } else if (rgPay.getCheckedRadioButtonId() == R.id.rb_wchat) {
                                    wxPay(result);
                                } else {

                                    ToastUtils.showShort("暂不支持银行卡支付");
                                }
                            }
                        } catch (JSONException e) {
                            LogUtils.e("异常：" + e.toString());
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

    private void wxPay(final String body) {

        // The reply is parsed only if checkWchat calls back; here sign is an object whose fields
        // are copied one by one into the PayReq.
        AppUtil.checkWchat(this, new AppUtil.AppCheckCallback() {
            @Override
            public void callBack() {
                PayWxCallbackBean bean = GsonUtils.getGson().fromJson(body, PayWxCallbackBean.class);
                PayWxCallbackBean.SignBean signBean = bean.getSign();

                PayReq req = new PayReq();
                req.appId = signBean.getAppId();
                req.partnerId = signBean.getPartnerId();
                req.prepayId = signBean.getPrepayId();
                req.packageValue = signBean.getPackageValue();
                req.nonceStr = signBean.getNonceStr();
                req.timeStamp = signBean.getTimeStamp();
                req.sign = signBean.getSign();

                // Set before sendReq so that WXPayEntryActivity's static field already points at
                // this activity when the WeChat result arrives.
                WXPayEntryActivity.activity = OrderPayActivity.this;

                MyApplication.api.sendReq(req);
            }

        });
    }

    @Override
    public void wxPaySuccess() {
        super.wxPaySuccess();
        // The WeChat result ends the same way as the other success routes.
        paySuccess();
    }

    private void paySuccess() {
        // The wallet password dialog is closed before leaving, because it may still be open when
        // the server reports success.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        ActivityCollector.removeAll(MainActivity.class);
        CommonUtil.startIntentType(this, AllOrderActivity.class, 2);
    }

    private void alipay(final String body) {
        AppUtil.checkAli(this, new AppUtil.AppCheckCallback() {
            @Override
            public void callBack() {


                // Unlike the WeChat reply, sign is a plain string here and is passed straight to
                // payV2.
                PayAliCallbackBean bean = GsonUtils.getGson().fromJson(body, PayAliCallbackBean.class);
                final String sign = bean.getSign();

                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(OrderPayActivity.this);
                        // payV2 blocks until the Alipay flow ends, which is why it runs on the new
                        // thread started below and not on the UI thread.
                        final Map<String, String> result = alipay.payV2(sign, true);

                        // Toasts and navigation must run on the UI thread, so the result is posted
                        // back there.
                        OrderPayActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                PayResult payResult = new PayResult(result);
                                String resultStatus = payResult.getResultStatus();
                                // 判断resultStatus 为9000则代表支付成功
                                if (TextUtils.equals(resultStatus, "9000")) {
                                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                                    LogUtils.e("handleMessage: 已经支付成功，支付成功");
                                    ToastUtils.showShort("支付成功");
                                    paySuccess();
                                } else {
                                    // Status "6001" shows the cancel toast; any other status
                                    // string is shown as the toast text itself.
                                    if (TextUtils.equals(resultStatus, "6001")) {
                                        LogUtils.e("handleMessage: 已经取消支付");
                                        ToastUtils.showShort("支付取消");
                                    } else {
                                        LogUtils.e("handleMessage: 未知状态");
                                        ToastUtils.showShort(resultStatus);
                                    }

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

    @Override
    public void onPayPsdSuccess(String psd) {
        super.onPayPsdSuccess(psd);
        params.put("paypass", psd);
        submitOrder2();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_order_pay;
    }
}
