/*
 * Verifies the team screen reached from the personal tab. Its pager holds two pages, one for users
 * invited directly and one for users they invited in turn, each with a list filled from the
 * server. The tab indicator is searched by text to confirm each level's count matches its list.
 */
package com.weltedor.kingmall.activity.personal;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltedor.kingmall.Mall;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.adapter.MyPagerAdapter;
import com.weltedor.kingmall.main.MainActivity;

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

/** J27: the users I invited, and those they invited, from the server. */
@RunWith(RobolectricTestRunner.class)
public class MyTeamActivityTest {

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
     * Searches a view tree depth-first for a TextView whose text equals the given string exactly.
     * Views that are neither TextView nor ViewGroup never match, and an empty group returns false.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void bothLevelsAreCountedAndListed() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.main_home_my_radioButton).performClick();
        main.findViewById(R.id.rl_group).performClick();
        MyTeamActivity team = Robolectric.buildActivity(MyTeamActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ViewPager pager = team.findViewById(R.id.view_pager);
        // The pager's adapter is set only after the team data arrives, so the test waits for it
        // before casting.
        Mall.waitUntil(() -> pager.getAdapter() != null);
        MyPagerAdapter levels = (MyPagerAdapter) pager.getAdapter();
        // Pages are taken straight from the adapter, and each fragment's view is searched for its
        // list.
        RecyclerView first = levels.getItem(0).getView().findViewById(R.id.recyclerview);
        RecyclerView second = levels.getItem(1).getView().findViewById(R.id.recyclerview);
        // Both counts sit in one condition so neither list is read before both are filled: two
        // rows on the first level and one on the second.
        Mall.waitUntil(() -> first.getAdapter().getItemCount() == 2 && second.getAdapter().getItemCount() == 1);
        assertEquals("昵称：小锡", ((TextView) Mall.row(second, 0).findViewById(R.id.tv_nickname)).getText().toString());
        // The tab titles carry those same counts in parentheses, 2 and 1, so the header and the
        // lists must agree.
        assertTrue(shows(team.findViewById(R.id.track_indicator), "一级团队(2)"));
        assertTrue(shows(team.findViewById(R.id.track_indicator), "二级团队(1)"));
    }
}
