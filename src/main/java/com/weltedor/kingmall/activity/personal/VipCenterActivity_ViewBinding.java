/*
 * Connects a VipCenterActivity to its layout. Each bound view, including the rounded avatar view
 * and the record list, is looked up by resource id, checked against its class and assigned to the
 * activity field. The back, pay, upgrade, push, invite and withdraw views also get click listeners
 * that pass the clicked view to target.onViewClicked, whose switch tells them apart by id. The
 * target and those six views are kept so unbind can null the activity's fields and detach the
 * listeners. Binding happens once, in the constructor, and unbind works once only.
 */
package com.weltedor.kingmall.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltedor.kingmall.R;
import com.weltedor.kingmall.view.CoolCustomRoundAngleImageView;

public class VipCenterActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by the first unbind; a second call detects the null value and throws.
     */
    private VipCenterActivity target;

    /**
     * Each of these six fields keeps one view that received a click listener, so unbind can remove
     * that listener again.
     */
    private View view2131296598;
    private View view2131297482;
    private View view2131297421;
    private View view2131297492;
    private View view2131297556;
    private View view2131297567;

    /**
     * Searches the window decor view, so the activity's content view must already be set or the
     * required lookups fail.
     */
    @UiThread
    public VipCenterActivity_ViewBinding(VipCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id makes findRequiredView throw, and a view of another class makes castView throw;
     * the description string names the field. imgHead must be a CoolCustomRoundAngleImageView, not
     * just any ImageView.
     */
    @UiThread
    public VipCenterActivity_ViewBinding(final VipCenterActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296598 = view;
        // DebouncingOnClickListener drops further clicks until its reset runs on the main thread,
        // so one rapid double tap opens only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.linearTitle = Utils.findRequiredViewAsType(source, R.id.linear_title, "field 'linearTitle'", LinearLayout.class);
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CoolCustomRoundAngleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvOutTime = Utils.findRequiredViewAsType(source, R.id.tv_out_time, "field 'tvOutTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        view2131297482 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvValueMoney = Utils.findRequiredViewAsType(source, R.id.tv_value_money, "field 'tvValueMoney'", TextView.class);
        // tvUpgrade gets its listener even while the activity has it hidden; it receives no taps
        // until the activity makes it visible again.
        view = Utils.findRequiredView(source, R.id.tv_upgrade, "field 'tvUpgrade' and method 'onViewClicked'");
        target.tvUpgrade = Utils.castView(view, R.id.tv_upgrade, "field 'tvUpgrade'", TextView.class);
        view2131297556 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_push, "field 'tvPush' and method 'onViewClicked'");
        target.tvPush = Utils.castView(view, R.id.tv_push, "field 'tvPush'", TextView.class);
        view2131297492 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onViewClicked'");
        target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", TextView.class);
        view2131297421 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAwardMoney = Utils.findRequiredViewAsType(source, R.id.tv_award_money, "field 'tvAwardMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
        target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
        view2131297567 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rcv is bound without a listener; row contents are handled by the activity's adapter.
        target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VipCenterActivity target = this.target;
        // A second unbind fails here because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this every bound field in the activity is null, so a request callback that arrives
        // later and touches these views would see null.
        target.ivBack = null;
        target.linearTitle = null;
        target.imgHead = null;
        target.tvName = null;
        target.tvOutTime = null;
        target.tvPay = null;
        target.tvValueMoney = null;
        target.tvUpgrade = null;
        target.tvPush = null;
        target.tvInvite = null;
        target.tvAwardMoney = null;
        target.tvWithdraw = null;
        target.rcv = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // reference the activity.
        view2131296598.setOnClickListener(null);
        view2131296598 = null;
        view2131297482.setOnClickListener(null);
        view2131297482 = null;
        view2131297556.setOnClickListener(null);
        view2131297556 = null;
        view2131297492.setOnClickListener(null);
        view2131297492 = null;
        view2131297421.setOnClickListener(null);
        view2131297421 = null;
        view2131297567.setOnClickListener(null);
        view2131297567 = null;
    }
}
