/*
 * Lets the user buy a VIP plan. initView sets up the plan list and preselects wallet payment.
 * initData fetches the plans and chooses the first. choose keeps selected, money and the two
 * labels in step. Tapping tv_pay requires the agreement to be ticked, asks for a password when
 * paying by wallet, then calls payVip. On success the server's code decides whether the payment is
 * already done or is handed to payOnline, and both routes end in paySuccess.
 */
package com.weltedor.kingmall.activity.personal;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.activity.personal.set.AgreementActivity;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.bean.BuyVipPriceBean;
import com.weltedor.kingmall.listener.onNormalRequestListener;
import com.weltedor.kingmall.main.MainActivity;
import com.weltedor.kingmall.utils.ActivityCollector;
import com.weltedor.kingmall.utils.DialogUtil;
import com.weltedor.kingmall.utils.GsonUtils;
import com.weltedor.kingmall.utils.MyUrl;
import com.weltedor.kingmall.utils.OkGoUtils;
import com.weltedor.kingmall.utils.ToastUtils;
import com.weltedor.kingmall.view.dialog.RadishDialog;



import io.rong.imkit.RongIM;
import io.rong.imlib.model.CSCustomServiceInfo;

/**
 * Buys a VIP membership: the plans with their prices, a way to pay, and the agreement.
 */
public class VipBuyActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.img_call)
    ImageView imgCall;
    @BindView(R.id.linear_title)
    LinearLayout linearTitle;
    @BindView(R.id.tv_vip_tips)
    TextView tvVipTips;
    @BindView(R.id.linear_vip)
    LinearLayout linearVip;
    @BindView(R.id.rcv_prices)
    RecyclerView rcvPrices;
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
     * Its data list is the only source choose reads plans and prices from.
     */
    private BaseQuickAdapter<BuyVipPriceBean.DataBean, BaseViewHolder> priceAdapter;
    /**
     * Index of the highlighted plan, compared against each row's layout position in convert.
     */
    private int selected = 0;
    /**
     * Discount price of the chosen plan, sent as text. It stays 0 if no plan has been chosen.
     */
    private double money;
    /**
     * Password dialog, kept so paySuccess can close it. It stays null unless wallet payment was
     * used.
     */
    private RadishDialog dialog;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_vip_buy;
    }

    @Override
    public void initView() {
        setStatusBar();
        rgPay.check(R.id.rb_wallet);
        rcvPrices.setLayoutManager(new LinearLayoutManager(this));
        priceAdapter = new BaseQuickAdapter<BuyVipPriceBean.DataBean, BaseViewHolder>(R.layout.item_vip_price) {
            @Override
            protected void convert(BaseViewHolder helper, BuyVipPriceBean.DataBean item) {
                helper.setText(R.id.tv_name, item.getName())
                        .setText(R.id.tv_price, "￥" + item.getDiscountPrice())
                        .setText(R.id.tv_old_price, "原价￥" + item.getPrice());
                // Only the row whose position equals selected is marked selected. choose rebinds
                // every row, so the previous highlight is cleared.
                helper.itemView.setSelected(helper.getLayoutPosition() == selected);
            }
        };
        priceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                choose(position);
            }
        });
        rcvPrices.setAdapter(priceAdapter);
    }

    @Override
    public void initData() {
        OkGoUtils.normalRequestGet(MyUrl.GetVipPrices, new onNormalRequestListener() {
            @Override
            public void onSuccess(String result, int code) {
                // The response is parsed whole into BuyVipPriceBean; the code argument is not
                // consulted here.
                priceAdapter.setNewData(GsonUtils.getGson().fromJson(result, BuyVipPriceBean.class).getData());
                // Selects the first plan by default. On an empty list choose returns at once and
                // money stays 0.
                choose(0);
            }

            @Override
            public void onError(Response<String> response) {
            }
        });
    }

    private void choose(int position) {
        // Positions at or past the list size are ignored; for example, choose(0) on an empty list
        // changes nothing.
        if (position >= priceAdapter.getData().size()) {
            return;
        }
        selected = position;
        money = priceAdapter.getData().get(position).getDiscountPrice();
        // Shows the raw double, so a price of 99 appears as "99.0".
        tvAllMoney.setText("" + money);
        tvVipTips.setText("开通" + priceAdapter.getData().get(position).getName() + "，购物享会员价");
        priceAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_back, R.id.img_call, R.id.tv_privacy, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.img_call:
                RongIM.getInstance().startCustomerServiceChat(this, "YOUR_KEFU_ID", "", new CSCustomServiceInfo.Builder().nickName("融云").build());
                break;
            case R.id.tv_privacy:
                openActivity(AgreementActivity.class);
                break;
            case R.id.tv_pay:
                // Nothing proceeds, not even the password dialog, until the agreement box is
                // ticked.
                if (!cbAgree.isChecked()) {
                    ToastUtils.showShortToast(this, "请先同意支付协议！");
                    return;
                }
                if (rgPay.getCheckedRadioButtonId() == R.id.rb_wallet) {
                    // The callback does not close the dialog. Only paySuccess does, so it stays
                    // open if the payment does not succeed.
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
        // The plan type comes from the intent extra "type", default 1, not from the selected list
        // row.
        params.put("type", getIntent().getIntExtra("type", 1));
        // Maps the checked button to a code: ali gives 1, wchat gives 2, and anything else
        // (wallet) gives 3.
        params.put("payType", rgPay.getCheckedRadioButtonId() == R.id.rb_ali ? 1 : (rgPay.getCheckedRadioButtonId() == R.id.rb_wchat ? 2 : 3));
        if (!TextUtils.isEmpty(psd)) {
            params.put("paypass", psd);
        }
        params.put("money", money + "");
        OkGoUtils.progressRequest(MyUrl.PayVip, this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String result, int code) {
                // Code 1 counts as already paid. Code 0 hands the response and the checked button
                // id to payOnline, with paySuccess as its completion. Any other code does nothing.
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

    @Override
    public void wxPaySuccess() {
        super.wxPaySuccess();
        paySuccess();
    }

    private void paySuccess() {
        // The dialog exists only after a wallet payment, hence the null check.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        ToastUtils.showShortToast(this, "支付成功");
        // ActivityCollector.removeAll is called with MainActivity before VipCenterActivity is
        // opened.
        ActivityCollector.removeAll(MainActivity.class);
        openActivity(VipCenterActivity.class);
    }
}
