/*
 * Connects an OtherSettleActivity to the views of its layout and later releases them. The
 * constructor finds each view by resource id, casts it and stores it in the matching field of the
 * activity. The address row and the submit text each get a debounced click listener that calls the
 * activity's onViewClicked with the clicked view. unbind reverses this: it clears every field the
 * constructor set, detaches both listeners, and may run only once per binding.
 */
package com.weltedor.kingmall.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltedor.kingmall.R;

public class OtherSettleActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind so that method can clear the activity's fields. unbind sets it to null,
     * which marks the binding as released.
     */
    private OtherSettleActivity target;

    /**
     * The two clickable views are kept apart from the activity's fields so unbind can still reach
     * them to detach their listeners after those fields are nulled.
     */
    private View rlAddressView;
    private View tvSubmitView;

    @UiThread
    public OtherSettleActivity_ViewBinding(OtherSettleActivity target) {
        // With no source view given, the window's decor view is searched, so the activity's
        // content view must already be set when this runs or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OtherSettleActivity_ViewBinding(final OtherSettleActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws IllegalStateException, naming the field in its
        // message, when the id is absent from source or the view has another type. One missing
        // view therefore stops the whole binding.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        // Clickable views are found first as plain View and then cast, because the same instance
        // is both stored in the field and given a listener. The description names both uses so an
        // error points at each.
        view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
        target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
        rlAddressView = view;
        // DebouncingOnClickListener drops a click that arrives before the reset posted by the
        // previous click has run, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on, so the activity's single handler has to tell the
                // address row and the submit text apart by the view it receives.
                target.onViewClicked(v);
            }
        });
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", ImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvOrderShare = Utils.findRequiredViewAsType(source, R.id.tv_order_share, "field 'tvOrderShare'", TextView.class);
        target.tvGoodsSpecification = Utils.findRequiredViewAsType(source, R.id.tv_goods_specification, "field 'tvGoodsSpecification'", TextView.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
        target.tvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tvGoodsNumber'", TextView.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        target.rbAli = Utils.findRequiredViewAsType(source, R.id.rb_ali, "field 'rbAli'", RadioButton.class);
        target.rbWchat = Utils.findRequiredViewAsType(source, R.id.rb_wchat, "field 'rbWchat'", RadioButton.class);
        target.rbUnion = Utils.findRequiredViewAsType(source, R.id.rb_union, "field 'rbUnion'", RadioButton.class);
        target.rbWallet = Utils.findRequiredViewAsType(source, R.id.rb_wallet, "field 'rbWallet'", RadioButton.class);
        target.rgPay = Utils.findRequiredViewAsType(source, R.id.rg_pay, "field 'rgPay'", RadioGroup.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.tvHomePrice = Utils.findRequiredViewAsType(source, R.id.tv_home_price, "field 'tvHomePrice'", TextView.class);
        target.cbHome = Utils.findRequiredViewAsType(source, R.id.cb_home, "field 'cbHome'", CheckBox.class);
        target.linearHome = Utils.findRequiredViewAsType(source, R.id.linear_home, "field 'linearHome'", LinearLayout.class);
        target.tvStorePrice = Utils.findRequiredViewAsType(source, R.id.tv_store_price, "field 'tvStorePrice'", TextView.class);
        target.cbStore = Utils.findRequiredViewAsType(source, R.id.cb_store, "field 'cbStore'", CheckBox.class);
        target.tvLogiticsPrice = Utils.findRequiredViewAsType(source, R.id.tv_logitics_price, "field 'tvLogiticsPrice'", TextView.class);
        target.cbLogitics = Utils.findRequiredViewAsType(source, R.id.cb_logitics, "field 'cbLogitics'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OtherSettleActivity target = this.target;
        // A second unbind finds target already null and throws rather than touching the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.rlAddress = null;
        target.tvShopName = null;
        target.ivGoodsImage = null;
        target.tvGoodsName = null;
        target.tvOrderShare = null;
        target.tvGoodsSpecification = null;
        target.tvGoodsPrice = null;
        target.tvGoodsNumber = null;
        target.etRemark = null;
        target.rbAli = null;
        target.rbWchat = null;
        target.rbUnion = null;
        target.rbWallet = null;
        target.rgPay = null;
        target.tvMoney = null;
        target.tvSubmit = null;
        target.ll = null;
        target.tvHomePrice = null;
        target.cbHome = null;
        target.linearHome = null;
        target.tvStorePrice = null;
        target.cbStore = null;
        target.tvLogiticsPrice = null;
        target.cbLogitics = null;

        // Listeners are removed last, through the saved views, so the anonymous listeners no
        // longer hold the activity once the binding is released.
        rlAddressView.setOnClickListener(null);
        rlAddressView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
