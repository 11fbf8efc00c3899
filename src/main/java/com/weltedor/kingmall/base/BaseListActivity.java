/*
 * Paged list screen built on BaseActivity: a fixed layout holds a title container, a RecyclerView,
 * a SmartRefreshLayout and an empty-text view, while subclasses supply the adapter, title, URL,
 * parameters, bean and item clicks. initView builds the title, picks a grid or linear layout
 * manager, sets the adapter and wires listeners; initData then requests page 1. Pull-to-refresh
 * reloads page 1 and load-more asks for the next page, each through CommonUtil.netRv. Its callback
 * replaces dataList, calls dataCallBack and shows the empty text when the list is null or empty.
 */
package com.weltedor.kingmall.base;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.weltedor.kingmall.utils.navigationbar.DefaultNavigationBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表界面公共基类
 */
public abstract class BaseListActivity<B extends BaseBean, T extends BaseBean.DataBean> extends BaseActivity {
    @BindView(R.id.ll)
    protected LinearLayout ll;
    @BindView(R.id.recyclerview)
    protected RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Set in initView; initListener dereferences it, so initAdapter must not return null.
     */
    protected BaseQuickAdapter mAdapter;
    //当前页
    protected int page = -1;
    //列表数组
    protected List<T> dataList = new ArrayList<>();


    @Override
    public int getLayoutContentId() {
        return R.layout.activity_base_list;
    }

    @Override
    public void initView() {
        // CommonUtil.initTitle builds the bar inside ll; the result goes to the setTitle hook,
        // which is empty by default.
        setTitle(CommonUtil.initTitle(this, initTitle(), ll));

        // A subclass returning null from getGridLayoutManager gets a vertical LinearLayoutManager.
        GridLayoutManager layoutManager = getGridLayoutManager();
        if (layoutManager != null) {
            recyclerview.setLayoutManager(layoutManager);
        } else {
            recyclerview.setLayoutManager(new LinearLayoutManager(this));
        }
        mAdapter = initAdapter();
        recyclerview.setAdapter(mAdapter);

        // Runs after the adapter is set, because the item listener is attached to mAdapter.
        initListener();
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
                // Ends the refresh indicator after 2000 ms whatever the request outcome.
                refreshlayout.finishRefresh(2000);
                loadData(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(2000);
                // ++page advances the field before the call; for example page 1 becomes 2, and
                // loadData stores 2 again.
                loadData(++page);
            }
        });
    }

    protected void loadData(int page) {
        // The field is updated before the request, so load-more counts on from here.
        this.page = page;
        // netRv receives the current dataList and page along with the subclass's bean, URL and
        // params.
        CommonUtil.netRv(getBeans(), mAdapter, dataList, getUrl(), getRequestParams(), page, new NetListCallBack<T>() {
            @Override
            public void callBack(List<T> dataList) {
                BaseListActivity.this.dataList = dataList;

                dataCallBack(dataList);

                // The empty text is updated after dataCallBack, from the list the callback
                // received.
                if (BaseListActivity.this.dataList == null || BaseListActivity.this.dataList.size() == 0) {
                    tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    tvEmpty.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    public void initData() {
        loadData(1);
    }

    /**
     * No-op hook for subclasses that want the navigation bar.
     */
    protected void setTitle(DefaultNavigationBar marginTopTitle) {
    }

    protected abstract BaseQuickAdapter initAdapter();

    protected abstract String initTitle();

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
}
