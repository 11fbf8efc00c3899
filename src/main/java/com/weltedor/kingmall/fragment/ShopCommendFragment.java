/*
 * Lists a shop's recommended goods in a two-column grid and lets the user add any of them to the
 * cart from the grid itself. The base list fragment loads data through getUrl and getParams, and
 * each request asks for up to 100 goods of the shop held in id. A tap on an add button goes to
 * addShoppingCart, which posts the goods id and its prop ids. On code 0 it notifies the listener
 * set by setAddGoodsListener, shows a toast and reloads page 1. The list is also reloaded from
 * page 1 each time the fragment resumes.
 */
package com.weltedor.kingmall.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.activity.GoodsDetailActivity;
import com.weltedor.kingmall.adapter.GoodsListAdapter;
import com.weltedor.kingmall.base.BaseListFragment;
import com.weltedor.kingmall.bean.GoodsListBean;
import com.weltedor.kingmall.listener.onNormalRequestListener;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.OkGoUtils;
import com.weltedor.kingmall.utils.ToastUtils;
import com.weltedor.kingmall.utils.intent.IntentData;

/**
 * 店铺推荐页面
 */
public class ShopCommendFragment extends BaseListFragment<GoodsListBean, GoodsListBean.DataBean> {

    /**
     * Shop id, also kept in the arguments Bundle, so a fragment the system recreates gets it back.
     */
    @IntentData
    private int id;
    private AddGoodsListener mListener;

    /**
     * Sets id on the instance for immediate use and also puts it under "id" in the arguments.
     */
    public static ShopCommendFragment newInstance(int id) {
        Bundle args = new Bundle();
        ShopCommendFragment fragment = new ShopCommendFragment();
        fragment.id = id;
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view) {
    }

    @Override
    protected GoodsListBean getBeans() {
        return new GoodsListBean();
    }

    @Override
    protected HttpParams getParams() {
        HttpParams params = new HttpParams();
        params.put("shopId", id);
        // A limit of 100 with no page parameter asks for the whole recommendation list in one
        // call.
        params.put("limit", 100);
        return params;
    }

    @Override
    protected String getUrl() {
        return "shopRemGoods";
    }

    @Override
    protected void itemClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtils.e("点击跳转商品详情页" + position);
        // position indexes dataList, and the item's goods id is passed to the detail screen.
        CommonUtil.startIntent(getActivity(), GoodsDetailActivity.class, dataList.get(position).getGoodsId());
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        recyclerview.setLayoutManager(manager);
        GoodsListAdapter adapter = new GoodsListAdapter(R.layout.item_goodslist_grid_add);
        // The adapter reports only which bean was tapped; the fragment makes the cart request
        // itself.
        adapter.setAddGoodsListener(new GoodsListAdapter.AddGoodsListener() {
            @Override
            public void onAddClick(GoodsListBean.DataBean bean) {
                addShoppingCart(bean);
            }
        });
        return adapter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so returning from another screen refetches
        // page 1.
        loadData(1);
    }

    private void addShoppingCart(GoodsListBean.DataBean dataBean) {
        HttpParams params = new HttpParams();
        params.put("goodsId", dataBean.getGoodsId());
        if (dataBean.getProps() != null) {
            // Joins every goodsPropId across all prop groups with commas: groups [[3,5],[8]] build
            // "3,5,8," and the trailing comma is cut to give "3,5,8". If no ids are found, the
            // string stays empty and goodsPropIds is left out.
            String str = "";
            for (int i = 0; i < dataBean.getProps().size(); i++) {
                for (int j = 0; j < dataBean.getProps().get(i).getProp().size(); j++) {
                    str = str + dataBean.getProps().get(i).getProp().get(j).getGoodsPropId() + ",";
                }
            }
            if (!TextUtils.isEmpty(str)) {
                params.put("goodsPropIds", str.substring(0, str.length() - 1));
            }
        }
        // Each tap adds exactly one unit.
        params.put("goodsNum", 1);
        OkGoUtils.normalRequest("shopCar/addShopCar", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String s, int code) {
                // Only code 0 is treated as success; other codes, and the empty onError, leave the
                // screen unchanged.
                if (code == 0) {
                    // The listener is optional, so a host that never set one still gets the toast
                    // and reload.
                    if (mListener != null) {
                        mListener.onAddClick();
                    }
                    ToastUtils.showShortToast(getContext(), "成功加入购物车！");
                    loadData(1);
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }

    public void setAddGoodsListener(AddGoodsListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Lets the host react after a goods item was added to the cart.
     */
    public interface AddGoodsListener {
        void onAddClick( );
    }
}
