/*
 * Tests the business-circle tab and the shop-list screens against a ShopServer that setUp starts
 * and tearDown stops around each test. The first test loads the circle tab's categories and
 * sections, then picks a city from the location dialog. It checks that the city is saved, shown,
 * and narrows a section's shops. It opens the category, more, section and search screens and
 * checks their shop lists. It also checks that an empty reply from one server route empties the
 * more grid. The second test checks the city selector's list and the city it returns. Shop lists
 * are read straight from the adapters through the two helpers.
 */
package com.weltedor.kingmall.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weltedor.kingmall.Mall;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.activity.CitySeletorActivity;
import com.weltedor.kingmall.activity.CricleCatListActivity;
import com.weltedor.kingmall.activity.CricleMoreActivity;
import com.weltedor.kingmall.activity.CricleShopsListActivity;
import com.weltedor.kingmall.activity.SearchShopsListActivity;
import com.weltedor.kingmall.adapter.MyPagerAdapter;
import com.weltedor.kingmall.bean.CircleIndexShopBean;
import com.weltedor.kingmall.bean.CircleShopsListBean;
import com.weltedor.kingmall.utils.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import mallserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J9: the business circle: city, sections, shop categories and shop lists. */
@RunWith(RobolectricTestRunner.class)
public class CricleFragmentTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Mall.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads the sections straight from the circle tab's adapter; the raw cast means a wrong item
     * type only shows up where the list is used.
     */
    private static List<CircleIndexShopBean.DataBean> sections(MainActivity main) {
        return ((BaseQuickAdapter) ((RecyclerView) main.findViewById(R.id.rv_list)).getAdapter()).getData();
    }

    /**
     * Takes the fragment at the given tab from the pager's adapter and reads its recycler's data;
     * the fragment's view must already exist, or this throws a NullPointerException.
     */
    private static List<CircleShopsListBean.DataBean> shops(android.support.v4.app.FragmentActivity activity, int tab) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        Fragment fragment = ((MyPagerAdapter) pager.getAdapter()).getItem(tab);
        RecyclerView rv = fragment.getView().findViewById(R.id.recyclerview);
        return ((BaseQuickAdapter) rv.getAdapter()).getData();
    }

    @Test
    public void cityChoiceNarrowsTheSectionsAndTheListsOpen() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.main_home_circle_radioButton).performClick();
        RecyclerView cats = main.findViewById(R.id.rv_cricle);
        // Waits for 5 categories and 3 sections; the second section holds 2 shops before any city
        // is picked.
        Mall.waitUntil(() -> cats.getAdapter().getItemCount() == 5 && sections(main).size() == 3);
        assertEquals(2, sections(main).get(1).getShops().size());

        main.findViewById(R.id.iv_location).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Accepting the dialog's default choice saves and shows the city in the two checks that
        // follow.
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Mall.idle();
        assertEquals("深圳市 南山区", SharedPreferencesHelper.getCity());
        assertEquals("深圳市 南山区", ((TextView) main.findViewById(R.id.tv_city)).getText().toString());
        // Once the city is set the second section narrows from 2 shops to 1, shop 2.
        Mall.waitUntil(() -> sections(main).get(1).getShops().size() == 1);
        assertEquals(2, sections(main).get(1).getShops().get(0).getShopId());

        cats.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent catIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(CricleCatListActivity.class.getName(), catIntent.getComponent().getClassName());
        // Clears the saved city before the category list is built, so that list loads with no city
        // set.
        SharedPreferencesHelper.saveCity("");
        CricleCatListActivity catList = Robolectric.buildActivity(CricleCatListActivity.class, catIntent).setup().get();
        Mall.waitUntil(() -> shops(catList, 0).size() == 1);
        assertEquals(5, shops(catList, 0).get(0).getShopId());

        // The category at position 4 opens CricleMoreActivity instead of a category list.
        cats.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals(CricleMoreActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        CricleMoreActivity more = Robolectric.setupActivity(CricleMoreActivity.class);
        GridView grid = more.findViewById(R.id.lv_home);
        // The grid's adapter is checked for null first, since it may not be set until the data
        // arrives.
        Mall.waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1);

        // Built directly for section id 1, whose 2 shops match the second section seen above.
        CricleShopsListActivity section = Robolectric.buildActivity(CricleShopsListActivity.class, new Intent().putExtra("id", 1)).setup().get();
        Mall.waitUntil(() -> shops(section, 0).size() == 2);

        SearchShopsListActivity search = Robolectric.setupActivity(SearchShopsListActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("超市");
        Mall.waitUntil(() -> shops(search, 0).size() == 1);
        assertEquals("邻里超市", shops(search, 0).get(0).getShopName());
        // Gives the server a handler that returns null for busicircle/getCatShops; after the
        // refresh the grid must be empty, so a null reply clears the earlier item instead of
        // keeping it.
        server.route("busicircle/getCatShops", call -> null);
        ((SmartRefreshLayout) more.findViewById(R.id.refreshLayout)).autoRefresh();
        Mall.waitUntil(() -> grid.getAdapter().getCount() == 0);
        assertEquals(0, grid.getCount());
    }

    @Test
    public void citySelectorListsCitiesAndReturnsThePick() {
        // Opening the selector with a city and province shows its list dialog at once.
        CitySeletorActivity selector = Robolectric.buildActivity(CitySeletorActivity.class,
                new Intent().putExtra("city", "深圳市").putExtra("province", "广东省")).setup().get();
        AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
        // The current city is the first item; index 2 holds another city of the same province.
        assertEquals("深圳市", list.getListView().getAdapter().getItem(0));
        assertEquals("广州市", list.getListView().getAdapter().getItem(2));
        // Picking an item finishes the selector with that city in its result intent.
        shadowOf(list).clickOnItem(2);
        assertTrue(selector.isFinishing());
        assertEquals("广州市", shadowOf(selector).getResultIntent().getStringExtra("city"));
    }
}
