/*
 * Opens a logged-in user's order list against a local ShopServer, where each ViewPager tab is a
 * fragment listing orders of one state, and runs the action each state offers, checking the stored
 * orderStatus after each. The first test relies on its step order: order 2 is cancelled before a
 * recreated screen is expected to list one unpaid order. The second test adds shipped orders to
 * check paging after a refresh.
 */
package com.weltedor.kingmall.activity.order;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.google.gson.JsonObject;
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

import mallserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** J15: my orders by state, with cancel, remind, receive, pickup code and share. */
@RunWith(RobolectricTestRunner.class)
public class AllOrderActivityTest {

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

    private static RecyclerView list(Fragment tab) {
        return tab.getView().findViewById(R.id.rv_wait);
    }

    private static Fragment tab(AllOrderActivity orders, int position) {
        // FragmentPagerAdapter tags each fragment as android:switcher: plus the pager id and
        // position, so this finds a tab without the adapter; it gives null while that tab is not
        // yet created.
        return orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_order + ":" + position);
    }

    private int status(int orderId) {
        return server.store().find("orders", "orderId", orderId).get("orderStatus").getAsInt();
    }

    @Test
    public void tabsListByStateAndTheirActionsMoveOrders() {
        // The type extra of 1 starts the pager on tab 1, the unpaid orders.
        AllOrderActivity orders = Robolectric.buildActivity(AllOrderActivity.class, new Intent().putExtra("type", 1)).setup().get();
        ViewPager pager = orders.findViewById(R.id.vp_order);
        RecyclerView unpaid = list(tab(orders, 1));
        Mall.waitUntil(() -> unpaid.getAdapter().getItemCount() == 2);
        Mall.row(unpaid, 0).findViewById(R.id.tv_wyfk).performClick();
        OrderPayActivity pay = Mall.next(orders, OrderPayActivity.class);
        assertEquals("收货人：小金", ((TextView) pay.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("13800000001", ((TextView) pay.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("广东省深圳市南山区科技园一路1号", ((TextView) pay.findViewById(R.id.tv_address)).getText().toString());
        Mall.idle();
        Mall.row(unpaid, 0).findViewById(R.id.tv_qxdd).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Mall.waitForToast("取消订单成功");
        // Cancelling sets orderStatus 0, and the tab then reloads to the one unpaid order left.
        assertEquals(0, status(2));
        Mall.waitUntil(() -> unpaid.getAdapter().getItemCount() == 1);

        pager.setCurrentItem(2);
        RecyclerView paid = list(tab(orders, 2));
        Mall.waitUntil(() -> paid.getAdapter().getItemCount() == 1);
        Mall.row(paid, 0).findViewById(R.id.tv_wycd).performClick();
        Mall.waitForToast("催单成功");
        // The reminder increments remindCount of order 3, the single paid order.
        assertEquals(1, server.store().find("orders", "orderId", 3).get("remindCount").getAsInt());

        pager.setCurrentItem(3);
        RecyclerView shipped = list(tab(orders, 3));
        Mall.waitUntil(() -> shipped.getAdapter().getItemCount() == 2);
        Mall.row(shipped, 0).findViewById(R.id.tv_xfm).performClick();
        Intent code = shadowOf(orders).getNextStartedActivity();
        OrderCodeActivity pickup = Robolectric.buildActivity(OrderCodeActivity.class, code).setup().get();
        // The pickup screen must show the order's code and render a QR bitmap for it.
        assertEquals("消费码：C39595", ((TextView) pickup.findViewById(R.id.tv_code)).getText().toString());
        assertNotNull(((BitmapDrawable) ((ImageView) pickup.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap());
        Mall.row(shipped, 1).findViewById(R.id.tv_qrsh).performClick();
        Mall.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit).performClick();
        Mall.waitForToast("确认收货成功");
        // Confirming receipt sets orderStatus 40 and moves the pager back to tab 0.
        assertEquals(40, status(4));
        assertEquals(0, pager.getCurrentItem());

        pager.setCurrentItem(4);
        RecyclerView received = list(tab(orders, 4));
        ((SmartRefreshLayout) tab(orders, 4).getView().findViewById(R.id.srl_wait)).autoRefresh();
        // After the manual refresh the received tab must hold 2 orders.
        Mall.waitUntil(() -> received.getAdapter().getItemCount() == 2);

        pager.setCurrentItem(0);
        RecyclerView all = list(tab(orders, 0));
        // The all tab must list 5 orders after these changes.
        Mall.waitUntil(() -> all.getAdapter().getItemCount() == 5);
        RecyclerView goods = Mall.row(all, 0).findViewById(R.id.rv_goods);
        goods.measure(0, 0);
        goods.layout(0, 0, 720, 1000);
        goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_order_share).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_wechat));
        // A second screen is recreated as on a configuration change; its tab is found again by tag
        // and must still list the one unpaid order left.
        ActivityController<AllOrderActivity> recreated = Robolectric.buildActivity(AllOrderActivity.class, new Intent().putExtra("type", 1)).setup();
        recreated.recreate();
        RecyclerView restored = list(tab(recreated.get(), 1));
        Mall.waitUntil(() -> restored.getAdapter().getItemCount() == 1);
        // The store is changed directly, so only the loadJPush call can bring the empty unpaid
        // list in, as order 1 was the last unpaid one.
        server.store().find("orders", "orderId", 1).addProperty("orderStatus", 0);
        recreated.get().loadJPush();
        Mall.waitUntil(() -> restored.getAdapter().getItemCount() == 0);
    }

    @Test
    public void ordersToReceiveLoadPageTwoAfterARefresh() {
        // Adds 21 copies of the shipped order 4 as ids 100 to 120; with the 2 shipped orders
        // already there the tab has 23, so a page-three request would show 23 rather than 20.
        for (int orderId = 100; orderId < 121; orderId++) {
            JsonObject order = server.store().find("orders", "orderId", 4).deepCopy();
            order.addProperty("orderId", orderId);
            server.store().list("orders").add(order);
        }
        AllOrderActivity orders = Robolectric.buildActivity(AllOrderActivity.class, new Intent().putExtra("type", 3)).setup().get();
        RecyclerView shipped = list(tab(orders, 3));
        SmartRefreshLayout refresh = tab(orders, 3).getView().findViewById(R.id.srl_wait);
        // Pages hold 10 orders: the first load shows 10 and each load-more adds 10.
        Mall.waitUntil(() -> shipped.getAdapter().getItemCount() == 10);
        refresh.autoLoadMore();
        Mall.waitUntil(() -> shipped.getAdapter().getItemCount() == 20);
        // idleFor moves the main looper clock two seconds and runs tasks posted within that delay,
        // so delayed work from the load is done before the refresh starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        refresh.autoRefresh();
        // A refresh drops back to the first 10.
        Mall.waitUntil(() -> shipped.getAdapter().getItemCount() == 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        refresh.autoLoadMore();
        // Loading more after a refresh must fetch page two again: 20 rather than 23 shows the page
        // number was reset.
        Mall.waitUntil(() -> shipped.getAdapter().getItemCount() == 20);
    }
}
