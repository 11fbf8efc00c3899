/*
 * Follows a balance recharge from the personal tab through each payment choice. With no amount,
 * the submit is refused at once. With an amount, the default choice and WeChat each report that
 * their client is not installed, and bank card is refused as unsupported. The screen stays open,
 * the stored balance is unchanged, and the server counts one recharge call per attempt.
 */
package com.weltedor.kingmall.activity.personal;

import android.widget.EditText;
import android.widget.TextView;

import com.weltedor.kingmall.Mall;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.main.MainActivity;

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
import static org.robolectric.Shadows.shadowOf;

/** J30: a recharge goes to Alipay or WeChat, which are not here, so nothing is credited. */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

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

    @Test
    public void onlineRechargeEndsUnpaid() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.main_home_my_radioButton).performClick();
        main.findViewById(R.id.tv_yue_chongzhi).performClick();
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("余额充值", ((TextView) recharge.findViewById(R.id.tv_title)).getText().toString());

        recharge.findViewById(R.id.btn_submit).performClick();
        // This refusal happens locally, so the call count below covers only the three attempts
        // that had an amount.
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        ((EditText) recharge.findViewById(R.id.et_recharge)).setText("50");
        Mall.idle();
        // No radio button is clicked before this submit, so it uses the default method, which
        // reports the missing Alipay client.
        recharge.findViewById(R.id.btn_submit).performClick();
        Mall.waitForToast("您还未安装支付宝客户端");
        recharge.findViewById(R.id.rb_wchat).performClick();
        Mall.idle();
        recharge.findViewById(R.id.btn_submit).performClick();
        Mall.waitForToast("您还未安装微信客户端");
        recharge.findViewById(R.id.rb_union).performClick();
        Mall.idle();
        recharge.findViewById(R.id.btn_submit).performClick();
        Mall.waitForToast("暂不支持银行卡支付");
        // None of the failed payments closes the screen.
        assertFalse(recharge.isFinishing());
        // The balance keeps its stored 500.0, so no attempt credited anything.
        assertEquals(500.0, server.store().user("13800000001").get("yue").getAsDouble(), 0.001);
        // Three calls, one per attempt: each one, bank card included, reached the recharge
        // endpoint before failing.
        assertEquals(3, server.calls("order/recharge"));
    }
}
