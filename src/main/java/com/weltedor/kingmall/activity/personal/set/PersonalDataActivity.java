/*
 * Shows and edits the user's profile. initData fetches the user info, fills in picture, name, sex
 * and phone, and caches name and picture in SharedPreferencesHelper. Each row tap edits one field:
 * the picture goes through the picture picker and onActivityResult, the name through a text
 * dialog, and the sex through a list dialog. Every edit ends in save, which posts to that field's
 * endpoint and calls initData again on success. After a successful edit, the screen and the cache
 * show what the server returned.
 */
package com.weltedor.kingmall.activity.personal.set;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.bean.UserInfosBean;
import com.weltedor.kingmall.listener.onNormalRequestListener;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.GlideUtils;
import com.weltedor.kingmall.utils.GsonUtils;
import com.weltedor.kingmall.utils.MyUrl;
import com.weltedor.kingmall.utils.OkGoUtils;
import com.weltedor.kingmall.utils.PictureSelectUtils;
import com.weltedor.kingmall.utils.SharedPreferencesHelper;

import java.io.File;
import java.util.List;

/**
 * The user's picture, name, sex and phone; picture, name and sex can be changed here.
 */
public class PersonalDataActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code given to the picker and matched in onActivityResult to recognise its result.
     */
    private static final int REQUEST_PHOTO = 188;
    /**
     * The index of each label is the sex value: the server value selects the label, and a dialog
     * choice sends its index back.
     */
    private static final String[] SEX = {"保密", "男", "女"};

    private ImageView ivHead;
    private TextView tvName;
    private TextView tvSex;
    private TextView tvPhone;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_personal_data;
    }

    @Override
    public void initView() {
        setStatusBar();
        CommonUtil.initTitle(this, "个人资料", findViewById(R.id.ll));
        ivHead = findViewById(R.id.iv_user_head);
        tvName = findViewById(R.id.tv_name);
        tvSex = findViewById(R.id.tv_sex);
        tvPhone = findViewById(R.id.tv_phone);
        findViewById(R.id.rl_head).setOnClickListener(this);
        findViewById(R.id.rl_name).setOnClickListener(this);
        findViewById(R.id.rl_sex).setOnClickListener(this);
    }

    @Override
    public void initData() {
        OkGoUtils.normalRequest(MyUrl.getUserInfo, null, new onNormalRequestListener() {
            @Override
            public void onSuccess(String data, int status) {
                if (status == 0) {
                    UserInfosBean.UserInfoBean user = GsonUtils.getGson().fromJson(data, UserInfosBean.class).getUserInfo();
                    GlideUtils.getInstance().loadCircleImage(PersonalDataActivity.this, user.getUserPhoto(), ivHead);
                    tvName.setText(user.getUserName());
                    // The sex value is clamped into 0..2 before indexing; for example, 5 shows
                    // SEX[2] and -1 shows SEX[0], so out-of-range values never throw.
                    tvSex.setText(SEX[Math.max(0, Math.min(2, user.getUserSex()))]);
                    tvPhone.setText(user.getUserMobile());
                    // Refreshes the locally stored name and picture on every successful load,
                    // including the reload after an edit.
                    SharedPreferencesHelper.saveUserName(user.getUserName());
                    SharedPreferencesHelper.saveUserImg(user.getUserPhoto());
                }
            }

            @Override
            public void onError(Response<String> response) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_head:
                // Opens the picker with REQUEST_PHOTO; the chosen image comes back through
                // onActivityResult.
                PictureSelectUtils.openMultiplePicture(this, null, 1, false, 1, 1, REQUEST_PHOTO);
                break;
            case R.id.rl_name:
                final EditText etName = new EditText(this);
                // Pre-fills the dialog with the current name.
                etName.setText(tvName.getText());
                new AlertDialog.Builder(this).setTitle("修改昵称").setView(etName)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // An empty name is not sent; when checkViewEmpty returns true the
                                // handler stops.
                                if (CommonUtil.checkViewEmpty("请输入昵称", etName)) {
                                    return;
                                }
                                HttpParams params = new HttpParams();
                                params.put("userName", etName.getText().toString().trim());
                                save(MyUrl.editUserName, params);
                            }
                        })
                        .setNegativeButton("取消", null).show();
                break;
            case R.id.rl_sex:
                new AlertDialog.Builder(this).setTitle("性别").setItems(SEX, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HttpParams params = new HttpParams();
                        // which is the tapped row's index into SEX, so choosing the second label
                        // sends 1.
                        params.put("userSex", which);
                        save(MyUrl.editUserSex, params);
                    }
                }).show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with another request code, or a cancelled pick, are ignored.
        if (requestCode == REQUEST_PHOTO && resultCode == RESULT_OK) {
            List<LocalMedia> photos = PictureSelector.obtainMultipleResult(data);
            // Only the first picked photo is uploaded, as a file part named photo with the file's
            // own name.
            if (!photos.isEmpty()) {
                HttpParams params = new HttpParams();
                File file = new File(photos.get(0).getPath());
                params.put("photo", file, file.getName());
                save(MyUrl.editPhoto, params);
            }
        }
    }

    /**
     * Shared by all three edits: it posts params to url as a progress request and, when status is
     * 0, shows a toast and reloads via initData. Otherwise the screen is left as it was.
     */
    private void save(String url, HttpParams params) {
        OkGoUtils.progressRequest(url, this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String data, int status) {
                if (status == 0) {
                    showShortToast("修改成功");
                    initData();
                }
            }

            @Override
            public void onError(Response<String> response) {
            }
        });
    }
}
