/*
 * Tests phone-and-password login on LoginActivity against a ShopServer that setUp starts, together
 * with a fresh login screen, and tearDown stops. A good password must close the screen and save a
 * token and phone that map back to the same store user. Empty fields are refused locally in order,
 * phone first. A wrong password is refused by the server, leaving no token and the screen open.
 */
package com.weltedor.kingmall.login;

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
import org.robolectric.shadows.ShadowToast;

import mallserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J1: log in by phone and password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private ShopServer server;
    /**
     * A fresh screen per test, built in setUp after the server starts.
     */
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        server = Mall.start();
        activity = Robolectric.setupActivity(LoginActivity.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void login(String phone, String password) {
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_pwd)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void goodPasswordSavesTheSessionAndCloses() {
        login("13800000001", "123456");
        Mall.waitUntil(activity::isFinishing);
        // The saved token must resolve on the server to exactly the user who logged in.
        assertEquals(server.store().user("13800000001"), server.store().userByToken(SharedPreferencesHelper.getToken()));
        assertEquals("13800000001", SharedPreferencesHelper.getUserPhone());
    }

    @Test
    public void emptyFieldsAndWrongPasswordAreRefused() {
        // With both fields checked, an empty phone is reported before the password.
        login("", "123456");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        login("13800000001", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        login("13800000001", "wrong");
        Mall.waitForToast("手机号或密码错误");
        // getToken must return an empty string, not null, after a failed login, or this line
        // throws.
        assertTrue(SharedPreferencesHelper.getToken().isEmpty());
        assertFalse(activity.isFinishing());
    }
}
