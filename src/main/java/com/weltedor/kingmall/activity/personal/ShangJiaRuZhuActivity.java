/*
 * Screen where a user applies to open a shop. It loads any earlier application and the shop
 * category list from the server, fills the form from them, and submits the form, with an optional
 * photo, to shop/applyShop. loadData sends both requests at once, and each callback runs the same
 * category match against whichever of info and shopCats has arrived, so the saved category is
 * shown whichever reply comes last. The location comes back from the map screen through
 * onActivityResult into latlng, address and regionStr. The photo comes from the gallery or the
 * camera into tempFile, and btn_commit reads all of this shared state only at submit time.
 */
package com.weltedor.kingmall.activity.personal;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.activity.AttendanceViewMap;
import com.weltedor.kingmall.adapter.UserShopTypeAdapter;
import com.weltedor.kingmall.app.MyApplication;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.bean.UserShopInfoBean;
import com.weltedor.kingmall.bean.UserShopTypeBean;
import com.weltedor.kingmall.listener.onNormalRequestListener;
import com.weltedor.kingmall.utils.CaptureFileUtils;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.FileUtil;
import com.weltedor.kingmall.utils.GsonUtils;
import com.weltedor.kingmall.utils.HttpParamsUtils;
import com.weltedor.kingmall.utils.OkGoUtils;
import com.weltedor.kingmall.utils.PermissionsUtils;
import com.weltedor.kingmall.utils.PhoneFormatCheckUtils;
import com.weltedor.kingmall.utils.PopupUtil;
import com.weltedor.kingmall.utils.ToastUtils;
import com.weltedor.kingmall.view.SubmitButton;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 商家入驻
 */
