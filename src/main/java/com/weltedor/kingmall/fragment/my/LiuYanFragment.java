/*
 * Runs a form that sends either a feedback message or a shop complaint, chosen by the title the
 * fragment was created with. initData hides the shop-name field in feedback mode and labels the
 * history link with the title plus "记录". A tap on commit checks the fields with
 * CommonUtil.checkViewEmpty, then posts them with OkGoUtils.progressRequest to "user/subFeed" or
 * "user/reportShop". On result code 0 it clears the form and opens LiuYanReplyActivity 500 ms
 * later. The history link opens that same activity at once, and both paths pass type to it.
 */
package com.weltedor.kingmall.fragment.my;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.activity.personal.LiuYanReplyActivity;
import com.weltedor.kingmall.base.BaseFragment;
import com.weltedor.kingmall.listener.onNormalRequestListener;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.OkGoUtils;
import com.weltedor.kingmall.utils.ToastUtils;
import com.weltedor.kingmall.utils.intent.IntentData;

public class LiuYanFragment extends BaseFragment {

    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_reply)
    TextView tvReply;
    /**
     * Only an exact match with "留言" selects feedback mode; any other title selects complaint mode,
     * where the shop-name field stays visible and is required.
     */
    @IntentData
    String mTitle;
    /**
     * This form never reads type itself; it is only forwarded to LiuYanReplyActivity through
     * CommonUtil.startIntentType.
     */
    @IntentData
    private int type = 0;

    /**
     * Title and type are also kept in the arguments, so a fragment the system recreates gets both
     * back; initData and commit rely on mTitle.
     */
    public static LiuYanFragment getInstance(String title, int type) {
        LiuYanFragment sf = new LiuYanFragment();
        sf.mTitle = title;
        sf.type = type;
        Bundle args = new Bundle();
        args.putString("mTitle", title);
        args.putInt("type", type);
        sf.setArguments(args);
        return sf;
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_liuyan;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {
        if (TextUtils.equals(mTitle, "留言")) {
            // GONE removes the field from the layout as well as hiding it, so feedback mode shows
            // only the content box.
            etShopName.setVisibility(View.GONE);
        }
        // For example, the title "留言" gives the label "留言记录".
        tvReply.setText(mTitle + "记录");
    }

    @OnClick({R.id.tv_reply, R.id.btn_commit})
    public void onViewClicked(View view) {
        // Both bound views share this one handler, and the clicked view's id decides which branch
        // runs.
        switch (view.getId()) {
            case R.id.tv_reply:
                CommonUtil.startIntentType(getActivity(), LiuYanReplyActivity.class,type);
                break;
            case R.id.btn_commit: {
                HttpParams params = new HttpParams();
                if (mTitle.equals("留言")) {
                    // A true result from checkViewEmpty stops the submit before any request is
                    // sent; one prompt string is given for each view checked.
                    if (CommonUtil.checkViewEmpty(new String[]{"请输入您的意见"}, etContent)) return;
                    KeyboardUtils.hideSoftInput(getActivity());
                    // The trimmed text is sent under the key content, which only the feedback
                    // endpoint receives.
                    params.put("content", "" + etContent.getText().toString().trim());

                    OkGoUtils.progressRequest("user/subFeed", getActivity(), params, new onNormalRequestListener() {
                        @Override
                        public void onSuccess(String response, int code) {
                            // Only code 0 counts as success; any other code, and onError, leave
                            // the typed text in place and open nothing.
                            if (code == 0) {
                                ToastUtils.showShortToast(getActivity(), "留言成功!");
                                etContent.setText("");
                                // The Handler is made on the thread running this callback, and the
                                // reply screen opens 500 ms after the toast is shown.
                                new Handler().postDelayed(new Runnable(){
                                    public void run() {
                                        CommonUtil.startIntentType(getActivity(), LiuYanReplyActivity.class,type);
                                    }
                                }, 500);

                            }
                        }

                        @Override
                        public void onError(Response<String> response) {

                        }
                    });
                } else {
                    // Complaint mode requires both fields; the two prompts go with etShopName and
                    // etContent in that order.
                    if (CommonUtil.checkViewEmpty(new String[]{"请输入店铺名称", "请输入您的意见"}, etShopName, etContent))
                        return;
                    params.put("shopName", "" + etShopName.getText().toString().trim());
                    // The same content box is sent as repReason here, not content, because each
                    // endpoint uses its own keys.
                    params.put("repReason", "" + etContent.getText().toString().trim());
                    OkGoUtils.progressRequest("user/reportShop", getActivity(), params, new onNormalRequestListener() {
                        @Override
                        public void onSuccess(String response, int code) {
                            if (code == 0) {
                                ToastUtils.showShortToast(getActivity(), "投诉成功!");
                                etContent.setText("");
                                // Both fields are cleared only after a successful complaint, so a
                                // failed request keeps everything the user typed.
                                etShopName.setText("");
                                new Handler().postDelayed(new Runnable(){
                                    public void run() {
                                        CommonUtil.startIntentType(getActivity(), LiuYanReplyActivity.class,type);
                                    }
                                }, 500);
                            }

                        }

                        @Override
                        public void onError(Response<String> response) {

                        }
                    });
                }
                break;
            }
        }
    }


}
