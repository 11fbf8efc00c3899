/*
 * Drives the after-sales screens end to end against a ShopServer that is started fresh and logged
 * in for each test. An order's detail page opens the refund form, the form is filled and
 * submitted, and the result is checked both on screen and in the server's store. One test covers a
 * plain refund of an order in the 待发货 state and then the refund list. The other covers a return,
 * which needs courier details from a second screen and photos from a picker before the server
 * accepts it.
 */
package com.weltedor.kingmall.activity.order;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.weltedor.kingmall.Mall;
import com.weltedor.kingmall.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import mallserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J17: after-sales: a refund, a return with courier and photos, the list and the details. */
@RunWith(RobolectricTestRunner.class)
public class ApplyForRefundActivityTest {

    /**
     * JUnit creates this folder before each test and deletes it afterwards, so the picture files
     * never outlive a run.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server, so store changes such as a new refund row do not carry
        // into the next test; tearDown stops it.
        server = Mall.start();
        Mall.login(server, "13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The refund form that the order's page opens with the given button. */
    private static ApplyForRefundActivity apply(int orderId, String state, int button) {
        // The form is reached through the order's detail page so that it is started with the exact
        // intent and extras that page builds.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("id", orderId)).setup().get();
        // The action button only means something once the order has been bound, so the click waits
        // until the state label reads the expected text.
        Mall.waitUntil(() -> state.equals(((TextView) detail.findViewById(R.id.tv_order_state)).getText().toString()));
        detail.findViewById(button).performClick();
        return Robolectric.buildActivity(ApplyForRefundActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
    }

    @Test
    public void refundOfAPaidOrderIsAppliedFor() {
        ApplyForRefundActivity refund = apply(3, "待发货", R.id.tv_sqtk);
        assertEquals("退款", ((TextView) refund.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) refund.findViewById(R.id.et_infomation)).setText("不想要了");
        refund.findViewById(R.id.stv_submit).performClick();
        OrderRefundDetailsActivity details = Mall.next(refund, OrderRefundDetailsActivity.class);
        // The order's status and the refund row are read straight from the server's store, which
        // shows the submit reached the server and not just the screen.
        assertEquals(1, server.store().find("orders", "orderId", 3).get("orderStatus").getAsInt());
        assertEquals("不想要了", server.store().find("refunds", "orderId", 3).get("refundInfo").getAsString());
        Mall.waitUntil(() -> "申请中".equals(((TextView) details.findViewById(R.id.tv_state)).getText().toString()));
        assertEquals("299.0", ((TextView) details.findViewById(R.id.tv_price)).getText().toString());

        OrderRefundListActivity list = Robolectric.buildActivity(OrderRefundListActivity.class).setup().get();
        RecyclerView refunds = list.findViewById(R.id.rv_order_refund);
        // The list loads asynchronously, so its count is polled; one entry is expected because
        // this test applied for a single refund.
        Mall.waitUntil(() -> refunds.getAdapter().getItemCount() == 1);
        View row = Mall.row(refunds, 0);
        assertEquals("申请中", ((TextView) row.findViewById(R.id.tv_order_state)).getText().toString());
        row.findViewById(R.id.tv_check_details).performClick();
        // Tapping details passes the order id 3 as the int extra "id".
        assertEquals(3, shadowOf(list).getNextStartedActivity().getIntExtra("id", 0));
    }

    @Test
    public void returnNeedsCourierAndSendsPhotos() throws Exception {
        ApplyForRefundActivity refund = apply(4, "待收货", R.id.tv_sqtk2);
        refund.findViewById(R.id.stv_submit).performClick();
        // Submitting before courier details are filled is refused with a toast, so no refund has
        // been sent at this point.
        assertEquals("请填写物流信息", ShadowToast.getTextOfLatestToast());

        Mall.idle();
        refund.findViewById(R.id.ll_wuliu).performClick();
        // Peeked, not taken, so the intent is still queued for Mall.next and can later be passed
        // to receiveResult, which uses it to match the result to the request that started the
        // courier screen.
        Intent courierIntent = shadowOf(refund).peekNextStartedActivity();
        ApplyForRefund2Activity courier = Mall.next(refund, ApplyForRefund2Activity.class);
        PopupWindow companies = Mall.popupFrom(courier.findViewById(R.id.tv_express_company));
        RecyclerView rows = companies.getContentView().findViewById(R.id.rv);
        // RecyclerView only creates view holders after a layout pass, and nothing lays out this
        // popup's list here, so measure and layout are forced; without them
        // findViewHolderForAdapterPosition returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 2000);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Laid out again so the row state changed by the click is bound before the popup's submit
        // is tapped.
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 2000);
        companies.getContentView().findViewById(R.id.tv_submit).performClick();
        ((EditText) courier.findViewById(R.id.tv_express_number)).setText("SF2000000001");
        Mall.idle();
        courier.findViewById(R.id.tv_confirm).performClick();
        // The courier screen finishes with result code 10 rather than RESULT_OK, and the form is
        // handed that same code and result intent.
        assertEquals(10, shadowOf(courier).getResultCode());
        shadowOf(refund).receiveResult(courierIntent, 10, shadowOf(courier).getResultIntent());
        assertEquals("SF2000000001", ((TextView) refund.findViewById(R.id.tv_wuliu)).getText().toString());

        Mall.idle();
        refund.findViewById(R.id.iv_upload).performClick();
        Intent picker = shadowOf(refund).getNextStartedActivity();
        Intent photos = new Intent();
        // Two files in one ClipData stand for a multi-select pick; the server later records imgNum
        // 2 for them.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(picture("a.jpg")));
        clip.addItem(new ClipData.Item(Uri.fromFile(picture("b.jpg"))));
        photos.setClipData(clip);
        shadowOf(refund).receiveResult(picker, Activity.RESULT_OK, photos);
        Mall.idle();
        refund.findViewById(R.id.stv_submit).performClick();
        OrderRefundDetailsActivity details = Mall.next(refund, OrderRefundDetailsActivity.class);
        RecyclerView steps = details.findViewById(R.id.rv_wuliu);
        // The adapter may still be null when the details screen first appears, so both the adapter
        // and its single step row are waited for.
        Mall.waitUntil(() -> steps.getAdapter() != null && steps.getAdapter().getItemCount() == 1);
        JsonObject applied = server.store().find("refunds", "orderId", 4);
        assertEquals("SF2000000001", applied.get("sendNo").getAsString());
        assertEquals(2, applied.get("imgNum").getAsInt());
        // The return leaves the order with status 2, while the plain refund in the other test
        // leaves status 1.
        assertEquals(2, server.store().find("orders", "orderId", 4).get("orderStatus").getAsInt());
    }

    /**
     * Creates a named file in the temporary folder and writes a fixed four-byte payload into it,
     * giving the picker result a real file URI to point at.
     */
    private File picture(String name) throws Exception {
        File file = folder.newFile(name);
        java.nio.file.Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        return file;
    }
}