public class ShangJiaRuZhuActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.et_address_shop)
    EditText etAddressShop;
    @BindView(R.id.et_shop_des)
    EditText etShopDes;
    @BindView(R.id.et_shop_sort)
    TextView etShopSort;
    @BindView(R.id.et_register_name)
    EditText etRegisterName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_address)
    TextView etAddress;
    @BindView(R.id.et_codee)
    EditText etCodee;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.btn_commit)
    SubmitButton btnCommit;

    /**
     * Category list from shop/getShopCats; null until that reply arrives, and showPopup refuses to
     * open while it is null.
     */
    private List<UserShopTypeBean.ShopCatsBean> shopCats;
    /**
     * Id of the chosen category; -1 means none is chosen yet, and showPopup only preselects a row
     * when it differs from -1.
     */
    private int catId = -1;
    /**
     * Address text sent as shopAddr; it comes from the saved application or from the map screen's
     * result.
     */
    private String address = "";
    /**
     * Province, city and district joined with no separator, e.g. "A"+"B"+"C" gives "ABC"; it is
     * sent as shopRegion.
     */
    private String regionStr = "";
    /**
     * Held as a field so onStop and the popup's own dismiss listener can both release it.
     */
    private PopupUtil popupFilter;
    private static final int PHOTO_REQUEST_CAMERA = 1;// 拍照
    private static final int PHOTO_REQUEST_GALLERY = 2;// 从相册中选择
    private static final int PHOTO_REQUEST_CUT = 3;// 结果
    /**
     * 照片的临时文件
     */
    private File tempFile;
    private File cropPhoto;
    private static final String PHOTO_FILE_NAME = "temp_photo.jpg";
    private static final String PHOTO_FILE_NAME1 = "temp_photo1.jpg";
    /**
     * Shop location; submit is blocked while it is null, so it must come from the saved
     * application or from the map screen.
     */
    private LatLng latlng;
    private static final int IMAGE_PICKER = 100;
    private static final int MAX_PCITURE = 2;
    /**
     * Dialog choice (0 gallery, 1 camera), kept so onRequestPermissionsResult can repeat paizhao
     * with it after the user grants access.
     */
    private int mItem = -1;
    /**
     * The saved application, if any; the category callback reads it to match catId, so it is
     * shared between the two requests.
     */
    private UserShopInfoBean.ApplyInfoBean info;
    /**
     * Whole reply of shop/getShopApplyInfo; submit checks it to decide whether a photo is required
     * and whether to send shopId.
     */
    private UserShopInfoBean bean;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_shangjiaruzhu;
    }

    @Override
    public void initView() {
        setStatusBar();
        // Hands the nine input views to the SubmitButton; the button state set later in loadData
        // goes through setRelative and init on the same button.
        btnCommit.setRelaViews(etShopName, etAddressShop, etShopDes, etShopSort,
                etRegisterName, etPhone, etAddress, etCodee, etUsername);
    }

    @Override
    public void initData() {
        loadData();
    }

    /**
     * Starts two independent requests with no ordering between them; neither callback depends on
     * the other having finished.
     */
    private void loadData() {
        OkGoUtils.normalRequest("shop/getShopApplyInfo", null, new onNormalRequestListener() {
            @Override
            public void onSuccess(String result, int code) {
                // Any non-zero code or an error reply leaves the form blank and the button as laid
                // out.
                if (code == 0) {
                    bean = GsonUtils.getGson().fromJson(result, UserShopInfoBean.class);
                    if (bean != null) {
                         info = bean.getApplyInfo();
                        if (info != null){
                            //已审核成功：1
                            if(TextUtils.equals("1",info.getShopState())){
                                // State "1" (approved) opens the success screen and closes this
                                // one.
                                CommonUtil.startIntent(ShangJiaRuZhuActivity.this,ShangJiaRuZhuSuccessActivity.class);
                                finish();
                            }
                            //审核中 2
                            if(TextUtils.equals("2",info.getShopState())){
                                // State "2" (under review) locks the button and greys it so
                                // nothing can be resubmitted; any other state re-enables it and
                                // calls init.
                                btnCommit.setEnabled(false);
                                btnCommit.setRelative(false);
                                btnCommit.setText("审核中");
                                btnCommit.setBackgroundResource(R.drawable.bg_gray_round);
                            }else{
                                btnCommit.setText("提交");
                                btnCommit.setEnabled(true);
                                btnCommit.setRelative(true);
                                btnCommit.init();
                            }

                            // Each value is concatenated with "" so a null value still produces a
                            // String for setText.
                            etAddress.setText(info.getShopAddr()+"");
                            etCodee.setText(info.getShopRegNo()+"");
                            etPhone.setText(info.getShopPhone()+"");
                            etRegisterName.setText(info.getShopRegNm()+"");
                            etShopDes.setText(info.getShopDesc()+"");
                            etUsername.setText(info.getOwnerName()+"");
                            etShopName.setText(info.getShopName()+"");

                            // Stored as "longitude,latitude": for "116.4,39.9" the array is
                            // ["116.4","39.9"] and LatLng gets (39.9, 116.4). Submit writes the
                            // same order back. Any other element count leaves latlng as it was.
                            String[] sourceStrArray = info.getShopLonLat().split(",");
                            if (sourceStrArray != null && sourceStrArray.length == 2) {
                                 latlng = new LatLng(Double.parseDouble(sourceStrArray[1]), Double.parseDouble(sourceStrArray[0]));
                            }
                            // These two hold the values that are actually submitted, as distinct
                            // from the text shown in etAddress.
                            regionStr =CommonUtil.getStr(info.getShopRegion());
                            address =CommonUtil.getStr(info.getShopAddr());
                            etAddressShop.setText(info.getBusinessAddress() == null ? "" : info.getBusinessAddress());

                            //加载已上传的图片
                            loadNormalImage(info.getShopRegImg());

                            // This match only runs if the category list has already arrived;
                            // otherwise the category callback performs the same match when it
                            // lands.
                            if (!TextUtils.isEmpty(info.getCatId()) && shopCats != null ) {
                                for (int i = 0; i < shopCats.size(); i++) {
                                    if(TextUtils.equals(""+shopCats.get(i).getId(), info.getCatId())){
                                        etShopSort.setText(shopCats.get(i).getCatName());
                                        catId = shopCats.get(i).getId();
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {

            }
        });

        // The mirror of the match in the first callback; it only finds something if the
        // application reply has already set info.
        OkGoUtils.normalRequest("shop/getShopCats", null, new onNormalRequestListener() {
            @Override
            public void onSuccess(String result, int code) {
                if (code == 0) {
                    UserShopTypeBean userShopTypeBean = GsonUtils.getGson().fromJson(result, UserShopTypeBean.class);
                      shopCats = userShopTypeBean.getShopCats();
                    // The loop stops at the first id whose string form equals info's catId, e.g.
                    // id 5 matches "5".
                    if (shopCats != null && info != null) {
                        for (int i = 0; i < shopCats.size(); i++) {
                            if(TextUtils.equals(""+shopCats.get(i).getId(), info.getCatId())){
                                etShopSort.setText(shopCats.get(i).getCatName());
                                catId = shopCats.get(i).getId();
                                break;
                            }
                        }
                    }


                }

            }
            @Override
            public void onError(Response<String> response) {

            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the category popup when the screen stops, so it does not outlive the screen.
        if (popupFilter != null) {
            popupFilter.release();
        }
    }



    /**
     * Accepts whatever Glide can load. loadData passes the server's stored image, while crop and
     * onActivityResult pass raw file bytes. The placeholder shows while loading and also when
     * loading fails.
     */
    public void loadNormalImage(Object path) {
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.pinagjia_tupian)
                .error(R.mipmap.pinagjia_tupian);
        Glide.with(this).load(path)
                .apply(requestOptions)
                .into(ivIcon);
    }

    /**
     * Single handler for the back icon, photo icon, category field, address field and submit
     * button, dispatched on the view id.
     */
    @OnClick({R.id.iv_back, R.id.btn_commit, R.id.et_shop_sort, R.id.iv_icon, R.id.et_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_icon:
                showDialog();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.et_shop_sort:
                showPopup();
                break;
            case R.id.et_address:
                //打开地图
                CommonUtil.startIntent(this,AttendanceViewMap.class);

                break;
            case R.id.btn_commit:
                // Disabled at once so repeated taps cannot send twice; every early return below
                // re-enables it, as do both request callbacks.
                btnCommit.setEnabled(false);
                // 提交
                if (TextUtils.isEmpty(etShopName.getText().toString().trim())
                        || TextUtils.isEmpty(etAddressShop.getText().toString().trim())
                        || TextUtils.isEmpty(etShopDes.getText().toString().trim())
                        || TextUtils.isEmpty(etShopSort.getText().toString().trim())
                        || TextUtils.isEmpty(etUsername.getText().toString().trim())
                        || TextUtils.isEmpty(etPhone.getText().toString().trim())
                        || TextUtils.isEmpty(etAddress.getText().toString().trim())
                        || TextUtils.isEmpty(etCodee.getText().toString().trim())
                        || TextUtils.isEmpty(etRegisterName.getText().toString().trim())
                ) {
                    showShortToast("请将数据填写完整");
                    btnCommit.setEnabled(true);
                    return;
                }
                // Runs only after the emptiness check has passed, so the value here is non-empty.
                if(!PhoneFormatCheckUtils.isPhoneLegal(etPhone.getText().toString())){
                    showShortToast("手机号不正确");
                    btnCommit.setEnabled(true);
                    return;
                }

                // A photo is required only when the server has no stored image; with a saved image
                // the form can be resent without picking a new one.
                if (bean == null || bean.getApplyInfo() == null || bean.getApplyInfo().getShopRegImg() == null) {
                    // A cancelled capture leaves tempFile set but no file behind it.
                    if(tempFile == null || !tempFile.exists()){
                        showShortToast("请上传照片");
                        btnCommit.setEnabled(true);
                        return;
                    }

                }
                // latlng is only set from a well-formed saved location or from the map result, so
                // this catches both being absent.
                if(latlng == null){
                    ToastUtils.showShortToast(this,"地点获取失败，请重新选择！");
                    btnCommit.setEnabled(true);
                    return;
                }
                // provCd, cityCd and distCd are always sent as 0; the region travels as the joined
                // text in shopRegion instead.
                HttpParams params = HttpParamsUtils.getInstance()
                        .put("businessAddress", etAddressShop.getText().toString().trim())
                        .put("shopName", etShopName.getText().toString().trim())
                        .put("shopDesc", etShopDes.getText().toString().trim())
                        .put("ownerName", etUsername.getText().toString().trim())
                        .put("provCd", 0)
                        .put("cityCd", 0)
                        .put("distCd", 0)
                        .put("shopLonLat", latlng.longitude+","+latlng.latitude)
                        .put("catId", catId)
                        .put("shopPhone",etPhone.getText().toString().trim())
                        .put("shopRegion",regionStr)
                        .put("shopAddr", address)
                        .put("shopPhone", etPhone.getText().toString().trim())
                        .put("shopRegNo", etCodee.getText().toString().trim())
                        .put("shopRegNm", etRegisterName.getText().toString().trim())
                        .getParams();

                // shopId is sent only when an earlier application exists, so a first application
                // goes without it.
                if (bean != null && bean.getApplyInfo() != null
                        && bean.getApplyInfo().getShopId() != null) {
                    params.put("shopId", bean.getApplyInfo().getShopId());
                }
                // The file is attached only if it exists on disk; otherwise no image field is
                // sent.
                if (tempFile != null && tempFile.exists()) {
                    params.put("shopRegImg", tempFile,tempFile.getName());
                }
                // progressRequest takes this screen as its second argument, unlike the plain
                // normalRequest calls in loadData.
                OkGoUtils.progressRequest("shop/applyShop", this, params, new onNormalRequestListener() {
                    @Override
                    public void onSuccess(String result, int code) {
                        // Re-enabled on any reply; a non-zero code shows nothing here and keeps
                        // the screen open.
                        btnCommit.setEnabled(true);
                        if (code == 0) {
                            KeyboardUtils.hideSoftInput(ShangJiaRuZhuActivity.this);
                            ToastUtils.showShortToast(ShangJiaRuZhuActivity.this, "提交成功!");
                            // Closes the screen 500 ms after success, after the keyboard is hidden
                            // and the toast shown.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 500);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only the button is restored on failure; no message is shown from here.
                        btnCommit.setEnabled(true);

                    }
                });

                break;
        }
    }

    /**
     * Bottom popup for picking a category. Tapping a row only marks it in the adapter; catId and
     * the text field change only when the confirm button is pressed.
     */
    private void showPopup() {
        if (shopCats == null) {
            ToastUtils.showShortToast(this, "没有加载到店铺分类信息");
            return;
        }
        View view = View.inflate(this, R.layout.popup_shop_type, null);
        RecyclerView rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        UserShopTypeAdapter userShopTypeAdapter = new UserShopTypeAdapter();
        rv.setAdapter(userShopTypeAdapter);
        userShopTypeAdapter.setNewData(shopCats);
        // Preselects the current category so reopening the popup shows the earlier choice.
        if (catId != -1) {
            userShopTypeAdapter.setSelectCatId(catId);
        }
        // Built from the application context rather than this activity.
        popupFilter = PopupUtil.getInstance(MyApplication.mContext, view);
        popupFilter.showBottom();
        View tv_submit = view.findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getSelectPosition of -1 means no row is marked, so a toast asks for a choice and
                // the popup stays open.
                if (userShopTypeAdapter != null && userShopTypeAdapter.getSelectPosition() != -1) {
                    etShopSort.setText(shopCats.get(userShopTypeAdapter.getSelectPosition()).getCatName() + "");
                    catId = shopCats.get(userShopTypeAdapter.getSelectPosition()).getId();
                    popupFilter.dismiss();
                } else {
                    com.blankj.utilcode.util.ToastUtils.showShort("请选择类别");
                }

            }
        });
        // Releasing on dismiss covers closing by the confirm button as well as by any other way
        // the popup is dismissed.
        popupFilter.setDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (popupFilter != null) {
                    popupFilter.release();
                }

            }
        });
        // Marks the tapped row's id in the adapter, which then reports its position to the confirm
        // handler.
        userShopTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                userShopTypeAdapter.setSelectCatId(shopCats.get(position).getId());
            }
        });
    }

    /**
     * List dialog whose index is the source: 0 is the gallery and 1 is the camera.
     */
    private void showDialog() {
        CharSequence[] items = {"相册", "拍照"};
        AlertDialog dlg = new AlertDialog.Builder(this)
                .setTitle("选择图片")
                .setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, final int item) {
                        // Saved before the permission check, because the check may finish in
                        // onRequestPermissionsResult instead of the callback below.
                        mItem = item;
                        // Both camera and storage access are requested for either choice,
                        // including the gallery.
                        PermissionsUtils.getInstance().checkPermissions(ShangJiaRuZhuActivity.this, new PermissionsUtils.IPermissionsResult() {
                            @Override
                            public void passPermissions() {
                                paizhao(item);
                            }

                            @Override
                            public void refusePermissions() {

                            }
                        }, android.Manifest.permission.CAMERA,
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                })
                .create();

        dlg.show();
    }

    /**
     * Opens the gallery or camera with the request code that onActivityResult later dispatches on.
     * The gallery branch is the same on every version; only the camera path depends on the SDK
     * level.
     */
    private void paizhao(int item) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (item == 0) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
            } else {
                startTakePhoto();
            }
        } else {
            if (item == 0) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
            } else {
                // 激活相机
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // 判断存储卡是否可用，存储拍照图片
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    // The camera writes straight into this file, which onActivityResult then reads
                    // back.
                    tempFile = new File(Environment.getExternalStorageDirectory(), PHOTO_FILE_NAME);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
                    startActivityForResult(intent, PHOTO_REQUEST_CAMERA);
                } else {
                    ToastUtils.showShortToast(this, "未找到存储卡，无法存储照片！");
                }
            }
        }
    }

    /**
     * Uses the same external-storage file and request code as the older camera path, but leaves
     * building the capture intent to CaptureFileUtils.
     */
    void startTakePhoto() {
        tempFile = new File(Environment.getExternalStorageDirectory(), PHOTO_FILE_NAME);
        CaptureFileUtils.startActionCapture(this, tempFile, PHOTO_REQUEST_CAMERA);
    }

    /**
     * The map result is recognised by resultCode and handled before any requestCode check; the
     * photo branches are chosen by requestCode alone, without checking resultCode.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 地图选点返回
        if(resultCode==AttendanceViewMap.RESULT_PLACE){
            // The map screen returns latlng, address and the three region parts; regionStr is
            // rebuilt from them, and etAddress only changes if the address is non-empty.
            if (data!=null){
                latlng = data.getParcelableExtra("latlng");
                address = data.getStringExtra("address");
                String province = data.getStringExtra("province");
                String city = data.getStringExtra("city");
                String district = data.getStringExtra("district");
                 regionStr = province+city+district;
                if(!TextUtils.isEmpty(address)){
                    etAddress.setText(address);
                }
            }
          // The return keeps a map result from falling into the photo branches below.
          return;
        }
        if (requestCode == PHOTO_REQUEST_GALLERY) {// 如果是直接从相册获取
            // 读取相册路径
            if (data != null) {
                // Gallery results arrive as a content Uri, so crop is told (type 1) to turn it
                // into a file first.
                Uri uri = data.getData();
                if (uri != null) {
                    crop(uri, 1);
                }

            } else {
                Log.e("radish", "图片NOT ");
            }
        } else if (requestCode == PHOTO_REQUEST_CAMERA) {// 如果是调用相机拍照时
            // tempFile is the file named in the capture intent, and the exists() check skips a
            // capture that produced no file.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                if (tempFile != null && tempFile.exists()) {
                    LogUtils.e("tempFile.getPath()：" + tempFile.getPath());
                    crop(Uri.fromFile(tempFile), 0);
                }
            } else {
                Toast.makeText(this, "未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == PHOTO_REQUEST_CUT) {// 取得裁剪后的图片

            // Reads cropPhoto back and shows its bytes with the same 200 ms delay that crop uses.
            try {
                final byte[] photo_data = inputStream2ByteArray(cropPhoto.getAbsolutePath());
                if (photo_data != null && photo_data.length > 0) {

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadNormalImage(photo_data);
                        }
                    }, 200);


                }


            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads a whole file into memory; an empty file gives an empty array, which callers treat as
     * nothing to show.
     */
    private byte[] inputStream2ByteArray(String filePath) throws IOException {
        InputStream in = new FileInputStream(filePath);
        byte[] data = toByteArray(in);
        in.close();
        return data;
    }

    /**
     * Copies the stream in 4 KB chunks until read returns -1, so a 10 KB file takes three reads of
     * 4, 4 and 2 KB.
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
     * Does no cropping: it makes sure tempFile points at the chosen image and previews its bytes.
     * type 1 (gallery) converts the Uri, while type 0 (camera) keeps the tempFile already set by
     * the capture.
     */
    private void crop(Uri uri, int type) {

        // type 1：相册选择，需要把 Uri 转成文件
        if (type == 1) {
            // Replacing tempFile here makes submit upload the gallery image instead of an earlier
            // camera file.
            tempFile = FileUtil.uriToFile(uri, this);
        }
        try {

            LogUtils.e("tempFile:" + tempFile.getAbsolutePath());
            final byte[] photo_data = inputStream2ByteArray(tempFile.getAbsolutePath());
            if (photo_data != null && photo_data.length > 0) {
                // The preview is shown 200 ms later through a Handler rather than at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadNormalImage(photo_data);
                    }
                }, 200);

            }

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Re-runs the saved dialog choice once both camera and storage are actually granted, so the
     * user does not have to pick again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks both grants directly rather than trusting grantResults, whose contents are only
        // tested for being non-empty.
        if (grantResults != null && grantResults.length != 0
                && ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            paizhao(mItem);
        }
    }
}
