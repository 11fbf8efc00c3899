/*
 * Checks the logistics screen for a shipped order reached through its detail page, and for an
 * unsent order opened directly. The shipped order shows its tracking number, carrier and three
 * steps with the latest first; the unsent one only raises a toast.
 */
package com.weltedor.kingmall.activity.order;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.weltedor.kingmall.Mall;
import com.weltedor.kingmall.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mallserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J19: the logistics steps of a shipped order, newest first; an order not sent has none. */
@RunWith(RobolectricTestRunner.class)
public class OrderFollowActivityTest {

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
    public void shippedOrderShowsItsStepsAndAnUnsentOneNone() {
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("id", 4)).setup().get();
        Mall.waitUntil(() -> "待收货".equals(((TextView) detail.findViewById(R.id.tv_order_state)).getText().toString()));
        detail.findViewById(R.id.tv_ckwl).performClick();
        OrderFollowActivity follow = Robolectric.buildActivity(OrderFollowActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // The header is filled after the request returns, so the test waits for text to appear
        // before comparing it.
        Mall.waitUntil(() -> ((TextView) follow.findViewById(R.id.tv_order_number)).getText().length() > 0);
        assertEquals("订单号：SF1000000004", ((TextView) follow.findViewById(R.id.tv_order_number)).getText().toString());
        assertEquals("承运人：顺丰速运", ((TextView) follow.findViewById(R.id.tv_order_company)).getText().toString());
        RecyclerView steps = follow.findViewById(R.id.rv_order_follow);
        // Layout is forced so the step rows get view holders; without it
        // findViewHolderForAdapterPosition returns null.
        steps.measure(0, 0);
        steps.layout(0, 0, 720, 2000);
        assertEquals(3, steps.getAdapter().getItemCount());
        // Position 0 holds the latest step, which is what newest-first ordering requires.
        assertEquals("快件正在派送中", ((TextView) steps.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content)).getText().toString());

        // The controller is not kept, because only the toast this screen raises for order 3 is
        // checked.
        Robolectric.buildActivity(OrderFollowActivity.class, new Intent().putExtra("id", 3)).setup();
        Mall.waitForToast("暂无物流信息");
    }
}
