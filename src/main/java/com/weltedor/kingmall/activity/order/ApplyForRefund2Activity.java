/*
 * Lets the user choose a courier company from a list loaded from the server and enter a tracking
 * number, then returns both to the calling screen. initData requests the list, and showPopup shows
 * it in a bottom popup. Submitting in the popup stores the chosen company's name, id and code. The
 * confirm click checks these and the number field, then finishes with result code 10 and the
 * extras company, comNo and number. companyId carries the last choice into the next popup so it
 * opens preselected.
 */
package com.weltedor.kingmall.activity.order;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.adapter.SendCompanyAdapter;
import com.weltedor.kingmall.app.MyApplication;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.bean.SendCompanyBean;
import com.weltedor.kingmall.listener.onNormalRequestListener;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.GsonUtils;
import com.weltedor.kingmall.utils.OkGoUtils;
import com.weltedor.kingmall.utils.PopupUtil;
import com.weltedor.kingmall.utils.ToastUtils;
import com.weltedor.kingmall.view.SubmitButton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApplyForRefund2Activity extends BaseActivity {
    @BindView(R.id.tv_express_company)
    TextView tvExpressCompany;
    @BindView(R.id.tv_express_number)
    EditText tvExpressNumber;
    @BindView(R.id.tv_confirm)
    SubmitButton tvConfirm;
    /**
     * Stays null until getSendCompany answers with code 0; showPopup refuses to open while it is
     * null.
     */
    private List<SendCompanyBean.SendCosBean> companyList;
    private PopupUtil popupFilter;
    private String company;
    private String comno;
    /**
     * -1 means no company has been chosen yet, so the popup opens with nothing preselected.
     */
    int companyId = -1;

    @Override
    public void initView() {
        tvConfirm.setRelaViews(tvExpressCompany, tvExpressNumber);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_apply_for_refund2;
    }

    @Override
    public void initData() {
        Map<String, Object> paramsMap = new HashMap<>();
        // Both request values are sent as 0.
        paramsMap.put("shopId", 0);
        paramsMap.put("orderFee", 0);
        OkGoUtils.normalRequestJson("getSendCompany", paramsMap, new onNormalRequestListener() {
            @Override
            public void onSuccess(String result, int code) {
                // A non-zero code or a failed request leaves companyList null, and the company row
                // then only shows a toast.
                if (code == 0) {
                    SendCompanyBean bean = GsonUtils.getGson().fromJson(result, SendCompanyBean.class);
                    companyList = bean.getSendCos();
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_express_company, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_express_company:
                showPopup();

                break;
            case R.id.tv_confirm:
                // company and comno are set only by submitting in the popup, so this also catches
                // a user who typed a number but never picked a company.
                if (TextUtils.isEmpty(company) || TextUtils.isEmpty(comno)) {
                    ToastUtils.showShortToast(this, "请选择物流公司");
                    return;
                }
                if (CommonUtil.checkViewEmpty("请填写物流单号", tvExpressNumber)) {
                    return;
                }
                KeyboardUtils.hideSoftInput(ApplyForRefund2Activity.this);
                Intent intent = new Intent();
                intent.putExtra("company", "" + company);
                intent.putExtra("comNo", "" + comno);
                intent.putExtra("number", tvExpressNumber.getText().toString().trim());
                // ApplyForRefundActivity matches result code 10, not RESULT_OK, to read these
                // extras.
                setResult(10, intent);
                finish();
                break;

        }
    }

    private void showPopup() {
        if (companyList == null) {
            ToastUtils.showShortToast(this, "没有加载到店铺分类信息");
            return;
        }
        // The popup view is built again on every open, with a new adapter over the same
        // companyList.
        View viewPopup = View.inflate(ApplyForRefund2Activity.this, R.layout.popup_shop_type, null);
        TextView tvName = viewPopup.findViewById(R.id.tv_name);
        tvName.setText("物流公司");
        RecyclerView rv = viewPopup.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(ApplyForRefund2Activity.this));
        final SendCompanyAdapter companyAdapter = new SendCompanyAdapter();
        rv.setAdapter(companyAdapter);
        companyAdapter.setNewData(companyList);
        // Restores the previous choice by company id, not by list position.
        if (companyId != -1) {
            companyAdapter.setSelectCatId(companyId);
        }
        popupFilter = PopupUtil.getInstance(MyApplication.mContext, viewPopup);
        popupFilter.showBottom();
        viewPopup.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A position of -1 means no row was tapped, so the popup stays open and a toast
                // asks for a choice.
                if (companyAdapter != null && companyAdapter.getSelectPosition() != -1) {
                    company = "" + companyList.get(companyAdapter.getSelectPosition()).getCompanyName();
                    tvExpressCompany.setText(company);
                    // The id is kept so the next popup can mark this company again.
                    companyId = companyList.get(companyAdapter.getSelectPosition()).getId();
                    comno = companyList.get(companyAdapter.getSelectPosition()).getCompanyCode();
                    popupFilter.dismiss();
                } else {
                    com.blankj.utilcode.util.ToastUtils.showShort("请选择物流公司");
                }
            }
        });
        // Releases the popup's resources whenever it closes, whether through submit or otherwise.
        popupFilter.setDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (popupFilter != null) {
                    popupFilter.release();
                }
            }
        });
        companyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap only marks the row by its id; company, comno and the text change only when
                // the user submits.
                companyAdapter.setSelectCatId(companyList.get(position).getId());
            }
        });
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Also releases the popup when the activity stops while it is still showing.
        if (popupFilter != null) {
            popupFilter.release();
        }
    }
}
