/*
 * Shows the user's invite QR code and invite code, and offers a share popup. initView fills the
 * code text from SharedPreferencesHelper. initData turns a URL into a QR bitmap; the URL comes
 * from the intent or, if that is empty, is built from the same stored invite code. onViewClicked
 * handles the back button and opens the share popup from the copy button.
 */
package com.weltedor.kingmall.activity.personal;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.WriterException;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.utils.DensityUtil;
import com.weltedor.kingmall.utils.QRCodeUtils;
import com.weltedor.kingmall.utils.SharedPreferencesHelper;
import com.weltedor.kingmall.utils.intent.IntentData;

public class InviteCodeActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_invite_code)
    ImageView ivInviteCode;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.activity_invite)
    LinearLayout activityInvite;
    @IntentData
    private String url="";

    @Override
    public void initView() {
        setStatusBar();
        // The label is left as laid out when no invite code is stored.
        if (!TextUtils.isEmpty(SharedPreferencesHelper.getUserInviteCode())){
            tvInviteCode.setText("推荐邀请码: "+SharedPreferencesHelper.getUserInviteCode());
        }
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(url)){
            url ="user/invite/"+SharedPreferencesHelper.getUserInviteCode();
        }
        try {
            // The QR code is drawn at 260dp, converted to pixels for this screen's density.
            Bitmap bitmap = QRCodeUtils.createQRCode(url, DensityUtil.dip2px(this,260));

            ivInviteCode.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_invite_code;
    }

    @OnClick({R.id.iv_back, R.id.tv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_copy:
                // Despite its id, the copy button opens the share popup with a fixed download
                // link, title and description, and an empty last argument.
                showSharePop(activityInvite,"http://entrance.download.example/wzmall/index.html","邀请好友","这个商城不错哦，进来就送3个月会员","");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate returns, attaching the @BindView fields and the
        // @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }
}
