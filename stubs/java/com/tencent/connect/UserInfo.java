/*
 * Plain stand-in for the QQ SDK's profile request: with no QQ sign-in there is no profile, so it
 * answers an error.
 */
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {

    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        listener.onError(new UiError(-1, "QQ", "QQ sign-in is not available here"));
    }
}
