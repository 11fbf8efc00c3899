/*
 * Binds a phone number to a QQ or WeChat login. The user enters a phone number, asks for an SMS
 * code, and submits both with the openid, nickname and avatar URL held in the @IntentData fields.
 * getMachCode checks the number, sends the code request and, in its callback, starts the shared
 * timer that locks the code button for 60 seconds. Submitting picks the endpoint from type, saves
 * the returned user through SharedPreferencesHelper and closes screens half a second after a
 * success toast. onDestroy cancels the timer.
 */
package com.weltedor.kingmall.activity;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.bean.LoginBean;
import com.weltedor.kingmall.listener.onNormalRequestListener;
import com.weltedor.kingmall.main.MainActivity;
import com.weltedor.kingmall.utils.ActivityCollector;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.DeviceUtil;
import com.weltedor.kingmall.utils.GsonUtils;
import com.weltedor.kingmall.utils.JpushUtil;
import com.weltedor.kingmall.utils.OkGoUtils;
import com.weltedor.kingmall.utils.PhoneFormatCheckUtils;
import com.weltedor.kingmall.utils.SharedPreferencesHelper;
import com.weltedor.kingmall.utils.ToastUtils;
import com.weltedor.kingmall.utils.intent.IntentData;

public class BindPhoneActivity extends BaseActivity {

    /**
     * Only TYPE_QQ is ever tested. type defaults to TYPE_WECHAT, and any value other than TYPE_QQ
     * selects the WeChat endpoint.
     */
    public static final int TYPE_QQ = 34;
    public static final int TYPE_WECHAT = 17;

    @IntentData
    private String openid = "";
    @IntentData
    private String nickname = "";
    @IntentData
    private String headimgurl = "";
    @IntentData
    private int type = TYPE_WECHAT;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_get_yzm)
    TextView tvGetYzm;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_bind)
    Button btnBind;

    @Override
    public int getLayoutContentId() {
        return R.layout.bind_phone;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
    }

    @OnClick({R.id.btn_bind, R.id.tv_get_yzm, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                KeyboardUtils.hideSoftInput(this);
                break;
            case R.id.tv_get_yzm:
                getMachCode();
                break;
            case R.id.btn_bind:
                // Checks run in order: both trimmed fields must be non-empty, then the phone must
                // pass the format check. Each failure shows a toast and returns before any request
                // is built.
                if (TextUtils.isEmpty(etPhone.getText().toString().trim()) || TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    showShortToast("请将信息填写完整");
                    return;
                }
                if (!PhoneFormatCheckUtils.isPhoneLegal(etPhone.getText().toString())) {
                    showShortToast("请输入正确的手机号");
                    return;
                }
                HttpParams params = new HttpParams();
                params.put("openid", openid);
                params.put("name", nickname);
                params.put("photo", headimgurl);
                params.put("mobile", etPhone.getText().toString().trim());
                params.put("code", etCode.getText().toString().trim());
                // The endpoint comes from type: TYPE_QQ (34) posts to qqloginBindTel, while 17 or
                // any other value posts to wxloginBindTel. The same five params are sent either
                // way.
                OkGoUtils.progressRequest(type == TYPE_QQ ? "qqloginBindTel" : "wxloginBindTel", this, params, new onNormalRequestListener() {
                    @Override
                    public void onSuccess(String body, int flag) {
                        // A flag of 0 is the only case handled, but the keyboard is hidden after
                        // every reply, whatever the flag.
                        if (flag == 0) {
                            LoginBean loginBean = GsonUtils.getGson().fromJson(body, LoginBean.class);
                            // User fields are saved only when the reply carries a user. This is
                            // separate from the code check below, so a reply with code 0 and no
                            // user still shows success and closes.
                            if (loginBean.getUser() != null) {
                                LoginBean.UserBean user = loginBean.getUser();
                                SharedPreferencesHelper.saveToken(user.getToken());
                                SharedPreferencesHelper.saveUserName(user.getUserName());
                                SharedPreferencesHelper.saveUserPhone(user.getUserMobile());
                                SharedPreferencesHelper.saveUserId(user.getUserId());
                                SharedPreferencesHelper.saveUserImg(user.getUserPhoto());
                                //开启通知
                                JpushUtil.setTagAndAlias(BindPhoneActivity.this, user.getUserId());
                                CommonUtil.loginRY();
                                KeyboardUtils.hideSoftInput(BindPhoneActivity.this);
                            }
                            if (loginBean.getCode() == 0) {
                                ToastUtils.showShortToast(BindPhoneActivity.this, "绑定成功！");
                                // Screens close 500 ms after the success toast.
                                // ActivityCollector.removeAll(MainActivity.class) runs before this
                                // screen's own finish.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        ActivityCollector.removeAll(MainActivity.class);
                                        BindPhoneActivity.this.finish();
                                    }
                                }, 500);
                            }
                        }
                        KeyboardUtils.hideSoftInput(BindPhoneActivity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                    }
                });
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getMachCode() {
        // Same order as binding: an empty check, then a format check. Only a number that passes
        // both reaches DeviceUtil.sendSmsCode.
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            showShortToast("手机号不能为空");
            return;
        }
        if (!PhoneFormatCheckUtils.isPhoneLegal(etPhone.getText().toString())) {
            showShortToast("手机号不正确");
            return;
        }
        // The code button is disabled and greyed only inside the callback, so it stays clickable
        // until sendSmsCode calls back.
        DeviceUtil.sendSmsCode(this, etPhone.getText().toString().trim(), "3", new DeviceUtil.DeviceCodeCallBack() {
            @Override
            public void callBack(String msg) {
                //开始倒计时
                timer.start();
                tvGetYzm.setEnabled(false);
                tvGetYzm.setTextColor(Color.parseColor("#cccccc"));
            }
        });
    }

    /**
     * Runs for 60 seconds with one-second ticks. Each tick shows whole seconds left: 42700 ms
     * gives 42700 / 1000 = 42 and the text "42s", because long division drops the fraction.
     * onFinish re-enables the button and restores its label and red colour.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvGetYzm.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            tvGetYzm.setEnabled(true);
            tvGetYzm.setText("重新获取");
            tvGetYzm.setTextColor(Color.parseColor("#E33344"));
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops later ticks or onFinish from writing to tvGetYzm after the screen
        // is gone.
        timer.cancel();
    }
}
