/*
 * Shows a tabbed list of shops for one circle, with four ShopsListFragment pages matching the four
 * sort labels. Computing the title starts location: missing permissions are requested first, and
 * onRequestPermissionsResult then calls newLocation. Otherwise newLocation runs straight away. The
 * AMap client calls back into onLocationChanged. The first successful fix stops updates and
 * reloads every page with the city and coordinates. fragmentList is the shared state: it is filled
 * by getFragmentList and read by selectChange and onLocationChanged.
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
import com.weltedor.kingmall.base.BaseTabActivity;
import com.weltedor.kingmall.fragment.ShopsListFragment;
import com.weltedor.kingmall.utils.ConstansUtils;
import com.weltedor.kingmall.utils.DialogUtil;
import com.weltedor.kingmall.utils.intent.IntentData;

import java.util.ArrayList;
import java.util.List;

public class CricleShopsListActivity extends BaseTabActivity implements AMapLocationListener {

    /**
     * The default of -1 fails the range check in initTitle, so the generic title is shown; the
     * same value is passed to every page as its circle id.
     */
    @IntentData
    int id = -1;
    /**
     * Null until getFragmentList runs; selectChange and onLocationChanged do nothing to the pages
     * while it is null.
     */
    private List<Fragment> fragmentList;
    private LatLng latLng;

    @Override
    protected String initTitle() {
        // Starting the permission check here means location begins whenever the base class asks
        // for the title.
        loadPermission();
        // id is 1-based: id 1 maps to Cricle_Type[0], and id equal to the array length maps to the
        // last entry; 0, negatives and larger values fall through to the fallback title.
        if (id > 0 && id <= ConstansUtils.Cricle_Type.length) {
            return ConstansUtils.Cricle_Type[id - 1];
        }
        return "商圈列表";
    }

    @Override
    protected List<Fragment> getFragmentList() {
        fragmentList = new ArrayList<>();
        // Four pages, one per label from getItems; tab index i passes i + 1 as the first argument,
        // so tabs 0 to 3 pass 1 to 4.
        for (int i = 0; i < 4; i++) {
            fragmentList.add(ShopsListFragment.newInstance(i + 1, id, ShopsListFragment.TYPE_CRICLE_SHOP, "busicircle/getCircleShops"));
        }
        return fragmentList;
    }

    @Override
    protected void selectChange(boolean checked) {
        if (fragmentList != null) {
            // Only the visible page reloads, from page 1, with the new checked state; the bounds
            // check skips a pager position outside the list.
            int p = viewPager.getCurrentItem();
            if (p >= 0 && p < fragmentList.size()) {
                ((ShopsListFragment) fragmentList.get(p)).reload(checked, 1);
            }
        }
    }

    @Override
    protected String[] getItems() {
        return new String[]{"综合排序", "销量优先", "好评优先", "距离最近"};
    }

    /**
     * Gathers whichever of fine location, write settings and coarse location are not yet granted
     * and requests them in one call. If none are missing, or below API 23 where there are no
     * runtime grants, location starts at once.
     */
    private void loadPermission() {
        // 获取定位权限，Android6.0之后需要动态获取
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> strings = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                strings.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            // 修改系统设置权限
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_SETTINGS) != PackageManager.PERMISSION_GRANTED) {
                strings.add(Manifest.permission.WRITE_SETTINGS);
            }
            // 粗定位
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                strings.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if (!strings.isEmpty()) {
                String[] permissions = new String[strings.size()];
                for (int i = 0; i < strings.size(); i++)
                    permissions[i] = strings.get(i);
                requestPermissions(permissions, PERMISSION_REQUEST_MY_REQUEST);
            } else {
                newLocation();
            }
        } else {
            newLocation();
        }
    }

    /**
     * Assigned only in newLocation; onDestroy checks for null because location may never have
     * started.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    /**
     * Sets up continuous high-accuracy updates every 20000 ms (20 s) with address lookup enabled,
     * which is what makes getCity available in onLocationChanged. This activity is the listener.
     */
    private void newLocation() {
        // 位置
        mLocationClient = new AMapLocationClient(this);
        mLocationClient.setLocationListener(this);
        // 声明AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        // 设置是否只定位一次
        mLocationOption.setOnceLocation(false);
        // 设置是否强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        // 设置是否允许模拟位置
        mLocationOption.setMockEnable(false);
        // 设置定位间隔,单位毫秒
        mLocationOption.setInterval(20000);
        // 给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mLocationClient.startLocation();
    }

    private String city;

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 means success; any other code is dropped without logging, and since the
            // client was not stopped, updates keep arriving at the interval.
            if (aMapLocation.getErrorCode() == 0) {
//                可在其中解析amapLocation获取相应内容。
                LogUtils.e("定位信息：", aMapLocation.getLatitude(), aMapLocation.getLongitude(), aMapLocation.getCity());
                city = aMapLocation.getCity();
                latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                // Stopping after the first good fix turns the continuous request into a single
                // usable location. Every ShopsListFragment page then reloads from page 1 with the
                // city and coordinates.
                mLocationClient.stopLocation();
                if (fragmentList != null)
                    for (int i = 0; i < fragmentList.size(); i++) {
                        if (fragmentList.get(i) instanceof ShopsListFragment) {
                            ((ShopsListFragment) fragmentList.get(i)).reload(city, latLng, 1);
                        }
                    }
            }
        } else {
            LogUtils.e("定位失败");
        }
    }

    /**
     * Links the requestPermissions call in loadPermission to the check in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_MY_REQUEST = 3;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array ends handling without starting location or showing the prompt.
        if (grantResults == null || grantResults.length == 0) return;
        if (requestCode == PERMISSION_REQUEST_MY_REQUEST) {
            // Only fine location decides the outcome, so a denied write-settings or
            // coarse-location permission does not block location. On denial a toast is shown and
            // DialogUtil.openAppDetails is called with the label 定位.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                newLocation();
            } else {
                ToastUtils.showShort("没有开启定位权限，定位失败");
                DialogUtil.openAppDetails(this, "定位");
            }
        }
    }
}
