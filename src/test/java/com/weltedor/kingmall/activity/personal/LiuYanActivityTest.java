/*
 * Exercises the feedback screen's two fragments: the message form at index 0 and the shop
 * complaint form at index 1. Empty input is refused locally with a toast, and sent entries are
 * checked in the server's store. The reply screen is opened both from the complaint form and on
 * its own, to list complaints and then messages. Finally a screen is recreated to see the
 * complaint fragment's view come back.
 */
package com.weltedor.kingmall.activity.personal;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowToast;

import mallserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J25: a message and a shop complaint are sent, refused when empty, and listed with replies. */
@RunWith(RobolectricTestRunner.class)
public class LiuYanActivityTest {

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
    public void messageAndComplaintAreKeptAndListed() {
        LiuYanActivity liuyan = Robolectric.setupActivity(LiuYanActivity.class);
        View message = liuyan.getSupportFragmentManager().getFragments().get(0).getView();
        // With the content empty, the commit is refused at once with a toast, before any request.
        message.findViewById(R.id.btn_commit).performClick();
        assertEquals("请输入您的意见", ShadowToast.getTextOfLatestToast());
        ((EditText) message.findViewById(R.id.et_content)).setText("配送很快");
        Mall.idle();
        message.findViewById(R.id.btn_commit).performClick();
        Mall.waitForToast("留言成功!");
        // There are two feeds after sending: the new message plus one the store already held.
        assertEquals(2, server.store().list("feeds").size());

        Fragment complaint = liuyan.getSupportFragmentManager().getFragments().get(1);
        View form = complaint.getView();
        ((EditText) form.findViewById(R.id.et_shop_name)).setText("邻里超市");
        ((EditText) form.findViewById(R.id.et_content)).setText("饼干过期");
        Mall.idle();
        form.findViewById(R.id.btn_commit).performClick();
        Mall.waitForToast("投诉成功!");
        // The shop name typed in the form is stored under itemName of the first report.
        assertEquals("邻里超市", server.store().list("reports").get(0).getAsJsonObject().get("itemName").getAsString());

        Mall.idle();
        // The reply link in the complaint form starts the reply screen with an intent under which
        // it lists complaints: one row, whose content is the text just sent.
        form.findViewById(R.id.tv_reply).performClick();
        LiuYanReplyActivity replies = Robolectric.buildActivity(LiuYanReplyActivity.class, shadowOf(liuyan).getNextStartedActivity()).setup().get();
        RecyclerView list = replies.findViewById(R.id.recyclerview);
        Mall.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("饼干过期", ((TextView) Mall.row(list, 0).findViewById(R.id.tv_content1)).getText().toString());

        // Started without that intent, the reply screen lists messages: the new one without a
        // reply first, then the stored one with its answer.
        LiuYanReplyActivity feeds = Robolectric.setupActivity(LiuYanReplyActivity.class);
        RecyclerView answered = feeds.findViewById(R.id.recyclerview);
        Mall.waitUntil(() -> answered.getAdapter().getItemCount() == 2);
        assertEquals("暂无回复", ((TextView) Mall.row(answered, 0).findViewById(R.id.tv_content2)).getText().toString());
        assertEquals("感谢建议，已安排上新", ((TextView) Mall.row(answered, 1).findViewById(R.id.tv_content2)).getText().toString());
        // A separate screen is built and recreated, as on a configuration change. Its fragment at
        // index 1 must come back with the reply link label.
        ActivityController<LiuYanActivity> recreated = Robolectric.buildActivity(LiuYanActivity.class).setup();
        recreated.recreate();
        View restored = recreated.get().getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals("投诉记录", ((TextView) restored.findViewById(R.id.tv_reply)).getText().toString());
    }
}
