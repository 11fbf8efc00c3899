/*
 * Checks the invite screen reached from the personal tab. It shows the user's invite code as text,
 * renders a QR image whose content is read back with ZXing, and its copy action opens a share
 * dialog. The test opens the main screen, switches tabs, waits for the profile to load, then
 * follows the started intent into the invite activity.
 */
package com.weltedor.kingmall.activity.personal;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.weltedor.kingmall.Mall;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import mallserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** J33: my invite code, as text and as a QR code that reads back, and the share offer. */
@RunWith(RobolectricTestRunner.class)
public class InviteCodeActivityTest {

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
    public void inviteCodeAndItsQrCode() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.main_home_my_radioButton).performClick();
        // Waits until the nickname from the server is shown, so the profile has loaded before the
        // invite row is clicked.
        Mall.waitUntil(() -> "小金".equals(((TextView) main.findViewById(R.id.tv_user_name)).getText().toString()));
        main.findViewById(R.id.rl_tuijian).performClick();
        // Robolectric records the intent started by the click. Building the invite screen from
        // that intent passes on whatever extras the main screen put in.
        InviteCodeActivity invite = Robolectric.buildActivity(InviteCodeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("推荐邀请码: 1", ((TextView) invite.findViewById(R.id.tv_invite_code)).getText().toString());

        // The QR bitmap is taken from the ImageView's drawable, and its ARGB pixels are copied row
        // by row into one array of width times height.
        Bitmap qr = ((BitmapDrawable) ((ImageView) invite.findViewById(R.id.iv_invite_code)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // HybridBinarizer turns the luminance into black and white, and MultiFormatReader throws
        // if it finds no code, which fails the test through the throws clause. The decoded text
        // carries the same code as the label.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals("user/invite/1", new MultiFormatReader().decode(image).getText());

        // The dialog opened by the copy button is checked only for its share entry.
        invite.findViewById(R.id.tv_copy).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_wechat));
    }
}
