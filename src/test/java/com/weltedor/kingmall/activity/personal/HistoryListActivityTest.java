/*
 * Drives the footprint history screen against a local shop server, with a user logged in before
 * the test and the server stopped after it. The screen loads its days, then manage mode deletes
 * one day, and both the list and the server's stored footprints are checked.
 */
package com.weltedor.kingmall.activity.personal;

import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weltedor.kingmall.Mall;
import com.weltedor.kingmall.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import mallserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J24: footprints by day, newest first; manage mode deletes a chosen day. */
@RunWith(RobolectricTestRunner.class)
public class HistoryListActivityTest {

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
    public void daysListAndTheChosenDayIsDeleted() {
        HistoryListActivity history = Robolectric.setupActivity(HistoryListActivity.class);
        RecyclerView days = history.findViewById(R.id.recyclerview);
        // The list fills from the server asynchronously, so the test waits for both day rows
        // before reading them. Row 0 holds the newest day.
        Mall.waitUntil(() -> days.getAdapter().getItemCount() == 2);
        assertEquals("2026-11-12", ((TextView) Mall.row(days, 0).findViewById(R.id.tv_date)).getText().toString());
        assertEquals(2, ((RecyclerView) Mall.row(days, 1).findViewById(R.id.rv)).getAdapter().getItemCount());

        // The title's right icon enters manage mode and shows the delete bar as a popup. The test
        // finds that popup as the application's latest one.
        history.findViewById(R.id.iv_title_right).performClick();
        PopupWindow bar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Deleting before any day is selected only raises a toast. The same bar is then reused for
        // the real delete.
        bar.getContentView().findViewById(R.id.tv_delete).performClick();
        assertEquals("您还没有选择商品", ShadowToast.getTextOfLatestToast());
        Mall.row(days, 1).findViewById(R.id.iv_select).performClick();
        bar.getContentView().findViewById(R.id.tv_delete).performClick();
        Mall.waitUntil(() -> days.getAdapter().getItemCount() == 1);
        // The server keeps one footprint after the day is removed, which shows the delete reached
        // the store and not only the list.
        assertEquals(1, server.store().list("foots").size());
    }
}
