/*
 * Reads the installed version name and offers an update through a dialog that opens the server's
 * download link.
 */
package com.weltedor.kingmall.utils.version;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.weltedor.kingmall.app.MyApplication;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.view.dialog.RadishDialog;

/**
 * The installed version, and the dialog that offers a newer one.
 */
public class VersionUtil {

    public static String getAppVersion() {
        // Returns the versionName of the app's own package, or an empty string if the package
        // manager cannot find the package.
        try {
            return MyApplication.mContext.getPackageManager().getPackageInfo(MyApplication.mContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static void showAlertDialog(final Activity activity, final VersionBean.DataBean data) {
        CommonUtil.showAlterDialog(activity, "发现新版本 " + data.version + "，是否更新？", new CommonUtil.OnAlterDialogCallBack() {
            @Override
            public void callBack(RadishDialog dialog, View view) {
                // On confirm, the URL is handed to whichever app handles a view intent for it,
                // such as a browser.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.url)));
            }
        });
    }
}
