/*
 * Loads the logged-in user's two-shop cart from a local ShopServer into a visible
 * ShoppingCartActivity and drives selection, the quantity stepper, settling and deletion, checking
 * the total shown and the stored cart entries. Steps depend on their order: the count raised early
 * is checked again after deletion, and the selection left by settling is where the manage-mode
 * clicks start. A last step replaces the cart route with an error and taps select-all on the page
 * that failed to load.
 */
package com.weltedor.kingmall.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

import mallserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J12: the cart from the server: choose, count, delete, settle. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartActivityTest {

    private ShopServer server;
    private ShoppingCartActivity activity;

    @Before
    public void setUp() throws Exception {
        server = Mall.start();
        Mall.login(server, "13800000001");
        activity = Robolectric.buildActivity(ShoppingCartActivity.class).setup().visible().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The goods row of a shop group. */
    private View goodsRow(int shop, int goods) {
        RecyclerView shops = activity.findViewById(R.id.rv_cart);
        // Rows of both lists exist only after measure and layout; the outer list goes first so the
        // shop row, and the goods list inside it, can be found by position.
        shops.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        shops.layout(0, 0, 720, 4000);
        RecyclerView goodsList = shops.findViewHolderForAdapterPosition(shop).itemView.findViewById(R.id.rv_goods);
        goodsList.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        goodsList.layout(0, 0, 720, 4000);
        return goodsList.findViewHolderForAdapterPosition(goods).itemView;
    }

    private String total() {
        return ((TextView) activity.findViewById(R.id.tvCountMoney)).getText().toString();
    }

    @Test
    public void chooseCountDeleteAndSettle() {
        RecyclerView shops = activity.findViewById(R.id.rv_cart);
        Mall.waitUntil(() -> shops.getAdapter().getItemCount() == 2);

        activity.findViewById(R.id.btnSettle).performClick();
        assertEquals("您还没有选择商品", ShadowToast.getTextOfLatestToast());

        goodsRow(0, 0).findViewById(R.id.iv_select).performClick();
        // 59.8 is two units at 29.9; the stepper's child 2 then adds one, raising the stored count
        // to 3 and the total to 89.7, three times 29.9.
        assertEquals("¥59.8", total());
        ((ViewGroup) goodsRow(0, 0).findViewById(R.id.amount_view)).getChildAt(2).performClick();
        Mall.waitUntil(() -> server.store().find("cart", "shopCarId", 1).get("goodsNum").getAsInt() == 3);
        Mall.waitUntil(() -> total().equals("¥89.7"));
        ((ViewGroup) goodsRow(1, 0).findViewById(R.id.amount_view)).getChildAt(0).performClick();
        // Child 0 of the second shop's stepper removes one, but that goods holds count 1, so a
        // toast refuses it and the stored count stays 1.
        Mall.waitForToast("数量不能少于1");
        assertEquals(1, server.store().find("cart", "shopCarId", 2).get("goodsNum").getAsInt());

        Mall.idle();
        activity.findViewById(R.id.ivSelectAll).performClick();
        Mall.idle();
        activity.findViewById(R.id.btnSettle).performClick();
        Mall.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent settle = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettleActivity.class.getName(), settle.getComponent().getClassName());
        SettleCartBean cart = GsonUtils.getGson().fromJson(settle.getStringExtra("jsonStr"), SettleCartBean.class);
        // 105.5 is the first shop's 89.7 plus 15.8 for the second shop's single item.
        assertEquals(105.5, cart.getTotalFee(), 0.001);
        assertEquals(2, cart.getShopGoods().size());

        Mall.idle();
        // Manage mode turns the settle button into a delete of the selected goods.
        activity.findViewById(R.id.tv_manage).performClick();
        Mall.idle();
        // Everything was still selected from settling, so select-all now clears it; the next click
        // selects only the second shop's goods, removed below as shopCarId 2.
        activity.findViewById(R.id.ivSelectAll).performClick();
        Mall.idle();
        goodsRow(1, 0).findViewById(R.id.iv_select).performClick();
        Mall.idle();
        activity.findViewById(R.id.btnSettle).performClick();
        Mall.waitUntil(() -> server.store().find("cart", "shopCarId", 2) == null);
        assertEquals(3, server.store().find("cart", "shopCarId", 1).get("goodsNum").getAsInt());
        // With its only goods gone, the second shop group leaves the list.
        Mall.waitUntil(() -> shops.getAdapter().getItemCount() == 1);
        server.route("shopCar/userShopCar", call -> {
            throw new ShopServer.ApiError(-1, "购物车不可用");
        });
        ShoppingCartActivity unloaded = Robolectric.setupActivity(ShoppingCartActivity.class);
        Mall.idle();
        // No assertion follows: the tap on a cart that failed to load must simply not throw.
        unloaded.findViewById(R.id.ivSelectAll).performClick();
    }
}
