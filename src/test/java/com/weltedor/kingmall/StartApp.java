/*
 * Runs one Robolectric test that starts the in-process shop server and opens MainActivity on a
 * 360×640dp xhdpi screen with native graphics. Once both home lists hold items, it draws the decor
 * view into a bitmap and writes it out as a PNG. The server is stopped in finally whether or not
 * drawing succeeds.
 */
package com.weltedor.kingmall;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.weltedor.kingmall.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import mallserver.ShopServer;

/**
 * The start: the shop server in-process, the app's launcher screen on it, and a picture of the
 * home page once it has loaded (target/screens/MainActivity.png). Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        ShopServer server = Mall.start();
        try {
            // visible() attaches the window, so the decor view gets a real size to measure and
            // draw.
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
            RecyclerView categories = activity.findViewById(R.id.rv_fenlei);
            RecyclerView likes = activity.findViewById(R.id.rv_dapai2);
            // The lists are filled by answers from worker threads; waitUntil runs the main looper
            // until both have items.
            Mall.waitUntil(() -> categories.getAdapter().getItemCount() > 0 && likes.getAdapter().getItemCount() > 0);
            View root = activity.getWindow().getDecorView();
            // Measures and lays out again at exact sizes, so rows added after the first layout are
            // placed before drawing.
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getWidth(), root.getHeight());
            // At xhdpi one dp is two pixels, so a 360dp wide window gives a picture 720 px wide.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File out = new File("target/screens/MainActivity.png");
            // Creates target/screens if it is missing; the stream below would fail without it.
            out.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("home page written to " + out.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
