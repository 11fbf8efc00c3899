/*
 * Robolectric tests of the scanner screen and of how the home fragment handles a scan result. The
 * test draws a QR code into a camera preview buffer and hands it to MyScanActivity.onPreviewFrame,
 * which must finish with result type 1 and the code's text. Results handed to
 * HomeFragment.onActivityResult are then traced for a shop code, an invite code and an order check
 * code. The order check runs as user 13800000004 against the store.
 */
package com.weltedor.kingmall.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;

import com.weltedor.kingmall.Mall;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.activity.MyScanActivity;
import com.weltedor.kingmall.activity.ShopDetailActivity;
import com.weltedor.kingmall.login.RegisterActivity;
import com.weltedor.kingmall.utils.FragmentMgr;
import com.weltedor.kingmall.utils.QRCodeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import mallserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J10: scanning a QR code, and where each kind of code leads from the home page. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Mall.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A camera frame (its grey plane) showing the code on white. */
    private static byte[] frame(String text, int width, int height) throws Exception {
        // Fills width*height*3/2 bytes, the size of a YUV 4:2:0 frame, but writes only the first
        // width*height luminance bytes; the chroma bytes stay 0. The 200-pixel code sits at x and
        // y 40..239, and its modules become 0 only where the pixel is exactly Color.BLACK, while
        // all else is 255. For a 640x480 frame that is 460800 bytes.
        Bitmap qr = QRCodeUtils.createQRCode(text, 200);
        byte[] yuv = new byte[width * height * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                boolean inside = x >= 40 && x < 240 && y >= 40 && y < 240;
                yuv[y * width + x] = (byte) (inside && qr.getPixel(x - 40, y - 40) == Color.BLACK ? 0 : 255);
            }
        }
        return yuv;
    }

    /**
     * Same reflection as in the other tests; the cast assumes home is the current tab, as it is
     * right after setup.
     */
    private static HomeFragment home(MainActivity activity) throws Exception {
        Field field = MainActivity.class.getDeclaredField("mFragmentMgr");
        field.setAccessible(true);
        return (HomeFragment) ((FragmentMgr) field.get(activity)).getCurrFragment();
    }

    @Test
    public void scanReturnsTheCodeAndHomeFollowsIt() throws Exception {
        MyScanActivity scan = Robolectric.setupActivity(MyScanActivity.class);
        Camera camera = Camera.open();
        Camera.Size size = camera.getParameters().getPreviewSize();
        scan.onPreviewFrame(frame("shop/detail/1", size.width, size.height), camera);
        // Decoding happens within onPreviewFrame: the activity is already finishing when the call
        // returns.
        assertTrue(scan.isFinishing());
        Intent result = shadowOf(scan).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals(1, result.getIntExtra("result_type", 0));
        assertEquals("shop/detail/1", result.getStringExtra("result_string"));

        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Request code 1 with the scan result must start ShopDetailActivity with the id 1 taken
        // from shop/detail/1.
        home(main).onActivityResult(1, Activity.RESULT_OK, result);
        Intent shop = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(1, shop.getIntExtra("id", 0));

        home(main).onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("result_type", 1).putExtra("result_string", "user/invite/1"));
        Intent register = shadowOf(main).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        // The invite number from user/invite/1 is passed as the string "1", not as an int.
        assertEquals("1", register.getStringExtra("invite"));

        Mall.login(server, "13800000004");
        // The check code is read from order 5 in the store; after the dialog is submitted, that
        // order's status must be 40.
        String code = server.store().find("orders", "orderId", 5).get("checkCode").getAsString();
        home(main).onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("result_type", 1).putExtra("result_string", "order/check/" + code));
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_submit).performClick();
        Mall.waitForToast("核销成功！");
        assertEquals(40, server.store().find("orders", "orderId", 5).get("orderStatus").getAsInt());
    }
}
