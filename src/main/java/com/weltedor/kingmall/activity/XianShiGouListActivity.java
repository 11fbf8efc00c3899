/*
 * Shows a horizontal row of 24 hour tabs over a list of flash-sale goods. Tapping tab n requests
 * the goods for hour n and replaces the list, and the screen opens on hour 0. Tapping a goods row
 * opens its detail in flash-sale mode.
 */
package com.weltedor.kingmall.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.adapter.XianShiGouListAdpater;
import com.weltedor.kingmall.adapter.XianShiTabAdapter;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.bean.FlashSalesListBean;
import com.weltedor.kingmall.listener.OnAdapterItemClickListener;
import com.weltedor.kingmall.listener.onNormalRequestListener;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.GsonUtils;
import com.weltedor.kingmall.utils.MyUrl;
import com.weltedor.kingmall.utils.OkGoUtils;
import com.weltedor.kingmall.utils.intent.IntentUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Flash sales by hour: a row of hour tabs over the goods on sale in the chosen hour.
 */
public class XianShiGouListActivity extends BaseActivity {

    /**
     * Kept as a field because the goods click reads its data and each request's callback replaces
     * it.
     */
    private XianShiGouListAdpater goodsAdapter;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_xianshigou_list;
    }

    @Override
    public void initView() {
        setStatusBar();
        CommonUtil.initTitle(this, "限时购", findViewById(R.id.ll));
        RecyclerView rvTab = findViewById(R.id.rv_tab);
        LinearLayoutManager tabManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvTab.setLayoutManager(tabManager);
        XianShiTabAdapter tabAdapter = new XianShiTabAdapter(rvTab, tabManager);
        rvTab.setAdapter(tabAdapter);
        List<Object> hours = new ArrayList<>();
        // Tab positions 0..23 equal the hours, so the click's position is passed to loadData as
        // the hour.
        for (int i = 0; i < 24; i++) {
            hours.add(i);
        }
        tabAdapter.setNewData(hours);
        tabAdapter.setOnItemClickListener(new OnAdapterItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                loadData(position);
            }
        });
        RecyclerView rvGoods = findViewById(R.id.rv_goods);
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter = new XianShiGouListAdpater();
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id comes from the adapter's current data, that is, the goods of the hour
                // last loaded.
                IntentUtils.getInstance().with(XianShiGouListActivity.this, GoodsDetailActivity.class)
                        .putInt("id", goodsAdapter.getData().get(position).getGoodsId())
                        .putInt("type", GoodsDetailActivity.TYPE_FLASH)
                        .start();
            }
        });
        rvGoods.setAdapter(goodsAdapter);
    }

    @Override
    public void initData() {
        // Loads hour 0 first, whatever the current time.
        loadData(0);
    }

    /**
     * Requests page 1 with at most 100 goods for the hour, so goods past the first 100 of an hour
     * are not shown.
     */
    private void loadData(int hour) {
        HttpParams params = new HttpParams();
        params.put("page", 1);
        params.put("limit", 100);
        params.put("hour", hour);
        OkGoUtils.normalRequest(MyUrl.getFlashSales, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String data, int status) {
                // Only status 0 replaces the list; another status or an error leaves the previous
                // hour's goods on screen.
                if (status == 0) {
                    goodsAdapter.setNewData(GsonUtils.getGson().fromJson(data, FlashSalesListBean.class).getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
            }
        });
    }
}
