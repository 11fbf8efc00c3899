/*
 * Finishes WeChat authorization, then either links the WeChat account to the signed-in user or
 * signs the user in with it. The SDK delivers its result to onResp, and an authorization result
 * then takes this path: wxLogin, wechatLogin, getUserMesg, then the WxUserInfo callback in
 * wxLogin, then bindWechat or loginWechat. wechatLogin trades the code for an access token and
 * openid, and getUserMesg fetches the profile. The openid, unionid, nickname and headimgurl fields
 * are filled in along the way, and the static LoginType decides which branch the callback takes.
 */
package com.weltedor.kingmall.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.weltedor.kingmall.activity.BindPhoneActivity;
import com.weltedor.kingmall.activity.personal.set.BindAccountActivity;
import com.weltedor.kingmall.app.MyApplication;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.bean.LoginBean;
import com.weltedor.kingmall.listener.onNormalRequestListener;
import com.weltedor.kingmall.main.MainActivity;
import com.weltedor.kingmall.utils.ActivityCollector;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.GsonUtils;
import com.weltedor.kingmall.utils.JpushUtil;
import com.weltedor.kingmall.utils.OkGoUtils;
import com.weltedor.kingmall.utils.SharedPreferencesHelper;
import com.weltedor.kingmall.utils.intent.IntentUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * SDK instance taken from MyApplication; here it is only used to dispatch the launching
     * intent.
     */
    private IWXAPI api;
    /**
     * When this is 1, the next authorization result links the account instead of signing in.
     * wxLogin sets it back to 0 before binding, so only one result is treated as a bind.
     */
    public static int LoginType;

    /**
     * Filled in by the response callbacks; they are only valid after the token or profile request
     * has succeeded.
     */
    private String nickname, headimgurl, openid, unionid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtils.e("WXEntryActivity");
        api = MyApplication.api;
        // Hands the launching intent to the SDK, which calls back onResp or onReq on this activity
        // as the handler.
        api.handleIntent(getIntent(), this);
        super.onCreate(savedInstanceState);
        LogUtils.e("Entry    = == = =   ========= == = = = ");
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils.e("微信登录transaction" + resp);
        // Authorization results go into the login chain, which decides for itself when to finish.
        // Any other response type finishes right away.
        if (resp instanceof SendAuth.Resp) {
            wxLogin(resp);
        } else {
            wechatShare(resp);
            finish();
        }
    }

    /**
     * Supplies the callback that runs once the profile JSON arrives. The profile's openid
     * parameter shadows the field of the same name.
     */
    private void wxLogin(BaseResp resp) {
        wechatLogin(resp, new WxUserInfo() {
            @Override
            public void userInfo(String resultString, String openid, String access_token) {
                try {
                    JSONObject resultObject = new JSONObject(resultString);
                    nickname = resultObject.getString("nickname");
                    Integer.parseInt(resultObject.get("sex").toString());
                    headimgurl = resultObject.getString("headimgurl");
                    // Reading LoginType here, after the two network round trips, means the mode in
                    // force when the profile arrives is the one used.
                    if (LoginType == 1) {//绑定
                        LoginType = 0;
                        bindWechat(openid, nickname);
                    } else {
                        loginWechat(openid, nickname, headimgurl);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends the openid as wxid and the nickname as wxNo to user/bindWx. Only flag 0 shows the
     * success toast, refreshes the account screen and finishes.
     */
    private void bindWechat(final String openid, final String nickname) {
        HttpParams params = new HttpParams();
        params.put("wxid", openid);
        params.put("wxNo", nickname);
        OkGoUtils.normalRequest("user/bindWx", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String code, int flag) {
                if (flag == 0) {
                    ToastUtils.showShort("绑定成功！");
                    // Looks up an open BindAccountActivity so its WeChat state can be refreshed in
                    // place. The instanceof check also covers the case where none is open.
                    BaseActivity baseActivity = ActivityCollector.getActivity(BindAccountActivity.class);
                    if (baseActivity instanceof BindAccountActivity) {
                        ((BindAccountActivity) baseActivity).setWChatBind();
                    }
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }

    /**
     * Signs in by openid alone; the nickname and headimgurl are only forwarded to the
     * phone-binding screen.
     */
    private void loginWechat(final String openid, final String nickname, final String headimgurl) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("wxId", openid);
        OkGoUtils.normalRequest("loginByWx", httpParams, new onNormalRequestListener() {
            @Override
            public void onSuccess(String result, int flag) {
                // Flag 1 sends the WeChat identity to BindPhoneActivity as intent extras, with
                // type TYPE_WECHAT. Flag 0 is a completed sign-in. Any other flag leaves this
                // activity open.
                if (flag == 1) {
                    ActivityCollector.removeAll(MainActivity.class);
                    IntentUtils.getInstance().with(WXEntryActivity.this, BindPhoneActivity.class)
                            .putInt("type", BindPhoneActivity.TYPE_WECHAT)
                            .putString("openid", openid)
                            .putString("nickname", nickname)
                            .putString("headimgurl", headimgurl)
                            .start();
                    finish();
                } else if (flag == 0) {
                    // Parses the raw result into LoginBean. If it has no user, the method returns
                    // before anything is stored or the activity finishes.
                    LoginBean login = GsonUtils.getGson().fromJson(result, LoginBean.class);
                    LoginBean.UserBean data = login.getUser();
                    if (data == null) return;
                    ToastUtils.showShort("登录成功！");
                    JpushUtil.setTagAndAlias(WXEntryActivity.this,
                            data.getUserId());
                    // Saves the session token and profile to SharedPreferencesHelper before
                    // CommonUtil.loginRY and the MainActivity cleanup run after it.
                    SharedPreferencesHelper.saveToken(data.getToken());
                    SharedPreferencesHelper.saveUserName(data.getUserName());
                    SharedPreferencesHelper.saveUserPhone(data.getUserMobile());
                    SharedPreferencesHelper.saveUserId(data.getUserId());
                    SharedPreferencesHelper.saveUserImg(data.getUserPhoto());
                    JpushUtil.setTagAndAlias(WXEntryActivity.this,
                            data.getUserId());
                    CommonUtil.loginRY();
                    ActivityCollector.removeAll(MainActivity.class);
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }

    @Override
    public void onReq(BaseReq req) {

    }

    /**
     * Branches on the SDK error code. A denied or cancelled request shows a toast and finishes.
     * ERR_OK starts the token exchange. Other codes fall through without finishing.
     */
    private void wechatLogin(BaseResp resp, final WxUserInfo info) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ToastUtils.showShort("登录失败");
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:    //发送成功
                // The one-time authorization code from the SendAuth response, to be exchanged for
                // a token.
                String code = ((SendAuth.Resp) resp).code; //就是这个code
                LogUtils.e("返回的CODE：  " + code);
                // OAuth token request, built from the app id and secret, the code, and grant_type
                // authorization_code.
                String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code=" + code + "&grant_type=authorization_code";

                OkGoUtils.normalRequestGet(url.trim(), new onNormalRequestListener() {
                    @Override
                    public void onSuccess(String result, int errorCode) {
                        try {

                            JSONObject jsonObject = new JSONObject(result);
                            // getString throws JSONException if openid or access_token is missing,
                            // as in an error payload. The catch below then skips the profile
                            // request. optString returns an empty string when unionid is absent.
                            openid = jsonObject.getString("openid").trim();
                            unionid = jsonObject.optString("unionid").trim();
                            String access_token = jsonObject.getString("access_token").trim();
                            LogUtils.e("获得的 openid：  " + openid + " unionid " + unionid);
                            getUserMesg(access_token, openid, info);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Finishes whether or not parsing succeeded, after the profile request has
                        // been issued if it was reached.
                        finish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        ToastUtils.showShort("登录失败");
                        finish();
                    }
                });
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastUtils.showShort("登录取消");
                finish();
                break;
        }
    }

    /**
     * Fetches the user's profile using the access token and openid. On success it passes the raw
     * body, openid and token to the callback, unless that callback is null.
     */
    private void getUserMesg(final String access_token, final String openid, final WxUserInfo info) {
        String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token + "&openid=" + openid;

        OkGoUtils.normalRequestGet(url, new onNormalRequestListener() {
            @Override
            public void onSuccess(String s, int code) {
                if (info != null) {
                    info.userInfo(s, openid, access_token);
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });

    }

    /**
     * Callback that receives the raw profile JSON together with the openid and access token used
     * to fetch it.
     */
    public interface WxUserInfo {
        void userInfo(String resultString, String openId, String access_token);
    }

    private void wechatShare(BaseResp resp) {
    }
}
