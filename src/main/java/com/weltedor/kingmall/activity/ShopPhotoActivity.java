/*
 * Lists a shop's photos in a four-column grid, 24 per page, from getShopPhotos for the shop id
 * held in id. The first page loads in initData and again on pull-to-refresh, while each load-more
 * requests the page after the last one requested. CommonUtil.netRv runs the request and feeds the
 * adapter using the page number, and its callback returns the list that dataList then holds for
 * the next call.
 */
package com.weltedor.kingmall.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.adapter.ShopPhotoAdapter;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.bean.ShopPhotoBean;
import com.weltedor.kingmall.listener.NetListCallBack;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.intent.IntentData;

import java.util.ArrayList;
import java.util.List;

public class ShopPhotoActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private ShopPhotoAdapter shopPhotoAdapter;
    private List<ShopPhotoBean.DataBean> dataList = new ArrayList<>();
    /**
     * The last page number requested. loadData overwrites it, so load-more always continues from
     * the most recent request, and a refresh resets it to 1.
     */
    private int page = 0;
    @IntentData
    private int id = -1; // 店铺id

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_base_list;
    }

    @Override
    public void initView() {
        setStatusBar();
        CommonUtil.initTitle(this, "店铺相册", findViewById(R.id.ll));
        recyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        shopPhotoAdapter = new ShopPhotoAdapter(this);
        recyclerview.setAdapter(shopPhotoAdapter);
        initListener();
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Both indicators are closed after a fixed 2000 ms delay rather than when the
                // response arrives.
                refreshLayout.finishRefresh(2000);
                loadData(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2000);
                // The pre-increment means that after the initial load of page 1, load-more
                // requests page 2, then 3, and so on.
                loadData(++page);
            }
        });
    }

    @Override
    public void initData() {
        loadData(1);
    }

    private void loadData(int page) {
        this.page = page;
        HttpParams params = new HttpParams();
        params.put("page", page + "");
        params.put("limit", 24);
        params.put("shopId", id);
        CommonUtil.netRv(new ShopPhotoBean(), shopPhotoAdapter, dataList, "getShopPhotos", params, page, new NetListCallBack<ShopPhotoBean.DataBean>() {
            @Override
            public void callBack(List<ShopPhotoBean.DataBean> datas) {
                // The field is replaced by the list the callback returns, so the next loadData
                // passes that list to netRv.
                dataList = datas;
            }
        });
    }
}
