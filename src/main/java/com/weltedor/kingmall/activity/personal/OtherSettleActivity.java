/*
 * Checks out a single goods item bought outside the cart. initData turns the OtherOderBean JSON
 * into the unit price, spec text and fees, and fetches the default address. The delivery
 * checkboxes recompute the total through calculate on every change. Submit checks the delivery and
 * address, asks for a wallet password when wallet pay is chosen, and posts to the bargain or
 * flash-sale endpoint depending on whether a bargain id came in. A paid order, or a later online
 * or WeChat payment callback, ends in paySuccess, which opens the order list.
 */
package com.weltedor.kingmall.activity.personal;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.activity.order.AllOrderActivity;
import com.weltedor.kingmall.activity.personal.set.AddressListActivity;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.bean.GoodsDetailBean;
import com.weltedor.kingmall.bean.OtherOderBean;
import com.weltedor.kingmall.bean.UserAddrBean;
import com.weltedor.kingmall.bean.UserDefaultAddr;
import com.weltedor.kingmall.listener.onNormalRequestListener;
import com.weltedor.kingmall.main.MainActivity;
import com.weltedor.kingmall.utils.ActivityCollector;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.DialogUtil;
import com.weltedor.kingmall.utils.GlideUtils;
import com.weltedor.kingmall.utils.GsonUtils;
import com.weltedor.kingmall.utils.MyUrl;
import com.weltedor.kingmall.utils.OkGoUtils;
import com.weltedor.kingmall.utils.ToastUtils;
import com.weltedor.kingmall.utils.intent.IntentData;
import com.weltedor.kingmall.view.dialog.RadishDialog;


import java.math.BigDecimal;

/**
 * Checkout of one goods item bought outside the cart: a flash sale, or a bargain (the extra "id"
 * is then the bargain). The order travels as OtherOderBean JSON in "jsonStr".
 */
public class OtherSettleActivity extends BaseActivity {

