/*
 * Builds a full-width popup for choosing a product's spec options and purchase quantity, then
 * reports the choice to an OnDialogClickListener. The constructor inflates the layout, marks
 * options as selected from a preselected list, and shows the base price plus the add-on fees of
 * the selected options. Tapping an option through the adapter makes it the only choice in its
 * group and recomputes the total. When CommonUtil.checkLogin passes and enough options are chosen,
 * the add-to-cart button calls both listener overloads with the selections, quantity and price,
 * then dismisses. Selection state lives in the select flags on the bean's own option objects.
 */
package com.weltedor.kingmall.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.adapter.ShopsCartPwAdapter;
import com.weltedor.kingmall.bean.GoodsDetailBean;
import com.weltedor.kingmall.bean.GoodsDetailBean.GoodsBean.PropsBean;
import com.weltedor.kingmall.bean.GoodsDetailBean.GoodsBean.PropsBean.PropBean;
import com.weltedor.kingmall.listener.OnChildItemClickListener;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.GlideUtils;
import com.weltedor.kingmall.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情底部弹窗
 */

public class ShopCartPw extends PopupWindow {
    /**
     * Root of the inflated layout, set as the popup's content view at the end of the constructor.
     */
    public View popupView;
    Context context;
    /**
     * basePrice and propsFee are rewritten by the constructor, the option listener and the cart
     * button; the displayed and reported total is their sum.
     */
    Double basePrice = 0.0;
    Double propsFee = 0.0;
    GoodsDetailBean.GoodsBean bean;
    ShopsCartPwAdapter adapter;
    /**
     * propList and propsList are cleared and refilled together on each cart tap: entry n of
     * propsList is the group that holds entry n of propList, so a group appears once for each
     * selected option in it.
     */
    List<PropBean> propList = new ArrayList<>();
    List<PropsBean> propsList = new ArrayList<>();

