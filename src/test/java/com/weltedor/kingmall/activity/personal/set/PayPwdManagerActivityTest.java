/*
 * Tests the login-password and pay-password screens against a ShopServer that setUp starts and
 * tearDown stops around each test. One test changes the login password and then the pay password,
 * each refused first for a wrong old value, then accepted. Each accepted change is checked in the
 * server's store. The other test sets a pay password once, checks that a second set is refused,
 * then recovers it. Recovery goes through a texted code and the keypad screen that the recovery
 * screen starts. Screens opened from PayPwdManagerActivity are built from the intent it started,
 * so their extras arrive as the app sends them.
 */
package com.weltedor.kingmall.activity.personal.set;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.weltedor.kingmall.Mall;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.view.psdset.WalletPayPassActivity;
import com.weltedor.kingmall.view.psdset.XKeyboardView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import mallserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J35: the login and pay passwords: set, changed against the old one, and recovered by code. */
@RunWith(RobolectricTestRunner.class)
public class PayPwdManagerActivityTest {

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
     * Shared by ModifyLoginPwdActivty and ModifyPayPwdActivty, so both layouts must keep the ids
     * et_pwd_old, et_pwd_new, et_pwd_confirm and btn_quren; it idles the looper after typing so
     * the click sees settled fields.
     */
    private static void fill(Activity activity, String old, String fresh, String again) {
        ((EditText) activity.findViewById(R.id.et_pwd_old)).setText(old);
        ((EditText) activity.findViewById(R.id.et_pwd_new)).setText(fresh);
        ((EditText) activity.findViewById(R.id.et_pwd_confirm)).setText(again);
        Mall.idle();
        activity.findViewById(R.id.btn_quren).performClick();
    }

    /**
     * Reads a user's field straight from the server's store; Gson's get returns null for an absent
     * field, so a missing field or user fails here with a NullPointerException rather than an
     * assertion.
     */
    private String field(String mobile, String name) {
        return server.store().user(mobile).get(name).getAsString();
    }

    @Test
    public void loginAndPayPasswordsChangeOnlyAgainstTheOldOne() {
        Mall.login(server, "13800000001");
        ModifyLoginPwdActivty login = Robolectric.setupActivity(ModifyLoginPwdActivty.class);
        // A confirmation that differs from the new password is refused without a server round
        // trip, so its toast is read at once.
        fill(login, "123456", "abc12345", "abc12346");
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        // A wrong old password gets past the local checks and is refused by the server, hence the
        // wait for the toast.
        fill(login, "654321", "abc12345", "abc12345");
        Mall.waitForToast("原密码错误");
        fill(login, "123456", "abc12345", "abc12345");
        Mall.waitForToast("修改密码成功");
        // Only the third attempt, with the right old password and matching new ones, changes the
        // stored password.
        assertEquals("abc12345", field("13800000001", "password"));

        PayPwdManagerActivity manager = Robolectric.setupActivity(PayPwdManagerActivity.class);
        manager.findViewById(R.id.rl_modify_pwd).performClick();
        // The pay screen is built from the intent the manager started, so whatever extras the
        // manager passes reach it.
        ModifyPayPwdActivty pay = Robolectric.buildActivity(ModifyPayPwdActivty.class, shadowOf(manager).getNextStartedActivity()).setup().get();
        // "111111" is refused and "654321" accepted as this user's current pay password.
        fill(pay, "111111", "112233", "112233");
        Mall.waitForToast("支付密码错误");
        fill(pay, "654321", "112233", "112233");
        Mall.waitForToast("修改密码成功");
        assertEquals("112233", field("13800000001", "payPass"));
    }

    @Test
    public void payPasswordIsSetOnceAndRecoveredWithACode() {
        Mall.login(server, "13800000002");
        PayPwdManagerActivity manager = Robolectric.setupActivity(PayPwdManagerActivity.class);
        manager.findViewById(R.id.rl_set_pwd).performClick();
        ModifyPayPwdSetActivty set = Robolectric.buildActivity(ModifyPayPwdSetActivty.class, shadowOf(manager).getNextStartedActivity()).setup().get();
        ((EditText) set.findViewById(R.id.et_pwd)).setText("135790");
        ((EditText) set.findViewById(R.id.et_pwd_confirm)).setText("135790");
        set.findViewById(R.id.btn_submit).performClick();
        Mall.waitForToast("设置成功!");
        assertEquals("135790", field("13800000002", "payPass"));
        Mall.idle();
        // A second submit on the same screen, once a pay password is stored, must be refused with
        // its own toast.
        set.findViewById(R.id.btn_submit).performClick();
        Mall.waitForToast("已设置支付密码");

        Mall.idle();
        manager.findViewById(R.id.rl_back_pwd).performClick();
        // The recovery screen is built from the intent the manager started after the row click.
        ModifyPayPwdBackActivty back = Robolectric.buildActivity(ModifyPayPwdBackActivty.class, shadowOf(manager).getNextStartedActivity()).setup().get();
        ((EditText) back.findViewById(R.id.et_phone)).setText("13800000002");
        back.findViewById(R.id.tv_get_yzm).performClick();
        Mall.waitForToast("验证码已发送");
        ((EditText) back.findViewById(R.id.et_yzm)).setText(server.store().smsCode("13800000002", "4"));
        Mall.idle();
        back.findViewById(R.id.btn_queding).performClick();
        // Confirming the code starts the keypad screen; its intent is handed on unchanged so the
        // keypad gets the extras recovery sent.
        Intent intent = shadowOf(back).getNextStartedActivity();
        WalletPayPassActivity pad = Robolectric.buildActivity(WalletPayPassActivity.class, intent).setup().get();
        XKeyboardView keys = pad.findViewById(R.id.view_keyboard);
        // Twelve key presses: the six digits of 246810 typed twice; the stored pay password
        // checked below is the six-digit value.
        for (char digit : "246810246810".toCharArray()) {
            // Each char is passed as its int code, for example '2' as 50; no extra key codes are
            // given.
            keys.onKey(digit, null);
        }
        Mall.waitForToast("设置密码成功");
        assertEquals("246810", field("13800000002", "payPass"));
    }
}
