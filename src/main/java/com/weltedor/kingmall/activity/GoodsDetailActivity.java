/*
 * Shows one product's detail page and starts the purchase, cart, flash-sale or bargaining flows
 * for it. initView reads the goods id and page mode (type) from intent extras or a deep-link query
 * and sets the bottom bar for that mode. initData fetches the goods info, and loadData then
 * redraws the page from the server's goodsType, which can overwrite type and triggers the
 * shop-info and recommendation requests. The action buttons store an action code and open a
 * ShopCartPw popup, whose confirm callback picks settle, addShoppingCart, launchHaggle or
 * otherSumit from that code and from type.
 */
package com.weltedor.kingmall.activity;

import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.activity.personal.OtherSettleActivity;
import com.weltedor.kingmall.adapter.ShopRecoGoodsAdapter;
import com.weltedor.kingmall.app.MyApplication;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.bean.GoodsDetailBean;
import com.weltedor.kingmall.bean.GoodsInfoShopInfoBean;
import com.weltedor.kingmall.bean.OtherOderBean;
import com.weltedor.kingmall.bean.SettleCartBean;
import com.weltedor.kingmall.bean.ShopRecoGoodsBean;
import com.weltedor.kingmall.bean.UserInfosBean;
import com.weltedor.kingmall.dialog.ShopCartPw;
import com.weltedor.kingmall.listener.onNormalRequestListener;
import com.weltedor.kingmall.login.LoginActivity;
import com.weltedor.kingmall.main.MainActivity;
import com.weltedor.kingmall.utils.ActivityCollector;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.DialogUtil;
import com.weltedor.kingmall.utils.GlideImageLoader;
import com.weltedor.kingmall.utils.GlideUtils;
import com.weltedor.kingmall.utils.GsonUtils;
import com.weltedor.kingmall.utils.OkGoUtils;
import com.weltedor.kingmall.utils.RatingBar;
import com.weltedor.kingmall.utils.SharedPreferencesHelper;
import com.weltedor.kingmall.utils.ToastUtils;
import com.weltedor.kingmall.utils.intent.IntentData;
import com.weltedor.kingmall.utils.intent.IntentUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.CSCustomServiceInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

//商品详情
public class GoodsDetailActivity extends BaseActivity {


    /**
     * Page modes held in type. They choose which bottom-bar buttons show, what the buy button does
     * and which share link is built. loadData can replace the mode from the server: goodsType 3
     * becomes TYPE_FLASH and 4 becomes TYPE_HAGGLE.
     */
    public static final int TYPE_GOODS = 17;
    public static final int TYPE_FLASH = 51;
    public static final int TYPE_HAGGLE = 34;
    public static final int TYPE_ADVERTS = 68;

