/*
 * Builds the shared dialogs on RadishDialog: two confirmations that start a system screen once
 * confirmed, a bottom sheet that collects a six-digit pay password from a custom number pad, and a
 * bottom sheet that sends a web page to WeChat through MyApplication.api. The password and share
 * sheets fill the full width and rise from the bottom. The password sheet closes on its finish
 * key, and the share sheet closes on its cancel button.
 */
package com.weltedor.kingmall.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.app.MyApplication;
import com.weltedor.kingmall.view.dialog.OnDialogViewClickListener;
import com.weltedor.kingmall.view.dialog.RadishDialog;
import com.weltedor.kingmall.view.psdset.GridPasswordView;
import com.weltedor.kingmall.view.psdset.XKeyboardView;

/**
 * The dialogs several screens share: a refused permission, calling a shop, the wallet pay
 * password, and sharing a page.
 */
public class DialogUtil {

    public interface OnWalletPayDialogCallBack {
        void callBack(RadishDialog dialog, View view, String password);
    }

    /**
     * Explains that a permission was refused and offers the app's settings page.
     */
    public static void openAppDetails(final Activity activity, String permissionName) {
        CommonUtil.showAlterDialog(activity, "需要" + permissionName + "权限，请到应用设置中开启", new CommonUtil.OnAlterDialogCallBack() {
            @Override
            public void callBack(RadishDialog dialog, View view) {
                // fromParts with the package scheme and this app's package name points the
                // settings screen at this app's own details page.
                activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null)));
            }
        });
    }

    /**
     * Offers to call the number.
     */
    public static void showCallDialog(final Context context, final String phone) {
        CommonUtil.showAlterDialog(context, "拨打电话 " + phone, new CommonUtil.OnAlterDialogCallBack() {
            @Override
            public void callBack(RadishDialog dialog, View view) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            }
        });
    }

    /**
     * Asks for the six-digit pay password on the number pad; the full password goes to the
     * callback, with the dialog still open.
     */
    public static RadishDialog showDialogWalletPay(Activity activity, final OnWalletPayDialogCallBack callBack) {
        final View view = View.inflate(activity, R.layout.dialog_wallet_pay, null);
        final GridPasswordView password = view.findViewById(R.id.gpv_password);
        XKeyboardView keyboard = view.findViewById(R.id.view_keyboard);
        // The number pad's keys come from the keyboard_number layout.
        keyboard.setKeyboard(new Keyboard(activity, R.xml.keyboard_number));
        // The dialog is built before the key listener so that the listener can capture it, both
        // for dismissing and for the callback.
        final RadishDialog dialog = new RadishDialog.Builder(activity).setView(view).setFromBottom(true).setFullWidth().show();
        keyboard.setIOnKeyboardListener(new XKeyboardView.IOnKeyboardListener() {
            @Override
            public void onInsertKeyEvent(String text) {
                password.appendPassword(text);
                // At the sixth digit the password is handed on and then cleared, so a wrong entry
                // can be retyped without closing the dialog. Closing is left to the caller or the
                // finish key.
                if (password.getPassWord().length() == 6) {
                    callBack.callBack(dialog, view, password.getPassWord());
                    password.clearPassword();
                }
            }

            @Override
            public void onDeleteKeyEvent() {
                password.deletePassword();
            }

            @Override
            public void onFinishKeyEvent() {
                dialog.dismiss();
            }
        });
        // The dialog is returned so the caller can dismiss it once the password has been checked.
        return dialog;
    }

    /**
     * Offers to share a page with WeChat friends or moments.
     */
    public static void showShareDailog(final Activity activity, final String title, final String url, final String description) {
        // One listener serves both share buttons, and the clicked view's id picks the scene.
        OnDialogViewClickListener share = new OnDialogViewClickListener() {
            @Override
            public void onClick(RadishDialog dialog, View view) {
                // The sheet is dismissed first, so it closes even when WeChat is missing.
                dialog.dismiss();
                if (!MyApplication.api.isWXAppInstalled()) {
                    ToastUtils.showShortToast(activity, "您还未安装微信客户端");
                    return;
                }
                WXWebpageObject page = new WXWebpageObject();
                page.webpageUrl = url;
                WXMediaMessage message = new WXMediaMessage(page);
                message.title = title;
                message.description = description;
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // A timestamped transaction string tells this request apart from others sent
                // through the same api.
                req.transaction = "share" + System.currentTimeMillis();
                req.message = message;
                // The moments button posts to the timeline; any other view, here the friends
                // button, sends to a chat.
                req.scene = view.getId() == R.id.tv_share_moments ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                MyApplication.api.sendReq(req);
            }
        };
        new RadishDialog.Builder(activity)
                .setView(R.layout.dialog_share)
                .setClick(R.id.tv_share_wechat, share)
                .setClick(R.id.tv_share_moments, share)
                .setClick(R.id.tv_share_cancel, new OnDialogViewClickListener() {
                    @Override
                    public void onClick(RadishDialog dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .setFromBottom(true)
                .setFullWidth()
                .show();
    }
}
