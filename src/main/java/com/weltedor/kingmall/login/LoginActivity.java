/*
 * Checks the typed phone and password and posts them to the password-login URL. On a zero status
 * it stores the returned user's token, name, phone, id and photo in preferences, registers the id
 * with JPush, calls CommonUtil.loginRY and closes. The WeChat and QQ icons hand off to their SDK
 * logins through the handles held in MyApplication, and the register link opens RegisterActivity.
 * initView must run before any tap, since it finds both inputs and makes this activity the
 * listener of all five tappable views.
 */
package com.weltedor.kingmall.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.app.MyApplication;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.base.BaseUiListener;
import com.weltedor.kingmall.bean.LoginBean;
import com.weltedor.kingmall.listener.onNormalRequestListener;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.GsonUtils;
import com.weltedor.kingmall.utils.JpushUtil;
import com.weltedor.kingmall.utils.MyUrl;
import com.weltedor.kingmall.utils.OkGoUtils;
import com.weltedor.kingmall.utils.SharedPreferencesHelper;

/**
 * Logs in with phone and password, or through WeChat; links to registration.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText etPhone;
    private EditText etPwd;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        setStatusBar();
        etPhone = findViewById(R.id.et_phone);
        etPwd = findViewById(R.id.et_pwd);
        // Each id in this array is routed to onClick below. An id added here also needs a case
        // there, or its tap does nothing.
        for (int id : new int[]{R.id.iv_back, R.id.btn_login, R.id.tv_register, R.id.iv_wechat, R.id.iv_qq}) {
            findViewById(id).setOnClickListener(this);
        }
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
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_register:
                CommonUtil.startIntent(this, RegisterActivity.class);
                break;
            // Installation is checked first, so a WeChat request is never sent without the client.
            // The response to that request is not handled anywhere in this class.
            case R.id.iv_wechat:
                if (!MyApplication.api.isWXAppInstalled()) {
                    showShortToast("您还未安装微信客户端");
                    return;
                }
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "login";
                MyApplication.api.sendReq(req);
                break;
            case R.id.iv_qq:
                // Asks for the "all" scope. The result goes to the BaseUiListener built with
                // TYPE_LOGIN, not to this activity.
                MyApplication.qqTencent.login(this, "all", new BaseUiListener(this, BaseUiListener.TYPE_LOGIN));
                break;
        }
    }

    private void login() {
        String phone = etPhone.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        // Phone is checked before password, so with both blank only the phone prompt shows. Input
        // made only of spaces counts as empty after trim.
        if (TextUtils.isEmpty(phone)) {
            showShortToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            showShortToast("请输入密码");
            return;
        }
        HttpParams params = new HttpParams();
        params.put("mobile", phone);
        params.put("password", pwd);
        OkGoUtils.progressRequest(MyUrl.loginByPass, this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String data, int status) {
                // Only status 0 counts as success. Any other status returns without storing
                // anything or closing the screen.
                if (status != 0) {
                    return;
                }
                // User data is saved to preferences before JPush and loginRY run. finish comes
                // last, after the toast.
                LoginBean.UserBean user = GsonUtils.getGson().fromJson(data, LoginBean.class).getUser();
                SharedPreferencesHelper.saveToken(user.getToken());
                SharedPreferencesHelper.saveUserName(user.getUserName());
                SharedPreferencesHelper.saveUserPhone(user.getUserMobile());
                SharedPreferencesHelper.saveUserId(user.getUserId());
                SharedPreferencesHelper.saveUserImg(user.getUserPhoto());
                JpushUtil.setTagAndAlias(LoginActivity.this, user.getUserId());
                CommonUtil.loginRY();
                showShortToast("登录成功！");
                finish();
            }

            @Override
            public void onError(Response<String> response) {
            }
        });
    }
}
