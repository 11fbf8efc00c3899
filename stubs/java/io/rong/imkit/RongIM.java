/*
 * Plain stand-in for RongCloud's RongIM (io.rong; a chat service, not served here and not
 * rebuilt): customer-service chat opens nothing and says so.
 */
package io.rong.imkit;

import android.content.Context;
import android.widget.Toast;

import io.rong.imlib.model.CSCustomServiceInfo;

public class RongIM {

    private static final RongIM INSTANCE = new RongIM();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public void startCustomerServiceChat(Context context, String customServiceId, String title, CSCustomServiceInfo info) {
        Toast.makeText(context, "在线客服暂不可用", Toast.LENGTH_SHORT).show();
    }
}
