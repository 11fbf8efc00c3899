/*
 * Follows a review from an order in the 待评价 state through OrderEvaluateActivity to the server and
 * back onto the goods' comment list. The test sets a shop score and a goods score by tapping
 * rating children, types text, attaches one photo through a faked picker result and submits. It
 * then checks the stored order and comment, the thank-you screen's recommendations and the goods'
 * comment list.
 */
package com.weltedor.kingmall.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.weltedor.kingmall.Mall;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.activity.GoodsAllCommentsListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import mallserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J18: stars, text and a photo for a received order; the review then shows on the goods. */
@RunWith(RobolectricTestRunner.class)
public class OrderEvaluateActivityTest {

    /**
     * Holds the photo file for the picker result; JUnit removes it after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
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
    public void reviewIsKeptAndShownWithTheGoods() throws Exception {
        // Order 6 is opened through its detail page so that the evaluate screen gets the intent
        // that page builds.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("id", 6)).setup().get();
        Mall.waitUntil(() -> "待评价".equals(((TextView) detail.findViewById(R.id.tv_order_state)).getText().toString()));
        detail.findViewById(R.id.tv_qpj).performClick();
        OrderEvaluateActivity evaluate = Robolectric.buildActivity(OrderEvaluateActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();

        ((ViewGroup) evaluate.findViewById(R.id.rb_shop)).getChildAt(3).performClick();
        // The shop rating was set by tapping child 3, which is stored as shopScore 4; child 4 of
        // the goods rating below gives goodsScore 5, so each score is the child index plus one.
        RecyclerView goods = evaluate.findViewById(R.id.rv_order_evaluate);
        ((ViewGroup) Mall.row(goods, 0).findViewById(R.id.rb_goods)).getChildAt(4).performClick();
        ((EditText) Mall.row(goods, 0).findViewById(R.id.et_content)).setText("很甜，下次还买");
        Mall.row(goods, 0).findViewById(R.id.iv_upload).performClick();
        File photo = folder.newFile("orange.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // The picker result carries the file URI as its data, the single-photo form, which ends up
        // as one entry in the comment's imgs.
        shadowOf(evaluate).receiveResult(shadowOf(evaluate).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The row's button and the screen each open a picker; the first one answers.
        shadowOf(evaluate).clearNextStartedActivities();

        Mall.idle();
        evaluate.findViewById(R.id.tv_submit).performClick();
        // Submitting is asynchronous, so the next started activity is polled with peek and stays
        // queued for the assertion that takes it.
        Mall.waitUntil(() -> shadowOf(evaluate).peekNextStartedActivity() != null);
        Intent success = shadowOf(evaluate).getNextStartedActivity();
        assertEquals(EvaluateSuccessActivity.class.getName(), success.getComponent().getClassName());
        // Status 50 and shopScore 4 are read from the stored order; the comment is looked up by
        // its text.
        assertEquals(50, server.store().find("orders", "orderId", 6).get("orderStatus").getAsInt());
        assertEquals(4, server.store().find("orders", "orderId", 6).get("shopScore").getAsInt());
        JsonObject comment = server.store().find("comments", "commentContent", "很甜，下次还买");
        assertEquals(5, comment.get("goodsScore").getAsInt());
        assertEquals(1, comment.getAsJsonArray("imgs").size());

        // The thank-you screen is built from the intent the evaluate screen started.
        Activity thanks = Robolectric.buildActivity(EvaluateSuccessActivity.class, success).setup().get();
        RecyclerView recommended = thanks.findViewById(R.id.rv_recommend);
        Mall.waitUntil(() -> recommended.getAdapter().getItemCount() > 0);

        // Goods 2's comment list is opened directly, and the new review is expected in the last
        // row, after any comments already stored.
        Activity comments = Robolectric.buildActivity(GoodsAllCommentsListActivity.class, new Intent().putExtra("id", 2)).setup().get();
        RecyclerView list = comments.findViewById(R.id.rv_comment_list);
        Mall.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        int last = list.getAdapter().getItemCount() - 1;
        assertEquals("很甜，下次还买", ((TextView) Mall.row(list, last).findViewById(R.id.tv_content)).getText().toString());
    }
}
