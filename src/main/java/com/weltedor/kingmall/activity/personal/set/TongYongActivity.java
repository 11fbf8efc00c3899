/*
 * Runs the general settings screen: back closes it, the notice row opens MessageNoticeSetActivity,
 * and the clear row asks for confirmation before deleting files. Deletion runs on a new thread,
 * and its outcome goes back as a Message to a Handler that shows a toast. Views come from
 * ButterKnife bindings declared with @BindView.
 */
package com.weltedor.kingmall.activity.personal.set;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.FileUtil;
import com.weltedor.kingmall.view.dialog.RadishDialog;

public class TongYongActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_notice)
    RelativeLayout rlNotice;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.rl_clear)
    RelativeLayout rlClear;


    /**
     * Only used as Message.what codes; the two values just need to differ.
     */
    private final int CLEAN_SUC = 1001;
    private final int CLEAN_FAIL = 1002;

    /**
     * The no-argument Handler uses the looper of the thread that constructs the activity, the main
     * thread, so the toasts run on the UI thread even though the message is sent from a worker
     * thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case CLEAN_SUC:
                    ToastUtils.showShort("清除成功");
                    break;
                case CLEAN_FAIL:
                    ToastUtils.showShort("清除失败");
                    break;
            }
        }
    };

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_tongyong;
    }

    @Override
    public void initView() {
        setStatusBar();
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_back, R.id.rl_clear, R.id.rl_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_clear:

                // The callback runs only when the user confirms; cancelling starts no deletion.
                CommonUtil.showAlterDialog(this, "是否清空缓存", new CommonUtil.OnAlterDialogCallBack() {
                    @Override
                    public void callBack(RadishDialog radishDialog, View btn_confirm) {
                        clearAppCache();
                    }
                });
                break;
            case R.id.rl_notice:
                openActivity(MessageNoticeSetActivity.class);

                break;
        }
    }


    //清除缓存
    public void clearAppCache() {
        // Each confirmed tap starts another thread, so the file deletion never blocks the UI
        // thread.
        new Thread() {
            @Override
            public void run() {
                Message message = Message.obtain();
                try {
                    myclearaAppCache();
                    message.what = CLEAN_SUC;
                } catch (Exception e) {
                    e.printStackTrace();
                    message.what = CLEAN_FAIL;
                }
                handler.sendMessage(message);
            }
        }.start();
    }

    /**
     * Deletes in this order: internal cache, internal files, external cache, then the root of the
     * app's external files directory, which an empty type string selects.
     */
    public void myclearaAppCache() {
        FileUtil.deleteFilesByDirectory(getCacheDir());
        FileUtil.deleteFilesByDirectory(getFilesDir());
        FileUtil.deleteFilesByDirectory(getExternalCacheDir());
        FileUtil.deleteFilesByDirectory(getExternalFilesDir(""));
    }
}
