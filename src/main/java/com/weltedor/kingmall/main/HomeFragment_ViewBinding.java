/*
 * Connects a HomeFragment to the views of its layout with ButterKnife. The constructor fills
 * twenty-two fragment fields from views found by id under source. Ten of those views also get a
 * debounced click listener that calls the fragment's single onViewClicked with the clicked view.
 * unbind, callable once, nulls every fragment field and detaches the same ten listeners, so after
 * it the fragment must not touch these fields and the binding keeps no reference to it.
 */
package com.weltedor.kingmall.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltedor.kingmall.R;
import com.weltedor.kingmall.view.SnapUpCountDownTimerView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; its null state is what marks the binding as already
     * cleared.
     */
    private HomeFragment target;

    /**
     * One field per click listener set in the constructor. They are kept so unbind can call
     * setOnClickListener(null) on the exact views it wired, independent of the fragment's fields,
     * which are cleared first.
     */
    private View ivSaomaView;
    private View rlSousuoView;
    private View ivErweimaView;
    private View ivXiaoxiView;
    private View tvQianggouGengduoView;
    private View tvHaggleGengduoView;
    private View tvDapaiGengduo1View;
    private View ivDapai1View;
    private View tvDapaiGengduo2View;
    private View ivDapai2View;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType combines lookup and cast. It throws IllegalStateException with
        // the quoted description if the id is missing under source or the view is not of the given
        // class, so a layout change surfaces at bind time.
        target.nestedScrollview = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nestedScrollview'", NestedScrollView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", Banner.class);
        // For views that are both fields and click targets, lookup and cast are split
        // (findRequiredView, then castView) so the same View object can also be saved for listener
        // removal.
        view = Utils.findRequiredView(source, R.id.iv_saoma, "field 'ivSaoma' and method 'onViewClicked'");
        target.ivSaoma = Utils.castView(view, R.id.iv_saoma, "field 'ivSaoma'", ImageView.class);
        ivSaomaView = view;
        // All ten listeners call the same onViewClicked and hand it the clicked view. The fragment
        // has to branch on that view, for example on its id, to know which of the ten was tapped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_sousuo, "field 'rlSousuo' and method 'onViewClicked'");
        target.rlSousuo = Utils.castView(view, R.id.rl_sousuo, "field 'rlSousuo'", RelativeLayout.class);
        rlSousuoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_erweima, "field 'ivErweima' and method 'onViewClicked'");
        target.ivErweima = Utils.castView(view, R.id.iv_erweima, "field 'ivErweima'", ImageView.class);
        ivErweimaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_xiaoxi, "field 'ivXiaoxi' and method 'onViewClicked'");
        target.ivXiaoxi = Utils.castView(view, R.id.iv_xiaoxi, "field 'ivXiaoxi'", ImageView.class);
        ivXiaoxiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvFenlei = Utils.findRequiredViewAsType(source, R.id.rv_fenlei, "field 'rvFenlei'", RecyclerView.class);
        // The field name and the layout id differ here: the view is found by R.id.timer_view, not
        // by an id matching rushBuyCountDownTimerView.
        target.rushBuyCountDownTimerView = Utils.findRequiredViewAsType(source, R.id.timer_view, "field 'rushBuyCountDownTimerView'", SnapUpCountDownTimerView.class);
        view = Utils.findRequiredView(source, R.id.tv_qianggou_gengduo, "field 'tvQianggouGengduo' and method 'onViewClicked'");
        target.tvQianggouGengduo = Utils.castView(view, R.id.tv_qianggou_gengduo, "field 'tvQianggouGengduo'", TextView.class);
        tvQianggouGengduoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The fragment field is tvHaggleduo, while the id and the local field here use the
        // haggle_gengduo spelling. The description strings follow the fragment field, so an error
        // message names tvHaggleduo.
        view = Utils.findRequiredView(source, R.id.tv_haggle_gengduo, "field 'tvHaggleduo' and method 'onViewClicked'");
        target.tvHaggleduo = Utils.castView(view, R.id.tv_haggle_gengduo, "field 'tvHaggleduo'", TextView.class);
        tvHaggleGengduoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These RecyclerViews and the later ones are bound without listeners, so unbind only nulls
        // them on the fragment.
        target.rvQianggou = Utils.findRequiredViewAsType(source, R.id.rv_qianggou, "field 'rvQianggou'", RecyclerView.class);
        target.rvHaggle = Utils.findRequiredViewAsType(source, R.id.rv_haggle, "field 'rvHaggle'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_dapai_gengduo1, "field 'tvDapaiGengduo1' and method 'onViewClicked'");
        target.tvDapaiGengduo1 = Utils.castView(view, R.id.tv_dapai_gengduo1, "field 'tvDapaiGengduo1'", TextView.class);
        tvDapaiGengduo1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvDapai1 = Utils.findRequiredViewAsType(source, R.id.rv_dapai1, "field 'rvDapai1'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_dapai1, "field 'ivDapai1' and method 'onViewClicked'");
        target.ivDapai1 = Utils.castView(view, R.id.iv_dapai1, "field 'ivDapai1'", ImageView.class);
        ivDapai1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dapai_gengduo2, "field 'tvDapaiGengduo2' and method 'onViewClicked'");
        target.tvDapaiGengduo2 = Utils.castView(view, R.id.tv_dapai_gengduo2, "field 'tvDapaiGengduo2'", TextView.class);
        tvDapaiGengduo2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvDapai2 = Utils.findRequiredViewAsType(source, R.id.rv_dapai2, "field 'rvDapai2'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_dapai2, "field 'ivDapai2' and method 'onViewClicked'");
        target.ivDapai2 = Utils.castView(view, R.id.iv_dapai2, "field 'ivDapai2'", ImageView.class);
        ivDapai2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
        // The same id name is used in CricleFragment_ViewBinding. The lookup is confined to this
        // fragment's source view, so the two bindings each get their own SwipeRefreshLayout.
        target.shopCartRefresh = Utils.findRequiredViewAsType(source, R.id.shop_cart_refresh, "field 'shopCartRefresh'", SwipeRefreshLayout.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind on this object throws instead of silently doing nothing, because
        // this.target was nulled on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // From here on, any fragment code that reads these fields gets null, so work scheduled by
        // the fragment that still runs after unbind must check them first.
        target.nestedScrollview = null;
        target.llTitle = null;
        target.bannerView = null;
        target.ivSaoma = null;
        target.rlSousuo = null;
        target.ivErweima = null;
        target.ivXiaoxi = null;
        target.rvFenlei = null;
        target.rushBuyCountDownTimerView = null;
        target.tvQianggouGengduo = null;
        target.tvHaggleduo = null;
        target.rvQianggou = null;
        target.rvHaggle = null;
        target.tvDapaiGengduo1 = null;
        target.rvDapai1 = null;
        target.ivDapai1 = null;
        target.tvDapaiGengduo2 = null;
        target.rvDapai2 = null;
        target.ivDapai2 = null;
        target.ivBanner = null;
        target.shopCartRefresh = null;
        target.tvTag = null;

        // Each listener captures the fragment through target. Detaching them stops a view that
        // outlives the fragment from calling onViewClicked on it or keeping it reachable.
        ivSaomaView.setOnClickListener(null);
        ivSaomaView = null;
        rlSousuoView.setOnClickListener(null);
        rlSousuoView = null;
        ivErweimaView.setOnClickListener(null);
        ivErweimaView = null;
        ivXiaoxiView.setOnClickListener(null);
        ivXiaoxiView = null;
        tvQianggouGengduoView.setOnClickListener(null);
        tvQianggouGengduoView = null;
        tvHaggleGengduoView.setOnClickListener(null);
        tvHaggleGengduoView = null;
        tvDapaiGengduo1View.setOnClickListener(null);
        tvDapaiGengduo1View = null;
        ivDapai1View.setOnClickListener(null);
        ivDapai1View = null;
        tvDapaiGengduo2View.setOnClickListener(null);
        tvDapaiGengduo2View = null;
        ivDapai2View.setOnClickListener(null);
        ivDapai2View = null;
    }
}
