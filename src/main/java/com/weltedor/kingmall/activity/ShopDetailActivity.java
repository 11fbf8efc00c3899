/*
 * Shows one shop as a header with banner, logo, name, rating and follow state above three tab
 * pages that are created only when first opened, plus a cart summary bar. initData builds the tabs
 * and requests getShopInfo. Its response fills bean, and loadData copies it into the header and
 * into page fragments that already exist; a details page created later gets the data from
 * showFragment instead. Each onResume, and each add-to-cart callback from the first two pages,
 * re-requests the shop's cart categories and re-totals the count and price. Follow, unfollow,
 * complaint, search, call, back and checkout all go through one click handler.
 */
package com.weltedor.kingmall.activity;

import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.activity.personal.ShopComplainActivity;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.bean.CatsListBean;
import com.weltedor.kingmall.bean.ShopInfoBean;
import com.weltedor.kingmall.fragment.ShopAllGoodsFragment;
import com.weltedor.kingmall.fragment.ShopCommendFragment;
import com.weltedor.kingmall.fragment.business_area.ShopDetailsFragment;
import com.weltedor.kingmall.fragment.business_area.ShopHomeFragment;
import com.weltedor.kingmall.listener.onNormalRequestListener;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.DialogUtil;
import com.weltedor.kingmall.utils.GlideUtils;
import com.weltedor.kingmall.utils.GsonUtils;
import com.weltedor.kingmall.utils.MyScrollView0;
import com.weltedor.kingmall.utils.OkGoUtils;
import com.weltedor.kingmall.utils.RatingBar;
import com.weltedor.kingmall.utils.ToastUtils;
import com.weltedor.kingmall.utils.intent.IntentData;
import com.weltedor.kingmall.utils.intent.IntentUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.CSCustomServiceInfo;

import java.util.ArrayList;
import java.util.Locale;

public class ShopDetailActivity extends BaseActivity {

