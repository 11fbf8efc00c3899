/*
 * Drives the login screen, the account-binding screen and the WeChat callback screen under
 * Robolectric, against a ShopServer that setUp starts and tearDown stops around each test. The
 * first test checks that the WeChat and QQ buttons on both screens end in a toast rather than a
 * completed sign-in. It also checks that a cancelled WeChat auth response makes the callback
 * screen toast and close. The second test fills the phone-binding form, requests a texted code and
 * reads it back from the server's store, then submits the form. It then checks the WeChat openid
 * stored on the user and the user id saved in the app.
 */
package com.weltedor.kingmall.activity.personal.set;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.weltedor.kingmall.Mall;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.activity.BindPhoneActivity;
import com.weltedor.kingmall.login.LoginActivity;
import com.weltedor.kingmall.utils.SharedPreferencesHelper;
import com.weltedor.kingmall.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import mallserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J37: WeChat and QQ sign-in reach their SDKs, which are not signed in here; a WeChat answer is
 * handled; a phone is bound to a WeChat account with a code.
 */
@RunWith(RobolectricTestRunner.class)
public class BindAccountActivityTest {

    /**
     * Reassigned in setUp before each test and stopped in tearDown after it.
     */
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Mall.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Asserts the latest toast right after the click, so it only fits clicks whose toast appears
     * before performClick returns; toasts that follow a server reply are awaited with
     * Mall.waitForToast instead.
     */
    private static void tap(Activity activity, int id, String toast) {
        activity.findViewById(id).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thirdPartySignInEndsNotSignedIn() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        tap(login, R.id.iv_wechat, "您还未安装微信客户端");
        tap(login, R.id.iv_qq, "onError: QQ sign-in is not available here");

        Mall.login(server, "13800000001");
        BindAccountActivity bind = Robolectric.setupActivity(BindAccountActivity.class);
        // Waits for the WeChat row to show its unbound state before tapping, so the taps act on a
        // screen whose state has loaded.
        Mall.waitUntil(() -> "未绑定".equals(((TextView) bind.findViewById(R.id.tv_wechat_state)).getText().toString()));
        tap(bind, R.id.rl_wechat, "您还未安装微信客户端");
        tap(bind, R.id.rl_qq, "onError: QQ sign-in is not available here");

        WXEntryActivity entry = Robolectric.setupActivity(WXEntryActivity.class);
        SendAuth.Resp cancelled = new SendAuth.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // onResp is called directly with a cancel error code, as the SDK would deliver it; the
        // screen must both toast and finish.
        entry.onResp(cancelled);
        assertEquals("登录取消", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void phoneIsBoundToAWeChatAccountWithItsCode() {
        // The openid given here is the value that must end up as the user's wxId; headimgurl is
        // passed as an empty string.
        Intent intent = new Intent().putExtra("type", BindPhoneActivity.TYPE_WECHAT).putExtra("openid", "wx-open-2")
                .putExtra("nickname", "小银微信").putExtra("headimgurl", "");
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13800000002");
        bind.findViewById(R.id.tv_get_yzm).performClick();
        Mall.waitForToast("验证码已发送");
        ((EditText) bind.findViewById(R.id.et_code)).setText(server.store().smsCode("13800000002", "3"));
        // Drains pending main-looper work, such as reactions to the text just entered, before the
        // bind button is clicked.
        Mall.idle();
        bind.findViewById(R.id.btn_bind).performClick();
        Mall.waitForToast("绑定成功！");
        JsonObject user = server.store().user("13800000002");
        assertEquals("wx-open-2", user.get("wxId").getAsString());
        // A successful bind also leaves the app signed in as the bound user, whose saved id is
        // expected to be "2".
        assertEquals("2", SharedPreferencesHelper.getUserId());
    }
}
