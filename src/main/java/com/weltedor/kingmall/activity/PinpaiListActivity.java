/*
 * Lists brand goods through BaseListActivity, which supplies paging, the request and dataList.
 * This class gives it the adapter, title, URL and query.
 */
package com.weltedor.kingmall.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.weltedor.kingmall.adapter.PinpaiListAdapter;
import com.weltedor.kingmall.base.BaseListActivity;
import com.weltedor.kingmall.bean.GoodsListBean;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.HttpParamsUtils;
import com.weltedor.kingmall.utils.MyUrl;

/**
 * All brand goods, page by page.
 */
public class PinpaiListActivity extends BaseListActivity<GoodsListBean, GoodsListBean.DataBean> {

    @Override
    protected BaseQuickAdapter initAdapter() {
        return new PinpaiListAdapter(this);
    }

    @Override
    protected String initTitle() {
        return "品牌馆";
    }

    @Override
    protected HttpParams getRequestParams() {
        // Asks for ten goods per page at the base class's current page, with orderby 1 and asc 2
        // fixed.
        return HttpParamsUtils.getInstance().put("page", page).put("limit", 10).put("orderby", 1).put("asc", 2).getParams();
    }

    @Override
    protected GoodsListBean getBeans() {
        return new GoodsListBean();
    }

    @Override
    protected void itemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the detail of the tapped goods; position indexes dataList, the list the base class
        // fills from each page.
        CommonUtil.startIntent(this, GoodsDetailActivity.class, dataList.get(position).getGoodsId());
    }

    @Override
    protected String getUrl() {
        return MyUrl.getPinpaiGoods;
    }
}