    @BindView(R.id.tv_shop_complain)
    TextView tvShopComplain;
    /**
     * Defaults to -1. Whatever value it holds is sent as shopId with every request here and passed
     * to the first two pages and to the complaint and search screens.
     */
    @IntentData
    int id = -1;
    /**
     * Tab labels in order: recommended items, all goods, shop details. Their indexes are the
     * positions that fragments and showFragment use.
     */
    private String[] titles = {"推荐宝贝", "全部商品", "店铺详情"};
    /**
     * One slot per tab, null until that tab is first shown. A filled slot is reused, so each page
     * is built and added to the container once.
     */
    private Fragment[] fragments = new Fragment[3];
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.rb_shop)
    RatingBar rbShop;
    @BindView(R.id.tv_shop_collect)
    TextView tvShopCollect;
    @BindView(R.id.stl_shop)
    CommonTabLayout stlShop;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_shop_icon)
    ImageView ivShopIcon;
    @BindView(R.id.nsv_shop_details)
    MyScrollView0 nestedScrollView;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.fl_shop)
    FrameLayout frameLayout;
    @BindView(R.id.rl_center)
    RelativeLayout rlCenter;
    @BindView(R.id.tv_status_bar)
    TextView tvStatusBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * The parsed getShopInfo response. It stays null if that request fails or has not returned
     * yet, so every reader checks it and its shop first.
     */
    private ShopInfoBean bean;
    /**
     * This and tv_total_money are written only by getShopGoodsCats.
     */
    @BindView(R.id.tv_goods_count)
    TextView tv_goods_count;
    @BindView(R.id.tv_total_money)
    TextView tv_total_money;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_shop_detail;
    }

    @Override
    public void initView() {
        setImmersionBar();
        // The first page is shown before any tab data exists, so the container is never empty.
        showFragment(0);
        // View.setOnScrollChangeListener needs API 23. On older devices no listener is set, and
        // the title bar keeps the background the layout gives it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Alpha grows linearly over the first 40dp of scroll. For example, with 40dp =
                    // 120px, scrollY 60 gives (60/120)*255 = 127, which is half-transparent white.
                    // From 121px onward the bar is fully opaque.
                    int height = SizeUtils.dp2px(40);
                    if (scrollY <= height) {
                        llTitle.setBackgroundColor(Color.argb((int) (((float) scrollY / height) * 255), 255, 255, 255));
                    } else {
                        llTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    }
                }
            });
        }

    }

    @Override
    public void initData() {
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (String title : titles) {
            // Each tab entry only supplies a title; both icon getters return 0.
            tabEntities.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    // The loop variable is captured per iteration, so each tab returns its own
                    // label.
                    return title;
                }

                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }
        stlShop.setTabData(tabEntities);
        // Selecting a tab swaps the visible page. Reselecting the current tab does nothing.
        stlShop.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showFragment(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        HttpParams params = new HttpParams();
        params.put("shopId", id);
        // The shop info is fetched once per activity creation. onError is empty, so on failure the
        // header stays blank, and the call button falls back to the customer-service chat.
        OkGoUtils.progressRequest("getShopInfo", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String result, int code) {
                bean = GsonUtils.getGson().fromJson(result, ShopInfoBean.class);
                loadData();
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on first start and whenever the user comes back from another screen such as
        // the cart, so the totals reflect cart changes made elsewhere.
        getShopGoodsCats();
    }

    private void loadData() {
        if (bean == null || bean.getShop() == null) return;
        ShopInfoBean.ShopBean shopBean = bean.getShop();
        GlideUtils.getInstance().loadNormalImage(this, shopBean.getShopBgImg(), ivTitle);
        GlideUtils.getInstance().loadCornerImage(this, shopBean.getShopHeadImg(), SizeUtils.dp2px(4), ivShopIcon);
        tvShopName.setText(shopBean.getShopName());
        // collectState is a nullable wrapper. Only the value 1 counts as followed; null or any
        // other value shows the follow label. The label text set here is what onViewClicked later
        // reads to decide between follow and unfollow.
        if (shopBean.getCollectState() != null && shopBean.getCollectState() == 1) {
            tvShopCollect.setSelected(true);
            tvShopCollect.setText("已关注");
        } else {
            tvShopCollect.setSelected(false);
            tvShopCollect.setText("关注");
        }
        // When the score is null, the rating bar keeps its current value.
        if (shopBean.getShopScore() != null) {
            rbShop.setStar(shopBean.getShopScore().floatValue());
        }
        // Only pages whose static accessor returns an instance are updated here. A details page
        // created after this point is filled in showFragment.
        if (ShopHomeFragment.getFragment() != null) {
            ShopHomeFragment.getFragment().setUrl(shopBean.getShopDesc());
        }
        if (ShopDetailsFragment.getFragment() != null) {
            ShopDetailsFragment.getFragment().loadData(shopBean);
        }
    }

    private void showFragment(int position) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // On first use, the page is created, given its add-to-cart callback where it has one, and
        // added to the shared container in the same transaction that shows it.
        if (fragments[position] == null) {
            switch (position) {
                case 0: //推荐宝贝
                    ShopCommendFragment fragment = ShopCommendFragment.newInstance(id);
                    // Adding goods from this page refreshes the cart count and total in the bottom
                    // bar.
                    fragment.setAddGoodsListener(new ShopCommendFragment.AddGoodsListener() {
                        @Override
                        public void onAddClick() {
                            getShopGoodsCats();
                        }
                    });
                    fragments[position] = fragment;
                    break;
                case 1: //全部商品
                    ShopAllGoodsFragment shopAllGoodsFragment = ShopAllGoodsFragment.newInstance(id);
                    shopAllGoodsFragment.setAddGoodsListener(new ShopAllGoodsFragment.AddGoodsListener() {
                        @Override
                        public void onAddClick() {
                            getShopGoodsCats();
                        }
                    });
                    fragments[position] = shopAllGoodsFragment;
                    break;
                case 2: //店铺详情
                    fragments[position] = ShopDetailsFragment.newInstance();
                    // This covers the case where shop info arrived before the details tab was
                    // opened, because loadData could not reach the page then.
                    if (bean != null && bean.getShop() != null) {
                        ShopDetailsFragment.getFragment().loadData(bean.getShop());
                    }
                    break;
            }
            transaction.add(R.id.fl_shop, fragments[position]);
        }
        // Every existing page is hidden, including one just added, and then only the chosen one is
        // shown, so exactly one page is visible after the commit.
        hideFragment(transaction);
        transaction.show(fragments[position]);
        transaction.commit();
        if (position == 0) {
            ivTitle.setFocusable(true);
            ivTitle.setFocusableInTouchMode(true);
        }
    }

    private void hideFragment(FragmentTransaction transaction) {
        if (fragments[0] != null)
            transaction.hide(fragments[0]);
        if (fragments[1] != null)
            transaction.hide(fragments[1]);
        if (fragments[2] != null)
            transaction.hide(fragments[2]);
    }

    @OnClick({R.id.tv_shop_collect, R.id.tv_shop_complain, R.id.tv_search, R.id.iv_back, R.id.tv_call, R.id.tv_go_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_shop_collect:
                // Follow state is read from the button label. A label of exactly "关注" means not
                // followed, so the click follows; any other label, including "已关注", unfollows.
                if (TextUtils.equals("关注", tvShopCollect.getText().toString().trim())) {
                    collectShop();
                } else {
                    unCollectShop();
                }
                break;
            case R.id.tv_shop_complain:
                // The complaint screen and the cart open only when checkLogin returns true;
                // otherwise nothing further happens here.
                if (CommonUtil.checkLogin()) {
                    IntentUtils.getInstance().with(this, ShopComplainActivity.class).putInt("id", id).start();
                }
                break;
            case R.id.tv_search:
                IntentUtils.getInstance().with(this, SearchGoodsListActivity.class).putInt("id", id).start();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_call:
                // The shop phone is used when the shop info loaded and has a non-empty number.
                // Otherwise the button opens a RongIM customer-service chat instead.
                if (bean != null && bean.getShop() != null && !TextUtils.isEmpty(bean.getShop().getShopPhone())) {
                    DialogUtil.showCallDialog(ShopDetailActivity.this, bean.getShop().getShopPhone());
                } else {
                    CSCustomServiceInfo info = new CSCustomServiceInfo.Builder().nickName("融云").build();
                    RongIM.getInstance().startCustomerServiceChat(this, "YOUR_CUSTOMER_SERVICE_ID", "", info);
                }
                break;
            case R.id.tv_go_pay:
                if (CommonUtil.checkLogin()) {
                    CommonUtil.startIntent(this, ShoppingCartActivity.class);
                }
                break;
        }
    }

    private void unCollectShop() {
        HttpParams params = new HttpParams();
        params.put("shopId", id);
        OkGoUtils.progressRequest("favorite/cancleCollectShop", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String result, int code) {
                // Only result code 0 changes the UI. Other codes and network errors leave the
                // label as it was.
                if (code == 0) {
                    // bean is null until getShopInfo succeeds.
                    if (bean != null && bean.getShop() != null) bean.getShop().setCollectState(0);
                    tvShopCollect.setText("关注");
                    tvShopCollect.setSelected(false);
                    ToastUtils.showShortToast(ShopDetailActivity.this, "已取消");
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }

    private void collectShop() {
        HttpParams params = new HttpParams();
        params.put("shopId", id);
        OkGoUtils.progressRequest("favorite/collectShop", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String result, int code) {
                if (code == 0) {
                    // The bean is kept in step with the button, so a later loadData shows the same
                    // follow state.
                    if (bean != null && bean.getShop() != null) bean.getShop().setCollectState(1);
                    tvShopCollect.setText("已关注");
                    tvShopCollect.setSelected(true);
                    ToastUtils.showShortToast(ShopDetailActivity.this, "关注成功");
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }

    private void getShopGoodsCats() {
        HttpParams params = new HttpParams();
        params.put("shopId", id);
        OkGoUtils.normalRequest("busicircle/getShopCats", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String result, int code) {
                // This local variable shadows the shop-info field; it holds the cart categories.
                CatsListBean bean = GsonUtils.getGson().fromJson(result, CatsListBean.class);
                // A non-zero code, null list or empty list leaves the previous count and total on
                // screen.
                if (bean.getCode() == 0 && bean.getCats() != null && bean.getCats().size() > 0) {
                    int shopCarGoodsCatNum = 0;
                    double totalPrice = 0;
                    // For example, two categories with counts 2 and 3 and totals 10.5 and 4.25
                    // show "5" and "￥14.75".
                    for (CatsListBean.CatsBean datum : bean.getCats()) {
                        shopCarGoodsCatNum += datum.shopCarGoodsCatNum;
                        totalPrice += datum.totalPrice;
                    }
                    // Locale.CHINA fixes the decimal separator as a dot, and %.2f rounds to two
                    // places.
                    tv_total_money.setText(String.format(Locale.CHINA, "￥%.2f", totalPrice));
                    tv_goods_count.setText(String.valueOf(shopCarGoodsCatNum));
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }
}
