/*
 * Transfers balance or points to the user with a given phone number. type selects the title, the
 * hint, the empty-field prompt and the endpoint. transfer validates the phone and the amount, asks
 * for the pay password through the wallet dialog, and only then posts mobile, money and paypass.
 */
package com.weltedor.kingmall.activity.personal;

import android.view.View;
import android.widget.EditText;

import com.weltedor.kingmall.R;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.DialogUtil;
import com.weltedor.kingmall.utils.HttpParamsUtils;
import com.weltedor.kingmall.utils.MyUrl;
import com.weltedor.kingmall.utils.PhoneFormatCheckUtils;
import com.weltedor.kingmall.utils.intent.IntentData;
import com.weltedor.kingmall.view.dialog.RadishDialog;

/**
 * Sends balance (type 0) or points (type 1) to another user by phone, with the pay password.
 */
public class TransferAccountsActivity extends BaseActivity {

    /**
     * Only 0 means balance. Every check compares with 0, so any other value behaves as points.
     */
    @IntentData
    private int type = 0;

    private EditText etPhone;
    private EditText etMoney;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_transfer_accounts;
    }

    @Override
    public void initView() {
        setStatusBar();
        CommonUtil.initTitle(this, type == 0 ? "余额转账" : "积分转账", findViewById(R.id.ll));
        etPhone = findViewById(R.id.et_phone);
        etMoney = findViewById(R.id.et_money);
        etMoney.setHint(type == 0 ? "请输入转账金额" : "请输入转账积分");
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transfer();
            }
        });
    }

    @Override
    public void initData() {
    }

    private void transfer() {
        // The prompts pair in order with the views: first with etPhone, second with etMoney.
        if (CommonUtil.checkViewEmpty(new String[]{"请输入对方手机号", type == 0 ? "请输入转账金额" : "请输入转账积分"}, etPhone, etMoney)) {
            return;
        }
        // The phone format is checked only after both fields are non-empty.
        if (!PhoneFormatCheckUtils.isPhoneLegal(etPhone.getText().toString().trim())) {
            showShortToast("请输入正确的手机号");
            return;
        }
        DialogUtil.showDialogWalletPay(this, new DialogUtil.OnWalletPayDialogCallBack() {
            @Override
            public void callBack(RadishDialog dialog, View view, String password) {
                // The dialog is closed before the request starts. The amount goes as the trimmed
                // text, not parsed or range-checked here.
                dialog.dismiss();
                CommonUtil.submitNetAndFinish(TransferAccountsActivity.this, type == 0 ? MyUrl.yueZhuanZhang : MyUrl.jifZhuanZhang,
                        HttpParamsUtils.getInstance()
                                .put("mobile", etPhone.getText().toString().trim())
                                .put("money", etMoney.getText().toString().trim())
                                .put("paypass", password)
                                .getParams(), "转账成功");
            }
        });
    }
}