    /**
     * bean is changed in place: null props become an empty list and every option's select flag is
     * overwritten, so the caller's object carries the popup's selections.
     */
    public ShopCartPw(Context context, boolean isShowNum, GoodsDetailBean.GoodsBean bean, List<PropBean> list, OnDialogClickListener listener, OnDismissListener dismissListener) {
        super(context);
        this.isShowNum = isShowNum;
        this.context = context;
        this.bean = bean;
        List<PropBean> preselected;
        // A null preselection is treated as empty, which leaves every option unselected.
        if (list == null) {
            preselected = new ArrayList<>();
        } else {
            preselected = list;
        }
        LayoutInflater inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null root, the layout's root layout_ attributes are ignored; the popup's size is
        // set later to MATCH_PARENT.
        popupView = inflater.inflate(R.layout.shop_cart_popu, null);
        //获得子View得显示view
        RecyclerView rv = popupView.findViewById(R.id.shop_cart_popu_rv);
        View topView = popupView.findViewById(R.id.top_view);
        LinearLayout topLy = popupView.findViewById(R.id.top_ll);
        TextView cartBtn = popupView.findViewById(R.id.pw_cart_btn);
        ImageView image = popupView.findViewById(R.id.pw_goods_pic);
        TextView price = popupView.findViewById(R.id.pw_cart_price);
        TextView tv_num = popupView.findViewById(R.id.pw_cart_num);
        TextView btn_reduce = popupView.findViewById(R.id.btn_reduce);
        TextView tv_count = popupView.findViewById(R.id.tv_count);
        TextView btn_add = popupView.findViewById(R.id.btn_add);
        ImageView ivColse = popupView.findViewById(R.id.iv_colse);
        ivColse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopCartPw.this.dismiss();
            }
        });
        View ivOther = popupView.findViewById(R.id.ll_other);
        // An empty listener still makes the view clickable, so taps on it are consumed here rather
        // than passed on.
        ivOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        View ll_num = popupView.findViewById(R.id.ll_num);
        // INVISIBLE hides the quantity row but keeps its space; it is hidden for goods types 3 and
        // 4 or when isShowNum is false.
        if (bean.getGoodsType() == 3 || bean.getGoodsType() == 4 || !isShowNum) {
            ll_num.setVisibility(View.INVISIBLE);
        } else {
            ll_num.setVisibility(View.VISIBLE);
        }


        View ll_prop = popupView.findViewById(R.id.ll_prop);
        if (bean.getProps() == null || bean.getProps().size() == 0) {
            // Goods without specs get an empty list, which the loops below read.
            if (bean.getProps() == null) bean.setProps(new ArrayList<PropsBean>());
            ll_prop.setVisibility(View.GONE);
        } else {
            ll_prop.setVisibility(View.VISIBLE);
            // Posted so it runs after layout, when the measured height is known; the spec area is
            // capped at 250dp, so a list measuring 400dp is cut to 250dp.
            ll_prop.post(new Runnable() {
                @Override
                public void run() {
                    if (ll_prop.getMeasuredHeight() > SizeUtils.dp2px(250)) {
                        ViewGroup.LayoutParams params = ll_prop.getLayoutParams();
                        params.height = SizeUtils.dp2px(250);
                        ll_prop.setLayoutParams(params);
                    }
                }
            });
        }

        GlideUtils.getInstance().loadCornerImage(context, bean.getGoodsMainImg(), SizeUtils.dp2px(2), image);
        price.setText("¥" + bean.getBasePrice());
        if (bean.getGoodsType() == 3 || bean.getGoodsType() == 4) {
            tv_num.setVisibility(View.GONE);
        } else {
            // Only a positive getRepertoryTim shows the per-person limit; zero or below hides it,
            // and btn_add treats it the same way.
            if (bean.getRepertoryTim() > 0) {
                tv_num.setVisibility(View.VISIBLE);
                tv_num.setText("每人限购" + bean.getRepertoryTim() + "件");
            } else {
                tv_num.setVisibility(View.GONE);
            }
        }
        adapter = new ShopsCartPwAdapter(context, bean.getProps());
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);


        // Every option is first cleared, then marked if its goodsPropId matches any preselected
        // one; nothing here limits a group to a single match.
        for (int i = 0; i < bean.getProps().size(); i++) {
            for (int k = 0; k < bean.getProps().get(i).getProp().size(); k++) {
                bean.getProps().get(i).getProp().get(k).setSelect(0);
                for (int p = 0; p < preselected.size(); p++) {
                    if (preselected.get(p).getGoodsPropId() == bean.getProps().get(i).getProp().get(k).getGoodsPropId()) {//有默认规格
                        bean.getProps().get(i).getProp().get(k).setSelect(1);
                    }
                }
            }
        }


        // Example: base price 10 with selected fees 2 and 3.5 gives propsFee 5.5 and shows ¥15.5;
        // with nothing selected it shows ¥10.0, because a double is printed.
        basePrice = bean.getBasePrice().doubleValue();
        propsFee = 0.0;
        for (int i = 0; i < bean.getProps().size(); i++) {
            for (int k = 0; k < bean.getProps().get(i).getProp().size(); k++) {
                if (bean.getProps().get(i).getProp().get(k).isSelect() == 1) {
                    propsFee += Double.valueOf(bean.getProps().get(i).getProp().get(k).getAddFee());
                }
            }
        }
        price.setText("¥" + (basePrice + propsFee));


        adapter.setOnChildItemClickListener(new OnChildItemClickListener() {
            @Override
            public void onItemClick(View v, int position, int childPos) {
                // position is the group index and childPos the option index within that group, as
                // the loops below use them.
                basePrice = bean.getBasePrice().doubleValue();
                propsFee = 0.0;
                // Single choice within the tapped group: only childPos stays selected, then the
                // total is recomputed over all groups.
                for (int k = 0; k < bean.getProps().get(position).getProp().size(); k++) {
                    if (k == childPos) {
                        bean.getProps().get(position).getProp().get(childPos).setSelect(1);
                    } else {
                        bean.getProps().get(position).getProp().get(k).setSelect(0);
                    }
                }
                for (int i = 0; i < bean.getProps().size(); i++) {
                    for (int k = 0; k < bean.getProps().get(i).getProp().size(); k++) {
                        if (bean.getProps().get(i).getProp().get(k).isSelect() == 1) {
                            propsFee += Double.valueOf(bean.getProps().get(i).getProp().get(k).getAddFee());
                        }
                    }
                }
                price.setText("¥" + (basePrice + propsFee));
            }
        });

        topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopCartPw.this.dismiss();
            }
        });
        // Like ll_other, taps on the content area are consumed, while taps on topView dismiss the
        // popup.
        topLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        btn_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count never drops below 1; the text is parsed on every tap, so it must hold
                // an integer.
                if (Integer.valueOf(tv_count.getText().toString()) > 1) {
                    tv_count.setText("" + (Integer.valueOf(tv_count.getText().toString()) - 1));
                }
            }
        });

        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // count is the value this tap would produce, and the limit check runs before the
                // stock check. Example: with a limit of 2 and the count at 2, count becomes 3, so
                // the limit toast shows and the text stays 2.
                int count = Integer.valueOf(tv_count.getText().toString()) + 1;
                if (bean.getRepertoryTim() > 0 && count > bean.getRepertoryTim()) {
                    ToastUtils.showShortToast(context, "限购" + bean.getRepertoryTim() + "件");
                    return;
                }

                // A negative getRepertoryNum skips the stock check, while zero blocks every
                // increase.
                if (bean.getRepertoryNum() >= 0 && count > bean.getRepertoryNum()) {
                    ToastUtils.showShortToast(context, "库存不足");
                    return;
                }
                tv_count.setText("" + (Integer.valueOf(tv_count.getText().toString()) + 1));
            }
        });
        cartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When checkLogin fails nothing is reported, but the popup still closes below.
                if (CommonUtil.checkLogin()) {
                    propList.clear();
                    propsList.clear();
                    List<String> propInfo = new ArrayList<>();
                    for (int i = 0; i < bean.getProps().size(); i++) {
                        for (int k = 0; k < bean.getProps().get(i).getProp().size(); k++) {
                            if (bean.getProps().get(i).getProp().get(k).isSelect() == 1) {
                                propsList.add(bean.getProps().get(i));
                                propList.add(bean.getProps().get(i).getProp().get(k));
                                // Each entry joins the group name, option id, option value and add
                                // fee with hyphens.
                                propInfo.add(bean.getProps().get(i).getPropName() + "-" + bean.getProps().get(i).getProp().get(k).getGoodsPropId() + "-" + bean.getProps().get(i).getProp().get(k).getGoodsPropVal() + "-" + bean.getProps().get(i).getProp().get(k).getAddFee());
                            }

                        }

                    }
                    if (bean.getProps().size() != 0) {
                        // The number of selected options must reach the number of groups; for
                        // example, two groups with one pick show the toast and return without
                        // dismissing.
                        if (propList.size() == 0 || propList.size() < bean.getProps().size()) {
                            ToastUtils.showShortToast(context, "请选择商品规格");
                            return;
                        }
                    } else {
                        // Without any groups, the reported total is reset to the base price alone.
                        basePrice = bean.getBasePrice().doubleValue();
                        propsFee = 0.0;
                    }

                    Log.e("购物车count", propInfo.toString());
                    // substring drops the brackets from List.toString, so [a, b] becomes a, b and
                    // an empty list gives an empty string; both calls pass 666 as actionName.
                    listener.onClick(v, 666, propInfo.toString().substring(1, propInfo.toString().length() - 1), tv_count.getText().toString(), basePrice + propsFee + "");
                    // Both overloads are called for the same tap: the first gets a flat string,
                    // this one the parallel lists, which the next cart tap clears and refills.
                    listener.onClick(v, 666, propsList, propList, tv_count.getText().toString(), basePrice + propsFee + "");
                }

                // Reached after a report or a failed login check, but not after the spec toast
                // returns early.
                ShopCartPw.this.dismiss();
            }
        });
        // 设置PopupWindow的View
        this.setContentView(popupView);
        // 设置PopupWindow弹窗的宽度和高度
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow弹窗可获得焦点
        this.setFocusable(true);
        // 设置PopupWindow弹窗半透明背景
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        // 设置弹窗消失时的监听
        this.setOnDismissListener(dismissListener);
    }

    /**
     * Shows the quantity row unless the goods type hides it.
     */
    public ShopCartPw(Context context, GoodsDetailBean.GoodsBean bean, List<PropBean> list, OnDialogClickListener listener, OnDismissListener dismissListener) {
        this(context, true, bean, list, listener, dismissListener);
    }

    //    设置popupwindow全屏显示，并兼容7.0
    @Override
    public void showAsDropDown(View parent) {
        // On API 24 and up, the height becomes the screen height minus the anchor's bottom edge,
        // so 1920 - 300 gives 1620 pixels below the anchor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            parent.getGlobalVisibleRect(rect);
            int h = parent.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(parent);
    }

    /**
     * Both methods receive the same view, action code, quantity text and total price text for a
     * single add-to-cart tap.
     */
    public interface OnDialogClickListener {
        /**
         * @param actionName 用于区分点击的是什么
         * @param chosenGroups 选中规格所在的组
         * @param chosenProps  选中的规格
         */
        void onClick(View v, int actionName, List<PropsBean> chosenGroups, List<PropBean> chosenProps, String purchaseNum, String priceFee);

        void onClick(View v, int actionName, String props, String purchaseNum, String priceFee);
    }

    EditText textViewMsg;
    /**
     * The initializer runs after super(context) returns but before the rest of the constructor
     * body, so the constructor argument assigned there is not overwritten.
     */
    private boolean isShowNum = true;

}
