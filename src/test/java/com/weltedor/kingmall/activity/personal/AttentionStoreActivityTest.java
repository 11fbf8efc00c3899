/*
 * Works with the user's followed shops. The list starts with two; one is unfollowed through a
 * confirm dialog and disappears from both the screen and the store. The search screen then filters
 * the remaining one by name. The test also checks that SearchAttentShopActivity refuses an empty
 * search with a toast.
 */
package com.weltedor.kingmall.activity.personal;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.weltedor.kingmall.Mall;
import com.weltedor.kingmall.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import mallserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J23: followed shops: unfollow after asking, and search among them. */
@RunWith(RobolectricTestRunner.class)
public class AttentionStoreActivityTest {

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
    public void unfollowAndSearch() {
        AttentionStoreActivity shops = Robolectric.setupActivity(AttentionStoreActivity.class);
        RecyclerView list = shops.findViewById(R.id.recyclerview);
        // The list loads asynchronously, so its count is polled rather than read at once.
        Mall.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        Mall.row(list, 0).findViewById(R.id.tv_attent).performClick();
        // The unfollow only happens after the dialog's submit; the store then keeps a single
        // follow row.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit).performClick();
        Mall.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, server.store().list("follows").size());

        shops.findViewById(R.id.iv_title_right).performClick();
        AttentionSearchActivity search = Robolectric.buildActivity(AttentionSearchActivity.class, shadowOf(shops).getNextStartedActivity()).setup().get();
        RecyclerView found = search.findViewById(R.id.recyclerview);
        // With no query, the search screen lists every followed shop, here the one left.
        Mall.waitUntil(() -> found.getAdapter().getItemCount() == 1);
        ((EditText) search.findViewById(R.id.et_content)).setText("超市");
        // Changing the text alone starts a search: 超市 matches nothing, and 优衣 matches the
        // remaining shop by part of its name.
        Mall.waitUntil(() -> found.getAdapter().getItemCount() == 0);
        ((EditText) search.findViewById(R.id.et_content)).setText("优衣");
        Mall.waitUntil(() -> found.getAdapter().getItemCount() == 1);
        assertEquals("优衣坊", ((TextView) Mall.row(found, 0).findViewById(R.id.tv_shop_name)).getText().toString());

        SearchAttentShopActivity placeholder = Robolectric.setupActivity(SearchAttentShopActivity.class);
        ((EditText) placeholder.findViewById(R.id.et_content)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
    }
}
