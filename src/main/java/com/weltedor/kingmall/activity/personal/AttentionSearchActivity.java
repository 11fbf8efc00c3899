/*
 * Searches the shops the user follows. It sends the inherited page number, a page size of 10 and
 * the trimmed search text to the same endpoint the followed-shops list uses, shows rows with the
 * shared follow adapter, and opens a shop's detail screen when a row is tapped.
 */
package com.weltedor.kingmall.activity.personal;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.weltedor.kingmall.activity.ShopDetailActivity;
import com.weltedor.kingmall.adapter.AttentionStoreAdapter;
import com.weltedor.kingmall.base.BaseSearchListActivity;
import com.weltedor.kingmall.bean.UserShopCollectBean;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.HttpParamsUtils;

public class AttentionSearchActivity extends BaseSearchListActivity<UserShopCollectBean, UserShopCollectBean.DataBean> {

    @Override
    protected void itemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the inherited dataList, so the shop id comes from the same row the
        // adapter drew.
        CommonUtil.startIntent(AttentionSearchActivity.this, ShopDetailActivity.class, dataList.get(position).getShopId());
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        ll.setBackgroundColor(Color.WHITE);
        return new AttentionStoreAdapter();
    }

    @Override
    protected UserShopCollectBean getBeans() {
        return new UserShopCollectBean();
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = HttpParamsUtils.getInstance()
                .put("page", page)
                .put("limit", 10).getParams();
        // keyword is added only when CommonUtil.checkViewEmpty reports the inherited field as not
        // empty, so a blank box sends only the paging values.
        if (!CommonUtil.checkViewEmpty(etContent)) {
            params.put("keyword", etContent.getText().toString().trim());
        }
        return params;
    }

    @Override
    protected String getUrl() {
        return "favorite/getUserCollectShops";
    }
}
