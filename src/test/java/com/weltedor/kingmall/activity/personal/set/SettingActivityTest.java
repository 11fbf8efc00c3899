/*
 * Walks the settings screens against a ShopServer started with user 13800000001 signed in before
 * each test and stopped after it. One test clears the cache dir and toggles a notice switch,
 * checking that a new screen instance keeps the setting. It also checks the about text and that
 * logging out empties the token and starts MainActivity. The other test changes the phone number,
 * first with a wrong code and then with the texted one. The new number is checked in the server's
 * store and in saved preferences. Every sub-screen is reached through open, which checks which
 * activity was started before building it.
 */
package com.weltedor.kingmall.activity.personal.set;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.weltedor.kingmall.Mall;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.main.MainActivity;
import com.weltedor.kingmall.utils.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import mallserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J34: settings: clear the cache, notice switches kept, about, change the phone by code, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Mall.start();
        Mall.login(server, "13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Idles, clicks the row, checks that the started activity is the expected class and builds
     * that screen from the same intent; if nothing was started the intent is null and the call
     * fails with a NullPointerException.
     */
    private static <T extends Activity> T open(Activity from, int row, Class<T> screen) {
        Mall.idle();
        from.findViewById(row).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void cacheNoticesAboutAndLogOut() throws Exception {
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        TongYongActivity general = open(settings, R.id.rl_tongyong, TongYongActivity.class);
        // A file put in the cache dir beforehand; clearing must delete it, not just report
        // success.
        File cached = new File(general.getCacheDir(), "old.jpg");
        assertTrue(cached.createNewFile());
        general.findViewById(R.id.rl_clear).performClick();
        // Clearing only happens after the confirm button on the dialog is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit).performClick();
        Mall.waitForToast("清除成功");
        assertFalse(cached.exists());

        MessageNoticeSetActivity notices = open(general, R.id.rl_notice, MessageNoticeSetActivity.class);
        ((CompoundButton) notices.findViewById(R.id.sw_voice)).setChecked(false);
        MessageNoticeSetActivity reopened = Robolectric.setupActivity(MessageNoticeSetActivity.class);
        assertFalse(((CompoundButton) reopened.findViewById(R.id.sw_voice)).isChecked());
        assertTrue(((CompoundButton) reopened.findViewById(R.id.sw_shock)).isChecked());

        AboutAppActivity about = open(settings, R.id.rl_about_app, AboutAppActivity.class);
        assertTrue(((TextView) about.findViewById(R.id.tv_version)).getText().toString().contains(" v"));

        Mall.idle();
        settings.findViewById(R.id.btn_exit).performClick();
        // Logging out needs the dialog's confirm; afterwards the token is empty and MainActivity
        // is started.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit).performClick();
        assertTrue(TextUtils.isEmpty(SharedPreferencesHelper.getToken()));
        assertEquals(MainActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void phoneChangesOnlyWithItsCode() {
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        ChangePhoneActivity change = open(settings, R.id.rl_change_phone, ChangePhoneActivity.class);
        ((EditText) change.findViewById(R.id.et_phone)).setText("13900000009");
        change.findViewById(R.id.tv_get_yzm).performClick();
        Mall.waitForToast("验证码已发送");
        String code = server.store().smsCode("13900000009", "2");
        ((EditText) change.findViewById(R.id.et_code)).setText(code.equals("000000") ? "111111" : "000000");
        change.findViewById(R.id.btn_submit).performClick();
        Mall.waitForToast("验证码错误");
        ((EditText) change.findViewById(R.id.et_code)).setText(code);
        change.findViewById(R.id.btn_submit).performClick();
        Mall.waitForToast("更换成功");
        // The signed-in user is userId 1 in the store, and its mobile must now be the new number.
        assertEquals("13900000009", server.store().find("users", "userId", 1).get("userMobile").getAsString());
        assertEquals("13900000009", SharedPreferencesHelper.getUserPhone());
    }
}
