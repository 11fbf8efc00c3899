/*
 * Robolectric tests of the me tab and of the profile screen for user 13800000001, who is logged in
 * through Mall.login in setUp against a ShopServer started for each test. The first test compares
 * the me page's balance, points, badges and VIP line with that user's fixed figures. It then
 * clears the session and reloads through loadJPush to check that the badges hide and that the
 * withdraw tap passes a wallet of 0. The second test opens the profile from settings, changes the
 * name through a text dialog, the sex through a list and the photo through an activity result, and
 * waits until each change reaches the store. A TemporaryFolder holds the photo file.
 */
package com.weltedor.kingmall.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.weltedor.kingmall.Mall;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.activity.personal.set.PersonalDataActivity;
import com.weltedor.kingmall.activity.personal.set.SettingActivity;
import com.weltedor.kingmall.utils.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

import mallserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J21: the me page from the server's figures, and the profile kept there. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    /**
     * JUnit creates this folder before each test and deletes it after; it holds only the photo
     * file.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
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
     * Text of the TextView with this id; a missing view throws NullPointerException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void mePageShowsTheUsersFigures() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.main_home_my_radioButton).performClick();
        // The name comes from the server, so the page is read only after it appears, and the other
        // figures are read without a further wait.
        Mall.waitUntil(() -> "小金".equals(text(main, R.id.tv_user_name)));
        // The balance shows a ¥ sign and one decimal (500.0); the points show two decimals
        // (120.00).
        assertEquals("¥500.0", text(main, R.id.tv_yue_num));
        assertEquals("120.00", text(main, R.id.tv_jifen_num));
        assertEquals("2", text(main, R.id.tv_tag0));
        assertEquals("1", text(main, R.id.tv_tag1));
        assertEquals("2", text(main, R.id.tv_tag2));
        // tv_tag4 is hidden instead of showing a count for this user.
        assertEquals(View.GONE, main.findViewById(R.id.tv_tag4).getVisibility());
        assertEquals("2", text(main, R.id.tv_tag));
        assertEquals("VIP会员累计为你节省36.5元", text(main, R.id.tv_vip_tips));
        Mall.waitUntil(() -> server.calls("user/getUserRoleInfo") > 0);
        Mall.idle();
        // rl_ruzhu is read only after the user/getUserRoleInfo answer has been handled.
        assertEquals(View.GONE, main.findViewById(R.id.rl_ruzhu).getVisibility());
        // Clears the session, then reloads the MyFragment found among the activity's fragments, so
        // it runs without a user.
        SharedPreferencesHelper.clearTokenAndUserId();
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MyFragment) {
                ((MyFragment) tab).loadJPush();
                assertEquals(View.GONE, tab.getView().findViewById(R.id.tv_tag0).getVisibility());
                assertEquals(View.GONE, tab.getView().findViewById(R.id.tv_tag).getVisibility());
                Mall.idle();
                tab.getView().findViewById(R.id.tv_lingqian_tixian).performClick();
            }
        }
        // The withdraw tap must pass wallet 0, not the -1 default; a delta of 0 makes the double
        // comparison exact.
        assertEquals(0, shadowOf(main).getNextStartedActivity().getDoubleExtra("wallet", -1), 0);
    }

    @Test
    public void profileEditsNameSexAndPhoto() throws Exception {
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        settings.findViewById(R.id.rl_personal_set).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        // Starts PersonalDataActivity from the intent the settings row produced, so it gets the
        // same extras.
        PersonalDataActivity profile = Robolectric.buildActivity(PersonalDataActivity.class, intent).setup().get();
        Mall.waitUntil(() -> "小金".equals(text(profile, R.id.tv_name)));
        assertEquals("13800000001", text(profile, R.id.tv_phone));

        profile.findViewById(R.id.rl_name).performClick();
        AlertDialog name = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(name).getView()).setText("金金");
        name.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Mall.waitUntil(() -> "金金".equals(text(profile, R.id.tv_name)));

        profile.findViewById(R.id.rl_sex).performClick();
        // Item 2 of the sex list must be stored as userSex 2.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        Mall.waitUntil(() -> server.store().user("13800000001").get("userSex").getAsInt() == 2);

        profile.findViewById(R.id.rl_head).performClick();
        File photo = folder.newFile("me.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, (byte) 0xFF, (byte) 0xD9});
        // Answers the intent that the head tap started with RESULT_OK and the file's URI, as if
        // that activity had returned the photo.
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The store's userPhoto must begin with the expected base64 JPEG data URI.
        Mall.waitUntil(() -> server.store().user("13800000001").get("userPhoto").getAsString().startsWith("data:image/jpeg;base64,/9gBAv/Z"));
    }
}
