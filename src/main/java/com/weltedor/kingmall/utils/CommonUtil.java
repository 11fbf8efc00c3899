package com.weltedor.kingmall.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.app.MyApplication;
import com.weltedor.kingmall.base.BaseBean;
import com.weltedor.kingmall.listener.NetListCallBack;
import com.weltedor.kingmall.listener.onNormalRequestListener;
import com.weltedor.kingmall.login.LoginActivity;
import com.weltedor.kingmall.utils.navigationbar.DefaultNavigationBar;
import com.weltedor.kingmall.view.dialog.OnDialogViewClickListener;
import com.weltedor.kingmall.view.dialog.RadishDialog;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers the screens share: starting screens, the title bar, input checks, paged lists,
 * confirmations, and the chat login.
 */
public class CommonUtil {

    /**
     * Gets the dialog and the clicked confirm view; the dialog is already dismissed by then.
     */
    public interface OnAlterDialogCallBack {
        void callBack(RadishDialog dialog, View view);
    }

    /**
     * Starts a screen. From an activity it starts for a result, so screens that answer with
     * setResult reach the caller's onActivityResult.
     */
    public static void startIntent(Context context, Class<?> cls) {
        start(context, new Intent(context, cls));
    }

    /**
     * Starts a screen with the int extra "id".
     */
    public static void startIntent(Context context, Class<?> cls, int id) {
        start(context, new Intent(context, cls).putExtra("id", id));
    }

    /**
     * Starts a screen with the int extra "type".
     */
    public static void startIntentType(Context context, Class<?> cls, int type) {
        start(context, new Intent(context, cls).putExtra("type", type));
    }

