/*
 * Plain stand-in for the QQ SDK's listener (com.tencent.tauth; the SDK is not served here).
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
