/*
 * Shows which WeChat and QQ accounts are tied to the user and starts tying a new one. initData
 * fetches the bind info and writes each account, or a not-bound placeholder, into its label. A row
 * tap starts either the QQ login or a WeChat auth request. The outcome is handled outside this
 * class, and setQQBind or setWChatBind then re-run initData so the labels refresh.
 */
package com.weltedor.kingmall.activity.personal.set;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.app.MyApplication;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.base.BaseUiListener;
import com.weltedor.kingmall.listener.onNormalRequestListener;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.MyUrl;
import com.weltedor.kingmall.utils.OkGoUtils;
import com.weltedor.kingmall.wxapi.WXEntryActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Which WeChat and QQ accounts the user has tied to this one, and tying them.
 */
public class BindAccountActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvWechat;
    private TextView tvQq;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_bind_account;
    }

    @Override
    public void initView() {
        setStatusBar();
        CommonUtil.initTitle(this, "账号绑定", findViewById(R.id.ll));
        tvWechat = findViewById(R.id.tv_wechat_state);
        tvQq = findViewById(R.id.tv_qq_state);
        findViewById(R.id.rl_wechat).setOnClickListener(this);
        findViewById(R.id.rl_qq).setOnClickListener(this);
    }

    @Override
    public void initData() {
        OkGoUtils.normalRequest(MyUrl.getUserBindInfo, null, new onNormalRequestListener() {
            @Override
            public void onSuccess(String data, int status) {
                // The labels change only when status is 0; any other status or a network error
                // leaves them as they were.
                if (status == 0) {
                    try {
                        JSONObject bind = new JSONObject(data);
                        // optString gives an empty string for a missing or empty key, so either
                        // case shows the not-bound text instead of a blank label.
                        tvWechat.setText(TextUtils.isEmpty(bind.optString("wxNo")) ? "未绑定" : bind.optString("wxNo"));
                        tvQq.setText(TextUtils.isEmpty(bind.optString("qqNo")) ? "未绑定" : bind.optString("qqNo"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // QQ is tested first; every other click, which here can only be the WeChat row, falls
        // through to the WeChat path.
        if (v.getId() == R.id.rl_qq) {
            // BaseUiListener is built with TYPE_BIND, so the QQ reply is handled as a bind, not a
            // login.
            MyApplication.qqTencent.login(this, "all", new BaseUiListener(this, BaseUiListener.TYPE_BIND));
            return;
        }
        // Without the WeChat client installed the auth request cannot be sent, so the user gets a
        // toast and nothing else happens.
        if (!MyApplication.api.isWXAppInstalled()) {
            showShortToast("您还未安装微信客户端");
            return;
        }
        // LoginType is a static flag on WXEntryActivity; it is set before sendReq, so any code
        // that reads it while the reply is handled sees 1.
        WXEntryActivity.LoginType = 1;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state value is returned unchanged in the WeChat auth response.
        req.state = "bind";
        MyApplication.api.sendReq(req);
    }

    /**
     * Re-fetches the bind info so the QQ label shows the newly tied account.
     */
    public void setQQBind() {
        initData();
    }

    /**
     * Does the same refresh for the WeChat label; both methods simply re-run initData.
     */
    public void setWChatBind() {
        initData();
    }
}
