/*
 * Builds a refund request for one order. Type 1 is refund only; type 2 is return plus refund and
 * also shows rows for uploading images and entering courier data. The order bean from the intent
 * fills the goods list and the fee. Courier data comes back from ApplyForRefund2Activity in
 * onActivityResult with result code 10, and chosen images come back with request code 188. submit
 * posts everything to order/applyRefund and, on code 0, opens the refund details for the order and
 * calls ActivityCollector.removeAll with MainActivity and OrderRefundDetailsActivity.
 */
package com.weltedor.kingmall.activity.order;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.LogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.adapter.RvRefundAdapter;
import com.weltedor.kingmall.adapter.RvUpLoadImageAdapter;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.bean.OrderBean;
import com.weltedor.kingmall.listener.onNormalRequestListener;
import com.weltedor.kingmall.main.MainActivity;
import com.weltedor.kingmall.utils.ActivityCollector;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.OkGoUtils;
import com.weltedor.kingmall.utils.PictureSelectUtils;
import com.weltedor.kingmall.utils.ToastUtils;
import com.weltedor.kingmall.utils.intent.IntentData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 申请退货退款
 */
public class ApplyForRefundActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rv_upload_image)
    RecyclerView rvUploadImage;
    @BindView(R.id.stv_submit)
    SuperTextView stvSubmit;
    @BindView(R.id.iv_upload)
    ImageView ivUpload;
    @BindView(R.id.ll_upload_image)
    LinearLayout llUploadImage;
    @BindView(R.id.ll_wuliu)
    LinearLayout llWuliu;
    @BindView(R.id.et_infomation)
    EditText etInfomation;
    /**
     * Any value other than 1 or 2 leaves the layout as inflated and makes the submit button do
     * nothing.
     */
    @IntentData
    private int type = -1;//1退款，2退货退款

    /**
     * Must be present: initView reads its goods list and fee without a null check.
     */
    @IntentData
    private OrderBean.DataBean bean;
    private RvRefundAdapter refundAdapter;
    private RvUpLoadImageAdapter upLoadImageAdapter;
    /**
     * Holds the chosen images. It is handed to the picker as the current selection and replaced by
     * the picker's result.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();
    @BindView(R.id.tv_wuliu)
    TextView tvWuliu;
    private String company;
    private String number;
    private String comNo;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_apply_for_refund;
    }

    @Override
    public void initView() {
        setStatusBar();
        // Type 2 shows the image and courier rows that type 1 hides.
        switch (type) {
            case 1:
                llUploadImage.setVisibility(View.GONE);
                tvTitle.setText("退款");
                llWuliu.setVisibility(View.GONE);
                break;
            case 2:
                llUploadImage.setVisibility(View.VISIBLE);
                llWuliu.setVisibility(View.VISIBLE);
                tvTitle.setText("退货退款");
                break;
        }
        refundAdapter = new RvRefundAdapter(this, bean.getGoodslist());
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        rvGoods.setAdapter(refundAdapter);

        upLoadImageAdapter = new RvUpLoadImageAdapter(this, localMediaList);
        // Chosen images are laid out three per row.
        rvUploadImage.setLayoutManager(new GridLayoutManager(this, 3));
        rvUploadImage.setAdapter(upLoadImageAdapter);

        tvPrice.setText("" + bean.getOrderFee());

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_back, R.id.iv_upload, R.id.stv_submit, R.id.ll_wuliu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_upload:
                //上传图片
                PictureSelectUtils.openMultiplePicture(ApplyForRefundActivity.this, localMediaList, 6, false, 0,0, 188);
                break;
            case R.id.stv_submit:
                // Both types call the same submit, which branches on type itself.
                switch (type) {
                    case 1:
                        submit();
                        break;
                    case 2:
                        submit();
                        break;
                }
                break;
            case R.id.ll_wuliu:
                CommonUtil.startIntent(ApplyForRefundActivity.this, ApplyForRefund2Activity.class);
                break;
        }
    }

    /**
     * 提交   order/applyRefund
     */
    private void submit() {
        HttpParams params = new HttpParams();
        // Only a return plus refund needs courier data and sends images.
        if (type == 2) {
            // All three values come from onActivityResult; until a complete result arrives,
            // submitting stops here with a toast.
            if (TextUtils.isEmpty(number) || TextUtils.isEmpty(company) || TextUtils.isEmpty(comNo)) {
                ToastUtils.showShortToast(this, "请填写物流信息");
                return;
            }
            params.put("sendCoNm", company);
            params.put("sendCoNo", comNo);
            params.put("sendNo", number);
            List<File> list = new ArrayList<>();
            // Each picked image's path becomes a File in the same order as localMediaList.
            for (int i = 0; i < localMediaList.size(); i++) {
                list.add(new File(localMediaList.get(i).getPath()));
            }
            params.putFileParams("imgs", list);
        }
        // Order id and refund text are sent for both types, and the text may be empty.
        params.put("orderId", bean.getOrderId());
        params.put("refundInfo", etInfomation.getText().toString());
        OkGoUtils.progressRequest("order/applyRefund", ApplyForRefundActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String result, int code) {
                // Only code 0 counts as success; any other code leaves the user on this screen
                // with no message from here.
                if (code == 0) {
                    ToastUtils.showShortToast(ApplyForRefundActivity.this, "提交成功");
                    CommonUtil.startIntent(ApplyForRefundActivity.this, OrderRefundDetailsActivity.class, bean.getOrderId());
                    ActivityCollector.removeAll(MainActivity.class, OrderRefundDetailsActivity.class);
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("咋回事");
        // Result code 10 is checked first, whatever the request code, because
        // ApplyForRefund2Activity returns 10 rather than RESULT_OK.
        if (resultCode == 10) {
            LogUtils.e("咋回事");
            if (data != null) {
                company = data.getStringExtra("company");
                number = data.getStringExtra("number");
                comNo = data.getStringExtra("comNo");
                LogUtils.e("咋回事  " + company + "  " + number + "   " + comNo);
                // The fields are stored even when some are empty, but the label shows the tracking
                // number only when all three are set.
                if (!TextUtils.isEmpty(company) && !TextUtils.isEmpty(number) && !TextUtils.isEmpty(comNo)) {
                    tvWuliu.setText("" + number);
                }
            }
        } else if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    localMediaList = PictureSelector.obtainMultipleResult(data);
                    upLoadImageAdapter.setNewData(localMediaList);
                    break;

            }
        }
    }
}
