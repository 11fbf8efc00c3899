/*
 * Tests the real-name certification screen against a ShopServer started with user 13800000001
 * signed in before each test and stopped after it. Submitting is checked step by step: name first,
 * then the front and back card photos, then the server's check of the ID number. Photos are
 * supplied by answering the camera screen's launch with a JPEG file path, as that screen would. A
 * valid submission is checked in the store's certify object. A fresh screen must then show the
 * saved name.
 */
package com.weltedor.kingmall.activity.personal.set;

import android.content.Intent;
import android.widget.EditText;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import mallserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J36: real-name certification: name, a valid ID number and both card photos. The ID card camera
 * is a device; the test hands back its shots as the camera screen would. Native graphics, as the
 * start runs the app, decode the shots.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RealNameAuthenteActivityTest {

    /**
     * Holds the JPEG files handed back as camera shots; JUnit removes the folder after each test.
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
     * Clicks the card view, which starts the camera screen, writes an 8x5 black RGB JPEG, and
     * returns its path under image_path as that screen's result with request code 18.
     */
    private void shoot(RealNameAuthenteActivity screen, int card, String name) throws Exception {
        Mall.idle();
        screen.findViewById(card).performClick();
        File shot = folder.newFile(name);
        ImageIO.write(new BufferedImage(8, 5, BufferedImage.TYPE_INT_RGB), "jpg", shot);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), 18, new Intent().putExtra("image_path", shot.getPath()));
        // Advances the main looper by 200 ms, so work the screen posts with a delay of up to that
        // length, such as decoding the shot, runs before the next step.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /**
     * Idles the looper first so the click sees the fields and photos already set.
     */
    private void submit(RealNameAuthenteActivity screen) {
        Mall.idle();
        screen.findViewById(R.id.btn_quren).performClick();
    }

    @Test
    public void certificationNeedsEverything() throws Exception {
        RealNameAuthenteActivity screen = Robolectric.setupActivity(RealNameAuthenteActivity.class);
        // With nothing filled in, the name is the first thing checked.
        submit(screen);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_real_name)).setText("金小明");
        ((EditText) screen.findViewById(R.id.et_id)).setText("110101199003071234");
        // The ID number is not judged locally: this number passes to the photo checks and is
        // refused only after both photos are given, by the server.
        submit(screen);
        assertEquals("请上传身份证正面照片", ShadowToast.getTextOfLatestToast());
        shoot(screen, R.id.iv_id_card1, "front.jpg");
        submit(screen);
        assertEquals("请上传身份证反面照片", ShadowToast.getTextOfLatestToast());
        shoot(screen, R.id.iv_id_card2, "back.jpg");
        submit(screen);
        Mall.waitForToast("身份证号不正确");
        ((EditText) screen.findViewById(R.id.et_id)).setText("11010519491231002x");
        submit(screen);
        Mall.waitForToast("提交成功！");
        JsonObject certify = server.store().user("13800000001").getAsJsonObject("certify");
        assertEquals("11010519491231002X", certify.get("idno").getAsString());
        // The back photo is stored as a JPEG data URI, so the upload carries the image content
        // itself.
        assertTrue(certify.get("idBackImg").getAsString().startsWith("data:image/jpeg;base64,"));

        RealNameAuthenteActivity again = Robolectric.setupActivity(RealNameAuthenteActivity.class);
        // The saved name is loaded back into a new screen, proving the certification reads from
        // the server.
        Mall.waitUntil(() -> "金小明".equals(((TextView) again.findViewById(R.id.et_real_name)).getText().toString()));
    }
}
