/*
 * Shows the signed-in user's shopping cart grouped by shop. It keeps the select-all box and the
 * selected total in step with per-item choices, and sends quantity changes, settlement and
 * deletion to the server. onStart calls loadData, which replaces shoppingCartBean with the fetched
 * cart and then refreshes the adapter and the totals. Adapter callbacks write edited groups back
 * into that same bean before calculationMoney sums it again, and initView must run before a load
 * succeeds because the success callback uses the adapter. The bottom button either settles or
 * deletes, chosen by its label, which the manage toggle switches.
 */
package com.weltedor.kingmall.main;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.activity.GoodsDetailActivity;
import com.weltedor.kingmall.activity.SearchGoodsListActivity;
import com.weltedor.kingmall.activity.SettleActivity;
import com.weltedor.kingmall.activity.ShopDetailActivity;
import com.weltedor.kingmall.adapter.ShoppingCartAdapter;
import com.weltedor.kingmall.base.BaseFragment;
import com.weltedor.kingmall.bean.ShoppingCartBean;
import com.weltedor.kingmall.listener.onNormalRequestListener;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.GsonUtils;
import com.weltedor.kingmall.utils.OkGoUtils;
import com.weltedor.kingmall.utils.SharedPreferencesHelper;
import com.weltedor.kingmall.utils.ToastUtils;
import com.weltedor.kingmall.utils.intent.IntentUtils;

import java.math.BigDecimal;

public class ShopCarFragment extends BaseFragment {

