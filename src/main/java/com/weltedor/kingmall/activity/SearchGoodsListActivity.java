/*
 * Hosts a tabbed goods search where each of four tabs holds its own GoodsListFragment, and passes
 * search, filter and list-layout actions from the base search screen to whichever tab is showing.
 * Building the tabs also starts a location permission check. Once permissions are in place, an
 * AMap client starts, and its first successful fix pushes the city and coordinates into every tab.
 * The forwarding methods and the location callback share searchKey and fragmentList.
 */
package com.weltedor.kingmall.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.weltedor.kingmall.base.BaseSearchTabActivity;
import com.weltedor.kingmall.fragment.GoodsListFragment;
import com.weltedor.kingmall.utils.DialogUtil;
import com.weltedor.kingmall.utils.intent.IntentData;

import java.util.ArrayList;
import java.util.List;

public class SearchGoodsListActivity extends BaseSearchTabActivity implements AMapLocationListener {
    /**
     * Latest search text. It starts empty, so tabs created before any refresh get an empty key,
     * and selectChange reuses whatever refresh stored last.
     */
    private String searchKey = "";
    /**
     * Null until getFragmentList runs. Each forwarding method and the location callback check for
     * null, so calls that arrive earlier do nothing.
     */
    private List<Fragment> fragmentList;
    /**
     * Defaults to -1 and is handed unchanged to every fragment.
     */
    @IntentData
    private int id = -1;

    /**
     * Set only by a successful fix, and null until then, like city.
     */
    private LatLng latLng;
    private String city;

    @Override
    protected List<Fragment> getFragmentList() {
        // Shows the list-layout toggle, whose clicks ivListTypeClick forwards to the current tab.
        ivListType.setVisibility(View.VISIBLE);
        // Location lookup starts here, before fragmentList is assigned, which is why
        // onLocationChanged checks the list for null.
        loadPermission();
        fragmentList = new ArrayList<>();
        // Four tabs, matching the four labels from getItems; the first argument runs from 1 to 4,
        // one value per tab position.
        for (int i = 0; i < 4; i++) {
            fragmentList.add(GoodsListFragment.newInstance(i + 1, searchKey, id, GoodsListFragment.TYPE_CRICLE_SEARCH, "searchGoods"));
        }
        return fragmentList;
    }

    @Override
    protected void refresh(String key) {
        // The key is stored first so a later selectChange sends the same text. Only the visible
        // tab is then reloaded from page 1; other tabs keep their old results.
        searchKey = key;
        int currentItem;
        if (fragmentList != null) {
            currentItem = viewPager.getCurrentItem();
            // The bounds check skips an empty list or a pager index outside it; for example,
            // currentItem 4 with four tabs does nothing.
            if (currentItem >= 0 && currentItem < fragmentList.size()) {
                if (fragmentList.get(currentItem) instanceof GoodsListFragment)
                    ((GoodsListFragment) fragmentList.get(currentItem)).reload(key, 1);
            }
        }
    }

    @Override
    protected void selectChange(boolean isSelected) {
        int currentItem;
        if (fragmentList != null) {
            currentItem = viewPager.getCurrentItem();
            if (currentItem >= 0 && currentItem < fragmentList.size()) {
                if (fragmentList.get(currentItem) instanceof GoodsListFragment)
                    ((GoodsListFragment) fragmentList.get(currentItem)).reload(isSelected, searchKey, 1);
            }
        }
    }

    @Override
    protected String[] getItems() {
        // Tab labels in pager order; their count must stay equal to the four fragments built in
        // getFragmentList.
        return new String[]{"综合排序", "销量优先", "好评优先", "距离最近"};
    }

    @Override
    protected void ivListTypeClick() {
        int currentItem;
        if (fragmentList != null) {
            currentItem = viewPager.getCurrentItem();
            if (currentItem >= 0 && currentItem < fragmentList.size()) {
                if (fragmentList.get(currentItem) instanceof GoodsListFragment)
                    ((GoodsListFragment) fragmentList.get(currentItem)).ivListTypeClick();
            }
        }
    }

    /**
     * 检测定位权限
     */
    private static final int PERMISSION_REQUEST_MY_REQUEST = 3;

    /**
     * Collects each of the three permissions not yet granted and requests them in one call. If
     * none are missing, or the device is below Android 6.0 where runtime checks do not apply,
     * location starts at once. The answer arrives in onRequestPermissionsResult under
     * PERMISSION_REQUEST_MY_REQUEST.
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
     * Created by initLocation and null until then, which onDestroy checks before cleaning up.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops updates and releases the client so no callbacks reach the activity after
        // destruction; skipped when location never started.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    /**
     * Requests high-accuracy fixes with address data (getCity depends on it) every 20000 ms with
     * mock locations off. Continuous mode keeps retrying after failed fixes until
     * onLocationChanged stops the client on the first success.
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

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 is the success case. Any other code is ignored, so the client keeps
            // polling at the 20 s interval.
            if (aMapLocation.getErrorCode() == 0) {
                LogUtils.e("定位信息：",aMapLocation.getLatitude(),aMapLocation.getLongitude(),aMapLocation.getCity());
                city = aMapLocation.getCity();
                latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                // Stopping after the first good fix gives the tabs one city and position per
                // activity, not updates as the user moves.
                mLocationClient.stopLocation();
                if (fragmentList != null) {
                    // Every tab, not just the visible one, is reloaded from page 1 with the new
                    // city and coordinates.
                    for (int i = 0; i < fragmentList.size(); i++) {
                        if (fragmentList.get(i) instanceof GoodsListFragment)
                            ((GoodsListFragment) fragmentList.get(i)).reload(city,latLng, 1);
                    }
                }
            }
        } else {
            LogUtils.e("定位失败");
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result, as when the request is cancelled, skips both starting location and the
        // prompt.
        if (grantResults != null && grantResults.length != 0) {
            switch (requestCode) {
                case PERMISSION_REQUEST_MY_REQUEST: {
                    // Only fine location decides the outcome; the other two requested permissions
                    // are not checked here.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        initLocation();
                    } else {
                        // Without location, shows a short notice and then calls
                        // DialogUtil.openAppDetails with the label for location.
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
