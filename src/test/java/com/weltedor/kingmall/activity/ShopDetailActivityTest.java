/*
 * Opens shop 1 as a logged-in user against a local ShopServer and walks its page: recommended
 * goods and their add button, follow and unfollow, the goods tab with categories, the details tab
 * with the photo album, and a complaint form. A last step replaces getShopInfo with an error and
 * checks that the follow button still responds on the failed page. Results are checked both in the
 * views and in the server's store.
 */
package com.weltedor.kingmall.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weltedor.kingmall.Mall;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.activity.personal.ShopComplainActivity;
import com.weltedor.kingmall.bean.GoodsListBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import mallserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J8: a shop's page: follow, its goods, details, photos and a complaint. */
@RunWith(RobolectricTestRunner.class)
public class ShopDetailActivityTest {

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

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void followGoodsDetailsPhotosAndComplaint() {
        ShopDetailActivity shop = Robolectric.buildActivity(ShopDetailActivity.class, new Intent().putExtra("id", 1)).setup().get();
        Mall.waitUntil(() -> text(shop, R.id.tv_shop_name).equals("金果鲜铺"));
        RecyclerView commend = shop.findViewById(R.id.recyclerview);
        Mall.waitUntil(() -> commend.getAdapter().getItemCount() > 0);
        List<GoodsListBean.DataBean> recommended = ((BaseQuickAdapter) commend.getAdapter()).getData();
        // The recommended list must hold every stored goods of shop 1, no more and no fewer.
        assertEquals(server.store().where("goods", g -> g.get("shopId").getAsInt() == 1).size(), recommended.size());
        int apples = 0;
        // The loop starts at 1 to compare neighbours, so it never records row 0; the starting
        // value of 0 already covers goods 1 sitting first.
        for (int i = 1; i < recommended.size(); i++) {
            assertTrue(recommended.get(i - 1).getGoodsSaleNum() >= recommended.get(i).getGoodsSaleNum());
            apples = recommended.get(i).getGoodsId() == 1 ? i : apples;
        }
        // The cart entry is fetched before the click and read again in the wait, so the wait
        // passes only if the server changes that same JsonObject instead of replacing it.
        JsonObject applesInCart = server.store().find("cart", "goodsPropIds", "1");
        Mall.row(commend, apples).findViewById(R.id.iv_add).performClick();
        Mall.waitUntil(() -> applesInCart.get("goodsNum").getAsInt() == 3);

        shop.findViewById(R.id.tv_shop_collect).performClick();
        // Following creates the follows entry keyed 1/1, and the second click below removes it.
        Mall.waitUntil(() -> server.store().find("follows", "key", "1/1") != null);
        Mall.waitUntil(() -> !text(shop, R.id.tv_shop_collect).equals("关注"));
        Mall.idle();
        shop.findViewById(R.id.tv_shop_collect).performClick();
        Mall.waitUntil(() -> server.store().find("follows", "key", "1/1") == null);

        // The first child of stl_shop holds the tab headers; headers 1 and 2 open the goods and
        // details tabs.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) shop.findViewById(R.id.stl_shop)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        // The goods tab's views are looked up inside the wait, since findViewById gives null until
        // that tab's view exists.
        Mall.waitUntil(() -> {
            ListView goods = shop.findViewById(R.id.lv_goods);
            return goods != null && goods.getAdapter() != null && goods.getAdapter().getCount() > 0;
        });
        ListView cats = shop.findViewById(R.id.lv_type);
        assertEquals(2, cats.getAdapter().getCount());
        ListView goods = shop.findViewById(R.id.lv_goods);
        // getView with a null convertView builds a fresh row from the adapter's current data, so
        // the wait below reads the count anew each time.
        goods.getAdapter().getView(0, null, goods).findViewById(R.id.v_add_to_car).performClick();
        Mall.waitUntil(() -> "4".equals(((TextView) goods.getAdapter().getView(0, null, goods).findViewById(R.id.tv_goods_count)).getText().toString()));

        tabs.getChildAt(2).performClick();
        Mall.waitUntil(() -> shop.findViewById(R.id.tv_zhangguiming) != null && text(shop, R.id.tv_zhangguiming).equals("陈老板"));
        Mall.idle();
        shop.findViewById(R.id.rl_ckxc).performClick();
        // The photo entry only records an intent; the album is built from it to check that its
        // three pictures load.
        Intent photos = shadowOf(shop).getNextStartedActivity();
        ShopPhotoActivity album = Robolectric.buildActivity(ShopPhotoActivity.class, photos).setup().get();
        RecyclerView pictures = album.findViewById(R.id.recyclerview);
        Mall.waitUntil(() -> pictures.getAdapter().getItemCount() == 3);

        Mall.idle();
        shop.findViewById(R.id.tv_shop_complain).performClick();
        Intent complain = shadowOf(shop).getNextStartedActivity();
        assertEquals(ShopComplainActivity.class.getName(), complain.getComponent().getClassName());
        ShopComplainActivity form = Robolectric.buildActivity(ShopComplainActivity.class, complain).setup().get();
        ((EditText) form.findViewById(R.id.et_content)).setText("水果不新鲜");
        form.findViewById(R.id.btn_submit).performClick();
        Mall.waitUntil(form::isFinishing);
        // The complaint is stored under the shop's name, the same name awaited when the page
        // opened.
        assertEquals("金果鲜铺", server.store().list("reports").get(0).getAsJsonObject().get("itemName").getAsString());

        server.route("getShopInfo", call -> {
            throw new ShopServer.ApiError(-1, "店铺不存在");
        });
        ShopDetailActivity unknown = Robolectric.buildActivity(ShopDetailActivity.class, new Intent().putExtra("id", 1)).setup().get();
        // getShopInfo calls are counted across both pages: the first made one, so 2 means the
        // failing one has been answered.
        Mall.waitUntil(() -> server.calls("getShopInfo") == 2);
        Mall.idle();
        unknown.findViewById(R.id.tv_shop_collect).performClick();
        // Even when the shop failed to load, tapping follow must still switch the label to its
        // followed text.
        Mall.waitUntil(() -> text(unknown, R.id.tv_shop_collect).equals("已关注"));
    }
}
