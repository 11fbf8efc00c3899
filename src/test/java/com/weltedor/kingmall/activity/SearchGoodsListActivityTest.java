/*
 * Checks the goods search screen, whose ViewPager holds one goods-list fragment per sort order, by
 * reading each fragment's adapter data after a keyword is typed. Each check waits until one tab's
 * rows pass a predicate; tab 1 sorts by sales, and a second tap on its header flips that order.
 */
package com.weltedor.kingmall.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weltedor.kingmall.Mall;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.adapter.MyPagerAdapter;
import com.weltedor.kingmall.bean.GoodsListBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import mallserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J6: searching goods by keyword, in the chosen order. */
@RunWith(RobolectricTestRunner.class)
public class SearchGoodsListActivityTest {

    private ShopServer server;
    private SearchGoodsListActivity activity;

    @Before
    public void setUp() throws Exception {
        server = Mall.start();
        activity = Robolectric.setupActivity(SearchGoodsListActivity.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private List<GoodsListBean.DataBean> tab(int index) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        Fragment fragment = ((MyPagerAdapter) pager.getAdapter()).getItem(index);
        RecyclerView rv = fragment.getView().findViewById(R.id.recyclerview);
        // Copies the adapter data so a reload arriving during a check cannot change the list being
        // read.
        return new ArrayList<GoodsListBean.DataBean>(((BaseQuickAdapter) rv.getAdapter()).getData());
    }

    private void search(String key, int tab, java.util.function.Predicate<List<GoodsListBean.DataBean>> done) {
        ((EditText) activity.findViewById(R.id.et_search)).setText(key);
        // No search button is pressed: setting the text alone must start the search, and the wait
        // ends once the chosen tab's rows pass done.
        Mall.waitUntil(() -> done.test(tab(tab)));
    }

    private int sales(GoodsListBean.DataBean row) {
        return row.getGoodsSaleNum();
    }

    @Test
    public void keywordFiltersAndTheTabsOrder() {
        int all = server.store().list("goods").size();
        // Both tabs must show their first page of 10 before a keyword is typed, so the size checks
        // below see filtered rows and not the first load.
        Mall.waitUntil(() -> tab(0).size() == 10 && tab(1).size() == 10);
        search("苹果", 0, rows -> rows.size() == 2);
        for (GoodsListBean.DataBean row : tab(0)) {
            assertTrue(row.getGoodsName().contains("苹果"));
        }

        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Selecting a tab reloads it with the keyword so far; that answer lands before the next search.
        Mall.waitUntil(() -> tab(1).size() == 2);
        search("果", 1, rows -> rows.size() == 4);
        List<GoodsListBean.DataBean> bySales = tab(1);
        for (int i = 1; i < bySales.size(); i++) {
            assertTrue(sales(bySales.get(i - 1)) >= sales(bySales.get(i)));
        }
        // Under the indicator, the first child's first child holds the tab headers; header 1 is
        // the sales tab already selected, so this tap reverses it, seen below as the first of four
        // rows selling less than the last.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.track_indicator)).getChildAt(0)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        Mall.waitUntil(() -> tab(1).size() == 4 && sales(tab(1).get(0)) < sales(tab(1).get(3)));

        // An empty keyword lists every goods again, capped at a page of 10: with 6 goods the wait
        // expects 6, with 30 it expects 10.
        search("", 1, rows -> rows.size() == Math.min(10, all));
    }
}
