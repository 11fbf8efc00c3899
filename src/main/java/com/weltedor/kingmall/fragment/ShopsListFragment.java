/*
 * Shows a paged list of shops filtered by a circle category, a circle, or a shop-name search, with
 * a sort order, a city and an optional location. newInstance packs index, type, url and either an
 * id or a searchKey into the arguments, and initView copies them into fields. getParams builds
 * each request from those fields plus asc, latLng and city. The reload overloads change some of
 * those fields and then call loadData with the page they receive. Tapping a shop opens its detail
 * screen by shop id.
 */
package com.weltedor.kingmall.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.weltedor.kingmall.activity.ShopDetailActivity;
import com.weltedor.kingmall.adapter.ShopsListAdpater;
import com.weltedor.kingmall.base.BaseListFragment;
import com.weltedor.kingmall.bean.CircleShopsListBean;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.SharedPreferencesHelper;

/**
 * 展示店铺列表的Fragment
 */
public class ShopsListFragment extends BaseListFragment<CircleShopsListBean, CircleShopsListBean.DataBean> {

    //商圈分类
    public static final int TYPE_CRICLE_CAT = 17;
    //商家
    public static final int TYPE_CRICLE_SHOP = 34;
    //搜索
    public static final int TYPE_CRICLE_SEARCH = 51;
    /**
     * Sent as "orderby"; the value 4 also flips how asc is sent (see getParams).
     */
    private int index=1;
    //商圈的id
    private int id = -1;
    //请求参数的类型
    private int type = -1;
    /**
     * Request path returned by getUrl, read from the arguments.
     */
    private String url = "";
    private String city="";
    /**
     * Holds "1" or "2" as set by the reload overloads, starting at "2".
     */
    private String asc="2";
    private String searchKey="";
    private LatLng latLng;

    public static ShopsListFragment newInstance(int index, int id, int type, String url) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putInt("id", id);
        bundle.putInt("type", type);
        bundle.putString("url", url);
        ShopsListFragment fragment = new ShopsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * This form leaves id out of the bundle and the other form leaves searchKey out.
     */
    public static ShopsListFragment newInstance(int index, String searchKey, int type, String url) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putString("searchKey", searchKey);
        bundle.putInt("type", type);
        bundle.putString("url", url);

        ShopsListFragment fragment = new ShopsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View view) {
        // A missing int key reads as 0 and a missing string key as null, so the -1 defaults above
        // are replaced whenever initView runs.
        index = getArguments().getInt("index");
        id = getArguments().getInt("id");
        type = getArguments().getInt("type");
        url = getArguments().getString("url");
        searchKey=getArguments().getString("searchKey");

    }

    @Override
    protected CircleShopsListBean getBeans() {
        return new CircleShopsListBean();
    }

    @Override
    protected HttpParams getParams() {
        HttpParams params = new HttpParams();
        // type picks the filter key: shop → circleType, cat → catId, search → shopName. Any other
        // type sends no filter.
        if (type == TYPE_CRICLE_SHOP) {
            params.put("circleType", id + "");
        } else if (type == TYPE_CRICLE_CAT) {
            params.put("catId", id + "");
        } else if (type==TYPE_CRICLE_SEARCH){
            params.put("shopName",searchKey);
        }
        params.put("page", page + "");
        params.put("limit", "10");
        params.put("orderby", index + "");
        // For orderby 4 the stored asc is inverted before sending: stored "2" sends "1", and
        // stored "1" sends "2". Every other index sends asc unchanged.
        if(index==4) {
            if(TextUtils.equals("2",asc)){
                params.put("asc", "1");
            }else {
                params.put("asc", "2");
            }
        }else {

            params.put("asc", asc);
        }
        if (latLng!=null){

            // Longitude first, then latitude, for example "116.4,39.9".
            params.put("lonlat",latLng.longitude+","+latLng.latitude);
        }
        // A non-empty stored city overrides the one passed to reload(String, LatLng, int).
        // Otherwise the last city set there is sent, or "" if none was.
        if (!TextUtils.isEmpty(SharedPreferencesHelper.getCity())) {
            city=SharedPreferencesHelper.getCity();
        }
        params.put("city",city);
        return params;
    }

    @Override
    protected String getUrl() {
        return url;
    }

    @Override
    protected void itemClick(BaseQuickAdapter adapter, View view, int position) {
        CommonUtil.startIntent(getActivity(), ShopDetailActivity.class,dataList.get(position).getShopId());
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        return new ShopsListAdpater(1);
    }

    /**
     * 按城市和位置重新加载
     *
     * @param cityName
     * @param latLng
     */
    public void reload(String cityName, LatLng latLng,int page) {
        // City and location stay in the fields, so later loads through the other overloads keep
        // sending them.
        this.city = cityName;
        this.latLng=latLng;
        loadData(page);
    }
    /**
     * 按排序方式和搜索关键字重新加载
     *
     * @param isAsc
     * @param searchKey
     */
    public void reload(boolean isAsc, String searchKey,int page) {

        // true stores "1" and false stores "2"; with index 4, getParams then sends the opposite.
        if(isAsc) {
            this.asc ="1";
        }else {

            this.asc ="2";
        }
        this.searchKey = searchKey;
        loadData(page);
    }
    /**
     * 按排序方式重新加载
     *

     */
    public void reload(boolean isAsc,int page) {

        LogUtils.e("selected:"+ isAsc);
        if(isAsc) {
            this.asc ="1";
        }else {

            this.asc ="2";
        }
        loadData(page);
    }
    /**
     * 按搜索关键字重新加载
     *
     * @param searchKey
     */
    public void reload(String searchKey,int page) {

        // Only the keyword changes; asc, city and location keep their earlier values.
        this.searchKey = searchKey;
        loadData(page);
    }

}
