/*
 * Covers the VIP screens paid from the wallet or online. The first test renews and then upgrades a
 * member. It checks the agreement rule, that a failed online payment leaves the expiry alone, and
 * the balance, expiry and member type after wallet payments. The second test tries to buy as a
 * non-member with no pay password set. Each test logs in its own user, so setUp only starts the
 * server.
 */
package com.weltedor.kingmall.activity.personal;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.weltedor.kingmall.Mall;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.activity.personal.set.AgreementActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import mallserver.ShopServer;

import static org.junit.Assert.assertEquals;

/** J31: VIP: renew and upgrade paid from the wallet; online payment and no agreement change nothing. */
@RunWith(RobolectricTestRunner.class)
public class VipCenterActivityTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Mall.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Pays on a VIP screen by ticking the agreement, picking the payment option by id and pressing
     * pay. A wallet payment then needs the pay password typed.
     */
    private static void pay(Activity screen, int way) {
        ((CheckBox) screen.findViewById(R.id.cb_agree)).setChecked(true);
        screen.findViewById(way).performClick();
        Mall.idle();
        screen.findViewById(R.id.tv_pay).performClick();
    }

    @Test
    public void renewThenUpgradeFromTheWallet() {
        Mall.login(server, "13800000001");
        // The user record is taken once, before any payment, so the later checks depend on the
        // store updating this same object in place.
        JsonObject user = server.store().user("13800000001");
        VipCenterActivity center = Robolectric.setupActivity(VipCenterActivity.class);
        Mall.waitUntil(() -> "VIP会员将在2027-06-30过期".equals(text(center, R.id.tv_out_time)));
        Mall.waitUntil(() -> "（合计：53.5元）".equals(text(center, R.id.tv_award_money)));

        center.findViewById(R.id.tv_pay).performClick();
        VipContinueActivity renew = Mall.next(center, VipContinueActivity.class);
        Mall.waitUntil(() -> "99.0".equals(text(renew, R.id.tv_all_money)));
        // Paying without the agreement ticked is refused at once with a toast.
        renew.findViewById(R.id.tv_pay).performClick();
        assertEquals("请先同意支付协议！", ShadowToast.getTextOfLatestToast());
        Mall.idle();
        // The agreement link opens the agreement screen, which the test only expects to be
        // started.
        renew.findViewById(R.id.tv_privacy).performClick();
        Mall.next(renew, AgreementActivity.class);
        pay(renew, R.id.rb_ali);
        Mall.waitForToast("您还未安装支付宝客户端");
        // The failed Alipay attempt leaves the expiry as it was.
        assertEquals("2027-06-30", user.get("expireDate").getAsString());
        pay(renew, R.id.rb_wallet);
        Mall.typePayPassword("654321");
        Mall.waitForToast("支付成功");
        // A wallet renewal moves the expiry a year on and charges the 99.0 shown, so 500 becomes
        // 401.
        assertEquals("2028-06-30", user.get("expireDate").getAsString());
        assertEquals(401.0, user.get("yue").getAsDouble(), 0.001);

        Mall.idle();
        center.findViewById(R.id.tv_upgrade).performClick();
        VipUpgradeActivity upgrade = Mall.next(center, VipUpgradeActivity.class);
        Mall.waitUntil(() -> "300.0".equals(text(upgrade, R.id.tv_all_money)));
        pay(upgrade, R.id.rb_wallet);
        Mall.typePayPassword("654321");
        // The upgrade has no toast to wait for, so the test waits for the stored member type to
        // change. 401 less the 300 shown leaves 101.
        Mall.waitUntil(() -> user.get("memberType").getAsInt() == 3);
        assertEquals(101.0, user.get("yue").getAsDouble(), 0.001);
    }

    @Test
    public void buyingOnlineLeavesANonMemberAsHeWas() {
        Mall.login(server, "13800000002");
        VipBuyActivity buy = Robolectric.setupActivity(VipBuyActivity.class);
        Mall.waitUntil(() -> "99.0".equals(text(buy, R.id.tv_all_money)));
        pay(buy, R.id.rb_wchat);
        Mall.waitForToast("您还未安装微信客户端");
        pay(buy, R.id.rb_wallet);
        Mall.typePayPassword("123456");
        // With no pay password set, the wallet payment asks for one whatever is typed, and the
        // member type stays at 1.
        Mall.waitForToast("请先设置支付密码");
        assertEquals(1, server.store().user("13800000002").get("memberType").getAsInt());
    }
}
