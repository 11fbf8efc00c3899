/*
 * Lists the "you may like" goods through BaseListActivity, which does the paging and requests.
 * This class gives it the adapter, title, URL and query.
 */
package com.weltedor.kingmall.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.weltedor.kingmall.adapter.YourLikeListAdapter;
import com.weltedor.kingmall.base.BaseListActivity;
import com.weltedor.kingmall.bean.GoodsListBean;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.HttpParamsUtils;
import com.weltedor.kingmall.utils.MyUrl;

/**
 * All goods of "you may like", page by page.
 */
public class YourLikeListActivity extends BaseListActivity<GoodsListBean, GoodsListBean.DataBean> {

    @Override
    protected BaseQuickAdapter initAdapter() {
        return new YourLikeListAdapter(this);
    }

    @Override
    protected String initTitle() {
        return "猜你喜欢";
    }

    @Override
    protected HttpParams getRequestParams() {
        // Only page and a page size of ten are sent; page is the base class's current page.
        return HttpParamsUtils.getInstance().put("page", page).put("limit", 10).getParams();
    }

    @Override
    protected GoodsListBean getBeans() {
        return new GoodsListBean();
    }

    @Override
    protected void itemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the tapped goods' detail using its id from dataList, the list the base class
        // builds page by page.
        CommonUtil.startIntent(this, GoodsDetailActivity.class, dataList.get(position).getGoodsId());
    }

    @Override
    protected String getUrl() {
        return MyUrl.getYourLikes;
    }
}
