/*
 * Fragment version of the paged list base: it binds the shared list layout and lets subclasses
 * supply the adapter, URL, parameters, bean and item clicks. BaseFragment calls initData after
 * binding, and initData sets a linear layout manager, the adapter and the listeners, then requests
 * page 1. Refresh reloads page 1 and load-more asks for the next page through CommonUtil.netRv.
 * Its callback replaces dataList, calls dataCallBack and toggles the empty text. No request is
 * sent while getUrl is null or empty.
 */
package com.weltedor.kingmall.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.listener.NetListCallBack;
import com.weltedor.kingmall.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表Fragment公共基类
 */

public abstract class BaseListFragment<B extends BaseBean, T extends BaseBean.DataBean> extends BaseFragment {
    @BindView(R.id.ll)
    protected LinearLayout ll;
    @BindView(R.id.recyclerview)
    protected RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    protected SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_empty)
    protected TextView tvEmpty;


    @Override
    public int getLayoutContentId() {
        return R.layout.activity_base_list;
    }

    protected BaseQuickAdapter mAdapter;
    //当前页
    protected int page = -1;
    //列表数据
    protected List<T> dataList = new ArrayList<>();

    @Override
    public void initData() {
        // Placed in initData, which BaseFragment calls after ButterKnife binding, so recyclerview
        // is already set.
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = initAdapter();
        recyclerview.setAdapter(mAdapter);

        // The adapter must exist before this, because initListener attaches the item listener to
        // it.
        initListener();
        loadData(1);
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                itemClick(adapter, view, position);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh indicator ends after 2000 ms whatever the request outcome.
                refreshlayout.finishRefresh(2000);
                loadData(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(2000);
                // ++page advances the field first; page 3 becomes 4 before loadData runs.
                loadData(++page);
            }
        });
    }

    protected void loadData(int page) {
        // The page is stored even when no request follows, so a later load-more continues from
        // this value.
        this.page = page;
        String url = getUrl();
        // TextUtils.isEmpty is true for both null and an empty string.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        CommonUtil.netRv(getBeans(), mAdapter, dataList, url, getParams(), page, new NetListCallBack<T>() {
            @Override
            public void callBack(List<T> dataList) {
                BaseListFragment.this.dataList = dataList;

                dataCallBack(dataList);

                // Checked after dataCallBack, against the list the callback just stored.
                if (BaseListFragment.this.dataList == null || BaseListFragment.this.dataList.size() == 0) {
                    tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    tvEmpty.setVisibility(View.GONE);
                }
            }
        });
    }

    protected abstract BaseQuickAdapter initAdapter();

    protected abstract String getUrl();

    protected abstract HttpParams getParams();

    protected abstract B getBeans();

    /**
     * 请求到网络数据回调
     *
     * @param dataList 数据集合
     */
    protected void dataCallBack(List<T> dataList) {

    }

    protected abstract void itemClick(BaseQuickAdapter adapter, View view, int position);

}