    /**
     * Starts as an empty bean so the select-all and settle handlers have an object to read before
     * any load. Each successful load replaces it as a whole, and adapter callbacks write edited
     * groups back into its list.
     */
    ShoppingCartBean shoppingCartBean = new ShoppingCartBean();
    @BindView(R.id.tv_manage)
    TextView tvManage;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv_cart)
    RecyclerView rvCart;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_go)
    TextView tvGo;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.shop_cart_refresh)
    SwipeRefreshLayout shopCartRefresh;
    @BindView(R.id.ivSelectAll)
    CheckBox ivSelectAll;
    @BindView(R.id.ivSelectAll_ll)
    LinearLayout ivSelectAllLl;
    @BindView(R.id.tvCountMoney)
    TextView tvCountMoney;
    @BindView(R.id.btnSettle)
    TextView btnSettle;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.rlBottomBar)
    RelativeLayout rlBottomBar;
    @BindView(R.id.rl)
    RelativeLayout rl;
    private ShoppingCartAdapter shoppingCartAdapter;
    /**
     * Both totals are reset and summed again on every calculationMoney call, so they never carry
     * over between calls.
     */
    private double priceTotal = 0;
    private int goodsNum= 0;

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the cart is fetched again each time the fragment becomes visible
        // after another screen.
        loadData();
    }

    public void loadData() {
        // Without a stored token no request is sent and the views keep whatever they last showed.
        if (TextUtils.isEmpty(SharedPreferencesHelper.getToken())) {
            return;
        }
        OkGoUtils.normalRequest("shopCar/userShopCar", null, new onNormalRequestListener() {
            @Override
            public void onSuccess(String json, int code) {
                ShoppingCartBean cart = GsonUtils.getGson().fromJson(json, ShoppingCartBean.class);
                // Only code 0 touches the views; any other code, or onError, leaves the previous
                // cart on screen.
                if (cart.getCode()==0) {
                    // The select-all box is unchecked on every load, whatever selection flags the
                    // new data carries.
                    ivSelectAll.setChecked(false);
                    shoppingCartBean = cart;
                    // A null list and an empty list both show the empty layout; in that case the
                    // adapter keeps its old rows but the list is hidden.
                    if (cart.getShopCar() != null && cart.getShopCar().size() != 0) {
                        rvCart.setVisibility(View.VISIBLE);
                        rlEmpty.setVisibility(View.GONE);
                        shoppingCartAdapter.setNewData(shoppingCartBean.getShopCar());
                    } else {
                        rvCart.setVisibility(View.GONE);
                        rlEmpty.setVisibility(View.VISIBLE);
                    }
                    // Runs even for an empty cart, so the price shows ¥0.0 and the counter resets.
                    calculationMoney();
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        rvCart.setLayoutManager(new LinearLayoutManager(getActivity()));
        shoppingCartAdapter = new ShoppingCartAdapter(getActivity());
        rvCart.setAdapter(shoppingCartAdapter);
        initListener();
    }

    private void initListener() {
        shopCartRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden after a fixed 2000 ms, whether or not loadData has
                // finished or failed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        shopCartRefresh.setRefreshing(false);
                    }
                }, 2000);
                loadData();
            }


        });
        shoppingCartAdapter.setOnShopItemClickListener(new ShoppingCartAdapter.OnShopItemClickListener() {
            @Override
            public void itemClick(View view, int position, ShoppingCartBean.ShopCarBean shopCarGroupBean) {
                CommonUtil.startIntent(getActivity(), ShopDetailActivity.class, shopCarGroupBean.getShopId());
            }

            @Override
            public void itemSelect(View view, int position, ShoppingCartBean.ShopCarBean shopCarGroupBean) {
                // Stores the changed group and updates select-all before the total is summed, so
                // the total reads the updated flags.
                itemSelectChange(position, shopCarGroupBean);
                calculationMoney();
            }

            @Override
            public void itemGoodClick(View view, int position, ShoppingCartBean.ShopCarBean.GoodsBean goodsBean) {
                CommonUtil.startIntent(getActivity(), GoodsDetailActivity.class, goodsBean.getGoodsId());
            }

            @Override
            public void itemGoodSelect(View view, int position, int childPosition, ShoppingCartBean.ShopCarBean shopCarGroupBean, ShoppingCartBean.ShopCarBean.GoodsBean childItem) {
                // A goods checkbox passes its enclosing group, so select-all is judged only from
                // group flags, not from individual goods.
                itemSelectChange(position, shopCarGroupBean);
                calculationMoney();
            }

            @Override
            public void itemGoodAmount(View view, int position, int childPosition, ShoppingCartBean.ShopCarBean shopCarGroupBean, ShoppingCartBean.ShopCarBean.GoodsBean childItem, int amount, int step) {
                // The group is stored now, but the new quantity is written only once the server
                // answers with code 0.
                shoppingCartBean.getShopCar().set(position, shopCarGroupBean);
                changeGoodsNumber(position, childPosition, childItem, step, amount);
            }
        });
    }

    /**
     * Sums goodsNum × goodsPerFee over every selected goods item with BigDecimal, then rounds
     * half-up to two places and shows the result as a double. For example, 2 × 10.5 plus 1 × 3.25
     * gives 24.25, shown as "¥24.25", while 2 × 12 gives "¥24.0", not "¥24.00". goodsNum counts
     * selected lines, not units, so those two lines give "结算(2)".
     */
    private void calculationMoney() {
        priceTotal = 0;
        BigDecimal total = new BigDecimal(0);
        goodsNum = 0;
        if (shoppingCartBean.getShopCar() != null) {
            for (int i = 0; i < shoppingCartBean.getShopCar().size(); i++) {
                for (int j = 0; j < shoppingCartBean.getShopCar().get(i).getGoods().size(); j++) {
                    ShoppingCartBean.ShopCarBean.GoodsBean childItem = shoppingCartBean.getShopCar().get(i).getGoods().get(j);
                    if (childItem.isSelect()) {
                        total = total.add(new BigDecimal(childItem.getGoodsNum()).multiply(new BigDecimal(childItem.getGoodsPerFee())));
                        goodsNum++;
                    }
                }
            }
        }
        priceTotal = total.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        tvCountMoney.setText("¥" + priceTotal);
        // In manage mode the button reads 删除, so the count label is written only while the price
        // bar is visible.
        if (llPrice.getVisibility() == View.VISIBLE) {
            btnSettle.setText("结算(" + goodsNum + ")");
        }
    }

    /**
     * Sends the step (+1 or -1) as the "type" parameter. On code 0 the local quantity is set to
     * the new amount.
     */
    private void changeGoodsNumber(int position, int childPosition, ShoppingCartBean.ShopCarBean.GoodsBean childItem, int step, int amount) {
        HttpParams params = new HttpParams();
        params.put("shopCarId", childItem.getShopCarId());
        params.put("type", step);
        OkGoUtils.progressRequest("shopCar/shopCarGoodsNumChange", getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String json, int code) {
                if (code==0) {
                    // Writes by index into the current bean; amount is the value the adapter
                    // passed in, not a value returned by the server.
                    shoppingCartBean.getShopCar().get(position).getGoods().get(childPosition).setGoodsNum(amount);
                }
                // The adapter is refreshed even on a non-zero code, so the row redraws with its
                // unchanged stored quantity.
                shoppingCartAdapter.setNewData(shoppingCartBean.getShopCar());
                // An unselected item does not count toward the total, so its quantity change skips
                // recalculation.
                if (childItem.isSelect()) {
                    calculationMoney();
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }


    /**
     * Stores the group, then sets select-all. If the group became selected, or select-all was
     * already off, every group is scanned and the box is checked only when all groups are
     * selected. For example, with two of three groups selected, selecting the third checks it.
     * Deselecting a group while select-all is on just clears the box without scanning.
     */
    private void itemSelectChange(int position, ShoppingCartBean.ShopCarBean shopCarGroupBean) {
        shoppingCartBean.getShopCar().set(position, shopCarGroupBean);
        boolean isAllSelect = true;
        if (shopCarGroupBean.isSelect() || !ivSelectAll.isChecked()) {
            for (int j = 0; j < shoppingCartBean.getShopCar().size(); j++) {
                if (!shoppingCartBean.getShopCar().get(j).isSelect()) {
                    isAllSelect = false;
                    break;
                }
            }
            shoppingCartBean.setSelect(isAllSelect);
            ivSelectAll.setChecked(shoppingCartBean.isSelect());
        } else {
            ivSelectAll.setChecked(false);
            shoppingCartBean.setSelect(ivSelectAll.isChecked());
        }
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_shop_cart;
    }


    @OnClick({R.id.tv_manage, R.id.tv_go, R.id.ivSelectAll, R.id.btnSettle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_manage:
                // Entering manage mode hides the price bar and relabels the button; leaving it
                // restores the count label through calculationMoney.
                if (llPrice.getVisibility() == View.VISIBLE) {
                    llPrice.setVisibility(View.GONE);
                    // settleOrDelete reads this label to decide between deletion and settlement.
                    btnSettle.setText("删除");
                    tvManage.setText("完成");
                } else {
                    llPrice.setVisibility(View.VISIBLE);
                    tvManage.setText("管理");
                    calculationMoney();
                }
                break;
            case R.id.tv_go:
                CommonUtil.startIntent(getActivity(), SearchGoodsListActivity.class);
                break;
            case R.id.ivSelectAll:
                // The bean is never null here, but getShopCar is null before a successful load.
                if (shoppingCartBean == null || shoppingCartBean.getShopCar() == null) {
                    return;
                }
                // A CheckBox toggles itself before its click listener runs, so isChecked already
                // holds the new state.
                boolean select = ivSelectAll.isChecked();
                // The new state is pushed to the cart, every group and every goods item, then the
                // list and the total are redrawn.
                shoppingCartBean.setSelect(select);
                for (int j = 0; j < shoppingCartBean.getShopCar().size(); j++) {
                    shoppingCartBean.getShopCar().get(j).setSelect(select);
                    for (int i = 0; i < shoppingCartBean.getShopCar().get(j).getGoods().size(); i++) {
                        shoppingCartBean.getShopCar().get(j).getGoods().get(i).setSelect(select);
                    }
                }
                shoppingCartAdapter.setNewData(shoppingCartBean.getShopCar());
                calculationMoney();
                break;
            case R.id.btnSettle:
                settleOrDelete();
                break;
        }
    }

    /**
     * Joins the shopCarId of every selected goods item across all groups with commas; ids 7 and 12
     * give "7,12" once the trailing comma is dropped.
     */
    private void settleOrDelete() {
        String shopCarIds = "";
        if (shoppingCartBean != null && shoppingCartBean.getShopCar() != null && shoppingCartBean.getShopCar().size() > 0) {
            for (int j = 0; j < shoppingCartBean.getShopCar().size(); j++) {
                if (shoppingCartBean.getShopCar().get(j).getGoods() != null && shoppingCartBean.getShopCar().get(j).getGoods().size() > 0) {
                    for (int i = 0; i < shoppingCartBean.getShopCar().get(j).getGoods().size(); i++) {
                        ShoppingCartBean.ShopCarBean.GoodsBean childItem = shoppingCartBean.getShopCar().get(j).getGoods().get(i);
                        if (childItem.isSelect()) {
                            shopCarIds = shopCarIds + childItem.getShopCarId() + ",";
                        }
                    }
                }
            }
        }
        // With nothing selected, a toast is shown and no request is sent.
        if (TextUtils.isEmpty(shopCarIds)) {
            ToastUtils.showShortToast(getActivity(), "您还没有选择商品");
            return;
        }
        // Drops the trailing comma; the string is non-empty here, so it always ends in one.
        shopCarIds = shopCarIds.substring(0, shopCarIds.length() - 1);
        HttpParams params = new HttpParams();
        params.put("shopCarIds", shopCarIds);
        // The button label picks the action: any label containing 结算 settles, anything else
        // deletes.
        if (btnSettle.getText().toString().contains("结算")) {
            settleCart(params);
        } else {
            deleteCart(params);
        }
    }

    private void settleCart(HttpParams params) {
        OkGoUtils.progressRequest("shopCar/getShopCarBalancePage", getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String json, int code) {
                if (code==0) {
                    // The raw response JSON is handed to SettleActivity under "jsonStr"; on any
                    // other code nothing happens.
                    IntentUtils.getInstance().with(getActivity(), SettleActivity.class).putString("jsonStr", json).start();
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }

    private void deleteCart(HttpParams params) {
        OkGoUtils.progressRequest("shopCar/userDelShopCar", getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String json, int code) {
                if (code==0) {
                    ToastUtils.showShortToast(getActivity(),"删除成功");
                }
                // Reloads whatever code comes back, so the list matches the server after both
                // success and failure.
                loadData();
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }
}