    private static void start(Context context, Intent intent) {
        // Every screen started here uses request code 0, so onActivityResult cannot tell them
        // apart by code.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 0);
        } else {
            // A context that is not an activity has no task to join, so the new screen needs a
            // task of its own.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * True when a user is logged in; otherwise opens the login screen.
     */
    public static boolean checkLogin() {
        // An empty or missing token counts as logged out.
        if (TextUtils.isEmpty(SharedPreferencesHelper.getToken())) {
            // The caller just gets false and is not told when login ends; it has to check again
            // later.
            startIntent(MyApplication.mContext, LoginActivity.class);
            return false;
        }
        return true;
    }

    /**
     * Puts the title bar at the top of the given container.
     */
    public static DefaultNavigationBar initTitle(Activity activity, String title, ViewGroup parent) {
        return new DefaultNavigationBar(activity, title, parent);
    }

    /** True when the field is empty, or not on screen. */
    public static boolean checkViewEmpty(TextView view) {
        // Text of only whitespace counts as empty.
        return view == null || TextUtils.isEmpty(view.getText().toString().trim());
    }

    /**
     * True, with the message shown, when any of the fields is empty.
     */
    public static boolean checkViewEmpty(String toast, TextView... views) {
        for (TextView view : views) {
            if (checkViewEmpty(view)) {
                ToastUtils.showShortToast(view.getContext(), toast);
                return true;
            }
        }
        return false;
    }

    /**
     * True, with the first empty field's own message shown, when any of the fields is empty.
     */
    public static boolean checkViewEmpty(String[] toasts, TextView... views) {
        for (int i = 0; i < views.length; i++) {
            if (checkViewEmpty(views[i])) {
                // A shorter message array reuses its last message: with two messages and three
                // fields, an empty third field shows the second message.
                ToastUtils.showShortToast(views[i].getContext(), toasts[Math.min(i, toasts.length - 1)]);
                return true;
            }
        }
        return false;
    }

    /**
     * At most the first max entries of the list.
     */
    public static <T> List<T> getList(List<T> list, int max) {
        List<T> result = new ArrayList<>();
        if (list != null) {
            // subList is only a view of the input, so its rows are copied into a new list. A max
            // above the size takes the whole list: max 5 on 3 rows gives 3. A null list gives an
            // empty one.
            result.addAll(list.subList(0, Math.min(max, list.size())));
        }
        return result;
    }

    public static String getStr(String s) {
        // Null becomes the empty string; any other value is returned as is.
        return s == null ? "" : s;
    }

    /**
     * Loads one page of a list: page 1 replaces the rows, a later page adds its rows to the ones
     * shown. The adapter shows the whole list, which is handed to the callback.
     */
    @SuppressWarnings("unchecked")
    public static <T> void netRv(final BaseBean bean, final BaseQuickAdapter adapter, final List<T> currentList, String url,
                                 HttpParams params, final int page, final NetListCallBack<T> callBack) {
        OkGoUtils.normalRequest(url, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String data, int status) {
                List<T> list = new ArrayList<>();
                // Earlier rows are carried over only after page 1; page 1, or a null current list,
                // starts from empty.
                if (page > 1 && currentList != null) {
                    list.addAll(currentList);
                }
                // A nonzero status still refreshes the adapter, with only the carried-over rows,
                // which is an empty list on page 1.
                if (status == 0) {
                    // The data is parsed as the same class as bean, whose getData() holds this
                    // page's rows; the cast to List<T> is unchecked.
                    List<T> rows = (List<T>) GsonUtils.getGson().fromJson(data, bean.getClass()).getData();
                    if (rows != null) {
                        list.addAll(rows);
                    }
                }
                // The adapter gets a new list each time, and currentList itself is never modified;
                // the callback receives that same new list.
                adapter.setNewData(list);
                callBack.callBack(list);
            }

            @Override
            public void onError(Response<String> response) {
            }
        });
    }

    /**
     * Asks the user to confirm; the callback runs on confirm.
     */
    public static void showAlterDialog(Context context, String message, final OnAlterDialogCallBack callBack) {
        new RadishDialog.Builder(context)
                .setView(R.layout.dialog_alter)
                .setText(R.id.dialog_message, message)
                .setClick(R.id.dialog_submit, new OnDialogViewClickListener() {
                    @Override
                    public void onClick(RadishDialog dialog, View view) {
                        // The dialog is already dismissed when the confirm callback runs.
                        dialog.dismiss();
                        callBack.callBack(dialog, view);
                    }
                })
                .setClick(R.id.dialog_cancel, new OnDialogViewClickListener() {
                    @Override
                    public void onClick(RadishDialog dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Sends a request and shows the given message when it succeeds.
     */
    public static void submitNet(final Activity activity, String url, HttpParams params, final String successToast) {
        submit(activity, url, params, successToast, false);
    }

    /**
     * Sends a request; when it succeeds, shows the given message and closes the screen.
     */
    public static void submitNetAndFinish(final Activity activity, String url, HttpParams params, final String successToast) {
        submit(activity, url, params, successToast, true);
    }

    /**
     * finish selects whether the screen closes after the success toast.
     */
    private static void submit(final Activity activity, String url, HttpParams params, final String successToast, final boolean finish) {
        OkGoUtils.progressRequest(url, activity, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String data, int status) {
                // Only status 0 counts as success; other statuses give no toast and leave the
                // screen open.
                if (status == 0) {
                    ToastUtils.showShortToast(activity, successToast);
                    if (finish) {
                        activity.finish();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
            }
        });
    }

    /**
     * Fetches the customer-service chat token of the logged-in user and keeps it.
     */
    public static void loginRY() {
        // No request is sent while logged out.
        if (TextUtils.isEmpty(SharedPreferencesHelper.getToken())) {
            return;
        }
        OkGoUtils.normalRequest(MyUrl.chatToken, null, new onNormalRequestListener() {
            @Override
            public void onSuccess(String data, int status) {
                if (status == 0) {
                    try {
                        // optString gives an empty value when chatToken is missing, and that value
                        // is stored as is.
                        SharedPreferencesHelper.saveRyToken(new JSONObject(data).optString("chatToken"));
                    } catch (JSONException e) {
                        // Malformed data saves nothing, so the previously stored chat token stays.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
            }
        });
    }
}
