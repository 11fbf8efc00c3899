/*
 * Lets the user submit real-name verification: a name, an ID number and photos of both sides of an
 * ID card. initData fetches any existing certification and fills in the fields and images. Tapping
 * a card image records which side in type and opens the ID-card camera; onActivityResult then
 * stores the returned photo in card1File or card2File according to type. The submit click checks
 * the text fields and both files, then posts them as multipart params, adding the loaded record's
 * id when there is one. showDialog, startTakePhoto and crop pass the photo files between them
 * through the tempFile and cropPhoto fields.
 */
package com.weltedor.kingmall.activity.personal.set;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.base.UserCertifyBean;
import com.weltedor.kingmall.listener.onNormalRequestListener;
import com.weltedor.kingmall.utils.CaptureFileUtils;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.GsonUtils;
import com.weltedor.kingmall.utils.HttpParamsUtils;
import com.weltedor.kingmall.utils.OkGoUtils;
import com.weltedor.kingmall.utils.PermissionsUtils;
import com.weltedor.kingmall.view.SubmitButton;
import com.wildma.idcardcamera.camera.CameraActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 实名认证
 */
public class RealNameAuthenteActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_id)
    EditText etId;
    @BindView(R.id.iv_id_card1)
    ImageView ivIdCard1;
    @BindView(R.id.iv_id_card2)
    ImageView ivIdCard2;
    @BindView(R.id.btn_quren)
    SubmitButton btnQuren;
    /**
     * Where a full-size camera shot is written. showDialog or startTakePhoto sets it before the
     * capture starts, and crop reads it when way is 0.
     */
    private File tempFile;

    private static final int PHOTO_REQUEST_CAMERA = 1;// 拍照
    private static final int PHOTO_REQUEST_GALLERY = 2;// 从相册中选择
    private static final int PHOTO_REQUEST_CUT = 3;// 结果
    private static final String PHOTO_FILE_NAME = "temp_photo.jpg";
    private static final String PHOTO_FILE_NAME1 = "temp_photo1.jpg";
    private static final String PHOTO_FILE_NAME2 = "temp_photo2.jpg";
    /**
     * Set before the camera opens, because onActivityResult reads it when the result arrives to
     * decide which card slot receives the file.
     */
    private int type = 0; //0 正面 1 反面
    /**
     * Local photo files for the two sides. Both stay null until a photo comes back in this
     * session, even when initData has shown stored images, and submission needs both.
     */
    private File card1File, card2File;
    /**
     * Existing certification from the server, kept only when it has a certify object. Its id is
     * sent as cerId on submit.
     */
    private UserCertifyBean bean;

    @Override
    public void initView() {
        setStatusBar();
        btnQuren.setRelaViews(etId, etRealName);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_real_name_authente;
    }

    @Override
    public void initData() {
        // Asks for the stored certification with no params. Code 0 is treated as success; any
        // other code or a network error leaves the form blank.
        OkGoUtils.normalRequest("user/getUserCertify", null, new onNormalRequestListener() {
            @Override
            public void onSuccess(String msg, int code) {
                if (code == 0) {
                    UserCertifyBean bean = GsonUtils.getGson().fromJson(msg, UserCertifyBean.class);
                    if (bean != null && bean.getCertify() != null) {
                        // The field is assigned only here, so a response without certify leaves
                        // bean null and submit then sends no cerId.
                        RealNameAuthenteActivity.this.bean = bean;
                        UserCertifyBean.CertifyBean certify = bean.getCertify();
                        // A null name or id leaves the field empty.
                        etRealName.setText(certify.getTrueName());
                        etId.setText(certify.getIdno());
                        // Loads the stored card images by URL into the views. This sets neither
                        // card1File nor card2File, so the user still has to photograph both sides
                        // before submitting.
                        Glide.with(RealNameAuthenteActivity.this).load(certify.getIdFrontImg()).into(ivIdCard1);
                        Glide.with(RealNameAuthenteActivity.this).load(certify.getIdBackImg()).into(ivIdCard2);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_id_card1, R.id.iv_id_card2, R.id.btn_quren})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_quren:
                // A true result from checkViewEmpty ends the click here without sending anything.
                if (CommonUtil.checkViewEmpty(new String[]{"请输入姓名","请输入身份证号"},etRealName,etId))return;
                if (card1File == null) {
                    ToastUtils.showShort("请上传身份证正面照片");
                    return;
                }
                if (card2File == null) {
                    ToastUtils.showShort("请上传身份证反面照片");
                    return;
                }
                // Both text values are trimmed before sending, and each file is attached with its
                // own file name as the upload name.
                HttpParams params = HttpParamsUtils.getInstance()
                        .put("trueName", etRealName.getText().toString().trim())
                        .put("idno", etId.getText().toString().trim())
                        .put("idFrontImg", card1File, card1File.getName())
                        .put("idBackImg", card2File, card2File.getName())
                        .getParams();
                LogUtils.e("card1File :"+card1File.getName() + "     "  +card2File.getName());
                // cerId is added only when initData loaded a previous record with a non-empty id,
                // so a first-time submission leaves it out.
                if (bean != null && bean.getCertify() != null && !TextUtils.isEmpty(bean.getCertify().getId())){
                    params.put("cerId",bean.getCertify().getId());
                }
                CommonUtil.submitNetAndFinish(this, "user/subCertity", params, "提交成功！");
                break;
            case R.id.iv_id_card1:
                // type must be set before the camera launches because the result handler reads it
                // to pick the slot. The argument passed matches the card tapped: 1 for the first
                // card, 2 for the second.
                type = 0;
                CameraActivity.toCameraActivity(this, 1);
                break;
            case R.id.iv_id_card2:
                type = 1;
                CameraActivity.toCameraActivity(this, 2);
                break;
        }
    }

    /**
     * Offers the gallery (which 0) or the camera (which 1) after asking for CAMERA and
     * WRITE_EXTERNAL_STORAGE together. Refusing the permissions does nothing.
     */
    private void showDialog() {
        final String[] stringItems = {"相册", "拍照"};
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("选择图片")
                .setItems(stringItems,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, final int which) {
                                PermissionsUtils.getInstance().checkPermissions(RealNameAuthenteActivity.this, new PermissionsUtils.IPermissionsResult() {
                                    @Override
                                    public void passPermissions() {
                                        // From Android N the camera path goes through
                                        // startTakePhoto; below N it builds the capture intent
                                        // with a plain file Uri. The gallery branch is the same in
                                        // both.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            if (which == 0) {
                                                Intent intentFromGallery = new Intent(Intent.ACTION_PICK);
                                                intentFromGallery.setType("image/*"); // 设置文件类型
                                                startActivityForResult(intentFromGallery,
                                                        PHOTO_REQUEST_GALLERY);
                                            } else {
                                                startTakePhoto();
                                            }
                                        } else {
                                            if (which == 0) {
                                                Intent intentFromGallery = new Intent(Intent.ACTION_PICK);
                                                intentFromGallery.setType("image/*"); // 设置文件类型
                                                startActivityForResult(intentFromGallery,
                                                        PHOTO_REQUEST_GALLERY);
                                            } else {
                                                Intent intentFromCapture = new Intent(
                                                        MediaStore.ACTION_IMAGE_CAPTURE);
                                                // 判断存储卡是否可用，存储照片文件
                                                if (Environment.getExternalStorageState().equals(
                                                        Environment.MEDIA_MOUNTED)) {
                                                    tempFile = new File(Environment.getExternalStorageDirectory(), PHOTO_FILE_NAME);
                                                    intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
                                                    startActivityForResult(intentFromCapture, PHOTO_REQUEST_CAMERA);
                                                } else {
                                                    ToastUtils.showShort("未找到存储卡，无法存储照片！");
                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public void refusePermissions() {

                                    }
                                }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            }
                        })
                .create();
        dialog.show();
    }

    /**
     * Recreates tempFile at the external storage root under one fixed name, so each capture
     * overwrites the previous shot. It then hands the file and request code to CaptureFileUtils.
     */
    void startTakePhoto() {
        tempFile = new File(Environment.getExternalStorageDirectory(), PHOTO_FILE_NAME);
        CaptureFileUtils.startActionCapture(this, tempFile, PHOTO_REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the 17 request code together with the 18 result code is acted on; any other pair is
        // ignored.
        if (requestCode == 17 && resultCode == 18) {
            // The photo is read 200 ms later on the main thread through a Handler rather than at
            // once. data is final so that the Runnable can reach it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // An empty image path leaves both card files as they were.
                    if (!TextUtils.isEmpty(CameraActivity.getImagePath(data))) {
                        // type picks the slot: 0 replaces card1File and any other value replaces
                        // card2File. The other card's view is then redrawn from its file whenever
                        // that file exists.
                        if (type == 0) {
                            card1File = new File(CameraActivity.getImagePath(data));
                            ivIdCard1.setImageBitmap(BitmapFactory.decodeFile(card1File.getAbsolutePath()));
                            if (card2File != null) {
                                ivIdCard2.setImageBitmap(BitmapFactory.decodeFile(card2File.getAbsolutePath()));
                            }
                        } else {
                            card2File = new File(CameraActivity.getImagePath(data));
                            ivIdCard2.setImageBitmap(BitmapFactory.decodeFile(card2File.getAbsolutePath()));
                            if (card1File != null) {
                                ivIdCard1.setImageBitmap(BitmapFactory.decodeFile(card1File.getAbsolutePath()));
                            }
                        }
                    }
                }
            }, 200);
        }
    }

    /**
     * Output file for crop. Its name depends on type, so front and back crops go to separate
     * files.
     */
    private File cropPhoto;

    /**
     * Reads a whole file into memory through toByteArray, then closes the stream.
     */
    private byte[] inputStream2ByteArray(String filePath) throws IOException {
        InputStream in = new FileInputStream(filePath);
        byte[] data = toByteArray(in);
        in.close();
        return data;
    }

    /**
     * Copies the stream in 4 KB chunks until read returns -1. The stream is left open for the
     * caller to close.
     */
    private byte[] toByteArray(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024 * 4];
        int n = 0;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * 裁剪图片方法实现
     *
     * @param uri
     */
    private void crop(Uri uri, int way) {
        // When way is 0, the passed uri is replaced with a Uri for tempFile. Any other way crops
        // the given uri as it is.
        Intent intent = new Intent(
                "com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件

        }
        if (way == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(RealNameAuthenteActivity.this, "com.weltedor.kingmall.myFileProvider", tempFile);
            } else {
                uri = Uri.fromFile(tempFile);
            }
        }
        // An old crop file is deleted and an empty one created first. A failure to create it only
        // prints the stack trace, and the crop still starts.
        if (type == 0) {
            cropPhoto = new File(Environment.getExternalStorageDirectory(), PHOTO_FILE_NAME1);
        } else {
            cropPhoto = new File(Environment.getExternalStorageDirectory(), PHOTO_FILE_NAME2);
        }
        if (cropPhoto.exists()) {
            cropPhoto.delete();
        }
        try {
            cropPhoto.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The crop is written to cropPhoto through EXTRA_OUTPUT with return-data false, so no
        // bitmap comes back in the result intent. The result arrives under PHOTO_REQUEST_CUT.
        Uri targeturi = Uri.fromFile(cropPhoto);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);

        // 宽和高的比例
        // 1:1 aspect while the output size below is 278 by 155, so the crop box and the final size
        // disagree in shape.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        //图片的输出大小
        intent.putExtra("outputX", 278);
        intent.putExtra("outputY", 155);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, targeturi);
        intent.putExtra("outputFormat",
                Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(intent, PHOTO_REQUEST_CUT);
    }

}
