/*
 * Recovers a forgotten pay password by phone. The user enters a phone number, requests an SMS code
 * and types it in, and is then forwarded to WalletPayPassActivity with the phone and code.
 * getMachCode validates the phone and asks DeviceUtil to send the code. Its callback starts a
 * 60-second countdown that keeps the request link disabled and shows the seconds left. reset
 * validates the phone and code, starts the next screen and closes this one. getMachCode's
 * callback, the timer's callbacks and onDestroy all share the timer field, and onDestroy cancels
 * it.
 */
package com.weltedor.kingmall.activity.personal.set;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.base.BaseBean;
import com.weltedor.kingmall.listener.onNormalRequestListener;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.DeviceUtil;
import com.weltedor.kingmall.utils.GsonUtils;
import com.weltedor.kingmall.utils.OkGoUtils;
import com.weltedor.kingmall.utils.PhoneFormatCheckUtils;
import com.weltedor.kingmall.utils.ToastUtils;
import com.weltedor.kingmall.utils.intent.IntentUtils;
import com.weltedor.kingmall.view.SubmitButton;
import com.weltedor.kingmall.view.psdset.WalletPayPassActivity;

public class ModifyPayPwdBackActivty extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_get_yzm)
    TextView tvGetYzm;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_confirm)
    EditText etPwdConfirm;
    @BindView(R.id.btn_queding)
    SubmitButton btnQueding;
    @BindView(R.id.ll)
    LinearLayout ll;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_pwd_back;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Only the phone and code inputs are tied to the button, matching the two fields that
        // reset() requires.
        btnQueding.setRelaViews(etPhone, etYzm);
        CommonUtil.initTitle(this,"找回密码",ll);

    }

    @OnClick({R.id.btn_queding, R.id.tv_get_yzm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_queding:
                // The confirm button leads to reset(), which forwards to the next screen instead
                // of sending a request itself.
                reset();
                break;
            case R.id.tv_get_yzm:

                getMachCode();
                break;
        }
    }

    private void reset() {

        // Both emptiness checks use the raw text, while the values handed on are trimmed.
        if (TextUtils.isEmpty(etPhone.getText().toString()) || TextUtils.isEmpty(etYzm.getText().toString())) {
            showShortToast("请填写完整数据");
            return;
        }
        // A number that fails PhoneFormatCheckUtils stops here with a toast, before any screen is
        // started.
        if (!PhoneFormatCheckUtils.isPhoneLegal(etPhone.getText().toString())) {
            showShortToast("手机号不正确");
            return;
        }
        // Passes "para" as "ReSet" along with the trimmed phone and code. How they are read is up
        // to WalletPayPassActivity.
        IntentUtils.getInstance()
                .with(this, WalletPayPassActivity.class)
                .putString("para", "ReSet")
                .putString("phone", etPhone.getText().toString().trim())
                .putString("code", etYzm.getText().toString().trim())
                .start();
        // finish() runs right after start(), so going back from the next screen does not return
        // here.
        finish();
    }

    private void resetPsd() {
        if (TextUtils.isEmpty(etPhone.getText().toString()) || TextUtils.isEmpty(etPwd.getText().toString()) || TextUtils.isEmpty(
                etPwdConfirm.getText().toString()) || TextUtils.isEmpty(etYzm.getText().toString())) {
            showShortToast("请填写完整数据");
            return;
        }
        if (!PhoneFormatCheckUtils.isPhoneLegal(etPhone.getText().toString())) {
            showShortToast("手机号不正确");
            return;
        }
        if (!etPwd.getText().toString().trim().equals(etPwdConfirm.getText().toString().trim())) {
            showShortToast("两次密码不一致");
            return;
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("telephone", etPhone.getText().toString().trim());
        httpParams.put("payPass", etPwd.getText().toString().trim());
        httpParams.put("code", etYzm.getText().toString().trim());

        OkGoUtils.progressRequest("user/setPayPassword", this, httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(String data, int requestID) {
                BaseBean baseBean = GsonUtils.getGson().fromJson(data, BaseBean.class);
                if (baseBean.getCode() == 0) {
                    ToastUtils.showShortToast(ModifyPayPwdBackActivty.this, "修改密码成功！");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    },500);
                }
            }

            @Override
            public void onError(Response<String> response) {
            }


        });
    }

    /**
     * Counts down 60 000 ms in 1 000 ms steps. onTick shows whole seconds left by integer
     * division: for example l = 59 400 gives 59 400 / 1000 = 59 and the text "59s".
     */
    CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long l) {
            tvGetYzm.setText(l / 1000 + "s");
        }

        @Override
        public void onFinish() {
            tvGetYzm.setEnabled(true);
            tvGetYzm.setText("重新获取");
            tvGetYzm.setTextColor(Color.parseColor("#E33344"));
        }
    };

    private void getMachCode() {

        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            showShortToast("手机号不能为空");
            return;
        }
        if (!PhoneFormatCheckUtils.isPhoneLegal(etPhone.getText().toString())) {
            showShortToast("手机号不正确");
            return;
        }
        // The trimmed phone goes to DeviceUtil.sendSmsCode. The countdown starts only from its
        // callback, not at the moment of the request.
        DeviceUtil.sendSmsCode(this, etPhone.getText().toString().trim(), "4", new DeviceUtil.DeviceCodeCallBack() {
            @Override
            public void callBack(String isSuccess) {

                timer.start();
                // A disabled view does not dispatch clicks, so no new code can be requested until
                // onFinish enables the link again.
                tvGetYzm.setEnabled(false);
                tvGetYzm.setTextColor(Color.parseColor("#cccccc"));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls from touching the views of a
        // destroyed activity.
        timer.cancel();
    }
}
