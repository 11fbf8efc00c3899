/*
 * Shows a paged list of goods fetched from a URL passed in at creation, filtered either by
 * category or by keyword with an optional shop id. The factory methods pack sort order, id, list
 * type and URL into the arguments, and initView reads them back into fields. getParams and getUrl
 * describe each request from those fields. Host screens change the sort direction, keyword, city
 * or location through the reload overloads, which store the new value and then fetch the given
 * page. loadMore advances the shared page counter by one.
 */
package com.weltedor.kingmall.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.weltedor.kingmall.activity.GoodsDetailActivity;
import com.weltedor.kingmall.adapter.SearchGoodsListAdapter;
import com.weltedor.kingmall.base.BaseListFragment;
import com.weltedor.kingmall.bean.GoodsListBean;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.SharedPreferencesHelper;

public class GoodsListFragment extends BaseListFragment<GoodsListBean, GoodsListBean.DataBean> {

    /**
     * Sent as orderby; the value 4 also flips the sort direction that is sent (see getParams).
     */
    private int index = 1;
    public static final int TYPE_CRICLE_CAT = 17;
    public static final int TYPE_CRICLE_SEARCH = 34;
    /**
     * -1 means no id was given; getParams treats both -1 and 0 as no shop filter.
     */
    private int id = -1;
    private int type = -1;
    private String url = "";
    private String searchKey = "";
    private String city = "";
    private LatLng latLng;
    private SearchGoodsListAdapter adapter;
    private String asc = "2";//1：升序；2：降序

    /**
     * @param index  排序方式
     * @param id     catid 栏目ID  shopid 商户id
     * @param type   17青圈分类  34 青圈搜索
     * @param url    请求接口
     */
    public static GoodsListFragment newInstance(int index, int id, int type, String url) {
        // No searchKey is stored here, so initView falls back to an empty keyword.
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putInt("id", id);
        args.putInt("type", type);
        args.putString("url", url);
        GoodsListFragment fragment = new GoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static GoodsListFragment newInstance(int index, String searchKey, int id, int type, String url) {
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putString("searchKey", searchKey);
        args.putInt("type", type);
        args.putInt("id", id);
        args.putString("url", url);
        GoodsListFragment fragment = new GoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view) {
        // Assumes the fragment was built through a newInstance factory, since both of them always
        // set the arguments.
        index = getArguments().getInt("index");
        id = getArguments().getInt("id");
        type = getArguments().getInt("type");
        url = getArguments().getString("url");
        searchKey = getArguments().getString("searchKey");
        // Only the second factory puts searchKey, so a missing key becomes empty rather than null
        // and the keyword parameter stays a string.
        if (searchKey == null) {
            searchKey = "";
        }
    }

    @Override
    protected GoodsListBean getBeans() {
        return new GoodsListBean();
    }

    @Override
    protected HttpParams getParams() {
        HttpParams params = new HttpParams();
        // A category list with a non-zero id filters by catId only. Every other case, including a
        // category list with id 0, searches by keyword and adds shopId when id is neither -1 nor
        // 0.
        if (type == TYPE_CRICLE_CAT && id != 0) {
            params.put("catId", id + "");
        } else {
            params.put("keyword", searchKey);
            if (id != -1 && id != 0) {
                params.put("shopId", id);
            }
        }
        params.put("page", page + "");
        params.put("limit", 10 + "");
        params.put("orderby", index + "");
        // For orderby 4 the stored direction is inverted before sending: asc "2" goes out as "1",
        // and "1" goes out as "2". Any other orderby sends asc unchanged.
        if (index == 4) {
            //升序
            if (TextUtils.equals("2", asc)) {
                params.put("asc", "1");
            } else {
                //降序
                params.put("asc", "2");
            }
        } else {
            params.put("asc", asc);
        }

        if (latLng != null) {
            // Longitude comes first, for example "116.4,39.9".
            params.put("lonlat", latLng.longitude + "," + latLng.latitude);
        }
        // A non-empty saved city overrides the one set by reload, so the reload city is only sent
        // when no city is saved.
        if (!TextUtils.isEmpty(SharedPreferencesHelper.getCity())) {
            city = SharedPreferencesHelper.getCity();
        }

        params.put("city", city);
        return params;
    }

    @Override
    protected String getUrl() {
        return url;
    }

    @Override
    protected void itemClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtils.e("点击跳转商品详情页" + position);
        // The position is used directly as an index into dataList, so the adapter rows and
        // dataList must be in the same order.
        CommonUtil.startIntent(getActivity(), GoodsDetailActivity.class, dataList.get(position).getGoodsId());
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        // Single-column grid; the adapter is handed the same manager instance that the recycler
        // view uses.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerview.setLayoutManager(gridLayoutManager);
        adapter = new SearchGoodsListAdapter(getActivity(), recyclerview, gridLayoutManager);
        return adapter;
    }


    /**
     * Each reload overload stores its new inputs before fetching, so later loadMore calls keep
     * using them.
     */
    public void reload(String city, LatLng latLng, int page) {
        this.city = city;
        this.latLng = latLng;
        loadData(page);
    }

    public void reload(boolean isAsc, String searchKey, int page) {
        // true stores "1" and false stores "2"; getParams still inverts this when orderby is 4.
        if (isAsc) {
            this.asc = "1";
        } else {
            this.asc = "2";
        }
        this.searchKey = searchKey;
        loadData(page);
    }

    public void reload(boolean isAsc, int page) {
        if (isAsc) {
            this.asc = "1";
        } else {
            this.asc = "2";
        }
        loadData(page);
    }

    public void reload(String searchKey, int page) {
        this.searchKey = searchKey;
        loadData(page);
    }

    public void ivListTypeClick() {
        // adapter is only assigned in initAdapter, so this must not run before that call.
        adapter.switchType();
    }

    public void loadMore() {
        // Changes the shared page counter first, so getParams sends the next page number.
        page += 1;
        loadData(page);
    }
}