    /**
     * OtherOderBean JSON from the caller; initData parses it first, and the other methods read the
     * parsed orderBean.
     */
    @IntentData
    private String jsonStr = "";
    /**
     * Bargain id; -1 means a flash sale. It chooses the endpoint in submit and the price fallback
     * in initData.
     */
    @IntentData
    private int id = -1;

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
    @BindView(R.id.iv_goods_image)
    ImageView ivGoodsImage;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_order_share)
    TextView tvOrderShare;
    @BindView(R.id.tv_goods_specification)
    TextView tvGoodsSpecification;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_number)
    TextView tvGoodsNumber;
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
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_home_price)
    TextView tvHomePrice;
    @BindView(R.id.cb_home)
    CheckBox cbHome;
    @BindView(R.id.linear_home)
    LinearLayout linearHome;
    @BindView(R.id.tv_store_price)
    TextView tvStorePrice;
    @BindView(R.id.cb_store)
    CheckBox cbStore;
    @BindView(R.id.tv_logitics_price)
    TextView tvLogiticsPrice;
    @BindView(R.id.cb_logitics)
    CheckBox cbLogitics;

    private OtherOderBean orderBean;
    private GoodsDetailBean.GoodsBean goods;
    /**
     * Chosen address id, -1 until the default address arrives or the user picks one; logistics
     * orders are refused while it is -1.
     */
    private int addId = -1;
    /**
     * Price of one unit, fixed in initData and multiplied by the count in calculate.
     */
    private double perPrice;
    /**
     * Wallet password dialog, kept so paySuccess can close it.
     */
    private RadishDialog dialog;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_other_settle;
    }

    @Override
    public void initView() {
        CommonUtil.initTitle(this, "结算", ll);
        // Wallet is the default payment, so submit asks for a password unless the user picks
        // another method.
        rgPay.check(R.id.rb_wallet);
        CompoundButton.OnCheckedChangeListener way = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // Store pickup and logistics exclude each other: checking one unchecks the other,
                // but unchecking leaves both off, which submit rejects. Home installation is
                // independent of both.
                if (checked && button == cbStore) {
                    cbLogitics.setChecked(false);
                } else if (checked && button == cbLogitics) {
                    cbStore.setChecked(false);
                }
                // Runs on every change, including the uncheck made just above, so the shown total
                // follows each box.
                calculate();
            }
        };
        cbHome.setOnCheckedChangeListener(way);
        cbStore.setOnCheckedChangeListener(way);
        cbLogitics.setOnCheckedChangeListener(way);
    }

    @Override
    public void initData() {
        orderBean = GsonUtils.getGson().fromJson(jsonStr, OtherOderBean.class);
        goods = orderBean.getBean();
        // Base price plus each chosen prop's add-on fee, e.g. 100 + 5 + 3 = 108; used only when no
        // price came in.
        double withProps = goods.getBasePrice();
        StringBuilder spec = new StringBuilder();
        if (orderBean.getPropBean() != null) {
            for (GoodsDetailBean.GoodsBean.PropsBean.PropBean prop : orderBean.getPropBean()) {
                withProps += prop.getAddFee();
                spec.append(prop.getGoodsPropVal()).append(' ');
            }
        }
        // The spec popup hands on the price it showed; a bargain hands on none ("0.0"): it is
        // ordered once cut to nothing, so only its postage is paid.
        perPrice = Double.parseDouble(orderBean.getPerPrice());
        // e.g. perPrice "0.0" with id -1 becomes the 108 computed above; with bargain id 12 it
        // stays 0.
        if (perPrice <= 0 && id == -1) {
            perPrice = withProps;
        }
        tvGoodsName.setText(goods.getGoodsName());
        tvGoodsSpecification.setText(spec.toString().trim());
        tvGoodsPrice.setText("￥" + perPrice);
        tvGoodsNumber.setText("X" + orderBean.getNum());
        GlideUtils.getInstance().loadCornerImage(this, goods.getGoodsMainImg(), SizeUtils.dp2px(4), ivGoodsImage);
        // A missing post fee shows as 0; store pickup always shows as free.
        tvLogiticsPrice.setText("￥" + (goods.getPostFee() == null ? 0 : goods.getPostFee()));
        tvStorePrice.setText("￥0.0");
        tvHomePrice.setText("￥" + orderBean.getInstallationFee());
        // The home-installation row is shown only when the order has a fee for it.
        linearHome.setVisibility(orderBean.getInstallationFee() > 0 ? View.VISIBLE : View.GONE);
        // Checking logistics fires the listener, which runs calculate. This comes after orderBean,
        // goods and perPrice are set because calculate reads all three.
        cbLogitics.setChecked(true);
        OkGoUtils.normalRequest(MyUrl.getUserDefaultAddr, null, new onNormalRequestListener() {
            @Override
            public void onSuccess(String data, int status) {
                UserDefaultAddr defaultAddr = GsonUtils.getGson().fromJson(data, UserDefaultAddr.class);
                // Without a default address, addId stays -1 until the user picks one.
                if (status == 0 && defaultAddr.getDefaultAddr() != null) {
                    showAddress(defaultAddr.getDefaultAddr());
                }
            }

            @Override
            public void onError(Response<String> response) {
            }
        });
    }

    private void showAddress(UserAddrBean addr) {
        addId = addr.getAddrId();
        tvName.setText("收货人：" + addr.getReceiver());
        // The concatenation turns the telephone into text whatever its type.
        tvPhone.setText("" + addr.getTelephone());
        tvAddress.setText("收货地址：" + addr.getRegion() + addr.getAddress());
    }

    /** The goods, with the postage when sent by logistics and the fee when installed at home. */
    private double calculate() {
        // Double.toString hands BigDecimal the short decimal form, so 19.9 × 3 gives exactly 59.7
        // rather than the long expansion of the binary value.
        BigDecimal total = new BigDecimal(Double.toString(perPrice)).multiply(new BigDecimal(orderBean.getNum()));
        // A null post fee adds nothing, matching the 0 shown on screen.
        if (cbLogitics.isChecked() && goods.getPostFee() != null) {
            total = total.add(new BigDecimal(Double.toString(goods.getPostFee())));
        }
        if (cbHome.isChecked()) {
            total = total.add(new BigDecimal(Double.toString(orderBean.getInstallationFee())));
        }
        // Rounded half up to cents, e.g. 59.7 + 5 + 10 = 74.70, shown as ¥74.7; the same value is
        // sent as orderFee.
        double money = total.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        tvMoney.setText("¥" + money);
        return money;
    }

    @OnClick({R.id.rl_address, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_address:
                // The picked address comes back through onActivityResult.
                CommonUtil.startIntentType(this, AddressListActivity.class, AddressListActivity.TYPE_PICK);
                break;
            case R.id.tv_submit:
                if (!cbStore.isChecked() && !cbLogitics.isChecked()) {
                    ToastUtils.showShortToast(this, "请选择配送方式");
                    return;
                }
                // An address is required only for logistics; store pickup may go ahead with addId
                // -1.
                if (cbLogitics.isChecked() && addId == -1) {
                    ToastUtils.showShortToast(this, "请填写收货地址！");
                    return;
                }
                if (rgPay.getCheckedRadioButtonId() == R.id.rb_wallet) {
                    // Submit waits for the password entered in this dialog.
                    dialog = DialogUtil.showDialogWalletPay(this, new DialogUtil.OnWalletPayDialogCallBack() {
                        @Override
                        public void callBack(RadishDialog dialog, View v, String psd) {
                            submit(psd);
                        }
                    });
                } else {
                    // Other payments send no password; an empty psd skips the paypass field.
                    submit("");
                }
                break;
        }
    }

    private void submit(String psd) {
        HttpParams params = new HttpParams();
        // Only a bargain sends haggleId; the same check chooses the endpoint below.
        if (id != -1) {
            params.put("haggleId", id);
        }
        params.put("goodsId", goods.getGoodsId());
        params.put("goodsNum", orderBean.getNum());
        StringBuilder propIds = new StringBuilder();
        if (orderBean.getPropBean() != null) {
            for (GoodsDetailBean.GoodsBean.PropsBean.PropBean prop : orderBean.getPropBean()) {
                // Comma-joins the prop ids with no leading comma, e.g. 3 then 7 gives "3,7"; no
                // props gives an empty string.
                propIds.append(propIds.length() == 0 ? "" : ",").append(prop.getGoodsPropId());
            }
        }
        params.put("goodsPropIds", propIds.toString());
        params.put("addrId", addId);
        // 2 for store pickup, 1 otherwise, which after the submit checks means logistics.
        params.put("postType", cbStore.isChecked() ? 2 : 1);
        params.put("installationType", cbHome.isChecked() ? 1 : 0);
        params.put("userRemark", etRemark.getText().toString().trim());
        // Alipay is 1 and WeChat 2; union pay and wallet both send 3.
        params.put("payType", rgPay.getCheckedRadioButtonId() == R.id.rb_ali ? 1 : rgPay.getCheckedRadioButtonId() == R.id.rb_wchat ? 2 : 3);
        // Recomputed now so the fee matches the boxes at the moment of submit.
        params.put("orderFee", calculate());
        if (!TextUtils.isEmpty(psd)) {
            params.put("paypass", psd);
        }
        OkGoUtils.progressRequest(id != -1 ? MyUrl.submitHaggleOrder : MyUrl.submitFlashSaleOrder, this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String result, int code) {
                // Code 1 goes straight to paySuccess. Code 0 hands the result and the chosen
                // method to payOnline, whose callback calls paySuccess. Other codes do nothing.
                if (code == 1) {
                    paySuccess();
                } else if (code == 0) {
                    payOnline(result, rgPay.getCheckedRadioButtonId(), new Runnable() {
                        @Override
                        public void run() {
                            paySuccess();
                        }
                    });
                }
            }

            @Override
            public void onError(Response<String> response) {
            }
        });
    }

    /**
     * Base-class hook after a WeChat payment; it ends the checkout the same way as a direct
     * success.
     */
    @Override
    public void wxPaySuccess() {
        super.wxPaySuccess();
        paySuccess();
    }

    private void paySuccess() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        ToastUtils.showShortToast(this, "支付成功");
        // MainActivity is passed to ActivityCollector.removeAll before the order list opens; the
        // list opens with type 3 for store pickup and 2 for logistics.
        ActivityCollector.removeAll(MainActivity.class);
        CommonUtil.startIntentType(this, AllOrderActivity.class, cbStore.isChecked() ? 3 : 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted; result code 1 with a "bean" extra carries the address
        // picked in AddressListActivity.
        if (resultCode == 1 && data != null) {
            UserAddrBean addr = (UserAddrBean) data.getSerializableExtra("bean");
            if (addr != null) {
                showAddress(addr);
            }
        }
    }
}