    @IntentData
    private int id = -1;
    /**
     * Page mode from the extras, TYPE_GOODS by default. A deep-link "type" query or loadData can
     * overwrite it.
     */
    @IntentData
    int type = TYPE_GOODS;
    @BindView(R.id.banner_view)
    Banner bannerView;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_guige)
    TextView tvGuige;
    @BindView(R.id.rv_commend)
    RecyclerView rvCommend;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    @BindView(R.id.tv_shoucang)
    TextView tvShoucang;
    @BindView(R.id.tv_gouwuche)
    TextView tvGouwuche;
    @BindView(R.id.tv_jiaru_gouwuche)
    TextView tvJiaruGouwuche;
    @BindView(R.id.tv_lijigoumai)
    TextView tvLijigoumai;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_shoucangjia)
    LinearLayout llShoucangjia;
    @BindView(R.id.tv_kuaidifei)
    TextView tvKuaidifei;
    @BindView(R.id.tv_xiaoliang)
    TextView tvXiaoliang;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.tv_youhui)
    TextView tvYouhui;
    @BindView(R.id.rl_youhui)
    RelativeLayout rlYouhui;
    @BindView(R.id.tv_zuiduo_dikou)
    TextView tvZuiduoDikou;
    @BindView(R.id.content_detail)
    RelativeLayout contentDetail;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.ll_commend)
    LinearLayout llCommend;
    @BindView(R.id.ll_web)
    LinearLayout mLlWeb;
    @BindView(R.id.tv_all_pingjia)
    TextView tvAllPingjia;
    @BindView(R.id.ll_starview)
    LinearLayout llStarview;
    @BindView(R.id.tv_pingjia_num)
    TextView tvPingjiaNum;
    @BindView(R.id.iv_shop_icon)
    ImageView ivShopIcon;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.rb_shop)
    RatingBar rbShop;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    @BindView(R.id.tv_shop_fans)
    TextView tvShopFans;
    @BindView(R.id.tv_shop_goods_num)
    TextView tvShopGoodsNum;
    @BindView(R.id.tv_shop_sale_num)
    TextView tvShopSaleNum;
    @BindView(R.id.tv_jinru_dianpu)
    TextView tvJinruDianpu;
    @BindView(R.id.ll_guanzhu)
    LinearLayout llGuanzhu;
    @BindView(R.id.tv_lianxi_shangjia)
    TextView tvLianxiShangjia;
    @BindView(R.id.ll_zuji)
    LinearLayout llZuji;


    /**
     * Props last confirmed in "select spec" mode. openCartList passes them into each new popup so
     * it reopens with that choice.
     */
    private List<GoodsDetailBean.GoodsBean.PropsBean.PropBean> goodPropList;
    /**
     * Stays null until getGoodsInfo succeeds. openCartList checks it before opening the popup, and
     * the share and collect paths read goods fields from it.
     */
    private GoodsDetailBean bean;
    /**
     * A new popup is built on each openCartList call and replaces the previous one.
     */
    private ShopCartPw shopCartPw;
    private ShopRecoGoodsAdapter recoGoodsAdapter;
    /**
     * Filled only by netShop, which loadData starts for goodsType 1 and 5. In other modes the shop
     * card and "enter shop" click see null.
     */
    private GoodsInfoShopInfoBean shopBean;
    /**
     * Set by getUserInfo just before it is appended to the flash and normal share links.
     */
    private int inviteCode;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        LogUtils.e("type:" + type);
        // A deep link arrives as ACTION_VIEW with a data URI whose query values override the
        // extras. For example "?id=25&type=34" gives id 25 in haggle mode. A value that does not
        // parse as an int is logged and ignored, so the extra value is kept.
        Intent intent = getIntent();
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null) {
                String webId = uri.getQueryParameter("id");
                String urlType = uri.getQueryParameter("type");
                LogUtils.e("webId:" + webId + "    type:" + type);
                if (!TextUtils.isEmpty(webId)) {
                    try {
                        id = Integer.parseInt(webId);
                        // isWeb is set only when the linked id parsed.
                        isWeb = true;
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }

                if (!TextUtils.isEmpty(urlType))
                    try {
                        type = Integer.parseInt(urlType);
                        LogUtils.e("type:web" + type);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
            }
        }
        LogUtils.e("id:" + id);
        LogUtils.e("type:" + type);
        setStatusBar();
        // Sets the bottom bar before any data arrives, and loadData redraws it later. TYPE_ADVERTS
        // leaves the add-to-cart button and the buy label as the layout has them. An unknown type
        // matches no case and keeps the layout defaults.
        switch (type) {
            case TYPE_GOODS:
                llShop.setVisibility(View.VISIBLE);
                tvJiaruGouwuche.setVisibility(View.VISIBLE);
                tvLijigoumai.setText("立即购买");
                tvGouwuche.setVisibility(View.VISIBLE);
                tvShoucang.setVisibility(View.VISIBLE);
                tvHome.setVisibility(View.GONE);
                rlYouhui.setVisibility(View.VISIBLE);
                tvShare.setVisibility(View.VISIBLE);
                break;
            case TYPE_HAGGLE:
                llShop.setVisibility(View.GONE);
                tvJiaruGouwuche.setVisibility(View.GONE);
                tvLijigoumai.setText("我要砍价");
                tvGouwuche.setVisibility(View.GONE);
                tvShoucang.setVisibility(View.GONE);
                tvHome.setVisibility(View.VISIBLE);
                rlYouhui.setVisibility(View.GONE);
                tvShare.setVisibility(View.VISIBLE);
                break;
            case TYPE_FLASH:
                llShop.setVisibility(View.GONE);
                tvJiaruGouwuche.setVisibility(View.GONE);
                tvLijigoumai.setText("立即抢购");
                tvGouwuche.setVisibility(View.GONE);
                tvShoucang.setVisibility(View.GONE);
                tvHome.setVisibility(View.VISIBLE);
                rlYouhui.setVisibility(View.GONE);
                tvShare.setVisibility(View.VISIBLE);
                break;
            case TYPE_ADVERTS:
                llShop.setVisibility(View.GONE);
                tvGouwuche.setVisibility(View.VISIBLE);
                tvShoucang.setVisibility(View.VISIBLE);
                tvHome.setVisibility(View.GONE);
                rlYouhui.setVisibility(View.VISIBLE);
                tvShare.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * True when the goods id came from a deep link.
     */
    private boolean isWeb = false;


    /**
     * Sets up the two-column recommendation grid and requests getShopRecoGoods for this id.
     * loadData calls it only for goodsType 1 and 5. The web container gets a minimum height of
     * MyApplication.height so the description area fills the screen before its page loads.
     */
    private void loadCommend() {
        rvCommend.setLayoutManager(new GridLayoutManager(this, 2));
        recoGoodsAdapter = new ShopRecoGoodsAdapter();
        rvCommend.setAdapter(recoGoodsAdapter);
        mLlWeb.setMinimumHeight(MyApplication.height);

        recoGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() { //根据ID跳转
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes recoList directly, because the adapter was given that same
                // list through setNewData. The tap opens a new detail page for the tapped goods
                // id.
                CommonUtil.startIntent(GoodsDetailActivity.this, GoodsDetailActivity.class, recoList.get(position).getGoodsId());
            }
        });

        HttpParams params = new HttpParams();
        params.put("goodsId", id);
        OkGoUtils.normalRequest("getShopRecoGoods", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String response, int code) {
                ShopRecoGoodsBean shopRecoBean = GsonUtils.getGson().fromJson(response, ShopRecoGoodsBean.class);
                // Only code 0 updates the grid. The list is cleared first, so a repeated response
                // replaces the items instead of adding to them, and a null recoGoods leaves the
                // grid empty.
                if (shopRecoBean.getCode() == 0) {
                    recoList.clear();
                    if (shopRecoBean.getRecoGoods() != null)
                        recoList.addAll(shopRecoBean.getRecoGoods());
                    recoGoodsAdapter.setNewData(recoList);
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }


    @Override
    public void initData() {
        HttpParams params = new HttpParams();
        params.put("goodsId", id);
        OkGoUtils.progressRequest("getGoodsInfo", GoodsDetailActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String response, int code) {
                bean = GsonUtils.getGson().fromJson(response, GoodsDetailBean.class);
                loadData();
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }


    /**
     * Backing list shared with recoGoodsAdapter and read by its item-click handler.
     */
    List<ShopRecoGoodsBean.RecoGoodsBean> recoList = new ArrayList<>();

    @OnClick({R.id.iv_back, R.id.tv_all_pingjia, R.id.tv_guige, R.id.tv_kefu, R.id.tv_shoucang, R.id.tv_gouwuche
            , R.id.tv_jiaru_gouwuche, R.id.tv_lijigoumai, R.id.tv_share, R.id.tv_home, R.id.tv_jinru_dianpu
            , R.id.tv_lianxi_shangjia, 2131297167})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_all_pingjia:
                // Passes the comment count from the loaded goods and the goods id to the full
                // comments list.
                IntentUtils.getInstance()
                        .with(this, GoodsAllCommentsListActivity.class)
                        .putInt("num", bean.getGoods().getCommentNum())
                        .putInt("id", id)
                        .start();
                break;
            case R.id.tv_guige:
                // Action "2" only picks a spec. The confirm callback stores the choice and shows
                // it in tvGuige.
                openCartList("2");
                break;
            case R.id.tv_kefu:

                // Flash, haggle and advert pages go to RongIM customer-service chat, and only
                // after a login check. Normal goods dial the shop phone when the goods has one.
                // Otherwise they fall back to chat with no login check.
                if (type == TYPE_ADVERTS || type == TYPE_FLASH || type == TYPE_HAGGLE) {
                    if (CommonUtil.checkLogin()) {
                        CSCustomServiceInfo info = new CSCustomServiceInfo.Builder().nickName("融云").build();
                        RongIM.getInstance().startCustomerServiceChat(GoodsDetailActivity.this, "YOUR_KEFU_ID", "", info);
                    }
                } else if (bean != null && bean.getGoods() != null && !TextUtils.isEmpty(bean.getGoods().getShopPhone())) {
                    DialogUtil.showCallDialog(GoodsDetailActivity.this, bean.getGoods().getShopPhone());
                } else {
                    CSCustomServiceInfo info = new CSCustomServiceInfo.Builder().nickName("融云").build();
                    RongIM.getInstance().startCustomerServiceChat(GoodsDetailActivity.this, "YOUR_KEFU_ID", "", info);
                }
                break;
            case R.id.tv_shoucang:
                // The button's selected state mirrors collectState, which loadData sets and
                // collect or unCollect update. It flips only after the server confirms.
                if (CommonUtil.checkLogin()) {
                    if (tvShoucang.isSelected()) {
                        unCollect();
                    } else {
                        collect();
                    }
                }
                break;
            case R.id.tv_gouwuche:
                if (CommonUtil.checkLogin()) {
                    CommonUtil.startIntent(GoodsDetailActivity.this, ShoppingCartActivity.class);
                }
                break;
            case R.id.tv_jiaru_gouwuche:
                openCartList("1");

                break;
            case R.id.tv_lijigoumai:
                openCartList("0");
                break;
            case R.id.tv_share:
                // Sharing needs a login token. Without one the login page opens, and with one
                // getUserInfo builds the link.
                if (TextUtils.isEmpty(SharedPreferencesHelper.getToken())) {
                    CommonUtil.startIntent(this, LoginActivity.class);
                } else {
                    getUserInfo();
                }
                break;
            case R.id.tv_home:
                ActivityCollector.removeAll(MainActivity.class);
                finish();
                break;
            case R.id.tv_jinru_dianpu:
                // Opens the shop page only when shop info has loaded (goodsType 1 or 5) and
                // carries a shop id. Otherwise the tap does nothing.
                if (shopBean != null && shopBean.getShop() != null && shopBean.getShop().getShopId() != null) {
                    IntentUtils.getInstance().with(this, ShopDetailActivity.class)
                            .putInt("id", shopBean.getShop().getShopId())
                            .start();
                }
                break;

            case R.id.tv_lianxi_shangjia:
                // Contacting the seller dials the shop phone from shopBean when there is one, and
                // falls back to customer-service chat otherwise.
                if (shopBean != null && shopBean.getShop() != null && !TextUtils.isEmpty(shopBean.getShop().getShopPhone())) {
                    DialogUtil.showCallDialog(GoodsDetailActivity.this, shopBean.getShop().getShopPhone());
                } else {
                    CSCustomServiceInfo info = new CSCustomServiceInfo.Builder().nickName("融云").build();
                    RongIM.getInstance().startCustomerServiceChat(GoodsDetailActivity.this, "YOUR_KEFU_ID", "", info);
                }
                break;
        }

    }

    /**
     * Fetches the user's invite code, then opens the share popup with a link chosen by type. Flash
     * and normal goods links carry the invite code, the haggle link uses the bargain path without
     * it, and advert pages get no popup. The title and image come from bean, so the goods info
     * must have loaded.
     */
    private void getUserInfo() {
        if (!TextUtils.isEmpty(SharedPreferencesHelper.getToken())) {
            OkGoUtils.normalRequest("user/getUserInfo", null, new onNormalRequestListener() {
                @Override
                public void onSuccess(String response, int code) {
                    // Only code 0 continues. A malformed body is caught as JsonSyntaxException and
                    // no popup is shown.
                    if (code == 0) {
                        try {
                            UserInfosBean userInfo = GsonUtils.getGson().fromJson(response, UserInfosBean.class);
                            inviteCode = userInfo.getUserInfo().getInviteCode();
                            switch (type) {
                                case TYPE_FLASH:
                                    showSharePop(contentDetail, "https://wechat.shop.example/detailOther/" + id + "?type=limit&inviteCode=" + inviteCode,
                                            bean.getGoods().getGoodsName(), "本周平台畅销榜前五】【平台精挑严选商品】",
                                            bean.getGoods().getGoodsMainImg());
                                    break;
                                case TYPE_ADVERTS:
                                    break;
                                case TYPE_GOODS:
                                    showSharePop(contentDetail, "https://wechat.shop.example/detail/" + id + "?inviteCode=" + inviteCode,
                                            bean.getGoods().getGoodsName(), "我比对了几家店，发现这家卖的批发价价格，真的好便宜，你快来看看",
                                            bean.getGoods().getGoodsMainImg());
                                    break;
                                case TYPE_HAGGLE:
                                    showSharePop(contentDetail, "https://wechat.shop.example/myBargainIndex/" + id + "?",
                                            bean.getGoods().getGoodsName(), "好物价格由你定，帮我砍到0元购吧",
                                            bean.getGoods().getGoodsMainImg());
                                    break;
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

    //取消收藏
    private void unCollect() {
        // Cancels the favorite on the server. Only on code 0 does it clear collectState and the
        // selected state, so a failed call leaves the button unchanged.
        HttpParams params = new HttpParams();
        params.put("goodsId", id);
        OkGoUtils.progressRequest("favorite/cancleCollectGoods", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String response, int code) {
                if (code == 0) {
                    bean.getGoods().setCollectState(0);
                    tvShoucang.setSelected(false);
                    ToastUtils.showShortToast(GoodsDetailActivity.this, "已取消");
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }

    //收藏
    private void collect() {
        // Adds the favorite on the server. collectState becomes 1 and the button is selected only
        // when the response code is 0.
        HttpParams params = new HttpParams();
        params.put("goodsId", id);
        OkGoUtils.progressRequest("favorite/collectGoods", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String response, int code) {
                if (code == 0) {
                    bean.getGoods().setCollectState(1);
                    tvShoucang.setSelected(true);
                    ToastUtils.showShortToast(GoodsDetailActivity.this, "收藏成功");
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });

    }


    /**
     * Redraws the page from the server's goodsType, which overrides the mode initView chose. Types
     * 1 and 5 get the same full layout and also start netShop and loadCommend. Types 3 and 4 hide
     * the shop and recommendation areas and rewrite type, so later clicks and sharing follow the
     * server. Any other goodsType keeps initView's layout.
     */
    private void loadData() {
        GoodsDetailBean.GoodsBean goods = bean.getGoods();
        if (goods != null) {
            switch (goods.getGoodsType()) {
                case 1: //普通商品

                    tvJiaruGouwuche.setVisibility(View.VISIBLE);
                    tvLijigoumai.setText("立即购买");
                    llShop.setVisibility(View.VISIBLE);
                    netShop();
                    tvGouwuche.setVisibility(View.VISIBLE);
                    tvShoucang.setVisibility(View.VISIBLE);
                    tvHome.setVisibility(View.GONE);
                    tvStock.setVisibility(View.VISIBLE);
                    rlYouhui.setVisibility(View.VISIBLE);
                    loadCommend();
                    break;
                case 3: //秒杀
                    llShop.setVisibility(View.GONE);
                    tvJiaruGouwuche.setVisibility(View.GONE);
                    tvLijigoumai.setText("立即抢购");
                    tvGouwuche.setVisibility(View.GONE);
                    tvShoucang.setVisibility(View.GONE);
                    tvHome.setVisibility(View.VISIBLE);
                    tvStock.setVisibility(View.GONE);
                    rlYouhui.setVisibility(View.GONE);
                    llCommend.setVisibility(View.GONE);
                    type = TYPE_FLASH;
                    break;
                case 4:
                    type = TYPE_HAGGLE;
                    llShop.setVisibility(View.GONE);
                    tvJiaruGouwuche.setVisibility(View.GONE);
                    tvLijigoumai.setText("我要砍价");
                    tvGouwuche.setVisibility(View.GONE);
                    tvShoucang.setVisibility(View.GONE);
                    tvHome.setVisibility(View.VISIBLE);
                    rlYouhui.setVisibility(View.GONE);
                    llCommend.setVisibility(View.GONE);
                    tvStock.setVisibility(View.GONE);
                    break;
                case 5:
                    tvJiaruGouwuche.setVisibility(View.VISIBLE);
                    tvLijigoumai.setText("立即购买");
                    llShop.setVisibility(View.VISIBLE);
                    netShop();
                    tvGouwuche.setVisibility(View.VISIBLE);
                    tvShoucang.setVisibility(View.VISIBLE);
                    tvHome.setVisibility(View.GONE);
                    rlYouhui.setVisibility(View.VISIBLE);
                    tvStock.setVisibility(View.VISIBLE);
                    loadCommend();
                    break;
            }
            // Collects the image URLs in order for the banner. A null image list leaves the banner
            // untouched.
            List<GoodsDetailBean.GoodsBean.ImgsBean> imgs = goods.getImgs();
            if (imgs != null) {
                List<String> imgList = new ArrayList<>();
                for (int i = 0; i < imgs.size(); i++) {
                    imgList.add(imgs.get(i).getImg());
                }
                initBanner(imgList);
            }
            // Numeric promotion makes the ternary a double, so a null price shows "¥0.0" and a
            // base price of 12.5 shows "¥12.5".
            tvPrice.setText("¥" + (goods.getBasePrice() == null ? 0 : goods.getBasePrice().doubleValue()));
            tvContent.setText(goods.getGoodsName() + "");
            // Post type 1 shows the fee, and a null fee shows "快递:0.0" through the same promotion.
            // Type 2 shows the store-only text. Any other post type leaves the label as it was.
            if (goods.getPostType() == 1) {
                tvKuaidifei.setText("快递:" + (goods.getPostFee() != null ? goods.getPostFee().doubleValue() : 0));
            } else if (goods.getPostType() == 2) {
                tvKuaidifei.setText("仅支持到店消费");
            }
            tvXiaoliang.setText("销量:" + goods.getGoodsSaleNum());
            tvStock.setText("库存:" + goods.getRepertoryNum());
            // The deduction line shows only when yueDeduct is non-null, and the amount it prints
            // comes from yueDeductFee.
            if (goods.getYueDeduct() == null) {
                tvZuiduoDikou.setVisibility(View.GONE);
            } else {
                tvZuiduoDikou.setVisibility(View.VISIBLE);
                tvZuiduoDikou.setText("金豆可抵扣" + goods.getYueDeductFee() + "元");
            }
            // A collectState of 0 means not collected, and any other value selects the button.
            if (goods.getCollectState() == 0) {
                tvShoucang.setSelected(false);
            } else {
                tvShoucang.setSelected(true);
            }
            tvPingjiaNum.setText("宝贝评价（" + goods.getCommentNum() + "）");
            // The goods description is used as a URL and loaded into a new WebView by setUrl.
            setUrl(goods.getGoodsDesc());
        }
    }

    /**
     * Requests the shop card data for this goods. The response is parsed without a code check, and
     * loadShopData skips drawing when the shop is null.
     */
    private void netShop() {     //商品信息和商户信息
        HttpParams params = new HttpParams();
        params.put("goodsId", id);
        OkGoUtils.normalRequest("getGoodsInfoShopInfo", params, new onNormalRequestListener() {

            @Override
            public void onSuccess(String response, int code) {
                shopBean = GsonUtils.getGson().fromJson(response, GoodsInfoShopInfoBean.class);
                loadShopData();
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }


    /**
     * Normal "buy now" path. The chosen prop ids are joined with commas, so props 3 and 7 give
     * "3,7," and then "3,7". With no props the string stays empty, fails the length check, and
     * goodsPropId is not sent. propList must not be null here.
     */
    private void settle(List<GoodsDetailBean.GoodsBean.PropsBean.PropBean> propList, String purchaseNum, String priceFee) {
        HttpParams params = new HttpParams();
        params.put("goodsId", id);
        params.put("goodsNum", purchaseNum);
        String propIds = "";
        for (int i = 0; i < propList.size(); i++) {
            propIds = propIds + propList.get(i).getGoodsPropId() + ",";
        }
        if (propIds.length() > 1) {
            propIds = propIds.substring(0, propIds.length() - 1);
            params.put("goodsPropId", propIds);
        }

        OkGoUtils.progressRequest("goodsBalancePage", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String response, int code) {
                if (code == 0) {
                    try {
                        // The "result" object is a single shop-goods entry. Its goodsInfo is
                        // wrapped into a one-item goods list, and that entry into a one-shop list,
                        // giving the same SettleCartBean shape a cart checkout passes to
                        // SettleActivity as JSON.
                        JSONObject json = new JSONObject(response);
                        String result = json.getString("result");
                        //组装数据 转成 SettleCartBean 与购物车统一
                        SettleCartBean.ShopGoodsBean shopGoodsBean = GsonUtils.getGson().fromJson(result, SettleCartBean.ShopGoodsBean.class);
                        List<SettleCartBean.ShopGoodsBean.GoodsBean> goods = new ArrayList<>();
                        goods.add(shopGoodsBean.getGoodsInfo());
                        shopGoodsBean.setGoods(goods);

                        SettleCartBean settleCartBean = new SettleCartBean();

                        settleCartBean.setCode(41);
                        settleCartBean.setTotalFee(shopGoodsBean.getSumGoodsFee());
                        ArrayList<SettleCartBean.ShopGoodsBean> shopGoods = new ArrayList<>();
                        shopGoods.add(shopGoodsBean);
                        settleCartBean.setShopGoods(shopGoods);

                        IntentUtils.getInstance()
                                .with(GoodsDetailActivity.this, SettleActivity.class)
                                .putString("jsonStr", GsonUtils.getGson().toJson(settleCartBean))
                                .start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });

    }


    /**
     * Adds the chosen props and quantity to the cart. Unlike settle it tolerates a null prop list,
     * and it sends the ids under goodsPropIds (plural). The toast shows only on code 0.
     */
    private void addShoppingCart(List<GoodsDetailBean.GoodsBean.PropsBean.PropBean> propList, String purchaseNum) {
        HttpParams params = new HttpParams();
        params.put("goodsId", id);
        if (propList != null) {
            String propIds = "";
            for (int i = 0; i < propList.size(); i++) {
                propIds = propIds + propList.get(i).getGoodsPropId() + ",";
            }
            if (!TextUtils.isEmpty(propIds)) {
                propIds = propIds.substring(0, propIds.length() - 1);
                params.put("goodsPropIds", propIds);
            }
        }
        params.put("goodsNum", purchaseNum);
        OkGoUtils.progressRequest("shopCar/addShopCar", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String response, int code) {
                if (code == 0) {
                    ToastUtils.showShortToast(GoodsDetailActivity.this, "成功加入购物车！");
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });

    }

    /**
     * Starts bargaining for this goods with the chosen prop ids. Code 0 is a new bargain and shows
     * a toast. Code 1 shows no toast, but both codes read haggleId from the response and open
     * HaggleDetailActivity for it.
     */
    private void launchHaggle(List<GoodsDetailBean.GoodsBean.PropsBean.PropBean> propList, String priceFee, String purchaseNum) {
        HttpParams params = new HttpParams();
        params.put("goodsId", id);
        if (propList != null) {
            String propIds = "";
            for (int i = 0; i < propList.size(); i++) {
                propIds = propIds + propList.get(i).getGoodsPropId() + ",";
            }
            if (!TextUtils.isEmpty(propIds)) {
                propIds = propIds.substring(0, propIds.length() - 1);
                params.put("goodsPropId", propIds);
            }
        }
        OkGoUtils.progressRequest("haggle/launchHaggle", this, params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String response, int code) {
                if (code == 0 || code == 1) {
                    if (code == 0)
                        ToastUtils.showShortToast(GoodsDetailActivity.this, "成功发起砍价");
                    try {
                        JSONObject object = new JSONObject(response);
                        int haggleId = object.getInt("haggleId");
                        LogUtils.e("haggleId:" + haggleId);
                        CommonUtil.startIntent(GoodsDetailActivity.this, HaggleDetailActivity.class, haggleId);
                    } catch (Exception e) {
                        LogUtils.e("异常:" + e.toString());
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });

    }

    /**
     * Flash-sale path, reached only when type is TYPE_FLASH and the action is "0". It makes no
     * request and needs bean loaded, which openCartList guarantees before the popup opens.
     */
    private void otherSumit(List<GoodsDetailBean.GoodsBean.PropsBean.PropBean> propList, String priceFee, String purchaseNum) {
        // OtherSettleActivity gets the whole order as JSON: quantity, price, goods, chosen props
        // and installation fee.
        OtherOderBean otherBean = new OtherOderBean(purchaseNum, priceFee, bean.getGoods(), propList, bean.getGoods().getInstallationFee());
        IntentUtils.getInstance()
                .with(GoodsDetailActivity.this, OtherSettleActivity.class)
                .putString("jsonStr", GsonUtils.getGson().toJson(otherBean))
                .start();
    }

    /**
     * Popup callback. Only the overload that takes prop lists does any work. It runs when the
     * popup's confirm button reports code 666.
     */
    ShopCartPw.OnDialogClickListener listener = new ShopCartPw.OnDialogClickListener() {
        @Override
        public void onClick(View view, int actionName, String props, String purchaseNum, String priceFee) {

        }

        @Override
        public void onClick(View v, int actionName, List<GoodsDetailBean.GoodsBean.PropsBean> goodsPropBeanList, List<GoodsDetailBean.GoodsBean.PropsBean.PropBean> chooseProps, String purchaseNum, String priceFee) {

            switch (v.getId()) {
                case R.id.pw_cart_btn:
                    // The popup passes 666 as its confirm code; other codes are ignored.
                    if (actionName == 666) {
                        // Action "0" goes to bargaining or flash checkout and returns. For normal
                        // goods it calls settle and then falls through, and because the action is
                        // not "1" the else branch also runs and stores the chosen props. Action
                        // "2" reaches only that else branch.
                        if (action.equals("0")) {
                            if (GoodsDetailActivity.this.type == TYPE_HAGGLE) {
                                launchHaggle(chooseProps, priceFee, purchaseNum);
                                return;
                            } else if (GoodsDetailActivity.this.type == TYPE_FLASH) {
                                otherSumit(chooseProps, priceFee, purchaseNum);
                                return;
                            } else
                                settle(chooseProps, purchaseNum, priceFee);
                        }
                        if (action.equals("1"))
                            addShoppingCart(chooseProps, purchaseNum);
                        else {
                            goodPropList = chooseProps;
                            String content = "";
                            // Builds the spec label from the chosen values. For example "Red" and
                            // "XL" give "规格  Red XL ", with a trailing space. chooseProps must be
                            // non-null here.
                            for (int i = 0; i < chooseProps.size(); i++) {
                                content += chooseProps.get(i).getGoodsPropVal() + " ";
                            }
                            tvGuige.setText("规格  " + content);
                        }
                    }
                    break;
            }
        }
    };
    /**
     * Set by openCartList before the popup opens and read by the listener on confirm, so it always
     * matches the button that opened the popup.
     */
    private String action = "0";

    // action  0:立即购买 1:加入购物车 2:选择规格
    private void openCartList(String action) {
        // Every popup action needs the loaded goods. Without it the user only sees a toast.
        if (bean == null || bean.getGoods() == null) {
            ToastUtils.showShortToast(this, "未找到商品");
            return;
        }
        // The stock check is skipped for flash (3) and bargain (4) goods. Other goods with stock
        // of 0 or less cannot open the popup.
        if (bean.getGoods().getGoodsType() != 3 && bean.getGoods().getGoodsType() != 4 && bean.getGoods().getRepertoryNum() <= 0) {
            ToastUtils.showShortToast(this, "库存不足");
            return;
        }
        this.action = action;
        // Each call builds a fresh popup, seeded with the last confirmed props. Dismissing it
        // reapplies the status-bar style.
        shopCartPw = new ShopCartPw(this, bean.getGoods(), goodPropList, listener, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setStatusBar();
            }
        });
        shopCartPw.showAtLocation(shopCartPw.popupView.getRootView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
        }
    };

    // 读取assets中的文件内容
    public String getJson(String path) {
        StringBuilder sb = new StringBuilder();
        AssetManager assetManager = getAssets();//获得assets资源管理器
        try (InputStreamReader inputReader = new InputStreamReader(assetManager.open(path));
             BufferedReader buffReader = new BufferedReader(inputReader)) {
            String line = "";
            while ((line = buffReader.readLine()) != null) {
                sb.append(line);

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Draws the shop card from netShop's response, with the logo's corners rounded by 8dp. The
     * rating is set only when a score is present.
     */
    private void loadShopData() {
        if (shopBean != null && shopBean.getShop() != null) {
            GoodsInfoShopInfoBean.ShopBean shop = shopBean.getShop();
            GlideUtils.getInstance().loadCornerImage(this, shop.getShopHeadImg(), SizeUtils.dp2px(8), ivShopIcon);
            tvShopName.setText(shop.getShopName() + "");
            if (shop.getShopScore() != null) {
                rbShop.setStar(shop.getShopScore().floatValue());
            }
            tvShopFans.setText("" + shop.getShopFocusNum());
            tvShopGoodsNum.setText("" + shop.getGoodsNum());
            tvShopSaleNum.setText(shop.getOrderNum() + "");
        }
    }


    /**
     * Copies the URLs into a new list for the banner, then loads them with Glide under a circle
     * indicator. Banner clicks do nothing.
     */
    private void initBanner(List<String> list) {
        List<String> imgList = new ArrayList<>();
        for (String url : list) {
            imgList.add(url);
        }
        bannerView.setImageLoader(new GlideImageLoader());
        bannerView.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        bannerView.setImages(imgList);
        bannerView.start();
        bannerView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
    }

    /**
     * Each call creates a new WebView, adds it to mLlWeb and loads the URL with JavaScript and DOM
     * storage on. The cache mode skips cached content, and local file access is off.
     */
    public void setUrl(String url){

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        WebView webView = new WebView(this);
        mLlWeb.addView(webView, params);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);                      //支持js脚本
        webSettings.setUseWideViewPort(true);                     //关键点
        webSettings.setLoadWithOverviewMode(true);                   //适应屏幕
        webSettings.setSupportZoom(false);                            //支持缩放，默认为true，因为WebSettings提供的缩放方式是逐次缩放的，不是一次到位的，显得非常别扭，所以这里将设置设为false
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);  //适应内容大小
        webSettings.setBuiltInZoomControls(false);                 //设置显示缩放按钮
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);     //关闭webview中缓存
        webSettings.setAllowFileAccess(false);                 //不允许访问本地文件
        webSettings.setAppCacheEnabled(true);                //支持应用缓存
        webSettings.setDomStorageEnabled(true);               //支持Dom Storage
        webSettings.setDatabaseEnabled(true);                  //支持数据库
        webSettings.setGeolocationEnabled(true);               //开启地理定位
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);   //不允许file URL跨域访问
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);   //提高渲染的优先级
        webSettings.setPluginState(WebSettings.PluginState.ON); //启用插件支持 (如使用flash)


        webSettings.setAppCacheEnabled(true);
        // App cache limit of 1024 × 1024 × 5 = 5,242,880 bytes.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 5);
        // setMixedContentMode exists only from API 21 (Lollipop), so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The two nested posts delay the measure until the messages already queued on the
                // UI thread have run. The view is then measured with unspecified width and height,
                // so its measured size reflects the loaded content.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        webView.post(new Runnable() {
                            @Override
                            public void run() {
                                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                webView.measure(w, h);
                            }
                        });
                    }
                });

            }
        });

        webView.loadUrl(url);


    }

}
