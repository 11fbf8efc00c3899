/*
 * Shows a tabbed list of shops with four sort orders and feeds the tabs the device's location. The
 * base tab activity asks this class for the title, the fragments and the tab labels, and asking
 * for the title also starts the location permission check. Once permission is in place a location
 * client runs. The first successful fix is pushed to every tab as a reload from page 1, and then
 * updates stop. Changing the sort direction reloads only the visible tab.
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
import com.weltedor.kingmall.utils.DialogUtil;
import com.weltedor.kingmall.utils.intent.IntentData;

import java.util.ArrayList;
import java.util.List;

public class CricleCatListActivity extends BaseTabActivity implements AMapLocationListener {

    /**
     * Start values are id -1, a fixed title and an empty url; id and url go to every tab, and the
     * title is what initTitle returns.
     */
    @IntentData
    int id = -1;
    @IntentData
    String title = "商圈列表";
    @IntentData
    String url = "";

    /**
     * Kept after getFragmentList so selectChange and onLocationChanged reach the same fragment
     * instances the tabs show; null until then.
     */
    private List<Fragment> fragmentList;
    private LatLng latLng;
    private String city;
    private static final int PERMISSION_REQUEST_MY_REQUEST = 3;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    @Override
    protected String initTitle() {
        // The permission check, and possibly the start of location, happens here as a side effect
        // of the base class asking for the title.
        loadPermission();
        return title;
    }

    @Override
    protected List<Fragment> getFragmentList() {
        fragmentList = new ArrayList<>();
        // One tab per label in getItems, four in all, each a new ShopsListFragment sharing this
        // screen's id and url.
        for (int i = 0; i < 4; i++) {
            // Sort type runs 1 to 4 in the same order as getItems(); TYPE_CRICLE_CAT is passed through
            // unchanged to every tab.
            fragmentList.add(ShopsListFragment.newInstance((i + 1), id, ShopsListFragment.TYPE_CRICLE_CAT, url));
        }
        return fragmentList;
    }

    @Override
    protected void selectChange(boolean isAsc) {
        if (fragmentList != null) {
            int currentItem = viewPager.getCurrentItem();
            // Guards against a pager position outside the list; only the tab on screen is
            // reloaded, starting again at page 1 with the new direction.
            if (currentItem >= 0 && currentItem < fragmentList.size()) {
                ((ShopsListFragment) fragmentList.get(currentItem)).reload(isAsc, 1);
            }
        }
    }

    @Override
    protected String[] getItems() {
        return new String[]{"综合排序", "销量优先", "好评优先", "距离最近"};
    }

    /**
     * 申请定位权限
     */
    private void loadPermission() {
        //判断Android版本是否不低于23
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Collects only those of the three permissions not yet granted; if any remain they are
            // requested together, and location then starts from onRequestPermissionsResult instead
            // of here.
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
            // Below API 23 permissions are granted at install time, so location can start at once.
            initLocation();
        }
    }

    /**
     * 优化退出高德地图SDK的时资源占用
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when location never started, for example while the permission request is unanswered
        // or after it was denied.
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
        // A null result is only logged; a result with a nonzero error code is ignored, and updates
        // keep running at the 20000 ms interval.
        if (amapLocation != null) {
            // 定位成功回调信息，设置相关消息
            if (amapLocation.getErrorCode() == 0) {
                LogUtils.e("定位信息：", amapLocation.getLatitude(), amapLocation.getLongitude(), amapLocation.getCity());
                city = amapLocation.getCity();
                latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                //得到定位信息后将定位信息设置为停止服务
                mLocationClient.stopLocation();

                // Every tab gets the city and coordinates with page 1, so all four restart their
                // lists from the top; if the tabs are not built yet, the fix is kept only in the
                // fields.
                if (fragmentList != null) {
                    for (int i = 0; i < fragmentList.size(); i++) {
                        if (fragmentList.get(i) instanceof ShopsListFragment) {
                            ((ShopsListFragment) fragmentList.get(i)).reload(city, latLng, 1);
                        }
                    }
                }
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
        // An empty result, which Android delivers when the request is interrupted, ends here with
        // no toast and no location.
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
                        ToastUtils.showShort("没有开启定位权限，定位失败");
                        DialogUtil.openAppDetails(this, "定位");
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
