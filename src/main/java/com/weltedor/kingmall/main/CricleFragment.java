/*
 * Builds a local business-circle home screen with a date header, a grid of category shortcuts,
 * three advert images and three lists of shop groups, all fetched over HTTP. The data is reloaded
 * by pull-to-refresh, by a location fix or by a manual city pick. The city string lives both in
 * the city field and in SharedPreferencesHelper: the location callback and the picker each save
 * it, and initShopList reads the saved value first before sending it along with the optional
 * longitude and latitude. loadData fires five requests, and each response handler replaces only
 * its own section, so one failed request leaves the others untouched. Clicking the type-6 advert
 * runs a login and account-status check that routes to merchant-application or VIP screens.
 */
package com.weltedor.kingmall.main;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonSyntaxException;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.activity.CricleCatListActivity;
import com.weltedor.kingmall.activity.CricleMoreActivity;
import com.weltedor.kingmall.activity.CricleShopsListActivity;
import com.weltedor.kingmall.activity.GoodsDetailActivity;
import com.weltedor.kingmall.activity.ShopDetailActivity;
import com.weltedor.kingmall.activity.personal.ShangJiaRuZhuActivity;
import com.weltedor.kingmall.activity.personal.ShangJiaRuZhuSuccessActivity;
import com.weltedor.kingmall.activity.personal.VipBuyActivity;
import com.weltedor.kingmall.activity.personal.VipUpgradeActivity;
import com.weltedor.kingmall.adapter.ClassFenLeiAdapter;
import com.weltedor.kingmall.adapter.CricleIndexShopAdapter;
import com.weltedor.kingmall.base.BaseFragment;
import com.weltedor.kingmall.bean.AdvertsBean;
import com.weltedor.kingmall.bean.CircleIndexShopBean;
import com.weltedor.kingmall.bean.GetShopStatusBean;
import com.weltedor.kingmall.bean.IndexCatsList;
import com.weltedor.kingmall.bean.UserInfosBean;
import com.weltedor.kingmall.listener.onNormalRequestListener;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.DialogUtil;
import com.weltedor.kingmall.utils.GlideRoundTransform;
import com.weltedor.kingmall.utils.GlideUtils;
import com.weltedor.kingmall.utils.GsonUtils;
import com.weltedor.kingmall.utils.OkGoUtils;
import com.weltedor.kingmall.utils.RecycleViewDivider;
import com.weltedor.kingmall.utils.SharedPreferencesHelper;
import com.weltedor.kingmall.utils.intent.IntentUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.WRITE_SETTINGS;

/**
 * The lint suppression covers the switch on R.id values in onViewClicked. The fragment registers
 * itself as the AMap location listener in initLocation.
 */
@SuppressLint("NonConstantResourceId")
public class CricleFragment extends BaseFragment implements AMapLocationListener {


