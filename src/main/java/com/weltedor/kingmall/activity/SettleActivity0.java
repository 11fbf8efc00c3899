/*
 * Checkout screen: initData parses the cart JSON in jsonStr into cartBean, fills the goods list
 * and loads the default address into the header and addId. The adapter reports shop edits through
 * calculationPrice, which writes each shop back into cartBean and recomputes totalMoney. Tapping
 * submit runs submitOrder, which checks the address and collects cart ids, asks for a wallet
 * password when needed, and then calls submitOrder2 to add pay type, fee, remarks and shops and
 * post the order. The response either ends at once in paySuccess or launches Alipay or WeChat,
 * whose success paths also end in paySuccess.
 */
package com.weltedor.kingmall.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.activity.order.AllOrderActivity;
import com.weltedor.kingmall.activity.personal.set.AddressListActivity;
import com.weltedor.kingmall.adapter.SettleAdapter0;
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
import com.weltedor.kingmall.utils.ToastUtils;
import com.weltedor.kingmall.utils.intent.IntentData;
import com.weltedor.kingmall.view.dialog.RadishDialog;
import com.weltedor.kingmall.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SettleActivity0 extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.rb_ali)
    RadioButton rbAli;
    @BindView(R.id.rb_wchat)
    RadioButton rbWchat;
    @BindView(R.id.rb_union)
    RadioButton rbUnion;
    @BindView(R.id.rb_wallet)
    RadioButton rbWallet;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.rg_pay)
    RadioGroup rgpay;

    /**
     * Serialized SettleCartBean; initData parses it only when it is non-empty, so an empty value
     * leaves cartBean null and the list empty.
     */
    @IntentData
    String jsonStr = "";

    private SettleAdapter0 settleAdapter;
    /**
     * Parsed cart shared by pricing and submission; the adapter callback replaces its shop entries
     * in place, so submitOrder2 sends the edited state.
     */
    private SettleCartBean cartBean;
    /**
     * -1 means no address; submitOrder refuses to submit while any shop needs postage and this is
     * still -1. It is set by the default-address request or by the address picker result.
     */
    private int addId = -1;
    /**
     * Last result of calculationTotalMoney, never below 0, sent as orderFee; it stays 0 until that
     * method has run.
     */
    private double totalMoney;
    /**
     * Wallet password dialog, kept so paySuccess can dismiss it.
     */
    private RadishDialog payDialog;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_settle0;
    }

    @Override
    public void initView() {
        CommonUtil.initTitle(this, "结算", ll);
        rvGoods.setLayoutManager(new LinearLayoutManager(this));

        settleAdapter = new SettleAdapter0(this, new SettleAdapter0.OnShopItemClickListener() {
            @Override
            public void calculationPrice(int position, SettleCartBean.ShopGoodsBean shopGoodsBean) {
                // The size check keeps an out-of-range position from throwing in set; a null cart
                // or shop list turns the change into a no-op.
                if (cartBean != null && cartBean.getShopGoods() != null && cartBean.getShopGoods().size() > position) {
                    cartBean.getShopGoods().set(position, shopGoodsBean);
                    calculationTotalMoney();
                }
            }
        });
        rvGoods.setAdapter(settleAdapter);
        //设置listener
        initListener();
        // Alipay is preselected, so submitOrder2 sends pay type 1 unless the user picks another
        // method.
        rgpay.check(R.id.rb_ali);

    }

    /**
     * Forces the goods RecyclerView to the given height in pixels by replacing its layout height.
     */
    public void setRecycle(int height){
        LogUtils.e("高度："+height);
        ViewGroup.LayoutParams layoutParams = rvGoods.getLayoutParams();
        layoutParams.height = height;
        rvGoods.setLayoutParams(layoutParams);
    }

    @Override
    public void initData() {
        LogUtils.e("jsonStr:" + jsonStr);
        if (!TextUtils.isEmpty(jsonStr)) {
            cartBean = GsonUtils.getGson().fromJson(jsonStr, SettleCartBean.class);
            if (cartBean != null && cartBean.getShopGoods() != null) {
                // Only the shop list goes to the adapter; no total is computed here, so tvMoney
                // keeps its layout text until the adapter calls calculationPrice.
                settleAdapter.setNewData(cartBean.getShopGoods());
            }
        }
        // The default address is loaded on every initData. Only status 0 is handled as
        // success, and errors are ignored, which leaves addId at -1.
        OkGoUtils.normalRequest("shopCar/getUserDefaultAddr", null, new onNormalRequestListener() {
            @Override
            public void onSuccess(String json, int status) {
                if (status == 0) {
                    UserDefaultAddr defaultAddr = GsonUtils.getGson().fromJson(json, UserDefaultAddr.class);
                    if (defaultAddr != null && defaultAddr.getDefaultAddr() != null) {
                        UserAddrBean addrBean = defaultAddr.getDefaultAddr();
                        tvName.setText("收货人：" + addrBean.getReceiver());
                        tvAddress.setText("收货地址：" + addrBean.getRegion() + addrBean.getAddress());
                        tvPhone.setText("" + addrBean.getTelephone());

                        // Stored so submitOrder can attach it as addrId.
                        addId = addrBean.getAddrId();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }


    /**
     * 计算总价
     */
    public void calculationTotalMoney() {
        LogUtils.e("计算价格");
        if (cartBean.getShopGoods() != null) {
            // Per shop, postage is added when the shop ships, then the selected score and balance
            // deductions are subtracted.
            double totalPost = 0;//邮费减去各项抵扣
            for (int i = 0; i < cartBean.getShopGoods().size(); i++) {
                SettleCartBean.ShopGoodsBean shopGoodsBean = cartBean.getShopGoods().get(i);
                if (shopGoodsBean.isPost()) {
                    totalPost += shopGoodsBean.getPostFee();
                }
                if (shopGoodsBean.isScoreFeeSelect()) {
                    totalPost -= shopGoodsBean.getScoreRealFee();
                }
                if (shopGoodsBean.isYueFeeSelect()) {
                    totalPost = totalPost - shopGoodsBean.getYueDeductFee();
                }
            }

            // Example: totalFee 100 and one shop with postFee 10 and a selected score deduction of
            // 15 give totalPost = 10 - 15 = -5, so totalMoney = 95; deductions larger than the
            // whole amount are clamped to 0 below.
            totalMoney = cartBean.getTotalFee() + totalPost;//加邮费
            if (totalMoney < 0) {
                totalMoney = 0;
            }
            // Default double formatting, so 95 is shown as ¥95.0.
            tvMoney.setText("¥" + totalMoney);
        }
    }


    @OnClick({R.id.rl_address, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_address:
                // The picked address comes back through onActivityResult.
                CommonUtil.startIntentType(this, AddressListActivity.class, AddressListActivity.TYPE_PICK);
                break;
            case R.id.tv_submit:
                submitOrder();

                break;
        }
    }

    private SubmitOrderBean submitOrderBean;

    private void submitOrder() {
        if (cartBean != null) {
            submitOrderBean = new SubmitOrderBean();
            boolean isPost = false;
            // Built as "a,b,c," with a trailing comma that is stripped below.
            String shopCarId = "";
            for (int i = 0; i < cartBean.getShopGoods().size(); i++) {
                SettleCartBean.ShopGoodsBean goodsBean = cartBean.getShopGoods().get(i);

                for (int j = 0; j < goodsBean.getGoods().size(); j++) {
                    SettleCartBean.ShopGoodsBean.GoodsBean goods = goodsBean.getGoods().get(j);
                    //添加此信息通知服务器清除购物车
                    if (cartBean.getCode() == 0) {
                        // Cart ids are collected only when the cart's code is 0; otherwise
                        // shopCarIds is never set.
                        shopCarId = shopCarId + goods.getShopCarId() + ",";
                    }

                }
                // One shop that needs postage is enough to require an address for the whole order.
                if (goodsBean.isPost()) {
                    isPost = true;
                }

            }
            if (isPost) {
                if (addId == -1) {
                    ToastUtils.showShortToast(this, "请填写收货地址！");
                    return;
                } else {
                    submitOrderBean.setAddrId(addId + "");
                }
            }
            // Length above 1 means at least one id plus its comma, e.g. "12," becomes "12"; with
            // no ids the field stays unset.
            if (shopCarId.length() > 1) {
                shopCarId = shopCarId.substring(0, shopCarId.length() - 1);
                submitOrderBean.setShopCarIds(shopCarId);
            }

            // Wallet payment waits for the password dialog, whose callback stores the password and
            // continues with submitOrder2; other methods continue at once.
            if (rgpay.getCheckedRadioButtonId() == R.id.rb_wallet) {
                payDialog = DialogUtil.showDialogWalletPay(SettleActivity0.this, new DialogUtil.OnWalletPayDialogCallBack() {
                    @Override
                    public void callBack(RadishDialog dialog, View view, String payPsd) {
                        submitOrderBean.setPaypass(payPsd);
                        submitOrder2();

                    }
                });
            } else {
                submitOrder2();
            }

        }
    }

    private void submitOrder2() {
        // Mapping: Alipay 1, WeChat 2, anything else (union or wallet) 3.
        String zfType = "";
        if (rgpay.getCheckedRadioButtonId() == R.id.rb_ali) {
            zfType = "1";
        } else if (rgpay.getCheckedRadioButtonId() == R.id.rb_wchat) {
            zfType = "2";
        } else {
            zfType = "3";
        }
        submitOrderBean.setPayType(zfType);
        submitOrderBean.setOrderFee("" + totalMoney);
        List<SubmitOrderBean.ShopsBean> shopsBeans = new ArrayList<>();
        List<EditText> editTextList = settleAdapter.getEditTextList();
        // Remarks are copied by index from the adapter's EditTexts into each shop before ShopsBean
        // wraps it; a shop with no matching EditText keeps its earlier remark.
        for (int i = 0; i < cartBean.getShopGoods().size(); i++) {
            if (editTextList != null && editTextList.size() > i) {
                if (editTextList.get(i).getText() != null) {
                    cartBean.getShopGoods().get(i).setRemark(editTextList.get(i).getText().toString().trim());
                }
            }
            shopsBeans.add(new SubmitOrderBean.ShopsBean(cartBean.getShopGoods().get(i)));
        }
        submitOrderBean.setShops(shopsBeans);
        HttpParams httpParams = new HttpParams();
        // The whole order goes to the server as one JSON string under the "order" key.
        httpParams.put("order", GsonUtils.getGson().toJson(submitOrderBean));

        OkGoUtils.progressRequest("order/submitOrder", SettleActivity0.this, httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(String json, int status) {
                // status 1 is treated as paid outright. With type 0 the response sign decides
                // whether an external payment app is needed.
                if (status == 1) {
                    paySuccess();
                } else if (status == 0) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // getString throws JSONException when sign is absent; the catch only logs,
                        // so the screen stays as it is.
                        String sign = jsonObject.getString("sign");
                        if (TextUtils.isEmpty(sign)) {//没有签名，无需拉起支付
                            paySuccess();
                            return;
                        } else if(rgpay.getCheckedRadioButtonId() == R.id.rb_ali) {//支付宝
                            alipay(json);
                        } else if (rgpay.getCheckedRadioButtonId() == R.id.rb_wchat) {
                            wxPay(json);
                        }else{
                            // With a sign but a method other than Alipay or WeChat, the order is
                            // treated as paid.
                            paySuccess();
                        }
                    } catch (JSONException e) {
                        LogUtils.e("异常：" + e.toString());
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
     * 调用微信支付
     */
    private void wxPay(final String json) {
        // Runs only after the WeChat check passes; copies the response's sign object into a PayReq
        // field by field and sends it through the shared API, with the outcome arriving later
        // through wxPaySuccess.
        AppUtil.checkWchat(SettleActivity0.this, new AppUtil.AppCheckCallback() {
            @Override
            public void callBack() {
                PayWxCallbackBean wxCallbackBean = GsonUtils.getGson().fromJson(json, PayWxCallbackBean.class);
                PayWxCallbackBean.SignBean signBean = wxCallbackBean.getSign();
                PayReq req = new PayReq();
                req.appId = signBean.getAppId();
                req.partnerId = signBean.getPartnerId();
                req.prepayId = signBean.getPrepayId();
                req.packageValue = signBean.getPackageValue();
                req.nonceStr = signBean.getNonceStr();
                req.timeStamp = signBean.getTimeStamp();
                req.sign = signBean.getSign();
                // The static reference is set before sendReq.
                WXPayEntryActivity.activity = SettleActivity0.this;
                MyApplication.api.sendReq(req);
            }
        });

    }

    @Override
    public void wxPaySuccess() {
        super.wxPaySuccess();
        paySuccess();
    }

    /**
     * 调用支付宝
     */
    private void alipay(final String json) {
        AppUtil.checkAli(SettleActivity0.this, new AppUtil.AppCheckCallback() {
            @Override
            public void callBack() {
                PayAliCallbackBean aliCallbackBean = GsonUtils.getGson().fromJson(json, PayAliCallbackBean.class);
                // The response's sign string is the order string handed to PayTask.
                final String orderInfo = aliCallbackBean.getSign();   // 订单信息

                //开启线程进行 调用支付宝接口
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        // payV2 runs on the new thread started below, and its result is posted
                        // back with runOnUiThread because the handler shows toasts and opens
                        // screens.
                        PayTask alipay = new PayTask(SettleActivity0.this);
                        Map<String, String> result = alipay.payV2(orderInfo, true);

                        final Map<String, String> finalResult = result;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                PayResult payResult = new PayResult(finalResult);
                                String resultStatus = payResult.getResultStatus();
                                // Only "9000" leads to paySuccess; "6001" and any other value only
                                // show a toast and leave the user on this screen.
                                if (TextUtils.equals(resultStatus, "9000")) {
                                    LogUtils.e("handleMessage: 已经支付成功，支付成功");
                                    com.blankj.utilcode.util.ToastUtils.showShort("支付成功");
                                    paySuccess();
                                } else if (TextUtils.equals(resultStatus, "6001")) {
                                    LogUtils.e("handleMessage: 已经取消支付");
                                    com.blankj.utilcode.util.ToastUtils.showShort("支付取消");
                                } else {
                                    LogUtils.e("handleMessage: 未知状态");
                                    com.blankj.utilcode.util.ToastUtils.showShort(resultStatus);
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
     * 支付成功
     */
    private void paySuccess() {
        // Closes the wallet dialog if it is still open before leaving.
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
        ToastUtils.showShortToast(SettleActivity0.this, "支付成功");
        ActivityCollector.removeAll(MainActivity.class);
        // The order list type depends only on the first shop's postType: 1 opens type 2, any other
        // value opens type 3.
        if (1 == submitOrderBean.getShops().get(0).getPostType()) {
            CommonUtil.startIntentType(SettleActivity0.this, AllOrderActivity.class, 2);
        } else {
            CommonUtil.startIntentType(SettleActivity0.this, AllOrderActivity.class, 3);
        }
    }

    @Override
    public void onPayPsdSuccess(String payPsd) {
        super.onPayPsdSuccess(payPsd);
        submitOrderBean.setPaypass(payPsd);
        submitOrder2();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 with data carries a picked address under the "bean" extra; it
        // replaces addId and the header, and this text has no labels, unlike the default-address
        // display.
        if (resultCode == 1 && data != null) {
            UserAddrBean addrBean = (UserAddrBean) data.getSerializableExtra("bean");
            if (addrBean != null) {
                addId = addrBean.getId();
                tvName.setText("" + addrBean.getReceiver());
                tvAddress.setText(addrBean.getRegion() + addrBean.getAddress());
                tvPhone.setText("" + addrBean.getTelephone());
            }
        }
    }

    private void initListener() {

    }
}
