/*
 * Handles the result of a QQ authorization. Once JsonUiListener has let a non-empty JSON response
 * through, it stores the access token, expiry and openid on the shared MyApplication.qqTencent
 * instance, then requests the user's profile with that token. The profile callback reads the
 * nickname and avatar URL and, depending on the type fixed at construction, either logs in through
 * "loginByQQ" or binds through "user/bindQQ". Both requests are asynchronous, and their callbacks
 * use the Activity passed in to start screens or finish it.
 */
package com.weltedor.kingmall.base;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.weltedor.kingmall.activity.BindPhoneActivity;
import com.weltedor.kingmall.activity.personal.set.BindAccountActivity;
import com.weltedor.kingmall.app.MyApplication;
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

import org.json.JSONObject;

public class BaseUiListener extends JsonUiListener {

    /**
     * Pass as the type to run the login flow. Any type other than this and TYPE_BIND still stores
     * the token and fetches the profile, but then sends no request.
     */
    public static final int TYPE_LOGIN = 17;
    /**
     * Passed as the type constructor argument to bind the QQ account to the logged-in user.
     */
    public static final int TYPE_BIND = 34;

    /**
     * Chooses between loginQQ and bindQQ, and is read only after the profile response arrives.
     */
    private final int type;
    /**
     * Context for UserInfo, and the screen started from or finished after a successful login.
     */
    private final Activity activity;

    public BaseUiListener(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    /**
     * Reached only with a non-empty JSONObject, because JsonUiListener drops null and empty
     * responses first.
     */
    @Override
    protected void doComplete(JSONObject values) {
        initOpenidAndToken(values);
    }

    /**
     * Copies the credentials onto the shared SDK instance before calling getQQToken, which reads
     * them back from that instance. A missing key makes getString throw JSONException, which ends
     * the method with nothing logged and no profile request.
     */
    private void initOpenidAndToken(JSONObject jsonObject) {
        try {
            String token = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            String openId = jsonObject.getString("openid");
            // If any of the three values is empty, the instance keeps whatever token and openid it
            // held before, and the profile request still goes out.
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                    && !TextUtils.isEmpty(openId)) {
                MyApplication.qqTencent.setAccessToken(token, expires);
                MyApplication.qqTencent.setOpenId(openId);
            }

            QQToken qqToken = MyApplication.qqTencent.getQQToken();
            UserInfo info = new UserInfo(activity, qqToken);
            // The profile reply passes through the same JsonUiListener checks, so an empty profile
            // skips both login and bind.
            info.getUserInfo(new JsonUiListener() {
                @Override
                protected void doComplete(JSONObject response) {
                    try {
                        // Because these default to empty strings, a profile without nickname or
                        // figureurl_qq_2 still leads to login or bind, just with blank values.
                        String qqNo = "";
                        String qqImage = "";
                        if (response.has("nickname")) {
                            qqNo = response.getString("nickname");
                        }
                        if (response.has("figureurl_qq_2")) {
                            qqImage = response.getString("figureurl_qq_2");
                        }
                        // openId is captured from the authorization response itself, so the
                        // request uses that id even when it was empty and never stored on the
                        // instance.
                        if (type == TYPE_LOGIN) {
                            loginQQ(openId, qqNo, qqImage);
                        } else if (type == TYPE_BIND) {
                            bindQQ(openId, qqNo);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Sends the openid as "qqid" and the nickname as "qqNo". On flag 0 it shows a toast and, if a
     * BindAccountActivity is open, marks QQ as bound there.
     */
    private void bindQQ(String openId, String qqNo) {
        HttpParams params = new HttpParams();
        params.put("qqid", openId);
        params.put("qqNo", qqNo);
        OkGoUtils.normalRequest("user/bindQQ", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String result, int flag) {
                // Only flag 0 is handled. Other flags and request errors give the user no feedback
                // from this listener.
                if (flag == 0) {
                    ToastUtils.showShort("绑定成功！");
                    // The collector returns a BaseActivity, and the instanceof check also covers
                    // the null case when that screen is not open.
                    BaseActivity bindActivity = ActivityCollector.getActivity(BindAccountActivity.class);
                    if (bindActivity instanceof BindAccountActivity) {
                        ((BindAccountActivity) bindActivity).setQQBind();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }

    /**
     * Only the openid is sent, as "qqId". The nickname and avatar are kept solely to pass on to
     * BindPhoneActivity.
     */
    private void loginQQ(String openId, String qqNo, String qqImage) {
        HttpParams params = new HttpParams();
        params.put("qqId", openId);
        OkGoUtils.normalRequest("loginByQQ", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String result, int flag) {
                // Flag 1 hands openid, nickname and avatar to BindPhoneActivity and closes this
                // screen. Flag 0 logs in directly. Any other flag does nothing.
                if (flag == 1) {
                    ActivityCollector.removeAll(MainActivity.class);
                    IntentUtils.getInstance().with(activity, BindPhoneActivity.class)
                            .putInt("type", BindPhoneActivity.TYPE_QQ)
                            .putString("openid", openId)
                            .putString("nickname", qqNo)
                            .putString("headimgurl", qqImage)
                            .start();
                    activity.finish();
                } else if (flag == 0) {
                    // Parses the whole response body, and the values saved below come from its
                    // nested user object.
                    LoginBean loginBean = GsonUtils.getGson().fromJson(result, LoginBean.class);
                    LoginBean.UserBean user = loginBean.getUser();
                    // Without a user object nothing is saved and the activity stays open.
                    if (user == null) {
                        return;
                    }
                    ToastUtils.showShort("登录成功！");
                    JpushUtil.setTagAndAlias(activity, user.getUserId());
                    // The token, name, phone, id and photo are all saved before the activity is
                    // finished, so the next screen can read them.
                    SharedPreferencesHelper.saveToken(user.getToken());
                    SharedPreferencesHelper.saveUserName(user.getUserName());
                    SharedPreferencesHelper.saveUserPhone(user.getUserMobile());
                    SharedPreferencesHelper.saveUserId(user.getUserId());
                    SharedPreferencesHelper.saveUserImg(user.getUserPhoto());
                    JpushUtil.setTagAndAlias(activity, user.getUserId());
                    CommonUtil.loginRY();
                    ActivityCollector.removeAll(MainActivity.class);
                    activity.finish();
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }

}
