/*
 * Robolectric tests of CommonUtil.netRv's paging and of CommonUtil.checkLogin, run against a
 * ShopServer started for each test. load asks netRv for one page of five share records, waits for
 * the callback and keeps the list it returns, which must be the adapter's own list. The paging
 * test expects the logged-in user to have 11 records. checkLogin must start LoginActivity only
 * when there is no session.
 */
package com.weltedor.kingmall.utils;

import android.app.Application;
import android.content.Intent;

import com.weltedor.kingmall.Mall;
import com.weltedor.kingmall.adapter.YongJinListAdapter;
import com.weltedor.kingmall.bean.WalletRecoedBean;
import com.weltedor.kingmall.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import mallserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules of the shared helpers the list and login jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class CommonUtilTest {

    private ShopServer server;
    /**
     * Passed to netRv as the rows already shown, and replaced after each load by the list the
     * callback got, so each page builds on the one before.
     */
    private List<WalletRecoedBean.DataBean> shown = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = Mall.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * result collects the callback's values and only the first is used; assertSame shows that
     * netRv puts that same list into the adapter.
     */
    private List<WalletRecoedBean.DataBean> load(YongJinListAdapter adapter, int page) {
        final List<List<WalletRecoedBean.DataBean>> result = new ArrayList<>();
        CommonUtil.netRv(new WalletRecoedBean(), adapter, shown, "user/getUserShareRecoed",
                HttpParamsUtils.getInstance().put("page", page).put("limit", 5).getParams(), page, result::add);
        Mall.waitUntil(() -> !result.isEmpty());
        shown = result.get(0);
        assertSame(shown, adapter.getData());
        return shown;
    }

    @Test
    public void netRvReplacesOnTheFirstPageAndAppendsUntilTheLastOne() {
        Mall.login(server, "13800000001");
        YongJinListAdapter adapter = new YongJinListAdapter();
        // With 11 records and a limit of 5: page 1 gives 5, page 2 appends to make 10, page 3
        // appends the last one to make 11, and page 4 adds nothing. Row 5 is still the first row
        // of page 2, and loading page 1 again replaces the list with 5 rows.
        assertEquals(5, load(adapter, 1).size());
        String firstOfPage2 = load(adapter, 2).get(5).getCreateTime();
        assertEquals(10, shown.size());
        assertEquals(11, load(adapter, 3).size());
        assertEquals(11, load(adapter, 4).size());
        assertEquals(firstOfPage2, shown.get(5).getCreateTime());
        assertEquals(5, load(adapter, 1).size());
    }

    @Test
    public void checkLoginOpensLoginOnlyWithoutASession() {
        Application app = RuntimeEnvironment.getApplication();
        // With no session, checkLogin returns false and starts LoginActivity from the application;
        // after login it returns true and starts nothing.
        assertFalse(CommonUtil.checkLogin());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        Mall.login(server, "13800000001");
        assertTrue(CommonUtil.checkLogin());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
