/*
 * Shows a single paged goods search list, filtered by the keyword box, an optional shop id and one
 * of four sort orders picked with radio buttons. initView checks location permissions and starts
 * an AMap client. initData builds the list, fetches page 1 and then attaches the refresh,
 * load-more, item-click and text listeners. Every fetch goes through loadData, which records the
 * page and sort order in page and orderby so refresh and load-more reuse them. A successful
 * location fix is only stored, and is read when the distance sort is requested.
 */
package com.weltedor.kingmall.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.adapter.SearchGoodsListAdapter;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.bean.GoodsListBean;
import com.weltedor.kingmall.listener.NetListCallBack;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.DialogUtil;
import com.weltedor.kingmall.utils.intent.IntentData;

import java.util.ArrayList;
import java.util.List;

public class SearchGoodsListActivity0 extends BaseActivity implements AMapLocationListener {

    @BindView(R.id.listViewRV)
    RecyclerView listViewRV;
    @BindView(R.id.iv_fanhui)
    ImageView ivFanhui;
    @BindView(R.id.et_title_sousuo)
    EditText etTitleSousuo;
    @BindView(R.id.radio_1)
    RadioButton radio1;
    @BindView(R.id.radio_2)
    RadioButton radio2;
    @BindView(R.id.radio_3)
    RadioButton radio3;
    @BindView(R.id.radio_4)
    RadioButton radio4;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.iv_list_type)
    ImageView ivListType;

    /**
     * Built in initData. initListener and the list-type toggle use it, so initListener must run
     * after it is created.
     */
    private SearchGoodsListAdapter searchGoodsListAdapter;
    /**
     * Page of the last request. loadData overwrites it, and load-more increments it before
     * fetching.
     */
    int page = 1;
    /**
     * -1 means no shop filter; any other value is sent as shopId.
     */
    @IntentData
    int id = -1;
    /**
     * Replaced by each fetch callback; item clicks index into this list by adapter position.
     */
    private List<GoodsListBean.DataBean> dataList = new ArrayList<>();

    @Override
    public void initData() {
        // A single-column grid, so items show as a vertical list. The same manager is also handed
        // to the adapter along with the view.
        GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 1);
        listViewRV.setLayoutManager(manager);
        searchGoodsListAdapter = new SearchGoodsListAdapter(this, listViewRV, manager);
        listViewRV.setAdapter(searchGoodsListAdapter);
        // First fetch uses page 1 and the default sort "1", and runs before the listeners are
        // attached.
        loadData(page, orderby);
        initListener();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_search_goods_list;
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header closes after a fixed 2000 ms, whether or not the request has
                // returned.
                refreshLayout.finishRefresh(2000);
                // The assignment resets page to 1 and passes 1 to loadData.
                loadData(page = 1, orderby);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2000);
                // Advances one page, for example from 3 to 4, then fetches it with the current
                // sort; loadData stores the new number.
                page++;
                loadData(page, orderby);
            }
        });
        searchGoodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the goods id at the clicked position in dataList.
                CommonUtil.startIntent(SearchGoodsListActivity0.this, GoodsDetailActivity.class,
                        dataList.get(position).getGoodsId());
            }
        });
        etTitleSousuo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit restarts the search at page 1 with the current sort, so each
                // keystroke sends a request.
                loadData(1, orderby);
            }
        });
    }

    @Override
    public void initView() {

        setStatusBar();
        // Starting location here lets a fix already be stored by the time the user picks the
        // distance sort.
        loadPermission();
    }

    @OnClick({R.id.iv_fanhui, R.id.radio_1, R.id.radio_2, R.id.radio_3, R.id.radio_4, R.id.iv_list_type,R.id.tv_search})
    public void onViewClicked(View v) {
        // Each sort button resets page to 1 and fetches with its sort code, from "1" to "4".
        // loadData then remembers that code for refresh, load-more and text edits.
        switch (v.getId()) {
            case R.id.tv_search:
                break;
            case R.id.iv_fanhui:
                // Hides the soft keyboard before going back.
                KeyboardUtils.hideSoftInput(this);
                onBackPressed();
                break;
            case R.id.radio_1:
                loadData(page = 1, "1");
                break;
            case R.id.radio_2:
                loadData(page = 1, "2");
                break;
            case R.id.radio_3:
                loadData(page = 1, "3");
                break;
            case R.id.radio_4:
                loadData(page = 1, "4");
                break;
            case R.id.iv_list_type:
                // The result of switchType drives the toggle icon: 0 marks it selected, and any
                // other value clears it.
                if (searchGoodsListAdapter.switchType() == 0) {
                    ivListType.setSelected(true);
                } else {
                    ivListType.setSelected(false);
                }
                break;
        }
    }

    /**
     * Sort code of the last request, defaulting to "1". Field initializers run at construction,
     * before initData, so the first fetch sees "1".
     */
    private String orderby = "1";

    /**
     * 加载数据
     *
     * @param type 排序方式，4为按距离
     */
    private void loadData(int pageNum, final String type) {
        // Recorded first so that refresh, load-more and text edits repeat this page and sort.
        page = pageNum;
        orderby = type;
        HttpParams params = new HttpParams();
        LogUtils.e("orderby:" + type);
        // Only sort "4" sends a position, as "longitude,latitude". For example, latitude 30.5 and
        // longitude 114.3 give "114.3,30.5". With no fix yet, the parameter is left out.
        if (TextUtils.equals("4", type)) {
            LogUtils.e("latLng:" + latLng);
            if (latLng != null) params.put("lonlat", latLng.longitude + "," + latLng.latitude);
        }
        params.put("page", page + "");
        params.put("limit", "10");
        // An empty box sends an empty keyword; otherwise the trimmed text is sent, so "  tea "
        // becomes "tea".
        if (TextUtils.isEmpty(etTitleSousuo.getText())) params.put("keyword", "");
        else params.put("keyword", etTitleSousuo.getText().toString().trim());
        // Adds the shop filter only when id holds something other than -1.
        if (id != -1) params.put("shopId", id);
        params.put("orderby", type);
        // Fixed at "2" for every sort order.
        params.put("asc", "2");
        // netRv receives the adapter, the current list and the page number. The callback gets the
        // resulting list and shows the empty notice when that list is null or has no items.
        CommonUtil.netRv(new GoodsListBean(), searchGoodsListAdapter, dataList, "searchGoods", params, page, new NetListCallBack<GoodsListBean.DataBean>() {
            @Override
            public void callBack(List<GoodsListBean.DataBean> dataList) {
                SearchGoodsListActivity0.this.dataList = dataList;
                if (SearchGoodsListActivity0.this.dataList == null || SearchGoodsListActivity0.this.dataList.size() == 0) {
                    tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    tvEmpty.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 检测定位权限
     */
    private static final int PERMISSION_REQUEST_MY_REQUEST = 3;

    /**
     * Requests, in one call, whichever of fine location, write settings and coarse location are
     * not yet granted. With all three granted, or below Android 6.0, location starts straight
     * away.
     */
    private void loadPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final List<String> permissionsList = new ArrayList<>();
            int accessFineLocation = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION);
            int writeSettings = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_SETTINGS);
            int accessCoarseLocation = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION);

            if (accessFineLocation != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }

            if (writeSettings != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.WRITE_SETTINGS);
            }

            if (accessCoarseLocation != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if (!permissionsList.isEmpty()) {//有权限没有通过，需要申请
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), PERMISSION_REQUEST_MY_REQUEST);
            } else {
                initLocation();
            }
        } else {
            //系统低于6.0直接执行
            initLocation();
        }
    }


    /**
     * Null until initLocation runs, so onDestroy skips cleanup when location never started.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    @Override
    public void onDestroy() {
        // Stops and releases the location client so it cannot call back into a destroyed activity.
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    /**
     * High accuracy with address data, polling every 20000 ms with mocks off. Polling continues
     * through failed fixes and ends at the first success in onLocationChanged.
     */
    private void initLocation() {
        mLocationClient = new AMapLocationClient(this);
        mLocationClient.setLocationListener(this);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setOnceLocation(false);
        mLocationOption.setWifiActiveScan(true);
        mLocationOption.setMockEnable(false);
        mLocationOption.setInterval(20000);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    /**
     * Last successful fix. It stays null if location is denied or never succeeds, and then the
     * distance sort sends no position.
     */
    private LatLng latLng;

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 means success; only then is the position kept and updates stopped. The
            // list is not reloaded here, so the new position takes effect on the next fetch with
            // sort "4".
            if (aMapLocation.getErrorCode() == 0) {
                latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                mLocationClient.stopLocation();
            }
        } else {
            LogUtils.e("定位失败");
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A cancelled request yields an empty array and is ignored.
        if (grantResults != null && grantResults.length != 0) {
            switch (requestCode) {
                case PERMISSION_REQUEST_MY_REQUEST: {
                    // Only fine location is checked. If it is missing, the user is told and sent
                    // on to DialogUtil.openAppDetails.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        initLocation();
                    } else {
                        ToastUtils.showShort("没有开启定位权限，定位失败");
                        DialogUtil.openAppDetails(this,"定位");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }
}