    /**
     * ButterKnife binds these views from fragment_cricle. rvcricle holds the category grid, and
     * rvList to rvList3 hold the three shop-group lists.
     */
    @BindView(R.id.rv_cricle)
    RecyclerView rvcricle;
    @BindView(R.id.iv_guanggao1)
    ImageView ivGuanggao1;
    @BindView(R.id.iv_guanggao2)
    ImageView ivGuanggao2;
    @BindView(R.id.iv_guanggao3)
    ImageView ivGuanggao3;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rv_list2)
    RecyclerView rvList2;
    @BindView(R.id.rv_list3)
    RecyclerView rvList3;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.shop_cart_refresh)
    SwipeRefreshLayout shopCartRefresh;
    @BindView(R.id.tv_date)
    TextView tvDate;


    /**
     * catsList backs the grid adapter and is also indexed by the grid click listener, so grid
     * positions map one-to-one to its entries, with the appended 'more' entry last.
     */
    private ClassFenLeiAdapter homeCricleAdapter;
    private ArrayList<IndexCatsList.CatsBean> catsList;

    /**
     * The three adapters share one click listener and receive consecutive slices of the same
     * server response in initShopList.
     */
    private CricleIndexShopAdapter indexShopAdapter;
    private CricleIndexShopAdapter indexShopAdapter2;
    private CricleIndexShopAdapter indexShopAdapter3;
    /**
     * city starts empty, so the shop request sends an empty city until a location fix, a picker
     * choice or a saved value fills it; it is trimmed before sending.
     */
    private String city = "";
    private String locationCity;

    /**
     * The client is created in initLocation only once permissions allow and stays null otherwise,
     * which onDestroy checks.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Set on each successful fix; while it is null, initShopList omits the lonlat parameter.
     */
    private com.amap.api.maps.model.LatLng latLng;

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_cricle;
    }

    /**
     * The picker is constructed with the fragment, initialised in initView with the hosting
     * activity, and shown from wheel.
     */
    CityPickerView mCityPickerView = new CityPickerView();

    @Override
    public void initView(View view) {
        //获取当前日期
        Date date = new Date();
        // Formats today's date with a four-digit year and two-digit month and day, separated by
        // dots.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        String now = sdf.format(date);
        tvDate.setText("" + now);
        // Clearing the saved city before anything loads makes initShopList fall back to the city
        // field rather than a value saved in an earlier session.
        SharedPreferencesHelper.saveCity("");
        // This either requests runtime permissions or starts location directly; a successful
        // location fix later triggers its own loadData.
        loadPermission();
        mCityPickerView.init(getActivity());
    }

    @Override
    public void initData() {
        // The adapters must exist before loadData runs, because the response handlers call
        // setNewData on them.
        initRv();
        shopCartRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is cleared on a fixed 2000 ms timer, independent of when the
                // requests started by loadData finish.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //结束刷新
                        shopCartRefresh.setRefreshing(false);
                    }
                }, 2000);
                loadData();
            }
        });
        loadData();
    }

    private void initRv() {
        // Five columns, so the categories plus the trailing 'more' item fill rows of five.
        rvcricle.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        rvcricle.addItemDecoration(new RecycleViewDivider(getActivity(), GridLayoutManager.HORIZONTAL, 10, getResources().getColor(R.color.colorBg)));
        homeCricleAdapter = new ClassFenLeiAdapter();
        rvcricle.setAdapter(homeCricleAdapter);

        homeCricleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The last position is always the '更多' entry appended in initFenLei, so it opens
                // the full category screen. Any other position passes that category's id, name and
                // the endpoint path to the list activity.
                if (position == catsList.size() - 1) {
                    CommonUtil.startIntent(getActivity(), CricleMoreActivity.class);
                } else {
                    IntentUtils.getInstance()
                            .with(getActivity(), CricleCatListActivity.class)
                            .putInt("id", catsList.get(position).getId())
                            .putString("title", catsList.get(position).getCatName())
                            .putString("url", "busicircle/getCatShops")
                            .start();
                }
            }
        });

        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        indexShopAdapter = new CricleIndexShopAdapter();
        rvList.setAdapter(indexShopAdapter);

        rvList2.setLayoutManager(new LinearLayoutManager(getContext()));
        indexShopAdapter2 = new CricleIndexShopAdapter();
        rvList2.setAdapter(indexShopAdapter2);

        rvList3.setLayoutManager(new LinearLayoutManager(getContext()));
        indexShopAdapter3 = new CricleIndexShopAdapter();
        rvList3.setAdapter(indexShopAdapter3);

        // One listener serves all three lists. The group's more action opens the shop list for
        // that group's circle type, and tapping a shop opens its detail page by shop id.
        CricleIndexShopAdapter.CircleIndexShopClickListener circleIndexShopClickListener = new CricleIndexShopAdapter.CircleIndexShopClickListener() {
            @Override
            public void moreClick(View view, int position, CircleIndexShopBean.DataBean data) {
                CommonUtil.startIntent(getActivity(), CricleShopsListActivity.class, data.getCircleType());
            }

            @Override
            public void itemChildClick(View view, int parentPosition, int position, CircleIndexShopBean.DataBean data, CircleIndexShopBean.DataBean.ShopsBean shops) {
                CommonUtil.startIntent(getActivity(), ShopDetailActivity.class, shops.getShopId());
            }
        };

        indexShopAdapter.setItemClickListener(circleIndexShopClickListener);
        indexShopAdapter2.setItemClickListener(circleIndexShopClickListener);
        indexShopAdapter3.setItemClickListener(circleIndexShopClickListener);

    }

    /**
     * Fires five independent requests: banner types 4, 5 and 6 for the three advert images, then
     * categories, then shops. It is called from initData, pull-to-refresh, a location fix and a
     * city selection.
     */
    private void loadData() {
        loadBannerData(4);
        loadBannerData(5);
        loadBannerData(6);
        initFenLei();
        initShopList();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Only the location icon acts here; advertImage later sets its own click listener on the first
     * advert view.
     */
    @OnClick({R.id.iv_guanggao1, R.id.iv_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_guanggao1:
                break;
            case R.id.iv_location:
                // Resets the wheel to province-city-district before the picker is shown.
                mWheelType = CityConfig.WheelType.PRO_CITY_DIS;
                wheel();
                break;

            default:
                break;
        }
    }

    /**
     * 加载首页广告位
     */
    private void loadBannerData(int type) {
        // type is sent as a string. Only the first ad in the response is shown, and an empty or
        // missing list leaves the image unchanged.
        HttpParams params = new HttpParams();
        params.put("type", type + "");
        OkGoUtils.normalRequest("adverts", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String data, int msgCode) {
                AdvertsBean advertsBean = GsonUtils.getGson().fromJson(data, AdvertsBean.class);
                // Only code 0 is used; any other code, like onError, leaves the image view
                // untouched.
                if (advertsBean.getCode() == 0) {
                    if (advertsBean.getAds() != null && advertsBean.getAds().size() > 0) {
                        // type is captured from the enclosing call, so each response fills the
                        // view its request was made for, even when the three replies arrive out of
                        // order.
                        switch (type) {
                            case 4:
                                advertImage(type, ivGuanggao1, advertsBean.getAds().get(0));
                                break;
                            case 5:
                                advertImage(type, ivGuanggao2, advertsBean.getAds().get(0));
                                break;
                            case 6:
                                advertImage(type, ivGuanggao3, advertsBean.getAds().get(0));
                                break;
                            default:
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }

    /**
     * Loads the ad image with 8 dp rounded corners and a default placeholder and error image, then
     * attaches a click handler whose behaviour depends on the banner type.
     */
    private void advertImage(final int type, ImageView imageView, final AdvertsBean.AdsBean adsBean) {
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(SizeUtils.dp2px(8)))
                .placeholder(R.mipmap.img_default_wz)
                .error(R.mipmap.img_default_wz)
                .transform(new GlideRoundTransform(getActivity(), SizeUtils.dp2px(8)));
        GlideUtils.getInstance().loadImage(getActivity(), adsBean.getAdImg(), imageView, requestOptions);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 6 runs only for logged-in users and first fetches the user profile. Other
                // types open the linked goods only when goodsId is positive.
                if (type == 6) {
                    if (CommonUtil.checkLogin()) {
                        OkGoUtils.normalRequest("user/getUserInfo", null, new onNormalRequestListener() {
                            @Override
                            public void onSuccess(String data, int msgCode) {
                                if (msgCode == 0) {
                                    try {
                                        UserInfosBean userInfosBean = GsonUtils.getGson().fromJson(data, UserInfosBean.class);
                                        UserInfosBean.UserInfoBean userInfo = userInfosBean.getUserInfo();
                                        if (userInfo != null) {
                                            // Shop status 1 goes straight to the success screen
                                            // without the second request; every other status goes
                                            // through getShopStatus.
                                            if (userInfo.getShopStatus() == 1) {
                                                CommonUtil.startIntent(getActivity(), ShangJiaRuZhuSuccessActivity.class);
                                            } else {
                                                //用户的vip状态
                                                getShopStatus(userInfo);
                                            }
                                        }
                                    } catch (JsonSyntaxException e) {
                                        // Malformed JSON is only logged, so the click then does
                                        // nothing visible.
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {

                            }
                        });
                    }
                } else {
                    if (adsBean.getGoodsId() > 0) {
                        IntentUtils.getInstance().with(getActivity(), GoodsDetailActivity.class)
                                .putInt("id", adsBean.getGoodsId()).start();
                    }
                }


            }
        });
    }

    //获取用户是否开通会员 以及申请商户的状态
    private void getShopStatus(UserInfosBean.UserInfoBean userInfoBean) {
        // Routing depends on the response code, the returned shop status, and the userType and way
        // fields of the profile passed in from the user-info request.
        OkGoUtils.normalRequestGet("https://shop.mall.example/api/member/shopStatus", new onNormalRequestListener() {
            @Override
            public void onSuccess(String data, int msgCode) {
                if (msgCode == 0) {
                    GetShopStatusBean result = GsonUtils.getGson().fromJson(data, GetShopStatusBean.class);
                    if (result.getCode() == 0) {
                        // For code 0, status 1 opens the success screen. Status 4 sends userType 2
                        // users to VipUpgradeActivity (with type 3 when way is 1) and all others
                        // to ShangJiaRuZhuActivity. Any other status also opens
                        // ShangJiaRuZhuActivity.
                        if (result.getData().getShopStatus() == 1) {
                            openActivity(ShangJiaRuZhuSuccessActivity.class);
                        } else if (result.getData().getShopStatus() == 4) {
                            if (userInfoBean.getUserType() == 2) {
                                if (userInfoBean.getWay() == 1) {
                                    //去续费会员
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("type", 3);
                                    openActivity(VipUpgradeActivity.class, bundle);
                                } else {
                                    openActivity(VipUpgradeActivity.class);
                                }
                            } else {
                                openActivity(ShangJiaRuZhuActivity.class);
                            }
                        } else {
                            openActivity(ShangJiaRuZhuActivity.class);
                        }
                    } else if (result.getCode() == 101) {
                        if (userInfoBean.getWay() == 0) {
                            //如果还不是会员，才去购买
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 3);
                            openActivity(VipBuyActivity.class, bundle);
                        } else if (userInfoBean.getWay() == 1) {
                            //去续费会员
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 3);
                            openActivity(VipUpgradeActivity.class, bundle);
                        } else {
                            openActivity(VipUpgradeActivity.class);
                        }
                    } else if (result.getCode() == 102) {
                        if (userInfoBean.getWay() == 0) {
                            //如果还不是会员，才去购买
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 3);
                            openActivity(VipBuyActivity.class, bundle);
                        } else if (userInfoBean.getWay() == 1) {
                            //去续费会员
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 3);
                            openActivity(VipUpgradeActivity.class, bundle);
                        } else {
                            openActivity(VipUpgradeActivity.class);
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }

    /**
     * Requests up to 100 shop groups with fixed ordering parameters, adding location and city when
     * they are known.
     */
    private void initShopList() {
        HttpParams params = new HttpParams();
        params.put("limit", "100");
        params.put("orderby", "1");
        params.put("asc", "2");
        if (latLng != null) {
            // LatLng stores latitude first, but the parameter is longitude then latitude: a fix at
            // latitude 30.5, longitude 114.3 sends "114.3,30.5".
            params.put("lonlat", latLng.longitude + "," + latLng.latitude);
        }
        //设置默认定位城市
        LogUtils.e("SharedPreferencesHelper.getCity:" + SharedPreferencesHelper.getCity());
        // A non-empty saved city overrides the field. Both places that set the field also save it,
        // so after the first fix or pick the two hold the same value.
        if (!TextUtils.isEmpty(SharedPreferencesHelper.getCity())) {
            city = SharedPreferencesHelper.getCity();
        }
        params.put("city", city.trim());
        OkGoUtils.normalRequest("busicircle/getCircleIndexShops", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String data, int msgCode) {
                CircleIndexShopBean indexShopBean = GsonUtils.getGson().fromJson(data, CircleIndexShopBean.class);
                if (indexShopBean.getCode() == 0) {
                    List<CircleIndexShopBean.DataBean> list1 = new ArrayList<>();
                    List<CircleIndexShopBean.DataBean> list2 = new ArrayList<>();
                    List<CircleIndexShopBean.DataBean> list3 = new ArrayList<>();
                    if (indexShopBean.getData() != null && indexShopBean.getData().size() > 0) {
                        // Slices by index: 0–3 go to the first list, 4–8 to the second and the
                        // rest to the third, so 12 groups split into 4, 5 and 3.
                        for (int i = 0; i < indexShopBean.getData().size(); i++) {
                            if (i <= 3) {
                                list1.add(indexShopBean.getData().get(i));
                            } else if (i <= 8) {
                                list2.add(indexShopBean.getData().get(i));
                            } else {
                                list3.add(indexShopBean.getData().get(i));
                            }
                        }
                    }

                    // All three lists are replaced even when they are empty, which clears groups
                    // left over from a previous city.
                    indexShopAdapter.setNewData(list1);
                    indexShopAdapter2.setNewData(list2);
                    indexShopAdapter3.setNewData(list3);
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }

    /**
     * Rebuilds catsList in place on each success, so the adapter and the click listener keep
     * working on the same list object.
     */
    private void initFenLei() {
        OkGoUtils.normalRequest("busicircle/getBusicircleCats", null, new onNormalRequestListener() {
            @Override
            public void onSuccess(String data, int msgCode) {
                IndexCatsList catsResultBean = GsonUtils.getGson().fromJson(data, IndexCatsList.class);
                if (catsResultBean.getCode() == 0) {
                    if (catsList == null) {
                        catsList = new ArrayList<>();
                    }
                    catsList.clear();
                    if (catsResultBean.getCats() != null) {
                        // A null category array still yields a grid that holds only the trailing
                        // '更多' entry.
                        catsList.addAll(CommonUtil.getList(catsResultBean.getCats(), 9));
                    }
                    // Appended last, which the grid click listener relies on to detect the 'more'
                    // item by position.
                    catsList.add(new IndexCatsList.CatsBean("更多"));
                    homeCricleAdapter.setNewData(catsList);
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });

    }

    /**
     * Request code that matches this fragment's permission request in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_MY_REQUEST = 3;

    /**
     * On API 23 and above, requests only the permissions not yet granted and starts location at
     * once if none are missing. Below 23, permissions are granted at install, so location starts
     * directly.
     */
    private void loadPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionList = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(getActivity(), ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(ACCESS_FINE_LOCATION);
            }
            if (ContextCompat.checkSelfPermission(getActivity(), WRITE_SETTINGS) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(WRITE_SETTINGS);
            }
            if (ContextCompat.checkSelfPermission(getActivity(), ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(ACCESS_COARSE_LOCATION);
            }
            if (!permissionList.isEmpty()) {
                String[] permissions = permissionList.toArray(new String[permissionList.size()]);
                requestPermissions(permissions, PERMISSION_REQUEST_MY_REQUEST);
            } else {
                initLocation();
            }
        } else {
            initLocation();
        }
    }

    /**
     * Stops and releases the location client if it was ever created, so it does not keep
     * delivering updates after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    /**
     * Configures high-accuracy, continuous location with address lookup and mock locations
     * disabled, polling every 20000 ms; onLocationChanged stops it after the first successful fix.
     */
    private void initLocation() {
        mLocationClient = new AMapLocationClient(getActivity());
        //设置定位监听
        mLocationClient.setLocationListener(this);
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        //连续定位
        mLocationOption.setOnceLocation(false);
        //设置是否强制刷新WIFI，默认为true，强制刷新
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒,默认为2000ms
        mLocationOption.setInterval(20000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result means the request was interrupted, so neither location nor the settings
        // prompt starts.
        if (grantResults == null || grantResults.length == 0) {
            return;
        }
        if (requestCode == PERMISSION_REQUEST_MY_REQUEST) {
            // Only fine location decides the outcome; the coarse location and settings results do
            // not affect whether location starts. On denial a toast is shown and the app-details
            // dialog is opened.
            if (ContextCompat.checkSelfPermission(getActivity(), ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                initLocation();
            } else {
                ToastUtils.showShort("没有开启定位权限，定位失败");
                DialogUtil.openAppDetails(getActivity(), "定位");
            }
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A non-zero error code is ignored and the client keeps polling at its interval; only a
        // null location shows the failure text.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                // Stored for the lonlat parameter in initShopList.
                latLng = new com.amap.api.maps.model.LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                if (!TextUtils.isEmpty(aMapLocation.getCity())) {
                    // The displayed and saved string joins city, district and street with spaces.
                    // Province and district are also kept to seed the picker in wheel.
                    city = aMapLocation.getCity() + " " + aMapLocation.getDistrict() + " " + aMapLocation.getStreet();
                    locationCity = city;
                    defaultDistrict = aMapLocation.getDistrict();
                    LogUtils.e("定位：" + city);
                    province = aMapLocation.getProvince();
                    tvCity.setText(city);
                    SharedPreferencesHelper.saveCity(city);
                }
                // Stops after the first successful fix, even one with an empty city, then reloads
                // everything so the shop list uses the new position.
                mLocationClient.stopLocation();
                loadData();
            }
        } else {
            LogUtils.e("定位失败");
            tvCity.setText("定位失败");
        }
    }


    /**
     * Initial province and district for the picker, taken from the last location fix; both are
     * null until a fix arrives.
     */
    private String province;
    private String defaultDistrict;
    public CityConfig.WheelType mWheelType = CityConfig.WheelType.PRO_CITY_DIS;

    /**
     * Rebuilds the picker configuration on each open, so it starts at the latest province, city
     * field and district, then shows it.
     */
    private void wheel() {
        CityConfig cityConfig = new CityConfig.Builder().title("选择城市")
                .visibleItemsCount(5)
                .province(province)
                .city(city).district(defaultDistrict)
                .provinceCyclic(true)   //省份滚轮是否循环滚动
                .cityCyclic(true)       //城市滚轮是否循环滚动
                .districtCyclic(true)   //区县滚轮是否循环滚动
                .setCityWheelType(mWheelType)
                .setCustomItemLayout(R.layout.item_city) // 自定义item的布局,条目布局的根布局必须为LinearLayout
                .setCustomItemTextViewId(R.id.item_city_name_tv)
                .setShowGAT(true)//是否显示港澳台数据，默认不显示
                .build();

        mCityPickerView.setConfig(cityConfig);
        mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // The picked value is 'city district' without a street, and it is saved and
                // reloaded the same way as a location fix. The outer city field must be qualified
                // because the parameter shadows it.
                CricleFragment.this.city = city.getName() + " " + district.getName();
                tvCity.setText("" + CricleFragment.this.city);
                SharedPreferencesHelper.saveCity(CricleFragment.this.city);
                loadData();
            }

            // Cancelling keeps the current city and does not reload.
            @Override
            public void onCancel() {
            }

        });
        //显示
        mCityPickerView.showCityPicker();
    }
}
