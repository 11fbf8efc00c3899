/*
 * Moves the account to a new phone number. Both buttons first require a valid phone number. The
 * code button asks DeviceUtil to text a code and, once DeviceUtil reports back, locks itself for a
 * 60-second countdown. The submit button sends the number and the code to the bind endpoint. On
 * success the new number replaces the one stored in SharedPreferencesHelper and the screen closes;
 * the countdown timer is a field shared by the click handler and onDestroy.
 */
package com.weltedor.kingmall.activity.personal.set;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.listener.onNormalRequestListener;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.DeviceUtil;
import com.weltedor.kingmall.utils.HttpParamsUtils;
import com.weltedor.kingmall.utils.MyUrl;
import com.weltedor.kingmall.utils.OkGoUtils;
import com.weltedor.kingmall.utils.PhoneFormatCheckUtils;
import com.weltedor.kingmall.utils.SharedPreferencesHelper;

/**
 * Moves the account to a new phone number, proven by a code texted to it.
 */
public class ChangePhoneActivity extends BaseActivity implements View.OnClickListener {

    private EditText etPhone;
    private EditText etCode;
    private TextView tvGetYzm;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_change_phone;
    }

    @Override
    public void initView() {
        setStatusBar();
        CommonUtil.initTitle(this, "更换手机号", findViewById(R.id.ll));
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        tvGetYzm = findViewById(R.id.tv_get_yzm);
        tvGetYzm.setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_phone)).setText("当前手机号：" + SharedPreferencesHelper.getUserPhone());
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        // The number is read and checked before branching, so neither sending a code nor
        // submitting can proceed with a malformed number.
        final String phone = etPhone.getText().toString().trim();
        if (!PhoneFormatCheckUtils.isPhoneLegal(phone)) {
            showShortToast("请输入正确的手机号");
            return;
        }
        if (v.getId() == R.id.tv_get_yzm) {
            DeviceUtil.sendSmsCode(this, phone, "2", new DeviceUtil.DeviceCodeCallBack() {
                @Override
                public void callBack(String msg) {
                    // The countdown and the button lock begin only when DeviceUtil invokes this
                    // callback.
                    timer.start();
                    tvGetYzm.setEnabled(false);
                    tvGetYzm.setTextColor(Color.parseColor("#cccccc"));
                }
            });
            return;
        }
        // When checkViewEmpty returns true, the submit stops here without sending a request.
        if (CommonUtil.checkViewEmpty("请输入验证码", etCode)) {
            return;
        }
        OkGoUtils.progressRequest(MyUrl.bindMobile, this, HttpParamsUtils.getInstance()
                .put("mobile", phone)
                .put("code", etCode.getText().toString().trim())
                .getParams(), new onNormalRequestListener() {
            @Override
            public void onSuccess(String data, int status) {
                if (status == 0) {
                    // The phone saved is the one validated at the start of onClick, captured as
                    // final for this callback.
                    SharedPreferencesHelper.saveUserPhone(phone);
                    showShortToast("更换成功");
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
            }
        });
    }

    /**
     * Counts down 60 s in 1 s steps; with 59,400 ms left, integer division gives 59, so the button
     * reads "59s".
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvGetYzm.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Re-enables the button and restores its red colour so a new code can be requested.
            tvGetYzm.setEnabled(true);
            tvGetYzm.setText("重新获取");
            tvGetYzm.setTextColor(Color.parseColor("#E33344"));
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating the views of a destroyed activity.
        timer.cancel();
    }
}
