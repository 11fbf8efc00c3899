/*
 * Checkout screen that turns a cart passed in as JSON into a submitted and paid order. initData
 * parses the cart, fills the per-shop list and loads the user's default address. The adapter's
 * callback keeps the payable total up to date as the user picks options for each shop. Submitting
 * builds a SubmitOrderBean, asks for a wallet password when the wallet is selected, and posts the
 * order. From the server's reply the screen either finishes at once or hands off to Alipay or
 * WeChat Pay. Every success path ends in paySuccess, which opens the order list. cartBean,
 * submitOrderBean, addId and totalMoney are shared across these steps.
 */
package com.weltedor.kingmall.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.weltedor.kingmall.activity.order.AllOrderActivity;
import com.weltedor.kingmall.activity.personal.set.AddressListActivity;
import com.weltedor.kingmall.adapter.SettleAdapter;
import com.weltedor.kingmall.app.MyApplication;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.bean.PayAliCallbackBean;
import com.weltedor.kingmall.bean.PayResult;
import com.weltedor.kingmall.bean.PayWxCallbackBean;
import com.weltedor.kingmall.bean.SettleCartBean;
import com.weltedor.kingmall.bean.SubmitOrderBean;
import com.weltedor.kingmall.bean.UserAddrBean;
import com.weltedor.kingmall.bean.UserDefaultAddr;
import com.weltedor.kingmall.listener.onNormalRequestListener;
import com.weltedor.kingmall.main.MainActivity;
import com.weltedor.kingmall.utils.ActivityCollector;
import com.weltedor.kingmall.utils.AppUtil;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.DialogUtil;
import com.weltedor.kingmall.utils.GsonUtils;
import com.weltedor.kingmall.utils.OkGoUtils;
import com.weltedor.kingmall.utils.intent.IntentData;
import com.weltedor.kingmall.view.MyListView;
import com.weltedor.kingmall.view.dialog.RadishDialog;
import com.weltedor.kingmall.wxapi.WXPayEntryActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SettleActivity extends BaseActivity {
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rv_goods)
    MyListView rvGoods;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;

    @BindView(R.id.rb_wchat)
    RadioButton rbWchat;
    @BindView(R.id.rb_ali)
    RadioButton rbAli;
    @BindView(R.id.rb_wallet)
    RadioButton rbWallet;
    @BindView(R.id.rb_union)
    RadioButton rbUnion;
    @BindView(R.id.rg_pay)
    RadioGroup rgpay;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private SettleAdapter settleAdapter;
    @IntentData
    String jsonStr = "";
    private SettleCartBean cartBean;
    /**
     * Created again on each submit. submitOrder2, paySuccess and onPayPsdSuccess all read it, so
     * they depend on submitOrder having run first.
     */
    private SubmitOrderBean submitOrderBean;
    private RadishDialog dialog;
    /**
     * -1 means no address has been chosen yet. It is set from the default-address request or from
     * the address picker's result.
     */
    private int addId = -1;
    private double totalMoney;//整个订单支付的总金额
    /**
     * Becomes true only after the adapter reports a per-shop recalculation. Until then submitOrder
     * refuses to continue.
     */
    private boolean isSelectConsumptionPatterns = false;

    @Override
    public void initView() {
        CommonUtil.initTitle(this, "结算", ll);
        settleAdapter = new SettleAdapter(this, new SettleAdapter.OnShopItemClickListener() {
            @Override
            public void calculationPrice(int position, SettleCartBean.ShopGoodsBean shopGoodsBean) {
                isSelectConsumptionPatterns = true;
                // A position outside the shop list is ignored. Otherwise that shop's entry is
                // replaced and the total is recomputed.
                if (cartBean != null && cartBean.getShopGoods() != null && cartBean.getShopGoods().size() > position) {
                    cartBean.getShopGoods().set(position, shopGoodsBean);
                    calculationTotalMoney();
                }
            }
        });
        rvGoods.setAdapter(settleAdapter);
        initListener();
        // Alipay is the preselected payment method.
        rgpay.check(R.id.rb_ali);

    }

    /**
     * Sets the goods list's height directly in pixels and writes the changed params back.
     */
    public void setRecycle(int height) {
        ViewGroup.LayoutParams layoutParams = rvGoods.getLayoutParams();
        layoutParams.height = height;
        rvGoods.setLayoutParams(layoutParams);
    }

    @Override
    public void initData() {
        if (!TextUtils.isEmpty(jsonStr)) {
            cartBean = GsonUtils.getGson().fromJson(jsonStr, SettleCartBean.class);
            if (cartBean != null) {
                if (cartBean.getShopGoods() != null) {
                    settleAdapter.setList(cartBean.getShopGoods());
                }
                calculationTotalMoney();
            }
        }
        // Only errorCode 0 with a non-null address fills the header and addId. A request error
        // changes nothing, so addId stays -1.
        OkGoUtils.normalRequest("shopCar/getUserDefaultAddr", null, new onNormalRequestListener() {
            @Override
            public void onSuccess(String success, int errorCode) {
                if (errorCode == 0) {
                    UserDefaultAddr defaultAddr = GsonUtils.getGson().fromJson(success, UserDefaultAddr.class);
                    if (defaultAddr != null && defaultAddr.getDefaultAddr() != null) {
                        UserAddrBean bean = defaultAddr.getDefaultAddr();
                        tvName.setText("收货人：" + bean.getReceiver());
                        tvAddress.setText("收货地址：" + bean.getRegion() + bean.getAddress());
                        tvPhone.setText("" + bean.getTelephone());
                        addId = bean.getAddrId();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }

    /**
     * For each shop, the total adds postage when postType is 1 and subtracts the points and
     * balance deductions the user selected. It also adds the installation fee when
     * installationType is 1. The cart's totalFee is added last. Example: totalFee 100, postage 10
     * and a 5.50 points deduction give 104.50. A negative result becomes 0, and anything else is
     * rounded half-up to two decimals.
     */
    public void calculationTotalMoney() {
        LogUtils.e("计算价格");
        if (cartBean.getShopGoods() == null) {
            return;
        }
        BigDecimal big = new BigDecimal(0);
        for (int i = 0; i < cartBean.getShopGoods().size(); i++) {
            SettleCartBean.ShopGoodsBean bean = cartBean.getShopGoods().get(i);
            if (bean.getPostType() == 1)//表示不包邮的状态，就需要加邮费
            {
                big = big.add(new BigDecimal(bean.getPostFee()));
            }
            if (bean.isScoreFeeSelect()) {//如果积分可以抵扣
                big = big.subtract(new BigDecimal(bean.getScoreRealFee()));
            }
            if (bean.isYueFeeSelect()) {//如果选择余额抵扣
                big = big.subtract(new BigDecimal(bean.getYueDeductFee()));
            }
            if (bean.getInstallationType() == 1)//需要加安装费用
            {
                big = big.add(new BigDecimal(bean.getInstallationFee()));
            }
        }

        big = big.add(new BigDecimal(cartBean.getTotalFee()));
        if (big.doubleValue() < 0) {
            totalMoney = 0;
        } else {
            totalMoney = big.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        }
        // This shown value is also what submitOrder2 sends as orderFee.
        tvMoney.setText("¥" + totalMoney);
    }


    @OnClick({R.id.rl_address, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_address:
                // Opens the address list in pick mode. The chosen address comes back through
                // onActivityResult.
                CommonUtil.startIntentType(this, AddressListActivity.class, AddressListActivity.TYPE_PICK);
                break;
            case R.id.tv_submit:
                submitOrder();
                break;
        }
    }

    private void submitOrder() {
        if (cartBean != null) {
            boolean isPost = false;
            if (!isSelectConsumptionPatterns) {
                ToastUtils.showShort("请选择消费方式");
                return;
            }
            submitOrderBean = new SubmitOrderBean();
            String scId = "";
            // Collects cart-row ids only when code is 0, meaning the order came from the cart. It
            // also notes whether any shop needs shipping.
            for (int i = 0; i < cartBean.getShopGoods().size(); i++) {
                SettleCartBean.ShopGoodsBean goodsBean = cartBean.getShopGoods().get(i);
                for (int y = 0; y < goodsBean.getGoods().size(); y++) {
                    SettleCartBean.ShopGoodsBean.GoodsBean goods = goodsBean.getGoods().get(y);
                    if (cartBean.getCode() == 0)//0代表是从购物车过来的，1表示直接提交的
                    {
                        // Ids 11 and 12 build "11,12,", and the check below strips the trailing
                        // comma to give "11,12".
                        scId = scId + goods.getShopCarId() + ",";
                    }

                }
                if (goodsBean.isPost()) {
                    isPost = true;
                }
            }

            // An address is required only when at least one shop needs shipping.
            if (isPost) {
                if (addId == -1) {
                    com.weltedor.kingmall.utils.ToastUtils.showShortToast(this, "请填写收货地址！");
                    return;
                }
                submitOrderBean.setAddrId(addId + "");
            }
            // For direct orders (code 1) scId stays empty, so shopCarIds is never set.
            if (scId.length() > 1) {
                submitOrderBean.setShopCarIds(scId.substring(0, scId.length() - 1));
            }
            // With the wallet selected, the password dialog comes first and submitOrder2 runs from
            // its callback. Any other method submits at once.
            if (rgpay.getCheckedRadioButtonId() == R.id.rb_wallet) {
                dialog = DialogUtil.showDialogWalletPay(this, new DialogUtil.OnWalletPayDialogCallBack() {
                    @Override
                    public void callBack(RadishDialog dialog, View view, String psd) {
                        submitOrderBean.setPaypass(psd);
                        submitOrder2();
                    }
                });
            } else {
                submitOrder2();
            }
        }
    }

    private void submitOrder2() {
        // Pay type codes: Alipay gives 1, WeChat gives 2, and any other choice (wallet or bank
        // card) gives 3.
        submitOrderBean.setPayType((rgpay.getCheckedRadioButtonId() == R.id.rb_ali ? 1 : rgpay.getCheckedRadioButtonId() == R.id.rb_wchat ? 2 : 3) + "");
        submitOrderBean.setOrderFee(totalMoney + "");
        List<SubmitOrderBean.ShopsBean> listShops = new ArrayList<>();
        String[] remarkList = settleAdapter.getRemarkList();
        for (int i = 0; i < cartBean.getShopGoods().size(); i++) {
            // The adapter's remarks are copied by position onto each shop. A missing or null
            // remark leaves the shop's current remark unchanged.
            if (remarkList != null && remarkList.length > i && remarkList[i] != null) {
                cartBean.getShopGoods().get(i).setRemark(remarkList[i]);
            }
            listShops.add(new SubmitOrderBean.ShopsBean(cartBean.getShopGoods().get(i)));
        }
        submitOrderBean.setShops(listShops);

        HttpParams httpParams = new HttpParams();
        // The whole order goes to the server as JSON in a single "order" form parameter.
        httpParams.put("order", GsonUtils.getGson().toJson(submitOrderBean));
        OkGoUtils.progressRequest("order/submitOrder", this, httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(String success, int errorCode) {
                // errorCode 0 with an empty sign is treated as paid. With a sign, the payment SDK
                // matching the selected button is called. errorCode 1 is also treated as paid, and
                // any other code does nothing. A missing "sign" key throws JSONException, which is
                // only printed.
                switch (errorCode) {
                    case 0:
                        try {
                            JSONObject jsonObject = new JSONObject(success);
                            String sign = jsonObject.getString("sign");
                            if (TextUtils.isEmpty(sign)) {
                                paySuccess();
                            } else {
                                if (rgpay.getCheckedRadioButtonId() == R.id.rb_ali) {
                                    alipay(success);
                                } else if (rgpay.getCheckedRadioButtonId() == R.id.rb_wchat) {
                                    wxPay(success);
                                } else {
                                    ToastUtils.showShort("暂不支持银行卡支付");
                                }
                            }
                        } catch (JSONException e) {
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

    /**
     * Runs once AppUtil.checkWchat invokes its callback. The PayReq is built from the sign object
     * in the server reply. Before the request is sent through MyApplication.api, the static
     * WXPayEntryActivity.activity is set to this screen.
     */
    private void wxPay(final String success) {
        AppUtil.checkWchat(this, new AppUtil.AppCheckCallback() {
            @Override
            public void callBack() {
                PayWxCallbackBean.SignBean signBean = GsonUtils.getGson().fromJson(success, PayWxCallbackBean.class).getSign();
                //调起微信支付
                PayReq request = new PayReq();
                request.appId = signBean.getAppId();
                request.partnerId = signBean.getPartnerId();
                request.prepayId = signBean.getPrepayId();
                request.packageValue = signBean.getPackageValue();
                request.nonceStr = signBean.getNonceStr();
                request.timeStamp = signBean.getTimeStamp();
                request.sign = signBean.getSign();
                WXPayEntryActivity.activity = SettleActivity.this;
                MyApplication.api.sendReq(request);
            }
        });

    }

    /**
     * Finishing a WeChat payment takes the same success path as the other payment methods.
     */
    @Override
    public void wxPaySuccess() {
        super.wxPaySuccess();
        paySuccess();
    }

    /**
     * payV2 blocks, so it runs on a new thread, and the result is posted back with runOnUiThread
     * before the UI is touched. Status "9000" counts as paid and "6001" as cancelled. Any other
     * status is shown as is in a toast.
     */
    private void alipay(final String success) {
        AppUtil.checkAli(this, new AppUtil.AppCheckCallback() {
            @Override
            public void callBack() {
                //获取sign
                final String signStr = GsonUtils.getGson().fromJson(success, PayAliCallbackBean.class).getSign();
                //调起支付
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask aliPay = new PayTask(SettleActivity.this);
                        final Map<String, String> result = aliPay.payV2(signStr, true);//这里即是支付的结果
                        Runnable uiRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayResult payResult = new PayResult(result);
                                String resultStatus = payResult.getResultStatus();
                                if (TextUtils.equals(resultStatus, "9000")) {
                                    ToastUtils.showShort("支付成功");
                                    paySuccess();
                                } else if (TextUtils.equals(resultStatus, "6001")) {
                                    ToastUtils.showShort("支付取消");
                                } else {
                                    ToastUtils.showShort(resultStatus);
                                }
                            }
                        };
                        runOnUiThread(uiRunnable);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();

            }
        });
    }

    /**
     * Closes the wallet password dialog if it is open, then opens the order list. Only the first
     * shop's postType picks the tab: 1 opens type 2, anything else opens type 3.
     */
    private void paySuccess() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        com.weltedor.kingmall.utils.ToastUtils.showShortToast(this, "支付成功");
        ActivityCollector.removeAll(MainActivity.class);
        if (1 == submitOrderBean.getShops().get(0).getPostType()) {//不包邮
            CommonUtil.startIntentType(this, AllOrderActivity.class, 2);
        } else {//包邮
            CommonUtil.startIntentType(this, AllOrderActivity.class, 3);
        }
    }

    /**
     * A second route for the wallet password. It stores the password and resubmits, which needs
     * submitOrderBean from an earlier submitOrder.
     */
    @Override
    public void onPayPsdSuccess(String psd) {
        super.onPayPsdSuccess(psd);
        submitOrderBean.setPaypass(psd);
        submitOrder2();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with code 1 and a "bean" extra replaces the address, whatever the request
        // code. This path reads getId, while the default address uses getAddrId.
        if (resultCode == 1 && data != null) {
            UserAddrBean bean = (UserAddrBean) data.getSerializableExtra("bean");
            if (bean != null) {
                addId = bean.getId();
                tvName.setText("" + bean.getReceiver());
                tvAddress.setText(bean.getRegion() + bean.getAddress());
                tvPhone.setText("" + bean.getTelephone());
            }
        }
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_settle;
    }

    private void initListener() {

    }
}
