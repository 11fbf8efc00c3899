/*
 * Shows shop search results in four tabs, one ShopsListFragment each, and feeds them the device
 * location. Building the tabs also starts the location-permission check, and that check leads to
 * starting the location client. Keyword changes and sort changes reload only the visible tab. The
 * first successful location fix stops the client and reloads every tab with the city and
 * coordinates. The fields searchKey, fragmentList, city and latLng are the state these callbacks
 * share.
 */
package com.weltedor.kingmall.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.weltedor.kingmall.base.BaseSearchTabActivity;
import com.weltedor.kingmall.fragment.ShopsListFragment;
import com.weltedor.kingmall.utils.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchShopsListActivity extends BaseSearchTabActivity implements AMapLocationListener {

    /**
     * Stays null until getFragmentList runs, and refresh and selectChange return early while it is
     * null.
     */
    private List<Fragment> fragmentList;
    /**
     * Starts empty, so tabs built before any search get an empty key. refresh updates it and
     * selectChange reuses it.
     */
    private String searchKey = "";
    /**
     * City name from the last successful fix, passed to every tab together with latLng.
     */
    private String city = "";
    private LatLng latLng;

    @Override
    protected void ivListTypeClick() {

    }

    /**
     * Tab i gets index i + 1, so the four fragments line up, in order, with the four labels from
     * getItems. The permission check runs before the list is assigned.
     */
    @Override
    protected List<Fragment> getFragmentList() {
        loadPermission();
        this.fragmentList = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            this.fragmentList.add(ShopsListFragment.newInstance(i + 1, searchKey, ShopsListFragment.TYPE_CRICLE_SEARCH, "busicircle/searchShops"));
        }
        return fragmentList;
    }

    @Override
    protected void refresh(String key) {
        // Stored before the null check, so a key typed before the tabs exist is still used by
        // later sort changes.
        this.searchKey = key;
        if (fragmentList == null) {
            return;
        }
        int currentItem = viewPager.getCurrentItem();
        // Only the visible tab reloads, starting again from page 1. The range check covers a pager
        // whose index is outside the list.
        if (currentItem >= 0 && currentItem < fragmentList.size()) {
            Fragment fragment = fragmentList.get(currentItem);
            if (fragment instanceof ShopsListFragment) {
                ((ShopsListFragment) fragment).reload(key, 1);
            }
        }
    }

    /**
     * Re-sorts only the visible tab, keeping the current search key and restarting at page 1.
     */
    @Override
    protected void selectChange(boolean isAsc) {
        //排序改变
        if (fragmentList == null) {
            return;
        }
        int currentItem = viewPager.getCurrentItem();
        if (currentItem >= 0 && currentItem < fragmentList.size()) {
            Fragment fragment = fragmentList.get(currentItem);
            if (fragment instanceof ShopsListFragment) {
                ((ShopsListFragment) fragment).reload(isAsc, searchKey, 1);
            }
        }
    }

    @Override
    protected String[] getItems() {
        // The order must match the fragment order, since the label at position i belongs to the
        // tab built with index i + 1. The labels are: overall ranking, best-selling, best-rated
        // and nearest.
        return new String[]{"综合排序", "销量优先", "好评优先", "距离最近"};
    }



    /**
     * From API 23 on, it asks for the permissions that are not yet granted. If none are missing,
     * or the device is older and grants permissions at install time, location starts straight
     * away.
     */
    private void loadPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //全部的权限
            List<String> list = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                list.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_SETTINGS) != PackageManager.PERMISSION_GRANTED) {
                list.add(Manifest.permission.WRITE_SETTINGS);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                list.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }

            if (!list.isEmpty()) {
                // The answer comes back through onRequestPermissionsResult under request code 3.
                requestPermissions(list.toArray(new String[list.size()]), PERMISSION_REQUEST_MY_REQUEST);
            } else {
                initLocation();
            }

        } else {
            initLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Android delivers empty results when the permission dialog is interrupted, and such a
        // result is ignored.
        if (grantResults == null || grantResults.length == 0) {
            return;
        }
        switch (requestCode) {
            case PERMISSION_REQUEST_MY_REQUEST:
                // Only fine location is checked again, so location starts even if the other
                // requested permissions were refused. If fine location is refused, a toast is
                // shown and the app's settings page opens.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
                        PackageManager.PERMISSION_GRANTED) {
                    initLocation();
                } else {
                    ToastUtils.showShort("没有开启定位权限，定位失败");
                    DialogUtil.openAppDetails(this, "定位");
                }
                break;
            default:
                break;
        }
    }

    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    private final static int PERMISSION_REQUEST_MY_REQUEST = 3;

    /**
     * Stops updates and releases the client so it stops calling back into a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    /**
     * Starts continuous high-accuracy location with address lookup and a 20000 ms interval, and
     * refuses mock locations. Each fix is reported to onLocationChanged.
     */
    private void initLocation() {
        LogUtils.e("initLocation");
        //初始化client
        mLocationClient = new AMapLocationClient(this);
        //设置定位监听
        mLocationClient.setLocationListener(this);
        //设置定位参数
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置需要返回地址信息
        mLocationOption.setNeedAddress(true);
        // 设置持续定位
        mLocationOption.setOnceLocation(false);
        //设置强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        //设置不允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(20000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (null != aMapLocation) {
            // Error code 0 means a valid fix. Fixes with any other code are dropped without a log,
            // and only a null fix logs a failure.
            if (aMapLocation.getErrorCode() == 0) {
                city = aMapLocation.getCity();
                LogUtils.e("定位信息：", aMapLocation.getLatitude(), aMapLocation.getLongitude(), aMapLocation.getCity());
                latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                // Stopping after the first good fix means the tabs get location-based reloads only
                // once per initLocation call.
                mLocationClient.stopLocation();
                // All tabs reload, not just the visible one, so each switches to the new city and
                // coordinates from page 1.
                for (int i = 0; i < fragmentList.size(); i++) {
                    Fragment fragment = fragmentList.get(i);
                    if (fragment instanceof ShopsListFragment) {
                        ((ShopsListFragment) fragment).reload(city, latLng, 1);
                    }
                }
            }
        } else {
            LogUtils.e("定位失败");
        }
    }
}
