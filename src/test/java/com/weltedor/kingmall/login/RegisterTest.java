/*
 * Tests registration on RegisterActivity against a ShopServer that setUp starts and tearDown stops
 * around each test. The first test opens the screen with an invite extra and checks that it
 * prefills the invite field. It then registers with the texted code, once without and once with
 * the agreement box checked. Finally it logs in with the new account and checks the saved token.
 * The second test checks that a wrong code is refused, and that a right code with an unknown
 * invite code is refused too. Neither attempt leaves a user in the store.
 */
package com.weltedor.kingmall.login;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.weltedor.kingmall.Mall;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.utils.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mallserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** J2: register with a texted code and an invite code, then log in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Mall.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void registerWithInviteCodeThenLogIn() {
        // The invite extra must prefill the invite field, as the next assertion checks.
        Intent intent = new Intent().putExtra("invite", "1");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        assertEquals("1", ((EditText) register.findViewById(R.id.et_invite)).getText().toString());
        ((EditText) register.findViewById(R.id.et_phone)).setText("13900000002");
        register.findViewById(R.id.tv_get_code).performClick();
        Mall.waitForToast("验证码已发送");
        ((EditText) register.findViewById(R.id.et_code)).setText(server.store().smsCode("13900000002", "1"));
        ((EditText) register.findViewById(R.id.et_pwd)).setText("secret1");
        // Registering with the agreement box unchecked is refused even when every field is filled.
        register.findViewById(R.id.btn_register).performClick();
        Mall.waitForToast("请先阅读并同意用户协议");
        ((CheckBox) register.findViewById(R.id.cb_agree)).setChecked(true);
        register.findViewById(R.id.btn_register).performClick();
        Mall.waitUntil(register::isFinishing);
        // The prefilled invite code "1" is stored as the new user's inviterId.
        assertEquals(1, server.store().user("13900000002").get("inviterId").getAsInt());

        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13900000002");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("secret1");
        login.findViewById(R.id.btn_login).performClick();
        Mall.waitUntil(login::isFinishing);
        // The token saved by logging in with the new account must resolve to a user on the server.
        assertNotNull(server.store().userByToken(SharedPreferencesHelper.getToken()));
    }

    @Test
    public void wrongCodeOrUnknownInviteCodeIsRefused() {
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        ((EditText) register.findViewById(R.id.et_phone)).setText("13900000003");
        register.findViewById(R.id.tv_get_code).performClick();
        Mall.waitForToast("验证码已发送");
        ((EditText) register.findViewById(R.id.et_pwd)).setText("secret1");
        ((CheckBox) register.findViewById(R.id.cb_agree)).setChecked(true);
        ((EditText) register.findViewById(R.id.et_code)).setText("000000".equals(server.store().smsCode("13900000003", "1")) ? "111111" : "000000");
        register.findViewById(R.id.btn_register).performClick();
        Mall.waitForToast("验证码错误");
        ((EditText) register.findViewById(R.id.et_code)).setText(server.store().smsCode("13900000003", "1"));
        ((EditText) register.findViewById(R.id.et_invite)).setText("999");
        register.findViewById(R.id.btn_register).performClick();
        Mall.waitForToast("邀请码不存在");
        // Neither refused attempt may leave a user behind for this phone.
        assertEquals(null, server.store().user("13900000003"));
    }
}
