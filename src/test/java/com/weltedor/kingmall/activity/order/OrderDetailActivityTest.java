/*
 * Opens order detail pages for orders in different states against a fresh ShopServer and checks
 * that each state shows its own action bar and that each action changes the order on the server.
 * One long test walks through cancelling an unpaid order, reminding the seller about a paid one,
 * passing on the pickup code of an in-store order, the receipt countdown and its timer, confirming
 * receipt, and finally a page whose order fails to load. open waits for the state label, confirm
 * taps a button and then the dialog's submit, and status reads the stored order.
 */
package com.weltedor.kingmall.activity.order;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.weltedor.kingmall.Mall;
import com.weltedor.kingmall.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mallserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J16: one order from the server, with the actions its state allows. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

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
     * Loading is asynchronous, so the page is only returned once its state label matches; every
     * later assertion relies on the order already being bound.
     */
    private static OrderDetailActivity open(int orderId, String state) {
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("id", orderId)).setup().get();
        Mall.waitUntil(() -> state.equals(((TextView) detail.findViewById(R.id.tv_order_state)).getText().toString()));
        return detail;
    }

    private static void confirm(OrderDetailActivity detail, int button) {
        Mall.idle();
        detail.findViewById(button).performClick();
        // The action only runs after its confirm dialog is accepted, and that dialog is taken as
        // the most recent one shown.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit).performClick();
    }

    private int status(int orderId) {
        return server.store().find("orders", "orderId", orderId).get("orderStatus").getAsInt();
    }

    @Test
    public void actionsFollowTheOrderState() {
        OrderDetailActivity unpaid = open(1, "待付款");
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.rl_dfk).getVisibility());
        assertEquals(View.GONE, unpaid.findViewById(R.id.rl_dfh).getVisibility());
        confirm(unpaid, R.id.tv_qxdd);
        Mall.waitForToast("取消订单成功");
        assertEquals(0, status(1));
        // Cancelling finishes the page after a delay; advancing the main looper by 500 ms is
        // enough for it here.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(unpaid.isFinishing());

        OrderDetailActivity paid = open(3, "待发货");
        // The countdown line stays hidden for an order that has not been sent.
        assertEquals(View.GONE, paid.findViewById(R.id.tv_order_date).getVisibility());
        paid.findViewById(R.id.tv_wycd).performClick();
        Mall.waitForToast("催单成功");
        assertEquals(1, server.store().find("orders", "orderId", 3).get("remindCount").getAsInt());

        OrderDetailActivity pickup = open(5, "待收货");
        assertEquals("到店消费", ((TextView) pickup.findViewById(R.id.tv_address_name)).getText().toString());
        assertEquals(View.VISIBLE, pickup.findViewById(R.id.rl_dsh).getVisibility());
        pickup.findViewById(R.id.tv_xfm).performClick();
        assertEquals("C39595", shadowOf(pickup).getNextStartedActivity().getStringExtra("checkCode"));

        // sendTime is rewritten in the store before the page loads, so the countdown is computed
        // from a time the test controls.
        server.store().find("orders", "orderId", 4).addProperty("sendTime",
                LocalDateTime.now().minusDays(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        OrderDetailActivity shipped = open(4, "待收货");
        // With the send time one day back the label starts with 5 days 23 hours; only the prefix
        // is compared because minutes and seconds depend on when the test runs.
        assertTrue(((TextView) shipped.findViewById(R.id.tv_order_date)).getText().toString().startsWith("剩余 5天23时"));
        server.store().find("orders", "orderId", 4).addProperty("sendTime",
                LocalDateTime.now().minusDays(2).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        // loadJPush reloads the order on the open page; with the send time moved two days back,
        // the label drops by one day to 4 days 23 hours.
        shipped.loadJPush();
        Mall.waitUntil(() -> ((TextView) shipped.findViewById(R.id.tv_order_date)).getText().toString().startsWith("剩余 4天23时"));
        long left = secondsLeft(shipped);
        // Advancing the main looper by one second makes the label lose exactly one second, so the
        // countdown is driven by messages on the main looper.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(left - 1, secondsLeft(shipped));
        // A second page for the same order is opened only to check cleanup: once its timer message
        // is queued, destroying the page must leave no message 0 on its handler.
        ActivityController<OrderDetailActivity> closed = Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("id", 4)).setup();
        Mall.waitUntil(() -> closed.get().handler.hasMessages(0));
        closed.destroy();
        assertFalse(closed.get().handler.hasMessages(0));
        assertEquals(View.VISIBLE, shipped.findViewById(R.id.rl_dsh_online).getVisibility());
        confirm(shipped, R.id.tv_qrsh);
        Mall.waitUntil(() -> "待评价".equals(((TextView) shipped.findViewById(R.id.tv_order_state)).getText().toString()));
        // Confirming receipt sets the stored status to 40 and the label to 待评价, which brings up
        // the button that starts OrderEvaluateActivity.
        assertEquals(40, status(4));
        Mall.idle();
        shipped.findViewById(R.id.tv_qpj).performClick();
        assertEquals(OrderEvaluateActivity.class.getName(), shadowOf(shipped).getNextStartedActivity().getComponent().getClassName());
        // From here the detail request answers with an ApiError, so the next page never gets an
        // order.
        server.route("order/getUserOrderInfo", call -> {
            throw new ShopServer.ApiError(-1, "订单不存在");
        });
        OrderDetailActivity failed = Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("id", 3)).setup().get();
        Mall.idle();
        // With no order bound, tapping the shop name must start no activity.
        failed.findViewById(R.id.tv_shop_name).performClick();
        assertNull(shadowOf(failed).getNextStartedActivity());
    }

    /**
     * Turns the label's days, hours, minutes and seconds into total seconds; for 4天23时59分30秒 that
     * is ((4*24+23)*60+59)*60+30 = 431970. The assertTrue fails the test when the label has no
     * such pattern.
     */
    private static long secondsLeft(OrderDetailActivity detail) {
        Matcher left = Pattern.compile("(\\d+)天(\\d+)时(\\d+)分(\\d+)秒").matcher(((TextView) detail.findViewById(R.id.tv_order_date)).getText());
        assertTrue(left.find());
        return ((Long.parseLong(left.group(1)) * 24 + Long.parseLong(left.group(2))) * 60 + Long.parseLong(left.group(3))) * 60 + Long.parseLong(left.group(4));
    }
}
