/*
 * Robolectric tests that check the home page and its "more" lists against the goods and adverts in
 * a ShopServer store. Each test gets a server from Mall.start in setUp, and tearDown stops it. The
 * first test compares every home list with a count taken from the store, then checks that each
 * "more" link and a category tap start the right activity with the right extras, and that a failed
 * user-info call still opens messages with a count of 0. The second test pages the like list,
 * switches the flash-sale hour tabs and filters one category's goods. The helpers rows and goods
 * give the two sides of each comparison.
 */
package com.weltedor.kingmall.main;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.weltedor.kingmall.Mall;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.activity.HomeCatListActivity;
import com.weltedor.kingmall.activity.MessageActivity;
import com.weltedor.kingmall.activity.PinpaiListActivity;
import com.weltedor.kingmall.activity.XianShiGouListActivity;
import com.weltedor.kingmall.activity.YourLikeListActivity;
import com.weltedor.kingmall.bean.GoodsListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import mallserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J4: the home storefront from the server, and its more-lists. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Set anew by setUp before each test and stopped by tearDown after it.
     */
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
     * Row count that the RecyclerView with this id reports through its adapter; a missing view or
     * a null adapter throws NullPointerException.
     */
    private static int rows(android.app.Activity activity, int id) {
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }

    /**
     * Counts goods in the server store. The value "brand" selects goods whose pinpai flag is true;
     * any other value is parsed as an int and compared with goodsType, so goods("3") counts
     * goodsType 3. A non-numeric value other than "brand" throws NumberFormatException.
     */
    private int goods(String test) {
        return server.store().where("goods", g -> test.equals("brand") ? g.get("pinpai").getAsBoolean()
                : g.get("goodsType").getAsInt() == Integer.parseInt(test)).size();
    }

    @Test
    public void homeShowsTheServersStorefrontAndOpensTheMoreLists() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The five lists may fill after setupActivity returns, so the counts are read only once
        // every list has rows.
        Mall.waitUntil(() -> rows(activity, R.id.rv_dapai2) > 0 && rows(activity, R.id.rv_haggle) > 0
                && rows(activity, R.id.rv_fenlei) > 0 && rows(activity, R.id.rv_qianggou) > 0 && rows(activity, R.id.rv_dapai1) > 0);
        // The banner's first child is taken as its ViewPager; its adapter can be set later than
        // the lists, hence the second wait.
        ViewPager banner = (ViewPager) ((android.view.ViewGroup) activity.findViewById(R.id.banner_view)).getChildAt(0);
        Mall.waitUntil(() -> banner.getAdapter() != null);
        // One banner page per advert with adType 1.
        assertEquals(server.store().where("adverts", a -> a.get("adType").getAsInt() == 1).size(), banner.getAdapter().getCount());
        // The category grid has a fixed 10 rows, written as 1 + 8 + 1, whatever the store holds.
        assertEquals(1 + 8 + 1, rows(activity, R.id.rv_fenlei));
        assertEquals(goods("3"), rows(activity, R.id.rv_qianggou));
        assertEquals(goods("brand"), rows(activity, R.id.rv_dapai1));
        assertEquals(goods("4"), rows(activity, R.id.rv_haggle));
        // rv_dapai2 expects a fixed 10 rows, not a store count.
        assertEquals(10, rows(activity, R.id.rv_dapai2));

        activity.findViewById(R.id.tv_dapai_gengduo1).performClick();
        // getNextStartedActivity removes the intent it returns, so each later assertion sees only
        // the start caused by its own tap.
        assertEquals(PinpaiListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Mall.idle();
        activity.findViewById(R.id.tv_dapai_gengduo2).performClick();
        assertEquals(YourLikeListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Mall.idle();
        activity.findViewById(R.id.tv_qianggou_gengduo).performClick();
        assertEquals(XianShiGouListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ((RecyclerView) activity.findViewById(R.id.rv_fenlei)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // The tap on grid position 1 must pass id 1; the default 0 would show that the extra was
        // not set.
        Intent cat = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeCatListActivity.class.getName(), cat.getComponent().getClassName());
        assertEquals(1, cat.getIntExtra("id", 0));
        Mall.login(server, "13800000001");
        // From here on, user/getUserInfo fails with an ApiError, so the new MainActivity gets no
        // user info.
        server.route("user/getUserInfo", call -> {
            throw new ShopServer.ApiError(-1, "用户信息不可用");
        });
        MainActivity unknown = Robolectric.setupActivity(MainActivity.class);
        Mall.idle();
        unknown.findViewById(R.id.iv_xiaoxi).performClick();
        Intent messages = shadowOf(unknown).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), messages.getComponent().getClassName());
        // msgCount must be 0 and not the -1 default, so the extra is set even though user info
        // failed.
        assertEquals(0, messages.getIntExtra("msgCount", -1));
    }

    @Test
    public void moreListsPageAndFilter() {
        YourLikeListActivity likes = Robolectric.setupActivity(YourLikeListActivity.class);
        RecyclerView list = likes.findViewById(R.id.recyclerview);
        // The first page holds 10 rows; after autoLoadMore the count must reach goods("1"), the
        // number of goodsType 1 goods.
        Mall.waitUntil(() -> list.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) likes.findViewById(R.id.refreshLayout)).autoLoadMore();
        Mall.waitUntil(() -> list.getAdapter().getItemCount() == goods("1"));

        XianShiGouListActivity flash = Robolectric.setupActivity(XianShiGouListActivity.class);
        RecyclerView flashGoods = flash.findViewById(R.id.rv_goods);
        Mall.waitUntil(() -> server.calls("getFlashSales") > 0);
        Mall.idle();
        // Once the first getFlashSales answer is handled, the hour shown at start lists no goods.
        assertEquals(0, flashGoods.getAdapter().getItemCount());
        RecyclerView hours = flash.findViewById(R.id.rv_tab);
        hours.scrollToPosition(10);
        // Scrolling, then idling the main looper for a second, lets layout give position 10 a view
        // holder, so findViewHolderForAdapterPosition does not return null.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View ten = hours.findViewHolderForAdapterPosition(10).itemView;
        // A one-element array lets the lambda count its calls; the tap fires on polls 0, 50, 100
        // and so on.
        int[] polls = {0};
        Mall.waitUntil(() -> {
            // The first hour's answer may land after the tapped hour's; a later tap asks again.
            if (polls[0]++ % 50 == 0) {
                ten.performClick();
            }
            return flashGoods.getAdapter().getItemCount() == goods("3");
        });

        // The intent is built by hand with id 1, a title and the route getCatGoods.
        Intent food = new Intent().putExtra("id", 1).putExtra("title", "食品生鲜").putExtra("url", "getCatGoods");
        HomeCatListActivity cat = Robolectric.buildActivity(HomeCatListActivity.class, food).setup().get();
        // The list and its adapter are both null-checked, because either may be missing until the
        // activity has set them up.
        Mall.waitUntil(() -> {
            RecyclerView rv = cat.findViewById(R.id.recyclerview);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0;
        });
        RecyclerView catGoods = cat.findViewById(R.id.recyclerview);
        for (Object row : ((BaseQuickAdapter) catGoods.getAdapter()).getData()) {
            int goodsId = ((GoodsListBean.DataBean) row).getGoodsId();
            // Every row's goods must belong to category 1 by hundreds: for example catId 105 / 100
            // = 1, while 205 / 100 = 2 fails.
            assertEquals(1, server.store().find("goods", "goodsId", goodsId).get("catId").getAsInt() / 100);
        }
        // At least two rows, so the loop above did check something.
        assertTrue(catGoods.getAdapter().getItemCount() >= 2);
    }
}
