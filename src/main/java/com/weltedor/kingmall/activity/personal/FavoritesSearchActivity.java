/*
 * Searches the user's favorited goods. It sends the inherited page number, a page size of 10 and
 * the trimmed search text to the favorites list endpoint, shows rows with FavoriteAdapter, and
 * opens goods detail when a row is tapped. Unlike the main favorites screen, it sets no row
 * selection listener and offers no manage or delete actions.
 */
package com.weltedor.kingmall.activity.personal;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.weltedor.kingmall.activity.GoodsDetailActivity;
import com.weltedor.kingmall.adapter.FavoriteAdapter;
import com.weltedor.kingmall.base.BaseSearchListActivity;
import com.weltedor.kingmall.bean.UserCollectGoodsBean;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.HttpParamsUtils;

public class FavoritesSearchActivity extends BaseSearchListActivity<UserCollectGoodsBean, UserCollectGoodsBean.DataBean> {

    @Override
    protected void itemClick(BaseQuickAdapter adapter, View view, int position) {
        CommonUtil.startIntent(FavoritesSearchActivity.this, GoodsDetailActivity.class, dataList.get(position).getGoodsId());
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        return new FavoriteAdapter();
    }

    @Override
    protected UserCollectGoodsBean getBeans() {
        return new UserCollectGoodsBean();
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = HttpParamsUtils.getInstance()
                .put("page", page)
                .put("limit", 10).getParams();
        // keyword is added only when the inherited field is not empty, so a blank box sends only
        // the paging values.
        if (!CommonUtil.checkViewEmpty(etContent)) {
            params.put("keyword", etContent.getText().toString().trim());
        }
        return params;
    }

    @Override
    protected String getUrl() {
        return "favorite/getUserCollectGoods";
    }
}
