/*
 * Opens the message list as a logged-in user against a local ShopServer and checks the rows it
 * returns, then two side effects: every stored message flagged read, and a tap on the order notice
 * starting OrderDetailActivity. setUp starts a server for each test and tearDown stops it.
 */
package com.weltedor.kingmall.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.weltedor.kingmall.Mall;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.activity.order.OrderDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mallserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J26: the user's notices, newest first; an order notice shows its goods and opens the order. */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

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
    public void noticesListAndAnOrderNoticeOpensItsOrder() {
        // The msgCount extra is 2 while the list waits for 3 rows, so the row count comes from the
        // server's answer and not from this extra.
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, new Intent().putExtra("msgCount", 2)).setup().get();
        RecyclerView list = messages.findViewById(R.id.rv_message);
        Mall.waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("订单待付款", ((TextView) Mall.row(list, 0).findViewById(R.id.tv_title)).getText().toString());
        // Row 0 is an order notice whose nested list shows that order's single goods item.
        assertEquals(1, ((RecyclerView) Mall.row(list, 0).findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("会员日全场满99减10", ((TextView) Mall.row(list, 1).findViewById(R.id.tv_content)).getText().toString());
        // No row has been tapped yet, so opening the screen alone must mark every stored message
        // read.
        for (JsonElement m : server.store().list("messages")) {
            assertTrue(m.getAsJsonObject().get("read").getAsBoolean());
        }

        Mall.row(list, 0).performClick();
        // getNextStartedActivity pops the intent recorded for the click, so the id extra of 1
        // names the order behind row 0.
        Intent order = shadowOf(messages).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(1, order.getIntExtra("id", 0));
    }
}
