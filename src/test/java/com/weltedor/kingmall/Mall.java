package com.weltedor.kingmall;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.internal.DebouncingOnClickListener;

import com.weltedor.kingmall.R;
import com.weltedor.kingmall.utils.SharedPreferencesHelper;
import com.weltedor.kingmall.view.psdset.XKeyboardView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import mallserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the shop server in-process, and waiting for the app's answers.
 */
public final class Mall {

    /** Starts a fresh shop server, points the app at it and forgets any earlier session. */
    public static ShopServer start() throws Exception {
        // A tap on a bound view blocks taps until the looper runs again; a test that ended right
        // after one would leave the next test's first tap blocked.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The field is static, so the instance passed to set is null.
        enabled.setAccessible(true);
        enabled.set(null, true);
        ShopServer server = new ShopServer().start();
        // Set before any screen is built, so the app's requests reach this server.
        System.setProperty("mall.server", server.url());
        SharedPreferencesHelper.clearTokenAndUserId();
        return server;
    }

    /** Logs the seed user in, as LoginActivity would. */
    public static void login(ShopServer server, String mobile) {
        // Stores the token without going through the login screen; the mobile must belong to a
        // seeded user.
        SharedPreferencesHelper.saveToken(server.store().login(server.store().user(mobile)));
    }

    /** Runs the main looper until the condition holds (answers arrive from worker threads). */
    public static void waitUntil(BooleanSupplier condition) {
        // Ten-second deadline; fail() throws, which ends the loop.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idles before each check so that answers posted to the main looper are delivered.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs what the main looper has queued. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a toast with this text. */
    public static void waitForToast(String text) {
        // Only the latest toast is compared; one replaced before a check is missed.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The row of a list at the position, laid out as on a tall screen. */
    public static View row(RecyclerView list, int position) {
        // Exact width of 720 px and up to 8000 px tall, so far rows get view holders. A row not
        // laid out gives null and a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits for the screen the activity starts, checks it is the one expected, and opens it. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Peek does not consume the start, but get below does, so the next call sees the following
        // one.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps the view until it opens a popup (it may need data still on its way), and returns it. */
    public static PopupWindow popupFrom(View view) {
        // Remembered so an older popup is not taken for the new one.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        waitUntil(() -> {
            // Tapped on every try, about every 10 ms, until a popup appears.
            view.performClick();
            PopupWindow latest = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return latest != null && latest != before;
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Waits for the wallet's number pad and types the pay password on it. */
    public static void typePayPassword(String password) {
        XKeyboardView[] keyboard = new XKeyboardView[1];
        waitUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.findViewById(R.id.view_keyboard) != null) {
                    keyboard[0] = dialog.findViewById(R.id.view_keyboard);
                }
            }
            return keyboard[0] != null;
        });
        for (char digit : password.toCharArray()) {
            // Only digits reach the password; XKeyboardView ignores other characters.
            keyboard[0].onKey(digit, null);
        }
    }
}
