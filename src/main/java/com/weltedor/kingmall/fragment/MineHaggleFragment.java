/*
 * Lists the user's haggle entries, ten per page, from a URL passed to newInstance, and opens the
 * haggle detail screen for the tapped entry by its haggle id. The URL is stored in the arguments
 * under "url" and read from a field marked @IntentData, which getUrl returns.
 */
package com.weltedor.kingmall.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.weltedor.kingmall.activity.HaggleDetailActivity;
import com.weltedor.kingmall.adapter.HaggleListAdapter;
import com.weltedor.kingmall.base.BaseListFragment;
import com.weltedor.kingmall.bean.HaggleListBean;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.intent.IntentData;

public class MineHaggleFragment extends BaseListFragment<HaggleListBean,HaggleListBean.DataBean> {
    @IntentData
    String url;

    /**
     * @param url 请求接口
     */
    public static MineHaggleFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url",url);
        MineHaggleFragment fragment = new MineHaggleFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected HaggleListBean getBeans() {
        return new HaggleListBean();
    }

    @Override
    protected HttpParams getParams() {
        HttpParams params = new HttpParams();
        // page is the base-class counter that holds the page being loaded.
        params.put("page",page);
        params.put("limit","10");
        return params;
    }

    @Override
    protected String getUrl() {
        return url;
    }

    @Override
    protected void itemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes dataList directly, so rows and list order must match.
        CommonUtil.startIntent(getActivity(), HaggleDetailActivity.class,dataList.get(position).getHaggleId());
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        return new HaggleListAdapter();
    }

    /**
     * No extra view setup is needed beyond what the base class does.
     */
    @Override
    public void initView(View view) {

    }

}
