/*
 * Lets the user pick a place and returns it to the caller. initData asks AMap for a single
 * location with address lookup. The first good fix is kept in location and added as the last row,
 * named by the device's street. Tapping search adds the typed text as a new first row, which
 * place() gives the device's region and coordinates. Tapping any row sends that row's point, title
 * and region back with RESULT_PLACE and closes the screen.
 */
package com.weltedor.kingmall.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.adapter.PoiSearchAdapter;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.bean.LocationAddressInfo;
import com.weltedor.kingmall.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the place of a shop: where the device is, or an address typed there. The choice goes back
 * with result code 10 and the extras "latlng", "address", "province", "city" and "district".
 */
public class AttendanceViewMap extends BaseActivity implements AMapLocationListener {

    /**
     * The caller must check for this result code; the chosen row's extras come back only with it.
     */
    public static final int RESULT_PLACE = 10;

    /**
     * Rows of the list. Item clicks read positions straight from this list, so each change to it
     * is followed by notifyDataSetChanged to keep the rows in step.
     */
    private final List<LocationAddressInfo> places = new ArrayList<>();
    private PoiSearchAdapter adapter;
    private AMapLocationClient locationClient;
    /**
     * Last good fix, null until onLocationChanged succeeds; place() reads it for the region and
     * coordinates.
     */
    private AMapLocation location;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_attendance_view_map;
    }

    @Override
    public void initView() {
        setStatusBar();
        CommonUtil.initTitle(this, "选择位置", findViewById(R.id.ll));
        RecyclerView rv = findViewById(R.id.rv_address);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PoiSearchAdapter();
        adapter.setNewData(places);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                LocationAddressInfo place = places.get(position);
                setResult(RESULT_PLACE, new Intent()
                        .putExtra("latlng", new LatLng(place.getLatitude(), place.getLongitude()))
                        .putExtra("address", place.getTitle())
                        .putExtra("province", place.getProvince())
                        .putExtra("city", place.getCity())
                        .putExtra("district", place.getDistrict()));
                finish();
            }
        });
        rv.setAdapter(adapter);
        final EditText etSearch = findViewById(R.id.et_search);
        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    showShortToast("请输入地址");
                    return;
                }
                // Typed places go to index 0 so the newest search is on top; each tap adds a row,
                // even for a keyword already in the list.
                places.add(0, place(keyword));
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        locationClient = new AMapLocationClient(this);
        locationClient.setLocationListener(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setNeedAddress(true);
        // With a single fix per start, onLocationChanged adds at most one device row.
        option.setOnceLocation(true);
        locationClient.setLocationOption(option);
        locationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 marks a good fix; a null or failed callback leaves the list unchanged.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            // Stored before place() runs, so the new row gets this fix's region and coordinates.
            location = aMapLocation;
            places.add(place(aMapLocation.getStreet()));
            adapter.notifyDataSetChanged();
        }
    }

    /** A place at this address, in the region and at the point where the device is, if known. */
    private LocationAddressInfo place(String address) {
        // With no fix the place gets the point 0,0 and empty region strings. With a fix, the
        // second argument joins province, city, district and address, e.g. province "P", city "C",
        // district "D" and typed "Gate 2" give "PCDGate 2".
        return location == null ? new LocationAddressInfo(address, address, 0, 0, "", "", "")
                : new LocationAddressInfo(address, location.getProvince() + location.getCity() + location.getDistrict() + address,
                location.getLatitude(), location.getLongitude(), location.getProvince(), location.getCity(), location.getDistrict());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        locationClient.stopLocation();
    }
}
