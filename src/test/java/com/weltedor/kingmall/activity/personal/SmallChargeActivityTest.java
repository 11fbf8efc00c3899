/*
 * Checks money leaving the account through the small-change and transfer screens, against balances
 * kept in the server's store. Withdrawals are tried over the available amount, to an unbound
 * WeChat, and to a new bank card. That card then shows in the card list and is deleted. Transfers
 * of balance and of points are tried without enough money, with a wrong pay password, and then
 * with the right one. purse reads a user's stored number so each step can be checked on the
 * server.
 */
package com.weltedor.kingmall.activity.personal;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.weltedor.kingmall.Mall;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.activity.personal.set.MyBankListActivity;
import com.weltedor.kingmall.activity.personal.set.WalletCashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import mallserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J29: money out: withdrawals within the small change, transfers with the pay password, bank cards. */
@RunWith(RobolectricTestRunner.class)
public class SmallChargeActivityTest {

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
     * Reads a numeric field from the stored record of the user with that mobile number.
     */
    private double purse(String mobile, String name) {
        return server.store().user(mobile).get(name).getAsDouble();
    }

    @Test
    public void withdrawWithinTheChangeOnly() {
        SmallChargeActivity change = Robolectric.setupActivity(SmallChargeActivity.class);
        // The small change is loaded from the server, and 80.0 is the amount available to withdraw
        // in the steps below.
        Mall.waitUntil(() -> "80.0".equals(((TextView) change.findViewById(R.id.tv_money)).getText().toString()));
        change.findViewById(R.id.tv_withdraw).performClick();
        Intent intent = shadowOf(change).getNextStartedActivity();
        WalletCashActivity cash = Robolectric.buildActivity(WalletCashActivity.class, intent).setup().get();
        assertEquals("佣金：80.0", ((TextView) cash.findViewById(R.id.tv_wallet)).getText().toString());

        ((EditText) cash.findViewById(R.id.et_cash)).setText("100");
        // Alipay is the default method, so submitting first opens a dialog asking for the account
        // holder and account.
        cash.findViewById(R.id.btn_submit).performClick();
        Dialog alipay = ShadowDialog.getLatestDialog();
        ((EditText) alipay.findViewById(R.id.et_name)).setText("小金");
        ((EditText) alipay.findViewById(R.id.et_number)).setText("xiaojin@example.com");
        alipay.findViewById(R.id.dialog_submit).performClick();
        // 100 is over the 80.0 available, so it is refused and the stored change stays at 80.0.
        Mall.waitForToast("提现金额不能大于可提现金额");
        assertEquals(80.0, purse("13800000001", "lingQian"), 0.001);

        // WeChat with 30 asks to bind WeChat first instead of paying out, so nothing is withdrawn
        // here.
        cash.findViewById(R.id.rb_wchat).performClick();
        ((EditText) cash.findViewById(R.id.et_cash)).setText("30");
        Mall.idle();
        cash.findViewById(R.id.btn_submit).performClick();
        Mall.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message) != null);
        assertEquals("您还没有绑定微信,去绑定？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString());

        // The bank card option takes the name and card number on the screen itself, and the amount
        // is still 30.
        cash.findViewById(R.id.rb_union).performClick();
        ((EditText) cash.findViewById(R.id.et_name)).setText("小金");
        ((EditText) cash.findViewById(R.id.et_card_id)).setText("6222020000111127");
        Mall.idle();
        cash.findViewById(R.id.btn_submit).performClick();
        Mall.waitForToast("申请成功！");
        // 80.0 less the 30 withdrawn leaves 50.0, and the new card is stored with a bank name set
        // by the server.
        assertEquals(50.0, purse("13800000001", "lingQian"), 0.001);
        assertEquals("工商银行", server.store().find("banks", "bankcardNo", "6222020000111127").get("bankName").getAsString());

        MyBankListActivity banks = Robolectric.setupActivity(MyBankListActivity.class);
        RecyclerView cards = banks.findViewById(R.id.rv_bank);
        // Two cards are listed, the one just added and one already stored. Row 0 is deleted after
        // its confirm dialog.
        Mall.waitUntil(() -> cards.getAdapter().getItemCount() == 2);
        Mall.row(cards, 0).findViewById(R.id.tv_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit).performClick();
        Mall.waitUntil(() -> cards.getAdapter().getItemCount() == 1);
        assertEquals(1, server.store().list("banks").size());
    }

    @Test
    public void transferNeedsThePayPasswordAndTheMoney() {
        // Type 0 transfers balance; type 1, further down, transfers points.
        TransferAccountsActivity transfer = Robolectric.buildActivity(TransferAccountsActivity.class, new Intent().putExtra("type", 0)).setup().get();
        ((EditText) transfer.findViewById(R.id.et_phone)).setText("13800000002");
        ((EditText) transfer.findViewById(R.id.et_money)).setText("600");
        transfer.findViewById(R.id.btn_submit).performClick();
        // 600 is over the balance, so even the right password gets an insufficient-balance
        // refusal.
        Mall.typePayPassword("654321");
        Mall.waitForToast("余额不足");
        ((EditText) transfer.findViewById(R.id.et_money)).setText("20");
        transfer.findViewById(R.id.btn_submit).performClick();
        Mall.typePayPassword("123456");
        // A wrong password is refused, and the button is pressed again to get a fresh prompt.
        Mall.waitForToast("支付密码错误");
        transfer.findViewById(R.id.btn_submit).performClick();
        Mall.typePayPassword("654321");
        Mall.waitForToast("转账成功");
        // 20 moves: 500 becomes 480 for the sender, and the receiver ends at 40, so it held 20
        // before.
        assertEquals(480.0, purse("13800000001", "yue"), 0.001);
        assertEquals(40.0, purse("13800000002", "yue"), 0.001);
        assertTrue(transfer.isFinishing());

        TransferAccountsActivity points = Robolectric.buildActivity(TransferAccountsActivity.class, new Intent().putExtra("type", 1)).setup().get();
        ((EditText) points.findViewById(R.id.et_phone)).setText("13800000003");
        ((EditText) points.findViewById(R.id.et_money)).setText("100");
        points.findViewById(R.id.btn_submit).performClick();
        Mall.typePayPassword("654321");
        // The points screen is waited on to close, since success shows no awaited toast. The 100
        // points leave the sender with 20 and give the receiver 100.
        Mall.waitUntil(points::isFinishing);
        assertEquals(20.0, purse("13800000001", "score"), 0.001);
        assertEquals(100.0, purse("13800000003", "score"), 0.001);
    }
}
