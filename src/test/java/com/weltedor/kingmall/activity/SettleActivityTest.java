/*
 * Walks checkout against a local ShopServer: the whole cart is selected and settled, delivery and
 * deduction are chosen per shop row, and a wallet payment with the pay password must create orders
 * and update the stored user and cart. Other tests replace the submitOrder route to see a
 * sign-only answer refused, manage the address book in pick mode, and buy a flash-sale item
 * straight from its detail page. Helpers measure and lay out lists by hand, since their rows only
 * exist after layout.
 */
package com.weltedor.kingmall.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.weltedor.kingmall.Mall;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.activity.order.AllOrderActivity;
import com.weltedor.kingmall.activity.personal.OtherSettleActivity;
import com.weltedor.kingmall.activity.personal.set.AddressListActivity;
import com.weltedor.kingmall.bean.UserAddrBean;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J13: checkout of the cart and of one item bought now, with the address book. */
@RunWith(RobolectricTestRunner.class)
public class SettleActivityTest {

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

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent started(Activity activity) {
        // Peeking leaves the intent queued, so the getNext call that follows returns that same
        // intent; the wait covers a start that happens only after a server answer.
        Mall.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static View row(SettleActivity settle, int shop) {
        ListView shops = settle.findViewById(R.id.rv_goods);
        // Width 720 is exact and height at most 4000, so rows fitting in that height get child
        // views, and the child index equals the shop position while the list is unscrolled.
        shops.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        shops.layout(0, 0, 720, 4000);
        return shops.getChildAt(shop);
    }

    /** Chooses the whole cart and opens its settle screen. */
    private static SettleActivity settleTheWholeCart() {
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        // Both shop groups must be loaded before select-all, or the click would cover only part of
        // the cart.
        Mall.waitUntil(() -> ((RecyclerView) cart.findViewById(R.id.rv_cart)).getAdapter().getItemCount() == 2);
        cart.findViewById(R.id.ivSelectAll).performClick();
        Mall.idle();
        cart.findViewById(R.id.btnSettle).performClick();
        SettleActivity settle = Mall.next(cart, SettleActivity.class);
        // The settle screen fills the address after loading it; the receiver name appearing marks
        // that load as done.
        Mall.waitUntil(() -> text(settle, R.id.tv_name).contains("小金"));
        return settle;
    }

    @Test
    public void cartCheckoutTakesDeliveryDeductionAndWallet() {
        SettleActivity settle = settleTheWholeCart();
        assertEquals("¥87.6", text(settle, R.id.tv_money));

        // Submitting before any delivery method is chosen must stop at a toast and start nothing.
        settle.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择消费方式", ShadowToast.getTextOfLatestToast());
        ((CheckBox) row(settle, 0).findViewById(R.id.cb_logitics)).setChecked(true);
        row(settle, 0).findViewById(R.id.cb_balance).performClick();
        ((EditText) row(settle, 0).findViewById(R.id.et_remark)).setText("放门口");
        ((CheckBox) row(settle, 1).findViewById(R.id.cb_store)).setChecked(true);
        // ¥75.62 is the 59.82 later stored as the first order's fee plus 15.8 for the store-pickup
        // shop.
        assertEquals("¥75.62", text(settle, R.id.tv_money));
        ((BaseAdapter) ((ListView) settle.findViewById(R.id.rv_goods)).getAdapter()).notifyDataSetChanged();
        // After every row is rebound from the adapter, the choices and the remark must still show,
        // so they live in the adapter's data and not only in the views; the total must not move
        // either.
        assertTrue(((CheckBox) row(settle, 0).findViewById(R.id.cb_logitics)).isChecked());
        assertTrue(((CheckBox) row(settle, 0).findViewById(R.id.cb_balance)).isChecked());
        assertEquals("放门口", ((EditText) row(settle, 0).findViewById(R.id.et_remark)).getText().toString());
        assertTrue(((CheckBox) row(settle, 1).findViewById(R.id.cb_store)).isChecked());
        assertEquals("¥75.62", text(settle, R.id.tv_money));

        settle.findViewById(R.id.rb_wallet).performClick();
        // Queued main-thread work runs first so the wallet choice is in place when submit is
        // pressed.
        Mall.idle();
        settle.findViewById(R.id.tv_submit).performClick();
        // The submit opens a password entry that Mall.typePayPassword fills; the order list starts
        // only after the payment answer.
        Mall.typePayPassword("654321");
        Intent orders = started(settle);
        assertEquals(AllOrderActivity.class.getName(), orders.getComponent().getClassName());
        // The type extra picks the order list's starting tab, here position 2.
        assertEquals(2, orders.getIntExtra("type", 0));
        // The seeded orders end at id 8, so ids above it are the new ones; two shops give two
        // orders.
        List<JsonObject> placed = server.store().where("orders", o -> o.get("orderId").getAsInt() > 8);
        assertEquals(2, placed.size());
        assertEquals(59.82, placed.get(0).get("orderFee").getAsDouble(), 0.001);
        assertEquals("放门口", placed.get(0).get("userRemark").getAsString());
        // The second shop chose store pickup, stored as postType 2, and the wallet payment leaves
        // it at orderStatus 20.
        assertEquals(2, placed.get(1).get("postType").getAsInt());
        assertEquals(20, placed.get(1).get("orderStatus").getAsInt());
        assertEquals(418.4, server.store().user("13800000001").get("yue").getAsDouble(), 0.001);
        // The whole cart was settled, so no cart entries remain on the server.
        assertEquals(0, server.store().list("cart").size());
    }

    @Test
    public void bankCardAnswerWithSignIsNotTakenAsPaid() {
        // The replaced submitOrder answer holds only a sign field; the test expects a toast and no
        // started screen, so such an answer must not count as a payment.
        server.route("order/submitOrder", call -> {
            JsonObject signed = new JsonObject();
            signed.addProperty("sign", "card");
            return signed;
        });
        SettleActivity settle = settleTheWholeCart();
        ((CheckBox) row(settle, 0).findViewById(R.id.cb_logitics)).setChecked(true);
        ((CheckBox) row(settle, 1).findViewById(R.id.cb_store)).setChecked(true);
        settle.findViewById(R.id.rb_union).performClick();
        Mall.idle();
        settle.findViewById(R.id.tv_submit).performClick();
        Mall.waitForToast("暂不支持银行卡支付");
        // Null means nothing was started, neither the order list nor a pay screen.
        assertNull(shadowOf(settle).getNextStartedActivity());
    }

    @Test
    public void addressBookAddsEditsDeletesAndPicks() {
        // TYPE_PICK opens the book for choosing: a row tap returns the address as the activity's
        // result.
        Activity book = Robolectric.buildActivity(AddressListActivity.class, new Intent().putExtra("type", AddressListActivity.TYPE_PICK)).setup().get();
        RecyclerView list = book.findViewById(R.id.rv_address);
        Mall.waitUntil(() -> list.getAdapter().getItemCount() == 2);

        book.findViewById(R.id.btn_submit).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.et_receiver)).setText("金小姐");
        ((EditText) form.findViewById(R.id.et_phone)).setText("12345");
        ((TextView) form.findViewById(R.id.tv_region)).setText("浙江省杭州市西湖区");
        ((EditText) form.findViewById(R.id.et_address)).setText("文三路5号");
        ((CheckBox) form.findViewById(R.id.cb_default)).setChecked(true);
        form.findViewById(R.id.dialog_submit).performClick();
        // The five-digit phone is refused by a toast, and the same form is then resubmitted with a
        // valid number.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_phone)).setText("13900000009");
        form.findViewById(R.id.dialog_submit).performClick();
        Mall.waitUntil(() -> list.getAdapter().getItemCount() == 3);
        // Saving the new address as default must leave exactly one default, the new addrId 3, so
        // the earlier default is cleared.
        assertEquals(1, server.store().where("addrs", a -> a.get("blDefault").getAsInt() == 1).size());
        assertEquals(1, server.store().find("addrs", "addrId", 3).get("blDefault").getAsInt());

