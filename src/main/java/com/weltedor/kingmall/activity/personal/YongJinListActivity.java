/*
 * Lists paged records from one of two endpoints, choosing the title, adapter and URL by the
 * injected type. TYPE_WALLET gives the first title and user/getUserShareRecoed, and every other
 * value gives the second title and user/getUserResumeRecoed. Paging state lives in
 * BaseListActivity, and each request sends the current page with a limit of 10.
 */
package com.weltedor.kingmall.activity.personal;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.weltedor.kingmall.adapter.UserRecodAdapter;
import com.weltedor.kingmall.adapter.YongJinListAdapter;
import com.weltedor.kingmall.base.BaseListActivity;
import com.weltedor.kingmall.bean.WalletRecoedBean;
import com.weltedor.kingmall.utils.HttpParamsUtils;
import com.weltedor.kingmall.utils.intent.IntentData;

/**
 * Describe:明细
 */
public class YongJinListActivity extends BaseListActivity<WalletRecoedBean, WalletRecoedBean.DataBean> {

    @Override
    protected String initTitle() {
        if (type == TYPE_WALLET) {
            return "佣金明细";
        }
        return "交易记录";
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        if (type == TYPE_WALLET) {
            return new YongJinListAdapter();
        }
        return new UserRecodAdapter();
    }

    @Override
    protected WalletRecoedBean getBeans() {
        return new WalletRecoedBean();
    }

    @Override
    protected HttpParams getRequestParams() {
        // page comes from BaseListActivity.
        return HttpParamsUtils.getInstance()
                .put("page", page)
                .put("limit", 10)
                .getParams();
    }

    @Override
    protected String getUrl() {
        if (type == TYPE_WALLET) {
            return "user/getUserShareRecoed";
        }
        return "user/getUserResumeRecoed";
    }

    /**
     * Tapping an item does nothing.
     */
    @Override
    protected void itemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    public static final int TYPE_WALLET = 0x22;
    public static final int TYPE_ORDER = 0x11;

    /**
     * Stays TYPE_ORDER when no value is injected. TYPE_ORDER itself is never compared, so any
     * non-wallet value acts the same.
     */
    @IntentData
    private int type = TYPE_ORDER;
}
