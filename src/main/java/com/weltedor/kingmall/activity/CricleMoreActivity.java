/*
 * Shows a category menu beside a grid of nearby shops, paged and refreshable. initData fetches the
 * categories and loads the first one. loadHomeData fetches one page of shops for a category,
 * clearing the grid on page 1 and appending on later pages. Menu taps, pull to refresh and load
 * more all go through loadHomeData, which records the category and page so later calls and the
 * location callback reuse them. A location client starts once permission allows, and its first fix
 * reloads the current category with coordinates.
 */
package com.weltedor.kingmall.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.LogUtils;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.adapter.CricleHomeAdapter;
import com.weltedor.kingmall.adapter.CricleMenuMenuAdapter;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.bean.CircleShopsListBean;
import com.weltedor.kingmall.bean.UserShopTypeBean;
import com.weltedor.kingmall.listener.onNormalRequestListener;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.DialogUtil;
import com.weltedor.kingmall.utils.GsonUtils;
import com.weltedor.kingmall.utils.OkGoUtils;
import com.weltedor.kingmall.utils.SharedPreferencesHelper;
import com.weltedor.kingmall.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CricleMoreActivity extends BaseActivity implements AMapLocationListener {

    /**
     * Filled and cleared by CricleMoreActivity_ViewBinding.
     */
    @BindView(R.id.iv_back)
    ImageView          ivBack;
    @BindView(R.id.iv_sousuo)
    ImageView          ivSousuo;
    @BindView(R.id.rl_sousuo)
    RelativeLayout     rlSousuo;
    @BindView(R.id.lv_menu)
    ListView           lvMenu;
    @BindView(R.id.lv_home)
    GridView           lvHome;
    @BindView(R.id.tv_empty)
    TextView           tvEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    private int currentItem;
    private List<Integer> showTitle = new ArrayList<>();
    /**
     * Holds the shops shown in the grid across all loaded pages; it stays null until the first
     * successful reply, and the same list object is handed to the adapter on each update.
     */
    private List<CircleShopsListBean.DataBean>              dataList;
    /**
     * Stays -1 until a category has been loaded; onLocationChanged uses it to tell whether there
     * is anything to reload.
     */
    private int                                             currentId = -1;
    /**
     * The last page requested; the success callback reads it to decide between replacing and
     * appending.
     */
    private int                                             page      = 1;
    /**
     * Sent as the city parameter; it is overwritten by the stored city whenever one is saved, so
     * the located city is only used when none is.
     */
    private String                                          city      = "";
    private LatLng                                          latLng;
    private CricleHomeAdapter                               homeAdapter;
    private List<UserShopTypeBean.ShopCatsBean> shopCats;
    private CricleMenuMenuAdapter               menuAdapter;
    private static final int PERMISSION_REQUEST_MY_REQUEST = 3;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_cricle_more;
    }

    @Override
    public void initView() {
        loadPermission();
        ivBack.setVisibility(View.VISIBLE);
        // Both adapters start with lists that are still null here; data reaches them later through
        // setList.
        homeAdapter = new CricleHomeAdapter(this, dataList);
        lvHome.setAdapter(homeAdapter);
        menuAdapter = new CricleMenuMenuAdapter(this, shopCats);
        lvMenu.setAdapter(menuAdapter);
        listener();
    }

    private void listener() {
        lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                menuAdapter.setSelectItem(i);
                menuAdapter.notifyDataSetInvalidated();
                // Highlights the tapped category and loads its first page, which also makes it the
                // current category for refresh and load more.
                loadHomeData(shopCats.get(i).getId(), 1);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The argument delays closing the refresh header by 2000 ms; it does not wait for
                // the request, which reloads page 1 of the current category.
                refreshLayout.finishRefresh(2000);
                loadHomeData(currentId, 1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2000);
                // Pre-increments the field, so from page 1 the next request is page 2 and so on;
                // loadHomeData stores the same value back.
                loadHomeData(currentId, ++page);
            }
        });
        lvHome.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Opens the shop detail screen with the tapped shop's id, taken from the same list
                // the grid shows.
                CommonUtil.startIntent(CricleMoreActivity.this, ShopDetailActivity.class, dataList.get(i).getShopId());
            }
        });
    }

    @Override
    public void initData() {
        // No parameters are sent; a state of 0 counts as success, and any other state or an error
        // does nothing.
        OkGoUtils.normalRequest("shop/getShopCats", null, new onNormalRequestListener() {
            @Override
            public void onSuccess(String message, int state) {
                if (state == 0) {
                    UserShopTypeBean bean = GsonUtils.getGson().fromJson(message, UserShopTypeBean.class);
                    shopCats = bean.getShopCats();
                    menuAdapter.setList(shopCats);
                    // Loading the first category here also sets currentId, so a later location fix
                    // reloads it with coordinates.
                    if (shopCats != null && shopCats.size() > 0) {
                        loadHomeData(shopCats.get(0).getId(), 1);
                    }
                }
            }

            @Override
            public void onError(Response response) {

            }
        });

    }

    private void loadHomeData(int id, int page) {
        // The parameter page shadows the field; both end up equal here, so the callback and the
        // next load more agree on the page.
        currentId = id;
        this.page = page;
        HttpParams params = new HttpParams();
        params.put("catId", id + "");
        params.put("page", page + "");
        // Eighteen shops per page; orderby and asc are fixed for this screen.
        params.put("limit", 18 + "");
        params.put("orderby", "1");
        params.put("asc", "2");
        // Coordinates are sent longitude first: a fix at latitude 31.2, longitude 121.5 gives
        // lonlat "121.5,31.2". Without a fix the parameter is left out.
        if (latLng != null) {
            params.put("lonlat", latLng.longitude + "," + latLng.latitude);
        }
        if (!TextUtils.isEmpty(SharedPreferencesHelper.getCity()))
            city = SharedPreferencesHelper.getCity();
        params.put("city", city);
        OkGoUtils.normalRequest("busicircle/getCatShops", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String message, int state) {
                if (state == 0) {
                    CircleShopsListBean bean = GsonUtils.getGson().fromJson(message, CircleShopsListBean.class);
                    if (dataList == null) {
                        dataList = new ArrayList<>();
                    }
                    // Page 1 replaces the grid's contents; later pages append to it.
                    if (CricleMoreActivity.this.page <= 1) {
                        dataList.clear();
                    }
                    // Returns after the page-1 clear, which the grid is told of first.
                    if (bean == null || bean.getData() == null) {
                        // On this path the empty label keeps its previous visibility.
                        homeAdapter.setList(dataList);
                        return;
                    }
                    // On page 2 or later an empty result only shows a toast; on page 1 an empty
                    // list is appended, leaving the grid empty.
                    if (CricleMoreActivity.this.page > 1 && (bean.getData() == null || bean.getData().size() == 0)) {
                        ToastUtils.showShortToast(CricleMoreActivity.this, "暂无更多数据");
                    } else {
                        dataList.addAll(bean.getData());
                        homeAdapter.setList(dataList);
                    }
                    // The empty label tracks the whole list, not this page: after an empty page 3
                    // on a non-empty list it stays hidden.
                    if (dataList != null && dataList.size() != 0) {
                        tvEmpty.setVisibility(View.GONE);
                    } else {
                        tvEmpty.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Response response) {

            }
        });
    }


    @OnClick({R.id.iv_back, R.id.iv_sousuo, R.id.rl_sousuo})
    public void onViewClicked(View view) {
        // The search icon and the search bar open the same search screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_sousuo:
                CommonUtil.startIntent(CricleMoreActivity.this, SearchShopsListActivity.class);
                break;
            case R.id.rl_sousuo:
                CommonUtil.startIntent(CricleMoreActivity.this, SearchShopsListActivity.class);
                break;
        }
    }
    /**
     * 申请定位权限
     */
    private void loadPermission() {
        //判断Android版本是否不低于23
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only ungranted permissions among the three are requested; when any are missing,
            // location starts from onRequestPermissionsResult after the user answers.
            List<String> permissions = new ArrayList<>();
            int permissionState = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
            if (permissionState != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            permissionState = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_SETTINGS);
            if (permissionState != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_SETTINGS);
            }
            permissionState = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
            if (permissionState != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if (!permissions.isEmpty()) {//让APP主动去申请这些未被授予的危险权限
                requestPermissions(permissions.toArray(new String[permissions.size()]), PERMISSION_REQUEST_MY_REQUEST);
            } else {
                initLocation();
            }
        } else {
            // Before API 23 permissions are granted at install time, so location starts directly.
            initLocation();
        }
    }

    /**
     * 优化退出高德地图SDK的时资源占用
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set only once initLocation has run, so nothing is released if permission was never
        // granted.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(this);
        //设置定位监听
        mLocationClient.setLocationListener(this);
        //设置定位参数
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(false);
        //设置是否开启WIFI实时扫描
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔 单位毫秒
        mLocationOption.setInterval(20000);
        // 设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mLocationClient.startLocation();
    }


    /**
     * 定位回调接口
     *
     * @param amapLocation 定位信息
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null result is logged; a result with a nonzero error code is dropped, and updates
        // continue every 20000 ms until one succeeds.
        if (amapLocation != null) {
            // 定位成功回调信息，设置相关消息
            if (amapLocation.getErrorCode() == 0) {
                // The coordinates are reused by every later loadHomeData call, load more pages
                // included.
                latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                city = amapLocation.getCity();
                // currentId is still -1 if the fix arrives before the category list has loaded,
                // which then loads its first category with the fix.
                if (currentId != -1) loadHomeData(currentId, 1);
                //得到定位信息后将定位信息设置为停止服务
                mLocationClient.stopLocation();
            }
        } else {
            LogUtils.e("定位失败");
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int aRequestCode, @NonNull String[] aPermissions,
            @NonNull int[] aGrantResults) {
        super.onRequestPermissionsResult(aRequestCode, aPermissions, aGrantResults);
        // An empty result means the request was interrupted; nothing else happens, so location
        // stays off for this screen.
        if (aGrantResults == null || aGrantResults.length == 0) {
            return;
        } else {
            switch (aRequestCode) {
                case PERMISSION_REQUEST_MY_REQUEST:
                    //如果用户取消，permissions可能为null。
                    int checkPermissionLocationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
                    if (checkPermissionLocationPermission == PackageManager.PERMISSION_GRANTED) {
                        initLocation();
                    } else {
                        com.blankj.utilcode.util.ToastUtils.showShort("没有开启定位权限，定位失败");
                        DialogUtil.openAppDetails(this, "定位");
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
