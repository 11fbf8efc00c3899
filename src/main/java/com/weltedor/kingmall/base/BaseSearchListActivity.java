/*
 * Paged search screen built on BaseActivity: besides the list, refresh layout and empty text, it
 * binds a search field and a back button, and subclasses supply the adapter, URL, parameters, bean
 * and item clicks. Every text edit, every pull-to-refresh and initData request page 1, while
 * load-more requests page + 1. The isLoad flag allows one request in flight at a time. During it,
 * page-1 requests set loadFirstPageAgain and other pages are dropped. When the response arrives
 * the flag clears, the list, hook and empty text update, and one queued first-page load is sent.
 */
package com.weltedor.kingmall.base;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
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
 * 搜索列表界面公共基类
 */
public abstract class BaseSearchListActivity<B extends BaseBean, T extends BaseBean.DataBean> extends BaseActivity {
    @BindView(R.id.ll)
    protected LinearLayout ll;
    @BindView(R.id.recyclerview)
    protected RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.et_content)
    protected EditText etContent;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    protected BaseQuickAdapter mAdapter;
    //当前页
    protected int page = -1;
    //列表数组
    protected List<T> dataList = new ArrayList<>();

    // 请求进行中时忽略新的加载
    private boolean isLoad;
    // 请求进行中时又要加载第一页（改了搜索词或下拉刷新），请求结束后再加载
    private boolean loadFirstPageAgain;

    @Override
    public void initView() {
        // A null grid manager from the subclass means a vertical LinearLayoutManager.
        GridLayoutManager layoutManager = getGridLayoutManager();
        if (layoutManager != null) {
            recyclerview.setLayoutManager(layoutManager);
        } else {
            recyclerview.setLayoutManager(new LinearLayoutManager(this));
        }
        mAdapter = initAdapter();
        recyclerview.setAdapter(mAdapter);

        initListener();
    }

    private void initListener() {
        // Attached in initView, so each edit triggers loadData(1) through the in-flight guard.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on each edit, including each keystroke. While a request is pending, the
                // first page is loaded again once it answers, so the final text is searched.
                loadData(1);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                itemClick(adapter, view, position);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(2000);
                // If a request is pending, this page-1 load is queued instead of sent.
                loadData(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(2000);
                // loadData sets page only when it sends the request, so no page is skipped.
                loadData(page + 1);
            }
        });
    }

    protected void loadData(int page) {
        // This guard drops load-more requests made during an in-flight search; a first-page load
        // waits for it.
        if (isLoad) {
            // The |= keeps the flag true once set. For example, a page-1 request during an
            // in-flight page 2 sets it, and a later page-3 request leaves it true; many page-1
            // requests collapse into one reload.
            loadFirstPageAgain |= page == 1;
            return;
        }
        // Set before netRv so any load during the request hits the guard above.
        isLoad = true;
        this.page = page;
        CommonUtil.netRv(getBeans(), mAdapter, dataList, getUrl(), getRequestParams(), page, new NetListCallBack<T>() {
            @Override
            public void callBack(List<T> dataList) {
                // Cleared first so the queued loadData(1) below is not blocked by the guard.
                isLoad = false;

                BaseSearchListActivity.this.dataList = dataList;

                dataCallBack(dataList);

                // Empty text follows the list just stored, after dataCallBack.
                if (BaseSearchListActivity.this.dataList == null || BaseSearchListActivity.this.dataList.size() == 0) {
                    tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    tvEmpty.setVisibility(View.GONE);
                }
                // The flag is reset before reloading, so a page-1 request during the reload can
                // queue one more.
                if (loadFirstPageAgain) {
                    loadFirstPageAgain = false;
                    loadData(1);
                }
            }
        });
    }

    @Override
    public void initData() {
        // The first load goes through the same guard as later ones.
        loadData(1);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_base_search_list;
    }

    protected abstract BaseQuickAdapter initAdapter();

    protected abstract HttpParams getRequestParams();

    protected abstract B getBeans();

    /**
     * 请求到网络数据回调
     *
     * @param dataList 数据集合
     */
    protected void dataCallBack(List<T> dataList) {

    }

    //item点击事件
    protected abstract void itemClick(BaseQuickAdapter adapter, View view, int position);

    protected abstract String getUrl();

    /**
     * Default null selects the linear layout in initView.
     */
    protected GridLayoutManager getGridLayoutManager() {
        return null;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // The soft keyboard is hidden before the activity finishes.
        KeyboardUtils.hideSoftInput(this);
        finish();
    }
}
