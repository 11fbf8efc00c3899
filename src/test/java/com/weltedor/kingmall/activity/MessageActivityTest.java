package com.weltedor.kingmall.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void noticesListAndAnOrderNoticeOpensItsOrder() {
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, new Intent().putExtra("msgCount", 2)).setup().get();
        RecyclerView list = messages.findViewById(R.id.rv_message);
        Mall.waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("订单待付款", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(1, ((RecyclerView) row(list, 0).findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("会员日全场满99减10", ((TextView) row(list, 1).findViewById(R.id.tv_content)).getText().toString());
        for (JsonElement m : server.store().list("messages")) {
            assertTrue(m.getAsJsonObject().get("read").getAsBoolean());
        }

        row(list, 0).performClick();
        Intent order = shadowOf(messages).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(1, order.getIntExtra("id", 0));
    }
}
