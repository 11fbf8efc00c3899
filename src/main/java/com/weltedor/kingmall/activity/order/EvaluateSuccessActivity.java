/*
 * Shows a two-column grid of goods recommended for the reviewed order. initData sends the order id
 * from the intent and fills the grid on status 0. A tap on a cell opens that goods' detail.
 */
package com.weltedor.kingmall.activity.order;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.activity.GoodsDetailActivity;
import com.weltedor.kingmall.adapter.RvRecommendGoodsAdapter;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.bean.GoodsListBean;
import com.weltedor.kingmall.listener.onNormalRequestListener;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.GsonUtils;
import com.weltedor.kingmall.utils.MyUrl;
import com.weltedor.kingmall.utils.OkGoUtils;
import com.weltedor.kingmall.utils.intent.IntentData;

/**
 * Thanks for a review, with goods recommended after the order.
 */
public class EvaluateSuccessActivity extends BaseActivity {

    /**
     * Order id from the intent, sent as orderId; -1 is sent when none is passed.
     */
    @IntentData
    private int id = -1;
    private RvRecommendGoodsAdapter adapter;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_evaluate_success;
    }

    @Override
    public void initView() {
        setStatusBar();
        CommonUtil.initTitle(this, "评价成功", findViewById(R.id.ll));
        RecyclerView rv = findViewById(R.id.rv_recommend);
        rv.setLayoutManager(new GridLayoutManager(this, 2));
        // Starts with no data; the grid stays empty until the request succeeds.
        adapter = new RvRecommendGoodsAdapter(this, null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // Reads the adapter's own data, which setNewData replaced, so the position matches
                // the cell shown.
                CommonUtil.startIntent(EvaluateSuccessActivity.this, GoodsDetailActivity.class, adapter.getData().get(position).getGoodsId());
            }
        });
        rv.setAdapter(adapter);
    }

    @Override
    public void initData() {
        HttpParams params = new HttpParams();
        params.put("orderId", id);
        OkGoUtils.normalRequest(MyUrl.getOrderRecoGoods, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String data, int status) {
                // Any other status, or a request error, leaves the grid empty with no message.
                if (status == 0) {
                    adapter.setNewData(GsonUtils.getGson().fromJson(data, GoodsListBean.class).getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
            }
        });
    }
}
