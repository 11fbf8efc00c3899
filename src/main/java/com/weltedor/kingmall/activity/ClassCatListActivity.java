/*
 * Shows the goods for the categories under one parent id. A left list holds the categories from
 * getThirdCats, a right list holds the goods of the selected category, and four sort tabs and a
 * cart summary sit alongside. Category clicks, tab changes and every category reload all call
 * getGoodsByCatId, which reads the selected tab, the last location fix and the city. Adding goods
 * changes the cart and then reloads the categories, which refreshes the totals and the goods list.
 * Location starts only once fine location permission is held, and stops after the first successful
 * fix.
 */
package com.weltedor.kingmall.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.LogUtils;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.adapter.ShopAllGoodsAdapter;
import com.weltedor.kingmall.adapter.ShopGoodsCatsAdapter;
import com.weltedor.kingmall.app.MyApplication;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.bean.CatsListBean;
import com.weltedor.kingmall.bean.GoodsListBean;
import com.weltedor.kingmall.listener.onNormalRequestListener;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.DialogUtil;
import com.weltedor.kingmall.utils.GsonUtils;
import com.weltedor.kingmall.utils.OkGoUtils;
import com.weltedor.kingmall.utils.SharedPreferencesHelper;
import com.weltedor.kingmall.utils.ToastUtils;
import com.weltedor.kingmall.utils.intent.IntentData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@SuppressLint("NonConstantResourceId")
public class ClassCatListActivity extends BaseActivity implements AMapLocationListener {

    @BindView(R.id.lv_cat)
    ListView lv_cat;
    @BindView(R.id.lv_goods)
    ListView lv_goods;
    @BindView(R.id.tv_total_money)
    TextView tv_total_money;
    @BindView(R.id.tv_goods_count)
    TextView tv_goods_count;
    @BindView(R.id.tv_go_pay)
    TextView tv_go_pay;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;

    @BindView(R.id.tab_layout)
    protected TabLayout tab_layout;

    /**
     * The parent id sent to getThirdCats as subCatId; it stays -1 unless set.
     */
    @IntentData
    int id = -1;
    @IntentData
    String title = "商品列表";

    private ShopGoodsCatsAdapter adapter_cats;
    private ShopAllGoodsAdapter adapter_goods;
    private LatLng latLng;

    /**
     * The tab index picks the sort: getGoodsByCatId sends position + 1 as orderby, so these four
     * tabs send 1 to 4.
     */
    private final String[] titles = {"综合排序", "销量优先", "好评优先", "距离最近"};

    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Filled by the location fix, but a non-empty city in SharedPreferencesHelper replaces it on
     * each goods request.
     */
    private String city = "";

