/*
 * Connects a VipBuyActivity to its layout. Each bound view is looked up by resource id, checked
 * against its declared class and assigned to the activity field. The back, call, privacy and pay
 * views also get click listeners that pass the clicked view to target.onViewClicked. The target
 * and those four clickable views are kept so that unbind can later null the activity's fields and
 * detach the listeners. Binding happens once in the constructor, and unbind works once only.
 */
package com.weltedor.kingmall.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltedor.kingmall.R;

public class VipBuyActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by the first unbind, which uses its null value to detect
     * a repeated call.
     */
    private VipBuyActivity target;

    /**
     * Each of these four fields keeps one view that received a click listener, so unbind can
     * remove that listener again.
     */
    private View view2131296598;
    private View view2131296578;
    private View view2131297489;
    private View view2131297482;

    /**
     * Searches the whole window decor view, so the activity's content view must already be set or
     * the required lookups fail.
     */
    @UiThread
    public VipBuyActivity_ViewBinding(VipBuyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every id is searched under source. A missing view makes findRequiredView throw, and a view
     * of another class makes castView throw; the description string names the field in the
     * message.
     */
    @UiThread
    public VipBuyActivity_ViewBinding(final VipBuyActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296598 = view;
        // DebouncingOnClickListener drops further clicks until its reset runs on the main thread,
        // so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_call, "field 'imgCall' and method 'onViewClicked'");
        target.imgCall = Utils.castView(view, R.id.img_call, "field 'imgCall'", ImageView.class);
        view2131296578 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are found and cast in a single call.
        target.linearTitle = Utils.findRequiredViewAsType(source, R.id.linear_title, "field 'linearTitle'", LinearLayout.class);
        target.tvVipTips = Utils.findRequiredViewAsType(source, R.id.tv_vip_tips, "field 'tvVipTips'", TextView.class);
        target.linearVip = Utils.findRequiredViewAsType(source, R.id.linear_vip, "field 'linearVip'", LinearLayout.class);
        target.rcvPrices = Utils.findRequiredViewAsType(source, R.id.rcv_prices, "field 'rcvPrices'", RecyclerView.class);
        target.rbAli = Utils.findRequiredViewAsType(source, R.id.rb_ali, "field 'rbAli'", RadioButton.class);
        target.rbWchat = Utils.findRequiredViewAsType(source, R.id.rb_wchat, "field 'rbWchat'", RadioButton.class);
        target.rbWallet = Utils.findRequiredViewAsType(source, R.id.rb_wallet, "field 'rbWallet'", RadioButton.class);
        target.rgPay = Utils.findRequiredViewAsType(source, R.id.rg_pay, "field 'rgPay'", RadioGroup.class);
        target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onViewClicked'");
        target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
        view2131297489 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        view2131297482 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VipBuyActivity target = this.target;
        // A second unbind fails here because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity sees null in every bound field, so code that still runs later
        // must not touch these views.
        target.ivBack = null;
        target.imgCall = null;
        target.linearTitle = null;
        target.tvVipTips = null;
        target.linearVip = null;
        target.rcvPrices = null;
        target.rbAli = null;
        target.rbWchat = null;
        target.rbWallet = null;
        target.rgPay = null;
        target.cbAgree = null;
        target.tvPrivacy = null;
        target.tvAllMoney = null;
        target.tvPay = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // reference the activity.
        view2131296598.setOnClickListener(null);
        view2131296598 = null;
        view2131296578.setOnClickListener(null);
        view2131296578 = null;
        view2131297489.setOnClickListener(null);
        view2131297489 = null;
        view2131297482.setOnClickListener(null);
        view2131297482 = null;
    }
}
