/*
 * Runs the withdrawal screen: the user enters an amount, picks one of three payout radio options
 * and submits. Each option sets a different payType and gathers account data in its own way:
 * rb_ali asks for a name and account in a bottom dialog, rb_wchat submits at once, and rb_union
 * first checks the card number through checkBankCard and adds the returned bank name. Every path
 * ends in cashSubmit, which posts to order/userLingqianTixian and closes the screen on code 0. On
 * code 100 with rb_wchat selected, it offers a WeChat authorization request instead.
 */
package com.weltedor.kingmall.activity.personal.set;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.app.MyApplication;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.bean.ChekBankCardBean;
import com.weltedor.kingmall.listener.onNormalRequestListener;
import com.weltedor.kingmall.utils.AppUtil;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.GsonUtils;
import com.weltedor.kingmall.utils.OkGoUtils;
import com.weltedor.kingmall.utils.ToastUtils;
import com.weltedor.kingmall.utils.intent.IntentData;
import com.weltedor.kingmall.view.SubmitButton0;
import com.weltedor.kingmall.view.dialog.OnDialogViewClickListener;
import com.weltedor.kingmall.view.dialog.RadishDialog;
import com.weltedor.kingmall.wxapi.WXEntryActivity;

public class WalletCashActivity extends BaseActivity {


    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_wallet)
    TextView tvWallet;
    @BindView(R.id.rb_ali)
    RadioButton rbAli;
    @BindView(R.id.rb_wchat)
    RadioButton rbWchat;
    @BindView(R.id.rb_union)
    RadioButton rbUnion;
    @BindView(R.id.rg_pay)
    RadioGroup rgPay;
    @BindView(R.id.et_cash)
    EditText etCash;
    @BindView(R.id.btn_submit)
    SubmitButton0 btnSubmit;
    /**
     * Shown by initView through string concatenation of a double, so the default 0 shows as "0.0"
     * and 12.5 shows as "12.5" after the label.
     */
    @IntentData
    double wallet = 0;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_card_id)
    EditText etCardId;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_wallet_cash;
    }

    @Override
    public void initView() {

        btnSubmit.setRelaViews(etCash);

        CommonUtil.initTitle(WalletCashActivity.this, "提现", ll);

        // Preselecting rb_ali means the submit switch always has a checked option, since users
        // cannot clear a RadioGroup by tapping.
        rgPay.check(R.id.rb_ali);

        tvWallet.setText("佣金：" + wallet);
    }

    @Override
    public void initData() {

        rgPay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

            }
        });
    }


    @OnClick(R.id.btn_submit)
    public void onViewClicked() {

        // Only emptiness is checked here; the amount then goes to the server as trimmed text, so "
        // 12.50 " is sent as "12.50".
        if (CommonUtil.checkViewEmpty("请输入提现金额", etCash))
            return;

        String money = etCash.getText().toString().trim();


        HttpParams hp = new HttpParams();

        // OkGo's put with replace true overwrites any earlier value for the key instead of adding
        // a second one, which matters when a shared params object is filled again.
        hp.put("money", money, true);

        int checkedId = rgPay.getCheckedRadioButtonId();
        // Each option adds its own payType code and goes through its own path, which then adds
        // account fields to this same params object.
        switch (checkedId){
            case R.id.rb_ali:
                //支付宝
                hp.put("payType", "1", true);

                dialogShow(hp);
                break;
            case R.id.rb_wchat:
                //微信
                hp.put("payType", "2", true);
                cashSubmit(hp);
                break;
            case R.id.rb_union:
                //银行卡
                hp.put("payType", "6", true);
                getBankInfoNet(hp);
                break;
        }

    }


    /**
     * The params object is captured and changed by each dialog submit; the dialog stays open until
     * both fields are non-empty, and then cashSubmit starts before the keyboard is hidden and the
     * dialog is dismissed.
     */
    private void dialogShow(final HttpParams params) {
        View view = View.inflate(this, R.layout.dialog_alipay_info, null);

        final EditText nameEdit = view.findViewById(R.id.et_name);
        final EditText numberEdit = view.findViewById(R.id.et_number);
        new RadishDialog.Builder(this)
                .setView(view)
                .setFromBottom(true)
                .setFullWidth()
                .setClick(R.id.dialog_submit, new OnDialogViewClickListener() {
                    @Override
                    public void onClick(RadishDialog radishDialog, View v) {
                        if (CommonUtil.checkViewEmpty(new String[]{"请输入真实姓名", "请输入支付宝账号"}, nameEdit, numberEdit))
                            return;

                        params.put("trueName", nameEdit.getText().toString().trim(), true);
                        params.put("cardNo", numberEdit.getText().toString().trim(), true);

                        cashSubmit(params);

                        KeyboardUtils.hideSoftInput(WalletCashActivity.this);

                        radishDialog.dismiss();
                    }
                }).show();
    }


    /**
     * Unlike the dialog path, holder name and card number come from the main form's etName and
     * etCardId, and only the card number is sent to checkBankCard.
     */
    private void getBankInfoNet(final HttpParams cashParams){
        if (CommonUtil.checkViewEmpty(new String[]{"请输入持卡人", "请输入银行卡号"}, etName, etCardId))
            return;

        HttpParams hp = new HttpParams();
        hp.put("cardNo", etCardId.getText().toString().trim(), true);

        OkGoUtils.normalRequest("checkBankCard", hp, new onNormalRequestListener() {
            @Override
            public void onSuccess(String t, int code) {

                if (code == 0){
                    ChekBankCardBean bean = GsonUtils.getGson().fromJson(t, ChekBankCardBean.class);

                    // The withdrawal goes ahead only when the bean, its result, the bank name and
                    // the card type are all present; if any is missing, the card-number toast is
                    // shown.
                    if (bean!=null && bean.getResult() != null && !TextUtils.isEmpty(bean.getResult().getBank()) && !TextUtils.isEmpty(bean.getResult().getCardType())){

                        String bankName = bean.getResult().getBank();

                        // Both fields are read again when the response arrives, so edits made
                        // while the check was running are what gets submitted.
                        cashParams.put("trueName", WalletCashActivity.this.etName.getText().toString().trim(), true);
                        cashParams.put("cardNo", WalletCashActivity.this.etCardId.getText().toString().trim(), true);
                        cashParams.put("bank", bankName, true);
                        cashSubmit(cashParams);
                    }else {
                        ToastUtils.showShortToast(WalletCashActivity.this, "请输入正确的银行卡号");
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }

    //申请提现
    private void cashSubmit(HttpParams params) {

        // code 0 is success; 100 with WeChat selected means no WeChat account is bound.
        OkGoUtils.progressRequest("order/userLingqianTixian", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String t, int code) {
                // Only code 0 counts as success; the toast shows first, and the screen closes
                // after 500 ms.
                if (code == 0) {

                    ToastUtils.showShortToast(WalletCashActivity.this, "申请成功！");

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Hiding the keyboard before finish keeps it from staying up over the
                            // previous screen.
                            KeyboardUtils.hideSoftInput(WalletCashActivity.this);
                            finish();
                        }
                    }, 500);

                }else if (rgPay.getCheckedRadioButtonId() == R.id.rb_wchat && code == 100){

                    // Reads the radio selection at response time, so this branch depends on
                    // rb_wchat still being checked when the reply comes back.
                    CommonUtil.showAlterDialog(WalletCashActivity.this, "您还没有绑定微信,去绑定？", new CommonUtil.OnAlterDialogCallBack() {
                        @Override
                        public void callBack(RadishDialog radishDialog, View btn_confirm) {
                            radishDialog.dismiss();

                            // Any exception from the check or the SDK call is only logged, and the
                            // prompt dialog has already been dismissed.
                            try {
                                AppUtil.checkWchat(WalletCashActivity.this, new AppUtil.AppCheckCallback() {
                                    @Override
                                    public void callBack() {

                                        // The static login type is set before sendReq; the request
                                        // asks for the snsapi_userinfo scope, and the SDK returns
                                        // the state string with the response.
                                        WXEntryActivity.LoginType = 1;
                                        final SendAuth.Req req = new SendAuth.Req();
                                        req.scope = "snsapi_userinfo";
                                        req.state = "wechat_sdk_demo_test";
                                        MyApplication.api.sendReq(req);
                                    }
                                });
                            }catch (Exception e){

                                LogUtils.e("微信绑定异常:" + e.toString());
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });


    }
}
