/*
 * Checks a phone number, asks DeviceUtil to text a code with type "1", then posts phone, code,
 * password and invite code to the register URL. On a zero status it closes so the user can log in.
 * After the code request calls back, a 60-second CountDownTimer shows the remaining seconds on the
 * get-code view and keeps it disabled until the count ends. The invite box is filled from the
 * invite field in initView, and the timer is cancelled in onDestroy.
 */
package com.weltedor.kingmall.login;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.activity.personal.set.AgreementActivity;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.listener.onNormalRequestListener;
import com.weltedor.kingmall.utils.DeviceUtil;
import com.weltedor.kingmall.utils.MyUrl;
import com.weltedor.kingmall.utils.OkGoUtils;
import com.weltedor.kingmall.utils.PhoneFormatCheckUtils;
import com.weltedor.kingmall.utils.intent.IntentData;

/**
 * Registers a new account with a texted code; an invite code scanned from a friend's QR comes in
 * the extra "invite".
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    @IntentData
    private String invite = "";

    private EditText etPhone;
    private EditText etCode;
    private EditText etPwd;
    private EditText etInvite;
    private TextView tvGetCode;
    private CheckBox cbAgree;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        setStatusBar();
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        etPwd = findViewById(R.id.et_pwd);
        etInvite = findViewById(R.id.et_invite);
        tvGetCode = findViewById(R.id.tv_get_code);
        cbAgree = findViewById(R.id.cb_agree);
        // These four ids route to onClick. initView must run before any tap, because it also finds
        // the inputs that onClick reads.
        for (int id : new int[]{R.id.iv_back, R.id.tv_get_code, R.id.tv_agreement, R.id.btn_register}) {
            findViewById(id).setOnClickListener(this);
        }
        // Prefills the invite box with whatever invite holds when initView runs. The user can
        // still edit it before submitting.
        etInvite.setText(invite);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_code:
                // Repeats the phone check from register, so a code is never requested for a number
                // that fails isPhoneLegal.
                if (!PhoneFormatCheckUtils.isPhoneLegal(etPhone.getText().toString().trim())) {
                    showShortToast("手机号不正确");
                    return;
                }
                DeviceUtil.sendSmsCode(this, etPhone.getText().toString().trim(), "1", new DeviceUtil.DeviceCodeCallBack() {
                    @Override
                    public void callBack(String msg) {
                        // Runs only when sendSmsCode calls back. The view is disabled and greyed
                        // at once, and onFinish restores it later.
                        timer.start();
                        tvGetCode.setEnabled(false);
                        tvGetCode.setTextColor(Color.parseColor("#cccccc"));
                    }
                });
                break;
            case R.id.tv_agreement:
                openActivity(AgreementActivity.class);
                break;
            case R.id.btn_register:
                register();
                break;
        }
    }

    private void register() {
        String phone = etPhone.getText().toString().trim();
        // Checks run in order: phone, then code and password, then the agreement box. The first
        // failing check shows its toast and stops, so no request is made.
        if (!PhoneFormatCheckUtils.isPhoneLegal(phone)) {
            showShortToast("手机号不正确");
            return;
        }
        if (TextUtils.isEmpty(etCode.getText().toString().trim()) || TextUtils.isEmpty(etPwd.getText().toString().trim())) {
            showShortToast("请将信息填写完整");
            return;
        }
        if (!cbAgree.isChecked()) {
            showShortToast("请先阅读并同意用户协议");
            return;
        }
        HttpParams params = new HttpParams();
        params.put("mobile", phone);
        params.put("code", etCode.getText().toString().trim());
        params.put("password", etPwd.getText().toString().trim());
        // inviteCode is sent every time, even when the box is blank.
        params.put("inviteCode", etInvite.getText().toString().trim());
        OkGoUtils.progressRequest(MyUrl.register, this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String data, int status) {
                if (status == 0) {
                    showShortToast("注册成功，请登录");
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
            }
        });
    }

    /**
     * Counts 60000 ms in 1000 ms steps. It is created along with the activity but only touches
     * tvGetCode in its callbacks. Those run after start, and by then initView has set tvGetCode.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds by integer division: 45500 ms left shows "45s".
            tvGetCode.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            tvGetCode.setEnabled(true);
            tvGetCode.setText("重新获取");
            tvGetCode.setTextColor(Color.parseColor("#E33344"));
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks and onFinish from updating tvGetCode after the activity
        // is gone.
        timer.cancel();
    }
}
