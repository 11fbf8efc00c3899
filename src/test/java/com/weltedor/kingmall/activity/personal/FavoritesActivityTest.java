/*
 * Checks the favourite-goods screen and its search. The first test enters manage mode, shows that
 * delete is refused with nothing chosen, deletes one chosen item from the screen and the store,
 * and then filters by name on the search screen. The second adds nine favourites to the store. It
 * shows that results follow the latest text typed and that paging still adds rows when the query
 * changes just before loading more.
 */
package com.weltedor.kingmall.activity.personal;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weltedor.kingmall.Mall;
import com.weltedor.kingmall.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import mallserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J22: favourite goods, deleted in manage mode, and searched. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesActivityTest {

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

    @Test
    public void manageModeDeletesTheChosenAndSearchFilters() {
        FavoritesActivity favorites = Robolectric.setupActivity(FavoritesActivity.class);
        RecyclerView list = favorites.findViewById(R.id.recyclerview);
        // Three favourites are expected before any change.
        Mall.waitUntil(() -> list.getAdapter().getItemCount() == 3);

        TextView manage = favorites.findViewById(R.id.tv_title_right);
        manage.performClick();
        assertEquals("完成", manage.getText().toString());
        // Manage mode opens the delete bar as a popup window, taken here as the latest popup the
        // application shows.
        PopupWindow bar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        bar.getContentView().findViewById(R.id.tv_delete).performClick();
        // With no row chosen, delete only raises a toast.
        assertEquals("您还没有选择商品", ShadowToast.getTextOfLatestToast());
        Mall.row(list, 0).findViewById(R.id.iv_select).performClick();
        bar.getContentView().findViewById(R.id.tv_delete).performClick();
        Mall.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, server.store().list("favorites").size());
        // Row 0 was goodsId 2, so that favourite is gone from the store and two remain.
        assertEquals(null, server.store().find("favorites", "goodsId", 2));

        favorites.findViewById(R.id.iv_title_right).performClick();
        FavoritesSearchActivity search = Robolectric.buildActivity(FavoritesSearchActivity.class, shadowOf(favorites).getNextStartedActivity()).setup().get();
        RecyclerView found = search.findViewById(R.id.recyclerview);
        Mall.waitUntil(() -> found.getAdapter().getItemCount() == 2);
        ((EditText) search.findViewById(R.id.et_content)).setText("香蕉");
        Mall.waitUntil(() -> found.getAdapter().getItemCount() == 1);
        assertEquals("香蕉 3斤", ((TextView) Mall.row(found, 0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void searchTypedOrPagedWhileAnswerPendingIsKept() {
        // Adds goods 12 to 20 as nine favourites for user 1, with favIds 22 to 30, straight into
        // the store before the screen opens, so the first load already sees them.
        for (int goodsId = 12; goodsId <= 20; goodsId++) {
            JsonObject favorite = new JsonObject();
            favorite.addProperty("favId", goodsId + 10);
            favorite.addProperty("userId", 1);
            favorite.addProperty("goodsId", goodsId);
            server.store().list("favorites").add(favorite);
        }
        FavoritesSearchActivity search = Robolectric.setupActivity(FavoritesSearchActivity.class);
        RecyclerView found = search.findViewById(R.id.recyclerview);
        SmartRefreshLayout refresh = search.findViewById(R.id.refreshLayout);
        EditText text = search.findViewById(R.id.et_content);
        // Two texts are typed without waiting, and only the second query's single match may be
        // shown at the end.
        text.setText("砂糖");
        text.setText("香蕉");
        Mall.waitUntil(() -> found.getAdapter().getItemCount() == 1
                && "香蕉 3斤".equals(((TextView) Mall.row(found, 0).findViewById(R.id.tv_title)).getText().toString()));

        // A single space is typed and more is loaded right away; together they must give a first
        // page of 10 rows.
        text.setText(" ");
        refresh.autoLoadMore();
        Mall.waitUntil(() -> found.getAdapter().getItemCount() == 10);
        // Two seconds of main-looper time let the first load-more finish before the second one is
        // asked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        refresh.autoLoadMore();
        // The three favourites the store starts with plus the nine added make 12, so the second
        // page adds the last 2.
        Mall.waitUntil(() -> found.getAdapter().getItemCount() == 12);
    }
}
