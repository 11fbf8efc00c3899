/*
 * Supplies BaseListFragment with the endpoint "user/lookFeed", page parameters, an empty
 * LiuYanReplyBean and a LiuYanReplyAdapter to show the user's feedback records page by page. Item
 * taps do nothing.
 */
package com.weltedor.kingmall.fragment.my;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.weltedor.kingmall.adapter.LiuYanReplyAdapter;
import com.weltedor.kingmall.base.BaseListFragment;
import com.weltedor.kingmall.bean.LiuYanReplyBean;

public class LiuYanReplyFragment extends BaseListFragment<LiuYanReplyBean, LiuYanReplyBean.DataBean> {


    public static LiuYanReplyFragment newInstance() {
        Bundle bundle = new Bundle();
        LiuYanReplyFragment fragment = new LiuYanReplyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Page 1 is reloaded on every resume, so records sent from LiuYanFragment appear when the
        // user comes back.
        loadData(1);
    }

    @Override
    protected LiuYanReplyBean getBeans() {
        return new LiuYanReplyBean();
    }

    @Override
    protected void itemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected HttpParams getParams() {
        HttpParams params = new HttpParams();
        // page is the inherited current page and is read each time params are built; limit fixes
        // each page at 10 rows.
        params.put("page", page);
        params.put("limit", 10);
        return params;
    }

    @Override
    protected BaseQuickAdapter initAdapter() {

        return new LiuYanReplyAdapter(0);
    }

    @Override
    protected String getUrl() {
        return "user/lookFeed";
    }


}
