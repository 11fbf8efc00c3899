/*
 * Opens the commission records and the commission ranking from the small-change screen, following
 * each started intent into its activity. The records list fills from the server with ten rows. The
 * ranking's pager holds a page for today and one for all time, and in each list row 0 carries the
 * user's own ranking.
 */
package com.weltedor.kingmall.activity.personal;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.weltedor.kingmall.Mall;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.adapter.MyPagerAdapter;
import com.weltedor.kingmall.activity.personal.set.YongJinRankingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mallserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J28: the commission records, and the day's and all-time commission rankings. */
@RunWith(RobolectricTestRunner.class)
public class YongJinListActivityTest {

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
    public void commissionsAndRankings() {
        SmallChargeActivity change = Robolectric.setupActivity(SmallChargeActivity.class);
        change.findViewById(R.id.rl_yongjin).performClick();
        YongJinListActivity records = Robolectric.buildActivity(YongJinListActivity.class, shadowOf(change).getNextStartedActivity()).setup().get();
        RecyclerView list = records.findViewById(R.id.recyclerview);
        // Records arrive asynchronously, so the test waits for all ten before reading the title.
        Mall.waitUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("佣金明细", ((TextView) records.findViewById(R.id.tv_title)).getText().toString());

        change.findViewById(R.id.rl_ranking).performClick();
        YongJinRankingActivity ranking = Robolectric.buildActivity(YongJinRankingActivity.class, shadowOf(change).getNextStartedActivity()).setup().get();
        ViewPager pager = ranking.findViewById(R.id.view_pager);
        // The pager's adapter appears only after the ranking loads, so the test waits for it
        // before the cast.
        Mall.waitUntil(() -> pager.getAdapter() != null);
        MyPagerAdapter tabs = (MyPagerAdapter) pager.getAdapter();
        RecyclerView today = tabs.getItem(0).getView().findViewById(R.id.recyclerview);
        RecyclerView all = tabs.getItem(1).getView().findViewById(R.id.recyclerview);
        // Both tabs are awaited in one condition so neither is read half-filled: one row today and
        // two rows all time.
        Mall.waitUntil(() -> today.getAdapter().getItemCount() == 1 && all.getAdapter().getItemCount() == 2);
        // Today's only row reports no ranking, while all time puts the user first, and the second
        // all-time row shows an amount of 53.5.
        assertEquals("暂无排名", ((TextView) Mall.row(today, 0).findViewById(R.id.tv_mine_ranking)).getText().toString());
        assertEquals("第1名", ((TextView) Mall.row(all, 0).findViewById(R.id.tv_mine_ranking)).getText().toString());
        assertEquals("53.5", ((TextView) Mall.row(all, 1).findViewById(R.id.tv_user_money)).getText().toString());
    }
}
