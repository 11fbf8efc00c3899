/*
 * Drives GoodsDetailActivity against the in-process shop server as a logged-in seed user, and
 * checks results in the server's store as well as on screen. One test toggles the favourite, tries
 * the cart with too few spec choices, then adds with a full choice and buys now into
 * SettleActivity. The other opens the full comment list, loads a second page and tries sharing.
 * chooseAndConfirm is the shared path through the spec popup. Mall.idle runs before a tap so that
 * the previous tap no longer blocks it.
 */
package com.weltedor.kingmall.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weltedor.kingmall.Mall;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.bean.SettleCartBean;
import com.weltedor.kingmall.utils.GsonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import mallserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J7: a goods page from the server: specs, favourite, cart, buy now, comments, share. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {

    /**
     * Each test gets a fresh server from setUp and stops it in tearDown.
     */
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Mall.start();
        // Favourites and cart lines are stored for this logged-in user.
        Mall.login(server, "13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private GoodsDetailActivity open(int goodsId) {
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class, new Intent().putExtra("id", goodsId)).setup().get();
        // The page counts as loaded once the price and shop name have both been filled from the
        // server's answer.
        Mall.waitUntil(() -> ((TextView) activity.findViewById(R.id.tv_price)).getText().length() > 0
                && ((TextView) activity.findViewById(R.id.tv_shop_name)).getText().length() > 0);
        return activity;
    }

    /** Opens the spec popup with the button, taps the given option of each group, and confirms. */
    private void chooseAndConfirm(GoodsDetailActivity activity, int button, int... options) {
        // Runs the looper so that a bound view accepts this tap after an earlier one.
        Mall.idle();
        activity.findViewById(button).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView groups = popup.getContentView().findViewById(R.id.shop_cart_popu_rv);
        for (int g = 0; g < options.length; g++) {
            // Without a measure and layout the list makes no view holders, and
            // findViewHolderForAdapterPosition would return null.
            groups.measure(0, 0);
            groups.layout(0, 0, 1000, 2000);
            ViewGroup row = (ViewGroup) groups.findViewHolderForAdapterPosition(g).itemView.findViewById(R.id.ll_options);
            // options[g] is the child index within group g. Example: (1, 0) taps the second option
            // of the first group and the first option of the second group.
            row.getChildAt(options[g]).performClick();
        }
        popup.getContentView().findViewById(R.id.pw_cart_btn).performClick();
    }

    @Test
    public void specsFavouriteCartAndBuyNow() {
        GoodsDetailActivity activity = open(8);
        assertEquals("碎花连衣裙", ((TextView) activity.findViewById(R.id.tv_content)).getText().toString().trim());

        Mall.idle();
        activity.findViewById(R.id.tv_shoucang).performClick();
        // The toggle reaches the server asynchronously, so the test polls the store until a
        // favourites record with key "1/8" exists.
        Mall.waitUntil(() -> server.store().find("favorites", "key", "1/8") != null);
        assertTrue(activity.findViewById(R.id.tv_shoucang).isSelected());
        Mall.idle();
        activity.findViewById(R.id.tv_shoucang).performClick();
        // A second tap must remove the same record again.
        Mall.waitUntil(() -> server.store().find("favorites", "key", "1/8") == null);

        chooseAndConfirm(activity, R.id.tv_jiaru_gouwuche, 0);
        // Only one of the two groups is chosen, so adding is refused with this toast and nothing
        // is sent.
        assertEquals("请选择商品规格", ShadowToast.getTextOfLatestToast());
        chooseAndConfirm(activity, R.id.tv_jiaru_gouwuche, 1, 0);
        Mall.waitUntil(() -> !server.store().where("cart", l -> l.get("goodsId").getAsInt() == 8).isEmpty());
        JsonObject line = server.store().where("cart", l -> l.get("goodsId").getAsInt() == 8).get(0);
        JsonObject props = server.store().find("goods", "goodsId", 8).getAsJsonArray("props").get(0).getAsJsonObject();
        String m = props.getAsJsonArray("prop").get(1).getAsJsonObject().get("goodsPropId").getAsString();
        // The line's prop ids must start with the id of option 1 in the first group, matching the
        // tapped index; the trailing comma keeps an id such as 1 from matching 12.
        assertTrue(line.get("goodsPropIds").getAsString().startsWith(m + ","));

        // Buy now with other choices goes to SettleActivity instead of the cart, carrying the
        // settle cart as JSON in jsonStr.
        chooseAndConfirm(activity, R.id.tv_lijigoumai, 2, 1);
        Mall.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent settle = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettleActivity.class.getName(), settle.getComponent().getClassName());
        SettleCartBean cart = GsonUtils.getGson().fromJson(settle.getStringExtra("jsonStr"), SettleCartBean.class);
        assertEquals(8, cart.getShopGoods().get(0).getGoods().get(0).getGoodsId());
        assertEquals(159.0, cart.getTotalFee(), 0.001);
    }

    @Test
    public void commentsPageAndShareOffersWeChat() {
        GoodsDetailActivity activity = open(1);
        Mall.idle();
        activity.findViewById(R.id.tv_all_pingjia).performClick();
        Intent all = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsAllCommentsListActivity.class.getName(), all.getComponent().getClassName());
        // Dropping imgs from the first stored comment before the list loads checks that a row
        // without pictures hides both image views.
        server.store().list("comments").get(0).getAsJsonObject().remove("imgs");
        GoodsAllCommentsListActivity comments = Robolectric.buildActivity(GoodsAllCommentsListActivity.class, all).setup().get();
        RecyclerView list = comments.findViewById(R.id.rv_comment_list);
        // The first page holds ten comments; loading more brings the total to 12, and the title
        // shows that count.
        Mall.waitUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(View.GONE, Mall.row(list, 0).findViewById(R.id.iv_image).getVisibility());
        assertEquals(View.GONE, Mall.row(list, 0).findViewById(R.id.rv_image).getVisibility());
        ((SmartRefreshLayout) comments.findViewById(R.id.refreshLayout)).autoLoadMore();
        Mall.waitUntil(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("评价（12）", ((TextView) comments.findViewById(R.id.tv_title)).getText().toString());

        Mall.idle();
        activity.findViewById(R.id.tv_share).performClick();
        // The share dialog appears after the tap, so the test waits for a dialog holding the
        // WeChat entry.
        Mall.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_wechat) != null);
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.tv_share_wechat).performClick();
        // With no WeChat client in the test environment, the tap shows this toast and closes the
        // dialog.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertFalse(share.isShowing());
    }
}
