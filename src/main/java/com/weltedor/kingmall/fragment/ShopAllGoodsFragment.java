/*
 * Shows a shop's goods grouped by the shop's categories: a category list next to a goods list,
 * with an add-to-cart action on each item. Every onResume fetches the categories for the shop id,
 * fills the category adapter, and then fetches goods for whichever category index is selected.
 * Tapping a category selects it and fetches its goods. Adding to the cart posts the item with its
 * property ids, notifies an optional host listener, and reloads categories and goods. The goods
 * list height is set by hand from the item count.
 */
package com.weltedor.kingmall.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.activity.GoodsDetailActivity;
import com.weltedor.kingmall.adapter.ShopAllGoodsAdapter;
import com.weltedor.kingmall.adapter.ShopGoodsCatsAdapter;
import com.weltedor.kingmall.base.BaseFragment;
import com.weltedor.kingmall.bean.CatsListBean;
import com.weltedor.kingmall.bean.GoodsListBean;
import com.weltedor.kingmall.listener.onNormalRequestListener;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.GsonUtils;
import com.weltedor.kingmall.utils.OkGoUtils;
import com.weltedor.kingmall.utils.ToastUtils;
import com.weltedor.kingmall.view.MyListView;
import com.weltedor.kingmall.utils.intent.IntentData;

@SuppressLint("NonConstantResourceId")
public class ShopAllGoodsFragment extends BaseFragment {


    /**
     * Shop id from newInstance, sent as shopId in every request.
     */
    @IntentData
    private int id;
    @BindView(R.id.lv_type)
    MyListView lv_Type;
    @BindView(R.id.lv_goods)
    MyListView lv_goods;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    /**
     * Its selectItem is shared state: the tap handler writes it, and getShopGoodsCats reads it to
     * choose which category to load.
     */
    private ShopGoodsCatsAdapter adapter_cats;
    private ShopAllGoodsAdapter adapter_goods;
    /**
     * Optional; when the host sets none, a successful add only reloads the lists.
     */
    private AddGoodsListener mListener;

