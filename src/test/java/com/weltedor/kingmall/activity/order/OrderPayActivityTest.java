/*
 * Pays the unpaid order 1 through OrderPayActivity, reached from its detail page. The two online
 * choices fail because their client apps are missing, and they leave the stored status at 10. The
 * wallet asks for a pay password and refuses a wrong one without charging. With the right password
 * it sets the status to 20, debits the balance and opens AllOrderActivity.
 */
package com.weltedor.kingmall.activity.order;

import android.content.Intent;
import android.widget.TextView;

import com.weltedor.kingmall.Mall;
import com.weltedor.kingmall.R;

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

/** J14: paying an unpaid order: online wallets end unpaid, the wallet pays with the right password. */
@RunWith(RobolectricTestRunner.class)
public class OrderPayActivityTest {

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

    private int status() {
        return server.store().find("orders", "orderId", 1).get("orderStatus").getAsInt();
    }

    /**
     * Picks a payment method by its radio button and then submits; the same pay screen stays open,
     * so each method is tried on it in turn.
     */
    private void submitWith(OrderPayActivity pay, int button) {
        Mall.idle();
        pay.findViewById(button).performClick();
        pay.findViewById(R.id.tv_submit).performClick();
    }

    @Test
    public void onlinePaymentEndsUnpaidAndWalletNeedsTheRightPassword() {
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("id", 1)).setup().get();
        Mall.waitUntil(() -> "待付款".equals(((TextView) detail.findViewById(R.id.tv_order_state)).getText().toString()));
        detail.findViewById(R.id.tv_wyfk).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, intent).setup().get();
        // The amount and address shown come from the order the detail page passed on.
        assertEquals("35.9", ((TextView) pay.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("广东省深圳市南山区科技园一路1号", ((TextView) pay.findViewById(R.id.tv_address)).getText().toString());

        submitWith(pay, R.id.rb_ali);
        Mall.waitForToast("您还未安装支付宝客户端");
        submitWith(pay, R.id.rb_wchat);
        Mall.waitForToast("您还未安装微信客户端");
        assertEquals(10, status());

        submitWith(pay, R.id.rb_wallet);
        Mall.typePayPassword("111111");
        Mall.waitForToast("支付密码错误");
        assertEquals(10, status());
        // The balance is still 500.0 after the wrong password, so nothing was debited.
        assertEquals(500.0, server.store().user("13800000001").get("yue").getAsDouble(), 0.001);

        Mall.typePayPassword("654321");
        Mall.waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals(AllOrderActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertEquals(20, status());
        // The right password debits the order's 35.9: 500.0 - 35.9 = 464.1, compared within 0.001
        // because doubles are inexact.
        assertEquals(464.1, server.store().user("13800000001").get("yue").getAsDouble(), 0.001);
    }
}
