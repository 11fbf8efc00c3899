/*
 * Tests the category tab of MainActivity and the sub-category goods list against a ShopServer that
 * setUp starts and tearDown stops around each test. The tree's top list and sub grid must load,
 * and a sub click must start ClassCatListActivity with that sub's id. The list screen is then
 * built directly for id 11 with a user signed in. Its first goods item must belong to category
 * 111. Adding one from its row must raise the cart count by one and create a cart line with a
 * quantity of one.
 */
package com.weltedor.kingmall.main;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.weltedor.kingmall.Mall;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.activity.ClassCatListActivity;
import com.weltedor.kingmall.bean.GoodsListBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mallserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J5: the category tree, a sub-category's goods, and adding one to the cart from the list. */
@RunWith(RobolectricTestRunner.class)
public class ClassFragmentTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Mall.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void treeOpensASubCategoryWhoseGoodsGoToTheCart() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.main_home_class_radioButton).performClick();
        ListView menu = main.findViewById(R.id.lv_menu);
        GridView subs = main.findViewById(R.id.gv_home);
        // Waits for 8 top categories and the 2 subs of the first one to load before clicking.
        Mall.waitUntil(() -> menu.getAdapter().getCount() == 8 && subs.getAdapter().getCount() == 2);
        // Clicks the second top category, position 1, with no view; the grid must then show its 2
        // subs.
        menu.performItemClick(null, 1, 1);
        assertEquals(2, subs.getAdapter().getCount());
        subs.performItemClick(null, 0, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ClassCatListActivity.class.getName(), next.getComponent().getClassName());
        // The first sub of the second top category carries id 21 in the started intent.
        assertEquals(21, next.getIntExtra("id", 0));

        Mall.login(server, "13800000001");
        // Built directly with id 11, after signing in, rather than from the intent above, so its
        // adding to the cart can be checked against the store.
        ClassCatListActivity list = Robolectric.buildActivity(ClassCatListActivity.class, new Intent().putExtra("id", 11)).setup().get();
        ListView thirds = list.findViewById(R.id.lv_cat);
        ListView goods = list.findViewById(R.id.lv_goods);
        Mall.waitUntil(() -> thirds.getAdapter().getCount() == 2 && goods.getAdapter().getCount() > 0);
        GoodsListBean.DataBean first = (GoodsListBean.DataBean) goods.getAdapter().getItem(0);
        assertEquals(111, server.store().find("goods", "goodsId", first.getGoodsId()).get("catId").getAsInt());
        String before = ((TextView) list.findViewById(R.id.tv_goods_count)).getText().toString();
        // Builds a fresh row with no view to reuse, so the click goes through the adapter's own
        // row binding.
        View row = goods.getAdapter().getView(0, null, goods);
        ViewGroup amount = row.findViewById(R.id.amount_view);
        // Clicks the amount view's child at index 2; the count label must then rise by one, for
        // example from 3 to 4.
        amount.getChildAt(2).performClick();
        Mall.waitUntil(() -> String.valueOf(Integer.parseInt(before) + 1).equals(((TextView) list.findViewById(R.id.tv_goods_count)).getText().toString()));
        // The cart line for this goods with no chosen properties must hold a quantity of exactly
        // 1.
        assertEquals(1, server.store().where("cart", l -> l.get("goodsId").getAsInt() == first.getGoodsId()
                && l.get("goodsPropIds").getAsString().isEmpty()).get(0).get("goodsNum").getAsInt());
    }
}