    public static ShopAllGoodsFragment newInstance(int id) {
        Bundle args = new Bundle();
        ShopAllGoodsFragment fragment = new ShopAllGoodsFragment();
        // The shop id is also kept in the Bundle, so a recreated fragment gets it back.
        fragment.id = id;
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs on every resume, so returning to this screen refreshes the categories and the goods of
     * the selected category.
     */
    @Override
    public void onResume() {
        super.onResume();
        getShopGoodsCats();
    }

    @Override
    public void initView(View view) {
        adapter_cats = new ShopGoodsCatsAdapter(getContext());
        lv_Type.setAdapter(adapter_cats);
        adapter_goods = new ShopAllGoodsAdapter(getActivity());
        lv_goods.setAdapter(adapter_goods);
        lv_Type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int selectItem, long id) {
                // Set before notifying so that the adapter sees the new selection when it redraws.
                adapter_cats.selectItem = selectItem;
                adapter_cats.notifyDataSetChanged();
                getGoodsByShopCat(adapter_cats.getItem(selectItem).getId());
            }
        });
        lv_goods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The goods id of the tapped row is passed to the detail screen.
                CommonUtil.startIntent(getActivity(), GoodsDetailActivity.class, adapter_goods.getItem(position).getGoodsId());
            }
        });
        adapter_goods.setAddGoodsListener(new ShopAllGoodsAdapter.AddGoodsListener() {
            @Override
            public void onAddClick(GoodsListBean.DataBean goodsBean, int position) {
                addShoppingCart(goodsBean);
            }
        });
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_shop_all_goods;
    }

    /**
     * Nothing is loaded here; loading starts in onResume.
     */
    @Override
    public void initData() {
    }

    /**
     * 商城内商家分类
     */
    private void getShopGoodsCats() {
        HttpParams params = new HttpParams();
        params.put("shopId", id);
        OkGoUtils.normalRequest("busicircle/getShopCats", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String json, int code) {
                // Parses the reply whatever the callback code is, and checks the code inside the
                // parsed body instead.
                CatsListBean bean = GsonUtils.getGson().fromJson(json, CatsListBean.class);
                if (bean.getCode() == 0) {
                    // With no categories returned, both lists keep their previous contents.
                    if (bean.getCats() != null && bean.getCats().size() > 0) {
                        adapter_cats.setData(bean.getCats());
                        adapter_cats.notifyDataSetChanged();
                        // Uses the stored index rather than 0, so a reload keeps the category that
                        // was selected.
                        getGoodsByShopCat(bean.getCats().get(adapter_cats.selectItem).getId());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }

    /**
     * 商户分类商品列表
     *
     * @param catId
     */
    private void getGoodsByShopCat(int catId) {
        HttpParams params = new HttpParams();
        params.put("catId", catId);
        // Fetches up to 100 goods from page 1 in one request, with no paging.
        params.put("limit", 100);
        params.put("page", 1);
        params.put("shopId", id);
        OkGoUtils.normalRequest("busicircle/getGoodsByShopCat", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String json, int code) {
                GoodsListBean bean = GsonUtils.getGson().fromJson(json, GoodsListBean.class);
                if (bean.getCode() == 0 && bean.getData() != null && bean.getData().size() > 0) {
                    tv_empty.setVisibility(View.GONE);
                    adapter_goods.setData(bean.getData());
                    adapter_goods.notifyDataSetChanged();
                    ViewGroup.LayoutParams layoutParams = lv_goods.getLayoutParams();
                    // Height is 110 dp per row plus one divider between each pair of rows: with 3
                    // goods it is 3 × dp2px(110) + 2 × divider height.
                    layoutParams.height = SizeUtils.dp2px(110) * bean.getData().size() + lv_goods.getDividerHeight() * (bean.getData().size() - 1);
                    lv_goods.setLayoutParams(layoutParams);
                } else {
                    // An empty or failed reply clears the list and collapses it to zero height,
                    // leaving only the empty text visible.
                    tv_empty.setVisibility(View.VISIBLE);
                    adapter_goods.clearData();
                    adapter_goods.notifyDataSetChanged();
                    lv_goods.getLayoutParams().height = 0;
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }

    /**
     * 加入购物车
     *
     * @param goodsBean
     */
    private void addShoppingCart(GoodsListBean.DataBean goodsBean) {
        HttpParams params = new HttpParams();
        params.put("goodsId", goodsBean.getGoodsId());
        if (goodsBean.getProps() != null) {
            // Joins every property id across all property groups with commas. For example, ids 5
            // and 8 give "5,8," and the trailing comma is cut to give "5,8". If nothing is
            // collected, goodsPropIds is left out.
            String props = "";
            for (int i=0;i<goodsBean.getProps().size();i++){
                for (int j=0;j<goodsBean.getProps().get(i).getProp().size();j++){
                    props=props + goodsBean.getProps().get(i).getProp().get(j).getGoodsPropId()+",";
                }
            }
            if (!TextUtils.isEmpty(props)){
                params.put("goodsPropIds", props.substring(0 ,props.length()-1));
            }
        }
        // Always adds a single unit.
        params.put("goodsNum", 1);
        OkGoUtils.normalRequest("shopCar/addShopCar", params, new onNormalRequestListener() {
            @Override
            public void onSuccess(String json, int code) {
                if (code == 0) {
                    ToastUtils.showShortToast(getContext(), "成功加入购物车！");
                    if (mListener != null) {
                        mListener.onAddClick();
                    }
                    // Reloading the categories also reloads the goods of the selected category.
                    getShopGoodsCats();
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }

    /**
     * Lets the host react after an item has been added to the cart.
     */
    public interface AddGoodsListener {
        void onAddClick();
    }

    public void setAddGoodsListener(AddGoodsListener listener) {
        this.mListener = listener;
    }
}
