/*
 * Follows a bargain from launch to paid order against the shop server, switching seed users by
 * logging in again. It strips specs from the other bargain goods, so the list holds one item with
 * a spec group and one without. It starts a bargain on the kettle and checks the remaining price,
 * the rules dialog and the share dialog. Three other users then each cut once and are refused a
 * second cut. Once nothing is left, the launcher pays the postage with the pay password, and the
 * test checks the order and the bargain list.
 */
package com.weltedor.kingmall.activity;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.weltedor.kingmall.Mall;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.activity.personal.MineHaggleActivity;
import com.weltedor.kingmall.activity.personal.OtherSettleActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import mallserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J20: start a bargain, friends cut it to nothing, then it is ordered for the postage. */
@RunWith(RobolectricTestRunner.class)
public class HaggleDetailActivityTest {

    /**
     * Each test gets a fresh server from setUp and stops it in tearDown.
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
     * The share button's label depends on who is viewing and on the bargain's state, so waiting
     * for it shows that the detail has loaded.
     */
    private static HaggleDetailActivity detail(Intent intent, String button) {
        HaggleDetailActivity detail = Robolectric.buildActivity(HaggleDetailActivity.class, intent).setup().get();
        Mall.waitUntil(() -> button.equals(((TextView) detail.findViewById(R.id.tv_share)).getText().toString()));
        return detail;
    }

    /**
     * Each helper call logs in as a different user on the same bargain intent.
     */
    private void helpAs(String mobile, Intent intent) {
        Mall.login(server, mobile);
        HaggleDetailActivity detail = detail(intent, "帮他砍一刀");
        detail.findViewById(R.id.tv_share).performClick();
        // String.valueOf turns a missing toast into "null" instead of throwing, so the wait simply
        // keeps polling.
        Mall.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("帮他砍了"));
        // Runs the looper so that the second tap is not blocked by the first.
        Mall.idle();
        detail.findViewById(R.id.tv_share).performClick();
        // The same user cutting twice must be refused.
        Mall.waitForToast("您已经帮他砍过了");
    }

    @Test
    public void launchHelpToNothingAndOrder() {
        Mall.login(server, "13800000001");
        // Only bargain goods (type 4) other than the kettle lose their props, which leaves one
        // item with specs.
        for (JsonObject plain : server.store().where("goods", g -> g.get("goodsType").getAsInt() == 4 && !g.get("goodsName").getAsString().contains("电水壶"))) {
            plain.remove("props");
        }
        HaggleGoodsListActivity goods = Robolectric.buildActivity(HaggleGoodsListActivity.class).setup().get();
        RecyclerView list = goods.findViewById(R.id.recyclerview);
        Mall.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // Finds the kettle row by its title, without relying on list order.
        int kettle = ((TextView) Mall.row(list, 0).findViewById(R.id.tv_title)).getText().toString().contains("电水壶") ? 0 : 1;
        Mall.row(list, 1 - kettle).findViewById(R.id.tv_haggle).performClick();
        PopupWindow noSpecs = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Goods without props hide the spec area of the popup.
        assertEquals(View.GONE, noSpecs.getContentView().findViewById(R.id.ll_prop).getVisibility());
        noSpecs.dismiss();
        Mall.row(list, kettle).findViewById(R.id.tv_haggle).performClick();
        PopupWindow specs = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Confirms without tapping any option.
        specs.getContentView().findViewById(R.id.pw_cart_btn).performClick();
        Mall.waitForToast("成功发起砍价");
        // After the toast the list opens the bargain's detail screen; that intent is reused for
        // every viewer below.
        Mall.waitUntil(() -> shadowOf(goods).peekNextStartedActivity() != null);
        Intent bargain = shadowOf(goods).getNextStartedActivity();

        HaggleDetailActivity mine = detail(bargain, "喊好友砍一刀");
        assertEquals("剩余89.0元", ((TextView) mine.findViewById(R.id.tv_shengyu)).getText().toString());
        // A second screen on the same bargain must remove its pending handler message 0 when
        // destroyed.
        ActivityController<HaggleDetailActivity> left = Robolectric.buildActivity(HaggleDetailActivity.class, bargain).setup();
        Mall.waitUntil(() -> left.get().handler.hasMessages(0));
        left.destroy();
        assertFalse(left.get().handler.hasMessages(0));
        mine.findViewById(R.id.tv_guize).performClick();
        Mall.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_text) != null);
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_text)).getText().toString().startsWith("1.发起砍价后"));
        Mall.idle();
        mine.findViewById(R.id.tv_share).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_wechat));

        helpAs("13800000002", bargain);
        helpAs("13800000003", bargain);
        helpAs("13800000004", bargain);
        // The bargain is looked up by the id in the detail intent, which falls back to 0 if the
        // extra is absent.
        JsonObject haggle = server.store().find("haggles", "haggleId", bargain.getIntExtra("id", 0));
        // After three cuts nothing is left unpaid, and the full 89.0 has been cut.
        assertEquals(0, haggle.get("unhagglePrice").getAsDouble(), 0.0);
        assertEquals(89.0, haggle.get("hagglePrice").getAsDouble(), 0.001);

        Mall.login(server, "13800000001");
        // The launcher now sees the pay button instead of the share button.
        HaggleDetailActivity done = detail(bargain, "去支付");
        done.findViewById(R.id.tv_share).performClick();
        Intent pay = shadowOf(done).getNextStartedActivity();
        assertEquals(OtherSettleActivity.class.getName(), pay.getComponent().getClassName());
        OtherSettleActivity settle = Robolectric.buildActivity(OtherSettleActivity.class, pay).setup().get();
        Mall.waitUntil(() -> ((TextView) settle.findViewById(R.id.tv_name)).getText().length() > 0);
        // Only ¥6.0 is charged on the settle screen.
        assertEquals("¥6.0", ((TextView) settle.findViewById(R.id.tv_money)).getText().toString());
        settle.findViewById(R.id.tv_submit).performClick();
        // Submitting opens the wallet dialog; the password is typed on its number pad.
        Mall.typePayPassword("654321");
        Mall.waitUntil(() -> haggle.get("blOrder").getAsInt() == 1);
        JsonObject order = server.store().find("orders", "orderId", haggle.get("orderId").getAsInt());
        assertEquals(6.0, order.get("orderFee").getAsDouble(), 0.001);
        // The new order must carry the fee of 6.0 and status 20.
        assertEquals(20, order.get("orderStatus").getAsInt());

        FragmentActivity bargains = Robolectric.buildActivity(MineHaggleActivity.class).setup().get();
        // The bargain list lives in the activity's first fragment, so its list is found through
        // that fragment's view.
        RecyclerView launched = bargains.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerview);
        Mall.waitUntil(() -> launched.getAdapter().getItemCount() == 1);
        // The single bargain of this user must be shown as finished.
        assertEquals("已完成", ((TextView) Mall.row(launched, 0).findViewById(R.id.tv_haggle)).getText().toString());
    }
}