        // measure(0, 0) passes UNSPECIFIED specs; the layout that follows creates the view holders
        // looked up by position.
        list.measure(0, 0);
        list.layout(0, 0, 720, 2000);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_edit).performClick();
        form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.et_address)).setText("体育西路8号");
        form.findViewById(R.id.dialog_submit).performClick();
        Mall.waitUntil(() -> "体育西路8号".equals(server.store().find("addrs", "addrId", 2).get("address").getAsString()));
        // Waiting for the form to close keeps the next getLatestDialog from returning this edit
        // form.
        Mall.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());

        list.measure(0, 0);
        list.layout(0, 0, 720, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_edit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        Mall.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // Delete is reached through the edit dialog of position 0, which held addrId 1.
        assertEquals(null, server.store().find("addrs", "addrId", 1));

        list.measure(0, 0);
        list.layout(0, 0, 720, 2000);
        // With addrId 1 gone, position 1 is the address added above; tapping it in pick mode sets
        // result code 1 and puts the address in the bean extra.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, shadowOf(book).getResultCode());
        UserAddrBean picked = (UserAddrBean) shadowOf(book).getResultIntent().getSerializableExtra("bean");
        assertEquals("文三路5号", picked.getAddress());
    }

    @Test
    public void flashSaleBoughtNowIsOrderedAndPaid() {
        GoodsDetailActivity goods = Robolectric.buildActivity(GoodsDetailActivity.class, new Intent().putExtra("id", 3)).setup().get();
        // The buy button taking its flash-sale label shows goods 3 has loaded as a flash-sale
        // item.
        Mall.waitUntil(() -> text(goods, R.id.tv_lijigoumai).equals("立即抢购"));
        goods.findViewById(R.id.tv_lijigoumai).performClick();
        // The spec picker is a PopupWindow, so it is reached through the application shadow and
        // not by a view lookup.
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView groups = popup.getContentView().findViewById(R.id.shop_cart_popu_rv);
        groups.measure(0, 0);
        groups.layout(0, 0, 1000, 2000);
        ((android.view.ViewGroup) groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_options)).getChildAt(0).performClick();
        // With the first option of the first spec group picked, confirming the popup starts
        // OtherSettleActivity.
        popup.getContentView().findViewById(R.id.pw_cart_btn).performClick();
        Intent intent = started(goods);
        assertEquals(OtherSettleActivity.class.getName(), intent.getComponent().getClassName());

        // Robolectric only records the start, so the intent is replayed into a real
        // OtherSettleActivity.
        OtherSettleActivity settle = Robolectric.buildActivity(OtherSettleActivity.class, intent).setup().get();
        Mall.waitUntil(() -> text(settle, R.id.tv_name).contains("小金"));
        settle.findViewById(R.id.tv_submit).performClick();
        Mall.typePayPassword("654321");
        // Order 9 is the first id after the seeded orders.
        Mall.waitUntil(() -> server.store().find("orders", "orderId", 9) != null);
        JsonObject order = server.store().find("orders", "orderId", 9);
        assertEquals(20, order.get("orderStatus").getAsInt());
        // The stored fee with a ¥ prefix must equal the text shown, so the screen prints the fee
        // as Java prints the double, e.g. 29.9 as ¥29.9.
        assertEquals(text(settle, R.id.tv_money), "¥" + order.get("orderFee").getAsDouble());
        assertEquals(3, order.getAsJsonArray("goodslist").get(0).getAsJsonObject().get("goodsId").getAsInt());
    }
}
