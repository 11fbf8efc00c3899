/*
 * Walks the merchant application form end to end against the local server, then checks what the
 * server kept. The first test fills the text fields, picks a category from a popup list, and gets
 * a place back from the map screen as an activity result. It then supplies a licence photo through
 * the picker dialog and submits, and reopening the screen shows the pending application read-only.
 * The second test logs in a user who already owns a shop and expects the success screen instead.
 * Each test logs in its own user, so setUp only starts the server.
 */
package com.weltedor.kingmall.activity.personal;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.weltedor.kingmall.Mall;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.activity.AttendanceViewMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import mallserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** J32: the merchant application, with its photo and place, kept by the server with its status. */
@RunWith(RobolectricTestRunner.class)
public class ShangJiaRuZhuActivityTest {

    /**
     * Holds the licence image file, which JUnit deletes after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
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
     * Types into the EditText with the given id on the given screen.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void applicationIsSentAndThenUnderReview() throws Exception {
        Mall.login(server, "13800000002");
        ShangJiaRuZhuActivity apply = Robolectric.setupActivity(ShangJiaRuZhuActivity.class);
        // The form needs the category list and any earlier application before input, so the test
        // waits for both requests.
        Mall.waitUntil(() -> server.calls("shop/getShopCats") > 0 && server.calls("shop/getShopApplyInfo") > 0);
        Mall.idle();
        type(apply, R.id.et_shop_name, "小银果园");
        type(apply, R.id.et_address_shop, "南山区科技园二路2号");
        type(apply, R.id.et_shop_des, "新鲜水果");
        type(apply, R.id.et_username, "小银");
        type(apply, R.id.et_phone, "13800000002");
        type(apply, R.id.et_codee, "91440300MA5XXXXXX1");
        apply.findViewById(R.id.btn_commit).performClick();
        // Every field except the registered name is filled, and that one gap is enough for the
        // form to be refused as incomplete.
        assertEquals("请将数据填写完整", ShadowToast.getTextOfLatestToast());
        type(apply, R.id.et_register_name, "深圳小银果园有限公司");

        PopupWindow sorts = Mall.popupFrom(apply.findViewById(R.id.et_shop_sort));
        RecyclerView rows = sorts.getContentView().findViewById(R.id.rv);
        // RecyclerView has view holders only for children it has laid out, and this list inside
        // the popup is not laid out here. So it is measured and laid out by hand before row 0 can
        // be found, and again after the click before the choice is submitted.
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 2000);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 2000);
        sorts.getContentView().findViewById(R.id.tv_submit).performClick();

        Mall.idle();
        apply.findViewById(R.id.et_address).performClick();
        // The started intent is kept so the map's result can later be delivered against the same
        // request.
        Intent pick = shadowOf(apply).getNextStartedActivity();
        AttendanceViewMap map = Robolectric.buildActivity(AttendanceViewMap.class, pick).setup().get();
        type(map, R.id.et_search, "科技园二路2号");
        map.findViewById(R.id.tv_search).performClick();
        RecyclerView places = map.findViewById(R.id.rv_address);
        places.measure(0, 0);
        places.layout(0, 0, 720, 2000);
        places.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(AttendanceViewMap.RESULT_PLACE, shadowOf(map).getResultCode());
        // receiveResult matches the intent to the request the screen started, then passes on the
        // map's result code and data, which fill the address field.
        shadowOf(apply).receiveResult(pick, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals("科技园二路2号", ((TextView) apply.findViewById(R.id.et_address)).getText().toString());

        Mall.idle();
        apply.findViewById(R.id.btn_commit).performClick();
        assertEquals("请上传照片", ShadowToast.getTextOfLatestToast());
        // Camera and storage permissions are granted up front so that choosing a photo goes
        // straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Mall.idle();
        apply.findViewById(R.id.iv_icon).performClick();
        // Item 1 of the dialog is chosen and its picker cancelled, which leaves no photo, as the
        // repeated refusal shows.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        shadowOf(apply).receiveResult(shadowOf(apply).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        Mall.idle();
        apply.findViewById(R.id.btn_commit).performClick();
        assertEquals("请上传照片", ShadowToast.getTextOfLatestToast());
        Mall.idle();
        apply.findViewById(R.id.iv_icon).performClick();
        // Item 0 is chosen, and its picker is answered with RESULT_OK and a file Uri.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        File licence = folder.newFile("licence.jpg");
        // A few bytes are enough, since the test expects the file's bytes back, base64-encoded in
        // a JPEG data URL.
        Files.write(licence.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 7, (byte) 0xFF, (byte) 0xD9});
        shadowOf(apply).receiveResult(shadowOf(apply).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(licence)));

        Mall.idle();
        apply.findViewById(R.id.btn_commit).performClick();
        Mall.waitForToast("提交成功!");
        JsonObject kept = server.store().find("shopApplies", "userId", 2);
        assertEquals("小银果园", kept.get("shopName").getAsString());
        // The stored status is 2, which the reopened screen below shows as the under-review label
        // on a disabled button.
        assertEquals(2, kept.get("status").getAsInt());
        assertEquals("data:image/jpeg;base64,/9gH/9k=", kept.get("shopRegImg").getAsString());

        // A second instance loads the saved application, fills the form from it, and disables
        // submitting.
        ShangJiaRuZhuActivity again = Robolectric.setupActivity(ShangJiaRuZhuActivity.class);
        Mall.waitUntil(() -> "审核中".equals(((TextView) again.findViewById(R.id.btn_commit)).getText().toString()));
        assertFalse(again.findViewById(R.id.btn_commit).isEnabled());
        assertEquals("小银果园", ((TextView) again.findViewById(R.id.et_shop_name)).getText().toString());
    }

    @Test
    public void aShopOwnerSeesTheApproval() {
        Mall.login(server, "13800000004");
        ShangJiaRuZhuActivity apply = Robolectric.setupActivity(ShangJiaRuZhuActivity.class);
        // peekNextStartedActivity leaves the intent in place, so the wait does not use it up
        // before the next line takes it.
        Mall.waitUntil(() -> shadowOf(apply).peekNextStartedActivity() != null);
        assertEquals(ShangJiaRuZhuSuccessActivity.class.getName(), shadowOf(apply).getNextStartedActivity().getComponent().getClassName());
        // The success screen only has to start without an error.
        Robolectric.setupActivity(ShangJiaRuZhuSuccessActivity.class);
    }
}
