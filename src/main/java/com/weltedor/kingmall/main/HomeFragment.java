/*
 * Builds the shop home screen: a top image banner, two single-image adverts, a category grid and
 * four product grids. Each section is filled by its own server request and opens a detail or list
 * screen when tapped. initData wires every RecyclerView to its adapter first and then calls
 * loadData, so each response callback finds its adapter already created. Responses are parsed with
 * Gson into bean lists held in fields, and the click handlers read those same fields by position,
 * so each field must stay in step with what its adapter shows. The signed-in user's info,
 * refreshed on resume, drives the message badge, the choice behind the bottom advert and the
 * mobile number sent for the last category entry. A camera scan, gated by a runtime permission,
 * returns a string whose prefix selects a shop page, an order check, an invite registration or a
 * browser launch.
 */
package com.weltedor.kingmall.main;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.activity.GoodsDetailActivity;
import com.weltedor.kingmall.activity.HaggleGoodsListActivity;
import com.weltedor.kingmall.activity.HomeCatListActivity;
import com.weltedor.kingmall.activity.MessageActivity;
import com.weltedor.kingmall.activity.MyScanActivity;
import com.weltedor.kingmall.activity.PinpaiListActivity;
import com.weltedor.kingmall.activity.SearchGoodsListActivity;
import com.weltedor.kingmall.activity.ShopDetailActivity;
import com.weltedor.kingmall.activity.XianShiGouListActivity;
import com.weltedor.kingmall.activity.YourLikeListActivity;
import com.weltedor.kingmall.activity.personal.InviteCodeActivity;
import com.weltedor.kingmall.activity.personal.ShangJiaRuZhuActivity;
import com.weltedor.kingmall.activity.personal.ShangJiaRuZhuSuccessActivity;
import com.weltedor.kingmall.activity.personal.VipBuyActivity;
import com.weltedor.kingmall.activity.personal.VipUpgradeActivity;
import com.weltedor.kingmall.adapter.HomeDaPaiAdapter;
import com.weltedor.kingmall.adapter.HomeFenLeiAdapter;
import com.weltedor.kingmall.adapter.HomeHaggleAdapter;
import com.weltedor.kingmall.adapter.HomeQiangGouAdapter;
import com.weltedor.kingmall.adapter.HomeYourLikeAdapter;
import com.weltedor.kingmall.base.BaseFragment;
import com.weltedor.kingmall.bean.AdvertsBean;
import com.weltedor.kingmall.bean.FlashSalesListBean;
import com.weltedor.kingmall.bean.GetShopStatusBean;
import com.weltedor.kingmall.bean.GoodsListBean;
import com.weltedor.kingmall.bean.IndexCatsList;
import com.weltedor.kingmall.bean.RegisterAirBean;
import com.weltedor.kingmall.bean.UserInfosBean;
import com.weltedor.kingmall.listener.onNormalRequestListener;
import com.weltedor.kingmall.login.LoginActivity;
import com.weltedor.kingmall.login.RegisterActivity;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.DialogUtil;
import com.weltedor.kingmall.utils.GlideImageLoader;
import com.weltedor.kingmall.utils.GlideRoundTransform;
import com.weltedor.kingmall.utils.GlideUtils;
import com.weltedor.kingmall.utils.GsonUtils;
import com.weltedor.kingmall.utils.OkGoUtils;
import com.weltedor.kingmall.utils.RecycleViewDivider;
import com.weltedor.kingmall.utils.SharedPreferencesHelper;
import com.weltedor.kingmall.utils.ToastUtils;
import com.weltedor.kingmall.utils.intent.IntentUtils;
import com.weltedor.kingmall.utils.web.BaseWebActivity;
import com.weltedor.kingmall.view.SnapUpCountDownTimerView;
import com.weltedor.kingmall.view.dialog.RadishDialog;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.banner_view)
    Banner bannerView;
    @BindView(R.id.rv_fenlei)
    RecyclerView rvFenlei;
    @BindView(R.id.rv_qianggou)
    RecyclerView rvQianggou;
    private HomeFenLeiAdapter homeFenLeiAdapter;
    private HomeQiangGouAdapter homeQiangGouAdapter;
    @BindView(R.id.tv_dapai_gengduo1)
    TextView tvDapaiGengduo1;
    @BindView(R.id.tv_dapai_gengduo2)
    TextView tvDapaiGengduo2;
    @BindView(R.id.rl_sousuo)
    RelativeLayout rlSousuo;
    @BindView(R.id.rv_dapai1)
    RecyclerView rvDapai1;
    @BindView(R.id.rv_dapai2)
    RecyclerView rvDapai2;
    @BindView(R.id.iv_xiaoxi)
    ImageView ivXiaoxi;
    @BindView(R.id.iv_saoma)
    ImageView ivSaoma;
    @BindView(R.id.iv_erweima)
    ImageView ivErweima;
    @BindView(R.id.tv_qianggou_gengduo)
    TextView tvQianggouGengduo;
    @BindView(R.id.nested_scrollview)
    NestedScrollView nestedScrollview;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.timer_view)
    SnapUpCountDownTimerView rushBuyCountDownTimerView;
    @BindView(R.id.iv_dapai1)
    ImageView ivDapai1;
    @BindView(R.id.iv_dapai2)
    ImageView ivDapai2;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.shop_cart_refresh)
    SwipeRefreshLayout shopCartRefresh;
    @BindView(R.id.tv_tag)
    TextView tvTag;

    private HomeDaPaiAdapter homeDaPaiAdapter;
    private HomeYourLikeAdapter homeYourLikeAdapter;
    private HomeHaggleAdapter homeHaggleAdapter;
    private ArrayList<IndexCatsList.CatsBean> catsList;
    private ArrayList<GoodsListBean.DataBean> pinpaiList;
    private ArrayList<GoodsListBean.DataBean> haggleList;
    private ArrayList<GoodsListBean.DataBean> yourLikeList;
    private ArrayList<FlashSalesListBean.DataBean> flashSalesList;
    /**
     * Holds the first advert returned for type 2; its click listener reads this field when tapped,
     * not a copy taken at load time.
     */
    private AdvertsBean.AdsBean midAdvertBean;
    /**
     * Holds the first advert returned for type 3 (the default branch of loadBannerData); only its
     * image is used, since its click goes through the shop-status check.
     */
    private AdvertsBean.AdsBean bottomAdvertBean;
    private ArrayList<AdvertsBean.AdsBean> adsList;
    /**
     * Stays null until getUserInfo succeeds with a user. Readers fall back to a message count of 0
     * or the phone number saved at login, and getShopStatus drops its answer while it is null.
     */
    private UserInfosBean.UserInfoBean user;
    @BindView(R.id.rv_haggle)
    RecyclerView rvHaggle;
    @BindView(R.id.tv_haggle_gengduo)
    TextView tvHaggleduo;

    /**
     * Copied from the user info and left at 0 until that loads, so a tap on the bottom advert asks
     * the server through getShopStatus until a status of 1 has been seen.
     */
    private int shopStatusInt;


    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(View view) {
        // Only the immersive title bar is set up here; adapters and listeners are created in
        // initData.
        initImmersionBar();
    }

    @Override
    public void initData() {
        // The init methods must run before loadData, because every response handler calls
        // setNewData on an adapter that only these methods create.
        initQiangGou();
        initHaggle();
        initFenLei();
        initDaPai();
        nestedScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Scroll offset is compared in dp so the switch point matches on every screen
                // density. Example at density 3.0: scrollY 540 gives 180, which is not above 180,
                // so the bar stays transparent; scrollY 543 gives 181 and the bar takes the solid
                // colour with the alternate tag style.
                if (px2dp(getActivity(), scrollY) > 180) {
                    llTitle.setBackgroundColor(getResources().getColor(R.color.colorTextSelect));
                    tvTag.setTextColor(getResources().getColor(R.color.colorTextSelect));
                    tvTag.setBackground(getResources().getDrawable(R.drawable.shape_tag));
                } else {
                    llTitle.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
                    tvTag.setTextColor(getResources().getColor(R.color.white));
                    tvTag.setBackground(getResources().getDrawable(R.drawable.shape_tag1));
                }
            }
        });

        shopCartRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden after a fixed 2000 ms whether or not the requests started
                // by loadData have returned; nothing in loadData stops it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        shopCartRefresh.setRefreshing(false);
                    }
                }, 2000);
                loadData();
            }
        });
        // First load of every section; a pull to refresh repeats the same call.
        loadData();
        // When the countdown reaches zero, startDownTimer computes a new countdown and reloads the
        // flash-sale list, so the timer keeps cycling as long as the view lives.
        rushBuyCountDownTimerView.setOnFinishListener(new SnapUpCountDownTimerView.FinishListener() {
            @Override
            public void onFinish() {
                // 抢购结束
                startDownTimer();
            }
        });
    }

    private void initHaggle() {
        // Four columns with a 0.5 dp divider coloured #eeeeee between rows.
        rvHaggle.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvHaggle.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayout.VERTICAL, SizeUtils.dp2px(0.5f), Color.parseColor("#eeeeee")));
        homeHaggleAdapter = new HomeHaggleAdapter(getActivity());
        rvHaggle.setAdapter(homeHaggleAdapter);
        homeHaggleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes haggleList, the list handed to this adapter in loadRvData,
                // and the "type" extra marks the detail screen as opened from this section.
                IntentUtils.getInstance().with(getActivity(), GoodsDetailActivity.class)
                        .putInt("id", haggleList.get(position).getGoodsId())
                        .putInt("type", GoodsDetailActivity.TYPE_HAGGLE)
                        .start();
            }
        });
    }

    @Override
    public void loadJPush() {
        super.loadJPush();
        // After the base behaviour runs, the user info is fetched again so the badge and shop
        // status reflect the current account.
        getUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this screen refreshes the badge and shop status and restarts the
        // countdown, which also reloads flash sales.
        getUserInfo();
        startDownTimer();
    }

    private void getUserInfo() {
        // No request is made without a stored token, so a logged-out user leaves user null and
        // shopStatusInt unchanged.
        if (!TextUtils.isEmpty(SharedPreferencesHelper.getToken())) {
            OkGoUtils.normalRequest("user/getUserInfo", null, new onNormalRequestListener() {
                @Override
                public void onSuccess(String result, int code) {
                    // Only code 0 is parsed; a JsonSyntaxException is caught and printed, so a
                    // malformed body keeps the previous user and status.
                    if (code == 0) {
                        try {
                            UserInfosBean userInfosBean = GsonUtils.getGson().fromJson(result, UserInfosBean.class);
                            user = userInfosBean.getUserInfo();
                            if (user != null) {
                                // The response can arrive while the bound view is null; returning
                                // here also skips the shopStatusInt update below.
                                if (tvTag == null) return;
                                // Example: a count of 3 shows the tag with text "3"; a count of 0
                                // hides it with GONE so it takes no space in the title bar.
                                if (user.getCollectmsgCount() > 0) {
                                    tvTag.setVisibility(View.VISIBLE);
                                    tvTag.setText(user.getCollectmsgCount() + "");
                                } else {
                                    tvTag.setVisibility(View.GONE);
                                }

                                shopStatusInt = user.getShopStatus();
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {

                }
            });
        }
    }


    private void loadData() {
        // Advert types 1, 2 and 3 are separate requests; loadBannerData's switch sends type 1 to
        // the top banner, type 2 to ivDapai1 and every other type to ivDapai2.
        loadBannerData(1);
        loadBannerData(2);
        loadBannerData(3);
        loadRvData();
        // Restarts the countdown and refetches flash sales along with the other sections.
        startDownTimer();
    }

    private void loadRvData() {
        OkGoUtils.normalRequest("getIndexCats", null, new onNormalRequestListener() {
            @Override
            public void onSuccess(String result, int code) {
                // The outer code field is checked after parsing; on a non-zero code the grid keeps
                // its previous entries.
                IndexCatsList indexCatsList = GsonUtils.getGson().fromJson(result, IndexCatsList.class);
                if (indexCatsList.getCode() == 0) {
                    if (catsList == null) catsList = new ArrayList<>();
                    catsList.clear();
                    // A fixed first entry and a fixed last entry wrap the server categories; the
                    // click handler in initFenLei relies on this, sending position 0 and the last
                    // position to their own screens.
                    catsList.add(new IndexCatsList.CatsBean("砍价购"));
                    if (indexCatsList.getCats() != null)
                        catsList.addAll(CommonUtil.getList(indexCatsList.getCats(), 8));
                    catsList.add(new IndexCatsList.CatsBean("商旅票务"));
                    homeFenLeiAdapter.setNewData(catsList);
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });

        // One params object carries page 1, limit 10, orderby 1 and asc 2, and is passed on to the
        // two requests below.
        HttpParams params = new HttpParams();
        params.put("page", "1");
        params.put("limit", "10");
        params.put("orderby", "1");
        params.put("asc", "2");
        OkGoUtils.normalRequest("getPinpaiGoods", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String result, int code) {
                GoodsListBean dataListBean = GsonUtils.getGson().fromJson(result, GoodsListBean.class);
                if (dataListBean.getCode() == 0) {
                    if (pinpaiList == null) pinpaiList = new ArrayList<>();
                    pinpaiList.clear();
                    // On a non-zero code neither pinpaiList nor its adapter is touched, so the
                    // previous items stay on screen.
                    if (dataListBean.getData() != null) pinpaiList.addAll(dataListBean.getData());
                    homeDaPaiAdapter.setNewData(pinpaiList);
                }
            }

            @Override
            public void onError(Response<String> response) {
            }
        });


        // The params object handed over here still holds page, orderby and asc from above, not
        // only the limit set on this line.
        params.put("limit", "10");
        OkGoUtils.normalRequest("getYourLikes", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String result, int code) {
                GoodsListBean dataListBean = GsonUtils.getGson().fromJson(result, GoodsListBean.class);
                if (dataListBean.getCode() == 0) {
                    if (yourLikeList == null) yourLikeList = new ArrayList<>();
                    yourLikeList.clear();
                    if (dataListBean.getData() != null) yourLikeList.addAll(dataListBean.getData());
                    homeYourLikeAdapter.setNewData(yourLikeList);
                }
            }

            @Override
            public void onError(Response<String> response) {
            }
        });

        params.put("limit", "10");
        // isIndex is added to the same object, so getHaggleGoods is called with page, limit,
        // orderby, asc and isIndex.
        params.put("isIndex", "1");
        OkGoUtils.normalRequest("getHaggleGoods", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String result, int code) {
                GoodsListBean dataListBean = GsonUtils.getGson().fromJson(result, GoodsListBean.class);
                // Unlike the two sections above, the list is cleared on every response, so a
                // non-zero code or missing data leaves the haggle grid empty.
                if (haggleList == null) haggleList = new ArrayList<>();
                haggleList.clear();
                if (dataListBean.getCode() == 0 && dataListBean.getData() != null)
                    haggleList.addAll(CommonUtil.getList(dataListBean.getData(), 8));
                homeHaggleAdapter.setNewData(haggleList);
            }

            @Override
            public void onError(Response<String> response) {
            }
        });
    }

    private void startDownTimer() {
        //获取倒计时时间
        Date now = new Date();
        // Counts down to the top of the next hour. Example at 10:25:40: minutes becomes 26 and
        // seconds 41, so the timer is set to 0 h 34 min 19 s; at :59:59 both reach 60 and the
        // timer is set to zero.
        int minutes = now.getMinutes() + 1;
        int seconds = now.getSeconds() + 1;
        // The clamps keep the minute and second arguments from going below zero.
        if (minutes > 60) {
            minutes = 60;
        }
        if (seconds > 60) {
            seconds = 60;
        }
        rushBuyCountDownTimerView.setTime(0, 60 - minutes, 60 - seconds);
        rushBuyCountDownTimerView.start();//开始抢购

        // The flash-sale list is fetched each time the timer starts, so every restart also
        // refreshes the grid.
        HttpParams params = new HttpParams();
        params.put("isIndex", "1");
        params.put("page", "1");
        params.put("limit", "8");
        OkGoUtils.normalRequest("getFlashSales", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String result, int code) {
                FlashSalesListBean flashSalesListBean = GsonUtils.getGson().fromJson(result, FlashSalesListBean.class);
                // As with the haggle list, any response clears the list, so a failed code empties
                // the grid instead of keeping old items.
                if (flashSalesList == null) flashSalesList = new ArrayList<>();
                flashSalesList.clear();
                if (flashSalesListBean.getCode() == 0 && flashSalesListBean.getData() != null)
                    flashSalesList.addAll(CommonUtil.getList(flashSalesListBean.getData(), 8));
                homeQiangGouAdapter.setNewData(flashSalesList);
            }

            @Override
            public void onError(Response<String> response) {
            }
        });
    }

    private void loadBannerData(int type) {
        HttpParams params = new HttpParams();
        // The type is sent as a string and also read inside the callback to choose which slot the
        // response fills.
        params.put("type", type + "");
        OkGoUtils.normalRequest("adverts", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String result, int code) {
                AdvertsBean advertsBean = GsonUtils.getGson().fromJson(result, AdvertsBean.class);
                if (advertsBean.getCode() == 0) {
                    switch (type) {
                        case 1:
                            // adsList is created once and cleared on every type-1 response; the
                            // banner's click listener holds this same list, so positions stay
                            // matched to the images just loaded.
                            if (adsList == null) adsList = new ArrayList<>();
                            adsList.clear();
                            if (advertsBean.getAds() != null && advertsBean.getAds().size() > 0) {

                                adsList.addAll(advertsBean.getAds());
                                // The static ivBanner is hidden only when at least one advert
                                // arrived, so with an empty result it stays visible while the
                                // banner gets an empty image list.
                                ivBanner.setVisibility(View.GONE);
                            }
                            initBanner(adsList);
                            break;
                        case 2:
                            if (advertsBean.getAds() != null && advertsBean.getAds().size() > 0) {
                                // Only the first advert of the response is used for this slot.
                                midAdvertBean = advertsBean.getAds().get(0);
                                // Same placeholder and error image for loading and failure, with 8
                                // dp rounded corners applied through both RoundedCorners and
                                // GlideRoundTransform.
                                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(SizeUtils.dp2px(8)))
                                        .placeholder(R.mipmap.img_default_wz)
                                        .error(R.mipmap.img_default_wz)
                                        .transform(new GlideRoundTransform(getActivity(), SizeUtils.dp2px(8)));
                                GlideUtils.getInstance().loadImage(getActivity(), midAdvertBean.getAdImg(), ivDapai1, options);

                                // The click listener is set only when the view is bound, and it
                                // replaces any listener set on an earlier load.
                                if (ivDapai1 != null) {
                                    ivDapai1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Adverts without a goods id above zero are shown but
                                            // do nothing when tapped.
                                            if (midAdvertBean.getGoodsId() > 0) {
                                                IntentUtils.getInstance().with(getActivity(), GoodsDetailActivity.class)
                                                        .putInt("id", midAdvertBean.getGoodsId())
                                                        .putInt("type", GoodsDetailActivity.TYPE_ADVERTS)
                                                        .start();
                                            }
                                        }
                                    });
                                }
                            }
                            break;
                        default:
                            if (advertsBean.getAds() != null && advertsBean.getAds().size() > 0) {
                                // Every type other than 1 and 2 lands here; only type 3 is
                                // requested.
                                bottomAdvertBean = advertsBean.getAds().get(0);
                                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(SizeUtils.dp2px(8)))
                                        .placeholder(R.mipmap.img_default_wz)
                                        .error(R.mipmap.img_default_wz)
                                        .transform(new GlideRoundTransform(getActivity(), SizeUtils.dp2px(8)));
                                GlideUtils.getInstance().loadImage(getActivity(), bottomAdvertBean.getAdImg(), ivDapai2, options);

                                if (ivDapai2 != null) {
                                    ivDapai2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Nothing happens unless CommonUtil.checkLogin returns
                                            // true. A cached status of 1 opens the success screen
                                            // directly without a network call; any other value
                                            // asks the server.
                                            if (CommonUtil.checkLogin()) {
                                                if (shopStatusInt == 1) {
                                                    CommonUtil.startIntent(getActivity(), ShangJiaRuZhuSuccessActivity.class);
                                                } else {
                                                    getShopStatus();
                                                }
                                            }
                                        }
                                    });
                                }
                            }
                            break;
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }

    /**
     * Picks the screen for the shop status returned by the server. With code 0, status 1 opens the
     * success screen. Status 4 opens VipUpgradeActivity for user type 2 and ShangJiaRuZhuActivity
     * otherwise. Any other status also opens ShangJiaRuZhuActivity. Codes 101 and 102 pick a VIP
     * screen by the user's way, and any other code shows nothing.
     */
    private void getShopStatus() {
        OkGoUtils.normalRequestGet("https://shop.mall-vendor.example/api/member/shopStatus", new onNormalRequestListener() {
            @Override
            public void onSuccess(String result, int code) {
                // The branches read the user, so an answer before the user info has loaded is dropped.
                if (code == 0 && user != null) {
                    GetShopStatusBean bean = GsonUtils.getGson().fromJson(result, GetShopStatusBean.class);

                    if (bean.getCode() == 0) {
                        if (bean.getData().getShopStatus() == 1) {
                            openActivity(ShangJiaRuZhuSuccessActivity.class);
                        } else if (bean.getData().getShopStatus() == 4) {
                            // Example: status 4, user type 2, way 1 opens VipUpgradeActivity with
                            // type 3 in the bundle; way 0 or 2 opens it with no bundle.
                            if (user.getUserType() == 2) {
                                if (user.getWay() == 1) {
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
                    } else if (bean.getCode() == 101 || bean.getCode() == 102) {
                        // Way 0 opens VipBuyActivity with type 3, way 1 opens VipUpgradeActivity
                        // with type 3, and any other way opens VipUpgradeActivity with no bundle.
                        if (user.getWay() == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 3);
                            openActivity(VipBuyActivity.class, bundle);
                        } else if (user.getWay() == 1) {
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


    private void initDaPai() {
        // Two 2-column grids. rvDapai2 is backed by HomeYourLikeAdapter, so its clicks read
        // yourLikeList rather than pinpaiList.
        rvDapai1.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        homeDaPaiAdapter = new HomeDaPaiAdapter();
        rvDapai1.setAdapter(homeDaPaiAdapter);

        rvDapai2.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        homeYourLikeAdapter = new HomeYourLikeAdapter();
        rvDapai2.setAdapter(homeYourLikeAdapter);

        homeDaPaiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // No "type" extra is passed from this grid, unlike the haggle, flash-sale and
                // advert clicks.
                IntentUtils.getInstance().with(getActivity(), GoodsDetailActivity.class)
                        .putInt("id", pinpaiList.get(position).getGoodsId())
                        .start();
            }
        });

        homeYourLikeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IntentUtils.getInstance().with(getActivity(), GoodsDetailActivity.class)
                        .putInt("id", yourLikeList.get(position).getGoodsId())
                        .start();
            }
        });

    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dp(Context context, int pxValue) {
        // Adding 0.5 before the int cast rounds non-negative values to the nearest dp. At density
        // 3.0, 100 px gives 33.83 and becomes 33, while 101 px gives 34.17 and becomes 34.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    private void initQiangGou() {
        // Four columns with the same thin #eeeeee divider as the haggle grid.
        rvQianggou.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvQianggou.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayout.VERTICAL, SizeUtils.dp2px(0.5f), Color.parseColor("#eeeeee")));
        homeQiangGouAdapter = new HomeQiangGouAdapter(getActivity());
        rvQianggou.setAdapter(homeQiangGouAdapter);
        homeQiangGouAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IntentUtils.getInstance().with(getActivity(), GoodsDetailActivity.class)
                        .putInt("id", flashSalesList.get(position).getGoodsId())
                        .putInt("type", GoodsDetailActivity.TYPE_FLASH)
                        .start();
            }
        });

    }

    private void initFenLei() {
        rvFenlei.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        // Five columns; this divider's width of 10 is passed as raw pixels, while the other grids
        // convert 0.5 dp through SizeUtils.
        rvFenlei.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayout.HORIZONTAL, 10, getResources().getColor(R.color.colorBg)));
        homeFenLeiAdapter = new HomeFenLeiAdapter();
        rvFenlei.setAdapter(homeFenLeiAdapter);
        homeFenLeiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 is the fixed first entry added in loadRvData and opens the haggle
                // list.
                if (position == 0) {
                    Intent intent = new Intent(getActivity(), HaggleGoodsListActivity.class);
                    startActivity(intent);
                } else if (position == catsList.size() - 1) {
                    if (TextUtils.isEmpty(SharedPreferencesHelper.getToken())) {
                        CommonUtil.startIntent(getActivity(), LoginActivity.class);
                        return;
                    } else {
                        // The number saved at login serves until the user info has loaded.
                        registerAir(user == null ? SharedPreferencesHelper.getUserPhone() : user.getUserMobile());

                    }
                } else {
                    // Middle positions are server categories; their id and name are passed on with
                    // "getCatGoods" as the list endpoint.
                    IntentUtils.getInstance().with(getActivity(), HomeCatListActivity.class)
                            .putInt("id", catsList.get(position).getId())
                            .putString("title", catsList.get(position).getCatName())
                            .putString("url", "getCatGoods")
                            .start();
                }
            }
        });
    }

    private void initBanner(ArrayList<AdvertsBean.AdsBean> topBannerList) {
        List<String> imageUrls = new ArrayList<>();
        // Image URLs are collected in list order, so a banner position equals an index into
        // topBannerList.
        for (AdvertsBean.AdsBean advertBean : topBannerList) {
            imageUrls.add(advertBean.getAdImg());
        }
        bannerView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                LogUtils.e("点击banner");
                // Only adverts with a goods id above zero open the detail screen; others just log
                // the tap.
                if (topBannerList.get(position).getGoodsId() > 0) {
                    IntentUtils.getInstance().with(getActivity(), GoodsDetailActivity.class)
                            .putInt("id", topBannerList.get(position).getGoodsId())
                            .putInt("type", GoodsDetailActivity.TYPE_ADVERTS)
                            .start();
                }
            }
        });
        // Loader, indicator style and images are all set before start(), which shows the new image
        // list.
        bannerView.setImageLoader(new GlideImageLoader());
        bannerView.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        bannerView.setImages(imageUrls);
        bannerView.start();
    }

    /**
     * iv_dapai1 and iv_dapai2 are listed here but have no case in the switch; their taps are
     * handled by listeners set in loadBannerData once an advert arrives.
     */
    @OnClick({R.id.iv_erweima, R.id.iv_xiaoxi, R.id.tv_dapai_gengduo1, R.id.tv_dapai_gengduo2, R.id.rl_sousuo, R.id.iv_saoma, R.id.tv_qianggou_gengduo, R.id.tv_haggle_gengduo, R.id.iv_dapai1, R.id.iv_dapai2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_sousuo:
                startActivity(new Intent(getActivity(), SearchGoodsListActivity.class));
                break;
            case R.id.iv_xiaoxi:
                // Without a token the login screen opens and the message screen is not started.
                if (TextUtils.isEmpty(SharedPreferencesHelper.getToken())) {
                    CommonUtil.startIntent(getActivity(), LoginActivity.class);
                    return;
                }

                // The unread count is 0 when the user info has not loaded yet.
                IntentUtils.getInstance()
                        .with(getActivity(), MessageActivity.class)
                        .putInt("msgCount", user == null ? 0 : user.getCollectmsgCount()).start();
                break;
            case R.id.tv_dapai_gengduo1:
                CommonUtil.startIntent(getActivity(), PinpaiListActivity.class);
                break;
            case R.id.tv_dapai_gengduo2:
                CommonUtil.startIntent(getActivity(), YourLikeListActivity.class);
                break;
            case R.id.iv_saoma:
                scanForErCode();
                break;
            case R.id.tv_qianggou_gengduo:
                startActivity(new Intent(getActivity(), XianShiGouListActivity.class));
                break;
            case R.id.tv_haggle_gengduo:
                startActivity(new Intent(getActivity(), HaggleGoodsListActivity.class));
                break;
            case R.id.iv_erweima:
                // The invite screen opens only when CommonUtil.checkLogin returns true, and it
                // uses getActivitySafely rather than getActivity.
                if (CommonUtil.checkLogin()) {
                    IntentUtils.getInstance().with(getActivitySafely(), InviteCodeActivity.class)
                            .putString("url", "http://entrance.download.mall-vendor.example/store/index.html")
                            .start();
                }
                break;
        }
    }

    private void scanForErCode() {
        // Above LOLLIPOP_MR1, that is API 23 and later, the camera permission must be granted at
        // runtime. Request code 2 ties the prompt to onRequestPermissionsResult. Older versions go
        // straight to the scanner.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            //检测是否有相机权限
            if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                //申请相机权限
                requestPermissions(new String[]{android.Manifest.permission.CAMERA}, 2);
            } else {
                startScanErCode();
            }
        } else {
            startScanErCode();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted permission request delivers no results, so there is nothing to read.
        if (grantResults == null || grantResults.length == 0) {
            return;
        }
        switch (requestCode) {
            case 2:
                // Only the first result is checked because only the camera permission was
                // requested; a denial opens the app's settings dialog through DialogUtil.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startScanErCode();
                } else {
                    DialogUtil.openAppDetails(getActivity(), "相机");
                }
                break;
        }
    }

    void startScanErCode() {
        Intent intent = new Intent(getActivity(), MyScanActivity.class);
        // Request code 1 is matched in onActivityResult to read the scan result.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for other request codes, or a scan closed without data, are ignored.
        if (requestCode == 1 && data != null) {
            Bundle extras = data.getExtras();
            if (extras == null) {
                return;
            }
            int type = extras.getInt("result_type");
            // Only a successful scan is handled; any other result type leaves the screen
            // unchanged.
            if (type == MyScanActivity.RESULT_SUCCESS) {

                String codeStr = extras.getString("result_string");
                LogUtils.e("扫一扫解析结果是：" + codeStr);
                if (TextUtils.isEmpty(codeStr)) return;
                // The last "/" segment is the id or code. Example: "shop/detail/25" gives end
                // "25". String.split drops trailing empty parts, so "shop/detail/" gives "detail",
                // which fails parseInt and is caught. A lone "/" gives an empty array, hence the
                // length check.
                String[] split = codeStr.split("/");
                if (split == null || split.length==0) return;
                final String end = split[split.length - 1];
                if (codeStr.startsWith("shop/detail/")) {
                    try {
                        int shopId = Integer.parseInt(end);
                        CommonUtil.startIntent(getActivity(), ShopDetailActivity.class, shopId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (codeStr.startsWith("order/check/")) {//核销
                    // The check code is sent only after the user confirms the dialog;
                    // CommonUtil.submitNet posts it and shows the given success text.
                    CommonUtil.showAlterDialog(getActivity(), "确定核销此订单？", new CommonUtil.OnAlterDialogCallBack() {
                        @Override
                        public void callBack(RadishDialog radishDialog, View view) {
                            HttpParams params = new HttpParams();
                            params.put("checkCode", end);
                            CommonUtil.submitNet(getActivity(), "order/checkOrder", params, "核销成功！");
                        }
                    });
                } else if (codeStr.startsWith("user/invite/")) {//邀请
                    // Invite codes are used only when logged out, by opening registration with the
                    // code; a logged-in user gets a toast instead.
                    if (TextUtils.isEmpty(SharedPreferencesHelper.getToken())) {
                        IntentUtils.getInstance().with(getActivity(), RegisterActivity.class)
                                .putString("invite", end)
                                .start();
                    } else {
                        ToastUtils.showShortToast(getActivity(), "您以登录");
                    }
                } else if (TextUtils.equals(codeStr, "http://entrance.download.mall-vendor.example/store/index.html")) {
                    //浏览器打开
                    Uri uri = Uri.parse("http://entrance.download.mall-vendor.example/store/index.html");
                    // An exact match on the store address opens it in an outside app through
                    // ACTION_VIEW rather than an in-app web view.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    startActivity(intent);
                }
            }

        }
    }

    /**
     * Sends the mobile number through progressRequest. On code 0 the reply's hyid and zcm are
     * signed and opened in BaseWebActivity; other codes and errors do nothing.
     */
    private void registerAir(String mobile) {
        HttpParams params = new HttpParams();
        params.put("mobile", mobile);
        OkGoUtils.progressRequest("proxy/shenzhenair/register", getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String result, int code) {
                if (code == 0) {
                    RegisterAirBean bean = GsonUtils.getGson().fromJson(result, RegisterAirBean.class);
                    // The sign input is hyid, then zcm, then a fixed key string, joined with no
                    // separators; the md5 hex of that string is the sign.
                    String str = bean.getData().getHyid() + bean.getData().getZcm() + "YOUR_SIGN_KEY";
                    String sign = md5(str);
                    Uri uri = Uri.parse("http://tmcadapter.shenzhenair.com:8088/tmc-jsbank/adapter/login/comm/loginH5?sign=" + sign + "&hyid=" + bean.getData().getHyid() + "&zcm=" + bean.getData().getZcm());
                    Intent intent = new Intent(getActivity(), BaseWebActivity.class);
                    intent.putExtra("title", "");
                    // The web page gets an empty title, and its URL carries sign, hyid and zcm as
                    // query parameters.
                    intent.putExtra("url", "http://tmcadapter.shenzhenair.com:8088/tmc-jsbank/adapter/login/comm/loginH5?sign=" + sign + "&hyid=" + bean.getData().getHyid() + "&zcm=" + bean.getData().getZcm());
                    startActivity(intent);
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }

    @NonNull
    public static String md5(String encryptStr) {
        // Null or empty input returns an empty string instead of the digest of no bytes.
        if (TextUtils.isEmpty(encryptStr)) return "";
        try {
            //创建一个提供信息摘要算法的对象，初始化为md5算法对象
            MessageDigest md = MessageDigest.getInstance("MD5");
            //计算后获得字节数组
            byte[] bytes = md.digest(encryptStr.getBytes());
            //把数组每一字节换成16进制连成md5字符串
            StringBuilder builder = new StringBuilder();
            int temp;
            for (byte b : bytes) {
                // Masking with 255 turns a signed byte into 0 to 255. For example, byte -1 becomes
                // 255 and prints as "ff".
                temp = b & 255;
                String hexString = Integer.toHexString(temp);
                //转换后为一位时，前面补0变为两位
                if (hexString.length() == 1) {
                    hexString = "0" + hexString;
                }
                builder.append(hexString);
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // If no MD5 provider is found, the error is printed and an empty string is returned,
            // the same value as for empty input.
            e.printStackTrace();
            return "";
        }
    }
}
