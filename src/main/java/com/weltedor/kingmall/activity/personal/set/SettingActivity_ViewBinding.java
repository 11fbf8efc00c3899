/*
 * Binds the settings screen's layout views to SettingActivity's fields and sends clicks on eleven
 * of them to the activity's single onViewClicked(View) handler. The constructor looks up each id
 * under the source view, casts it to the field's declared type and assigns it to the target.
 * Clickable views are also kept in private fields of this class so unbind can detach their
 * listeners. unbind nulls the target fields, removes every listener and drops the stored views,
 * and it may run only once per instance.
 */
package com.weltedor.kingmall.activity.personal.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltedor.kingmall.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound/unbound flag: it is non-null from construction until unbind, and unbind
     * checks it to reject a second call.
     */
    private SettingActivity target;

    /**
     * Each of these fields holds the same view object as the matching target field, kept here so
     * unbind can still reach it to clear its listener after the target's fields are nulled.
     */
    private View ivBackView;

    private View rlPersonalSetView;

    private View rlChangePhoneView;

    private View rlAddressView;

    private View rlBindAccountView;

    private View rlBindBankView;

    private View rlLoginPwdView;

    private View rlPaySetView;

    private View rlTongyongView;

    private View rlAboutAppView;

    private View btnExitView;

    /**
     * Uses the window's decor view as the search root, so the layout must already be set on the
     * activity; otherwise the first required lookup finds nothing and throws.
     */
    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView throws when an id is absent under source, and castView throws when the view
     * is not of the given class; the quoted field and method names only feed those error messages.
     */
    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // ButterKnife's debouncing listener ignores further clicks until the next main-looper pass
        // after one is handled, so a fast double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener here calls the same method with the clicked view, so the activity
                // tells rows apart by view.getId().
                target.onViewClicked(p0);
            }
        });
        // Display-only views are found and cast in one step and get no listener, so no private
        // field is kept for them.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_personal_set, "field 'rlPersonalSet' and method 'onViewClicked'");
        target.rlPersonalSet = Utils.castView(view, R.id.rl_personal_set, "field 'rlPersonalSet'", RelativeLayout.class);
        rlPersonalSetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_change_phone, "field 'rlChangePhone' and method 'onViewClicked'");
        target.rlChangePhone = Utils.castView(view, R.id.rl_change_phone, "field 'rlChangePhone'", RelativeLayout.class);
        rlChangePhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
        target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
        rlAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_bind_account, "field 'rlBindAccount' and method 'onViewClicked'");
        target.rlBindAccount = Utils.castView(view, R.id.rl_bind_account, "field 'rlBindAccount'", RelativeLayout.class);
        rlBindAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_bind_bank, "field 'rlBindBank' and method 'onViewClicked'");
        target.rlBindBank = Utils.castView(view, R.id.rl_bind_bank, "field 'rlBindBank'", RelativeLayout.class);
        rlBindBankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_login_pwd, "field 'rlLoginPwd' and method 'onViewClicked'");
        target.rlLoginPwd = Utils.castView(view, R.id.rl_login_pwd, "field 'rlLoginPwd'", RelativeLayout.class);
        rlLoginPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_pay_set, "field 'rlPaySet' and method 'onViewClicked'");
        target.rlPaySet = Utils.castView(view, R.id.rl_pay_set, "field 'rlPaySet'", RelativeLayout.class);
        rlPaySetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_tongyong, "field 'rlTongyong' and method 'onViewClicked'");
        target.rlTongyong = Utils.castView(view, R.id.rl_tongyong, "field 'rlTongyong'", RelativeLayout.class);
        rlTongyongView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_about_app, "field 'rlAboutApp' and method 'onViewClicked'");
        target.rlAboutApp = Utils.castView(view, R.id.rl_about_app, "field 'rlAboutApp'", RelativeLayout.class);
        rlAboutAppView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The exit control is cast to Button while the rows are RelativeLayout; the layout's
        // widget type must match the field type or castView throws at bind time.
        view = Utils.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onViewClicked'");
        target.btnExit = Utils.castView(view, R.id.btn_exit, "field 'btnExit'", Button.class);
        btnExitView = view;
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
        SettingActivity target = this.target;
        // A second unbind throws here; nulling this.target right after marks the instance unbound
        // before the target's fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.ivIcon = null;
        target.rlPersonalSet = null;
        target.tvPhone = null;
        target.rlChangePhone = null;
        target.rlAddress = null;
        target.rlBindAccount = null;
        target.rlBindBank = null;
        target.rlLoginPwd = null;
        target.rlPaySet = null;
        target.rlTongyong = null;
        target.rlAboutApp = null;
        target.btnExit = null;

        // Each anonymous listener captures the activity, so leaving it on a view would keep the
        // activity reachable for as long as that view lives.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        rlPersonalSetView.setOnClickListener(null);
        rlPersonalSetView = null;
        rlChangePhoneView.setOnClickListener(null);
        rlChangePhoneView = null;
        rlAddressView.setOnClickListener(null);
        rlAddressView = null;
        rlBindAccountView.setOnClickListener(null);
        rlBindAccountView = null;
        rlBindBankView.setOnClickListener(null);
        rlBindBankView = null;
        rlLoginPwdView.setOnClickListener(null);
        rlLoginPwdView = null;
        rlPaySetView.setOnClickListener(null);
        rlPaySetView = null;
        rlTongyongView.setOnClickListener(null);
        rlTongyongView = null;
        rlAboutAppView.setOnClickListener(null);
        rlAboutAppView = null;
        btnExitView.setOnClickListener(null);
        btnExitView = null;
    }
}
