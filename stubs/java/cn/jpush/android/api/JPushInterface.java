/*
 * Plain stand-in for the JPush SDK (cn.jpush.android.api; a push service, not served here and not
 * rebuilt): it accepts the alias and sends no notices.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    /**
     * Empty body: unlike the JPush SDK, no alias is registered.
     */
    public static void setAlias(Context context, int sequence, String alias) {
    }
}