    @Override
    public void initView() {
        // Started before the title, tabs and adapters are set up; the location result arrives
        // later through onLocationChanged.
        loadPermission();
        CommonUtil.initTitle(this, title, ll_parent);
        for (String s : titles) {
            tab_layout.addTab(tab_layout.newTab().setText(s));
        }

        adapter_cats = new ShopGoodsCatsAdapter(this);
        lv_cat.setAdapter(adapter_cats);
        adapter_goods = new ShopAllGoodsAdapter(this, true);
        lv_goods.setAdapter(adapter_goods);

        lv_cat.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // selectItem is the shared selection: the adapter highlights it, and both
                // getThirdCats and the tab listener read it to choose which category's goods to
                // load.
                adapter_cats.selectItem = position;
                adapter_cats.notifyDataSetChanged();

                getGoodsByCatId(adapter_cats.getItem(position).getId());
            }
        });
        adapter_goods.setOnItemClickListener(new ShopAllGoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(GoodsListBean.DataBean data) {
                CommonUtil.startIntent(ClassCatListActivity.this, GoodsDetailActivity.class, data.getGoodsId());
            }
        });
        adapter_goods.setAddGoodsListener(new ShopAllGoodsAdapter.AddGoodsListener() {
            @Override
            public void onAddClick(GoodsListBean.DataBean dataBean, int number) {
                addShoppingCart(dataBean, number);
            }
        });
        tv_go_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.checkLogin()) {
                    CommonUtil.startIntent(ClassCatListActivity.this, ShoppingCartActivity.class);
                }
            }
        });
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab change reloads the goods of the selected category with the new sort; if no
                // categories are loaded yet, there is nothing to reload.
                if (adapter_cats.getData() != null && adapter_cats.getData().size() > 0)
                    getGoodsByCatId(adapter_cats.getItem(adapter_cats.selectItem).getId());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void initData() {
        getThirdCats();
    }

    private void getThirdCats() {
        // Fetches the categories under id with a GET request. A reply with a non-zero code or no
        // categories leaves the lists and totals unchanged.
        OkGoUtils.normalRequestGet("https://shop.mall-api.example/api/getThirdCats?subCatId=" + id, new onNormalRequestListener() {
            @Override
            public void onSuccess(String body, int code) {
                CatsListBean bean = GsonUtils.getGson().fromJson(body, CatsListBean.class);
                if (bean.getCode() == 0 && bean.getCats() != null && bean.getCats().size() > 0) {
                    // The categories replace the adapter's list, then goods are loaded for the
                    // category at selectItem, so after a cart change the user's current pick is
                    // reloaded.
                    adapter_cats.setData(bean.getCats());
                    adapter_cats.notifyDataSetChanged();
                    //请求对应分类的商品
                    getGoodsByCatId(bean.getCats().get(adapter_cats.selectItem).getId());

                    // Cart totals are summed over all categories. For example, counts 2 and 3 with
                    // prices 10.5 and 4.0 show "5" and "￥14.50", formatted to two decimals.
                    double total_money = 0;
                    int goods_count = 0;
                    for (CatsListBean.CatsBean catsBean : bean.getCats()) {
                        goods_count = goods_count + catsBean.shopCarGoodsCatNum;
                        total_money = total_money + catsBean.totalPrice;
                    }
                    tv_total_money.setText(String.format(Locale.CHINA, "￥%.2f", total_money));
                    tv_goods_count.setText(String.valueOf(goods_count));
                }
            }

            @Override
            public void onError(Response<String> response) {
            }
        });
    }

    /**
     * Each call asks for page 1 with a limit of 1000, so the category's goods come in one reply
     * and replace the list.
     */
    private void getGoodsByCatId(int id) {
        HttpParams params = new HttpParams();
        params.put("catId", id);
        params.put("page", 1);
        params.put("limit", 1000);
        params.put("orderby", tab_layout.getSelectedTabPosition() + 1);
        // Only the fourth tab, nearest distance, sends asc "1". The second tab, for example, sends
        // orderby 2 with asc "2".
        if (tab_layout.getSelectedTabPosition() == 3) {
            params.put("asc", "1");
        } else {
            params.put("asc", "2");
        }
        // Longitude comes first, so longitude 120.1 and latitude 30.2 give "120.1,30.2". Before
        // the first fix the param is left out.
        if (latLng != null) {
            params.put("lonlat", latLng.longitude + "," + latLng.latitude);
        }
        // A stored city wins over the located one, and city stays "" when neither is set.
        if (!TextUtils.isEmpty(SharedPreferencesHelper.getCity())) {
            this.city = SharedPreferencesHelper.getCity();
        }
        params.put("city", city);
        OkGoUtils.normalRequest("getCatGoods", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String body, int code) {
                GoodsListBean bean = GsonUtils.getGson().fromJson(body, GoodsListBean.class);
                // Any reply without goods, including a non-zero code, empties the list and shows
                // the empty text.
                if (bean.getCode() == 0 && bean.getData() != null && bean.getData().size() > 0) {
                    tv_empty.setVisibility(View.GONE);
                    adapter_goods.setData(bean.getData());
                } else {
                    tv_empty.setVisibility(View.VISIBLE);
                    adapter_goods.clearData();
                }
                adapter_goods.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<String> response) {
            }
        });
    }

    private void loadPermission() {
        // 在Android 6.0及以上系统，若定位失败，检查是否禁止了定位权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and above, fine location is the only permission checked. If it is missing,
            // location waits for the user's answer in onRequestPermissionsResult; otherwise it
            // starts at once.
            List<String> permissionList = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }

            if (!permissionList.isEmpty()) {  //未授予的权限为空，表示都授予了
                String[] permissions = permissionList.toArray(new String[permissionList.size()]);//将List转为数组
                // Request code 3 must match the case in onRequestPermissionsResult.
                requestPermissions(permissions, 3);
            } else {
                //请求初始化定位信息
                initLocation();
            }
        } else {
            //请求初始化定位信息
            initLocation();
        }
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        //初始化定位
        mLocationClient = new AMapLocationClient(this);
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //返回地址信息
        mLocationOption.setNeedAddress(true);
        //关闭单次定位
        mLocationOption.setOnceLocation(false);
        //设置是否强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(20 * 1000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client exists only if initLocation ran, which needs the permission, so it can be
        // null here.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }


    private void addShoppingCart(GoodsListBean.DataBean data, int number) {
        String url;
        HttpParams params = new HttpParams();
        // The current cart count picks the call. A product not yet in the cart is added by sending
        // goodsId, goodsNum and an empty goodsPropIds as params. A product already in it goes to
        // updateNum with the new count in the query string and null params.
        if (data.shopCarGoodsNum == 0) {
            url = "shopCar/addShopCar";
            params.put("goodsId", data.getGoodsId());
            params.put("goodsNum", number);
            params.put("goodsPropIds", "");
        } else {
            url = String.format("shopCar/updateNum?goodsId=%s&num=%s&goodsPropIds=%s",
                    data.getGoodsId(), number, "");
        }

        OkGoUtils.normalRequest(url, data.shopCarGoodsNum == 0 ? params : null, new onNormalRequestListener() {
            @Override
            public void onSuccess(String body, int flag) {
                if (flag == 0) {
                    // The toast shows only when the new count is above the old one, as from 2 to
                    // 3. A lower count, such as 2 to 1, still refreshes, but silently.
                    if (data.shopCarGoodsNum < number) {
                        ToastUtils.showShortToast(MyApplication.mContext, "成功加入购物车！");
                    }
                    // Reloading the categories refreshes the totals and, through getThirdCats, the
                    // goods list with the updated cart counts.
                    getThirdCats();
                }
            }

            @Override
            public void onError(Response<String> response) {
            }
        });
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Error code 0 means success. On success, city and latLng are stored and updates stop,
            // so the 20 s interval set in initLocation yields only one fix per start.
            if (amapLocation.getErrorCode() == 0) {
                LogUtils.e("定位信息：", amapLocation.getLatitude(), amapLocation.getLongitude(), amapLocation.getCity());
                this.city = amapLocation.getCity();
                this.latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                mLocationClient.stopLocation();
            }
        } else {
            LogUtils.e("定位失败");
        }
    }

    // 拿到了权限的回掉
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result, as when the request is interrupted, leaves location off.
        if (grantResults == null || grantResults.length == 0) return;

        switch (requestCode) {
            case 3:
                // The permission is checked again instead of reading grantResults. On refusal a
                // toast and DialogUtil.openAppDetails are shown, and location never starts.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    initLocation();
                } else {
                    com.blankj.utilcode.util.ToastUtils.showShort("没有开启定位权限，定位失败");
                    // 弹出提示框
                    DialogUtil.openAppDetails(this, "定位");
                }
                break;
        }
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_class_cat_list;
    }
}
