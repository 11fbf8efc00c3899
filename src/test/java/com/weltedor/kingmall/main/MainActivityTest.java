/*
 * Robolectric tests of MainActivity's bottom tabs and of its version check at start-up, run
 * against a ShopServer started before each test and stopped after it. The shown fragment is read
 * through the private mFragmentMgr field. The home, class and circle tabs switch pages without a
 * session, while cart and me start LoginActivity and leave home showing until Mall.login gives a
 * session. The version test expects an update dialog only after the store's version is raised.
 */
package com.weltedor.kingmall.main;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.weltedor.kingmall.Mall;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.login.LoginActivity;
import com.weltedor.kingmall.utils.FragmentMgr;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import mallserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J3: the app's shell, its tabs, the login gate and the version check. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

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
     * Reads MainActivity's private mFragmentMgr field by reflection and returns its current
     * fragment; renaming that field breaks this with NoSuchFieldException.
     */
    private static Object current(MainActivity activity) throws Exception {
        Field field = MainActivity.class.getDeclaredField("mFragmentMgr");
        field.setAccessible(true);
        return ((FragmentMgr) field.get(activity)).getCurrFragment();
    }

    @Test
    public void tabsOpenTheirPagesAndCartAndMeNeedALogin() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertTrue(current(activity) instanceof HomeFragment);
        activity.findViewById(R.id.main_home_class_radioButton).performClick();
        assertTrue(current(activity) instanceof ClassFragment);
        activity.findViewById(R.id.main_home_circle_radioButton).performClick();
        assertTrue(current(activity) instanceof CricleFragment);

        activity.findViewById(R.id.main_home_shopcar_radioButton).performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Without a session the tab does not switch: home stays current.
        assertTrue(current(activity) instanceof HomeFragment);
        activity.findViewById(R.id.main_home_my_radioButton).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Mall.login(server, "13800000001");
        // Drops the login intents still queued, so the assertNull at the end sees only starts
        // caused by the logged-in taps.
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(R.id.main_home_shopcar_radioButton).performClick();
        assertTrue(current(activity) instanceof ShopCarFragment);
        activity.findViewById(R.id.main_home_my_radioButton).performClick();
        assertTrue(current(activity) instanceof MyFragment);
        // After login neither the cart tap nor the me tap started an activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void versionCheckOffersOnlyANewerVersion() {
        Robolectric.setupActivity(MainActivity.class);
        Mall.waitUntil(() -> server.calls("app/version/info") > 0);
        Mall.idle();
        // With the version as seeded, the check is answered and handled, and no dialog appears.
        assertNull(ShadowDialog.getLatestDialog());

        // Changes the store's version in place to 1.1.0; the next MainActivity's check must then
        // show the dialog with that number in its message.
        server.store().data.getAsJsonObject("version").addProperty("version", "1.1.0");
        Robolectric.setupActivity(MainActivity.class);
        Mall.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 1.1.0，是否更新？", ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
    }
}
