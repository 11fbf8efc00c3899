/*
 * Hosts the app's five bottom tabs in one activity. A RadioGroup's check changes drive which tab
 * fragment FragmentMgr shows inside first_tab_container. Each switch also re-applies the status
 * bar style for that tab. The shopping cart and personal tabs need a stored token; without one the
 * user is sent to LoginActivity and the home tab is re-checked. On start the activity also logs in
 * through CommonUtil, requests version info and can prompt an update dialog, and it forwards push
 * callbacks and cart reloads to the matching live fragments.
 */
package com.weltedor.kingmall.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.listener.onNormalRequestListener;
import com.weltedor.kingmall.login.LoginActivity;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.utils.FragmentMgr;
import com.weltedor.kingmall.utils.GsonUtils;
import com.weltedor.kingmall.utils.MyUrl;
import com.weltedor.kingmall.utils.OkGoUtils;
import com.weltedor.kingmall.utils.SharedPreferencesHelper;
import com.weltedor.kingmall.utils.version.VersionBean;
import com.weltedor.kingmall.utils.version.VersionUtil;

import java.util.List;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * These fields are package-visible so MainActivity_ViewBinding in the same package can assign
     * them directly; making them private would break that binding.
     */
    @BindView(R.id.first_tab_container)
    FrameLayout firstTabContainer;
    @BindView(R.id.main_home_home_radioButton)
    RadioButton mainHomeHomeRadioButton;
    @BindView(R.id.main_home_class_radioButton)
    RadioButton mainHomeClassRadioButton;
    @BindView(R.id.main_home_circle_radioButton)
    RadioButton mainHomeCircleRadioButton;
    @BindView(R.id.main_home_shopcar_radioButton)
    RadioButton mainHomeShopcarRadioButton;
    @BindView(R.id.main_home_my_radioButton)
    RadioButton mainHomeMyRadioButton;
    @BindView(R.id.main_home_bottom_layout)
    RadioGroup mainHomeBottomLayout;


    /**
     * Created in initData, so loadJPush and reloadShoppingCart depend on initData having run
     * first.
     */
    private FragmentMgr mFragmentMgr;

    @Override
    public int getLayoutContentId() {
        // Besides returning the layout, this sets isUseImmersionBar, which marks this activity as
        // using mImmersionBar.
        isUseImmersionBar = true;
        return R.layout.activity_main;
    }


    @Override
    public void loadJPush() {
        super.loadJPush();

        FragmentManager fManager = mFragmentMgr.getManager();
        if (fManager != null) {
            // getFragments can hold null slots for fragments that were removed, hence the null
            // check. Only HomeFragment and MyFragment receive the push callback; other tabs are
            // skipped.
            List<Fragment> list = fManager.getFragments();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null) {
                    if (list.get(i) instanceof HomeFragment) {
                        ((HomeFragment) list.get(i)).loadJPush();
                    } else if (list.get(i) instanceof MyFragment) {
                        ((MyFragment) list.get(i)).loadJPush();
                    }

                }
            }
        }
    }

    /**
     * 刷新购物车
     */
    public void reloadShoppingCart() {
        // The reload only happens when the cart tab is the one currently shown; otherwise the call
        // does nothing.
        if (mFragmentMgr.getCurrFragment() instanceof ShopCarFragment) {
            ((ShopCarFragment) mFragmentMgr.getCurrFragment()).loadData();
        }
    }


    @Override
    public void initView() {
        mainHomeBottomLayout.setOnCheckedChangeListener(this);
    }

    @Override
    public void initData() {
        mFragmentMgr = new FragmentMgr(this);
        // The container id is set before the first showTabFragment, since that call needs to know
        // where to place the fragment.
        mFragmentMgr.setContainerId(R.id.first_tab_container);
        mFragmentMgr.showTabFragment(HomeFragment.class);
        CommonUtil.loginRY();
        isNewVersion();

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.main_home_home_radioButton:
                // Home and My use a transparent status bar with fitsSystemWindows(false), so their
                // content is drawn under it. Class, Circle and Shopcar use a white bar with
                // fitsSystemWindows(true), which pads content below it.
                mImmersionBar.fitsSystemWindows(false)
                        .statusBarColor(R.color.colorTransparent)
                        .statusBarDarkFont(true, 0.2f)
                        .navigationBarColor(R.color.black)
                        .fullScreen(false)
                        .init();

                mFragmentMgr.showTabFragment(HomeFragment.class);
                break;
            case R.id.main_home_class_radioButton:
                mImmersionBar.fitsSystemWindows(true)
                        .statusBarColor(R.color.colorWhite)
                        .statusBarDarkFont(true, 0.2f)
                        .navigationBarColor(R.color.black)
                        .fullScreen(false)
                        .init();
                mFragmentMgr.showTabFragment(ClassFragment.class);

                break;
            case R.id.main_home_circle_radioButton:
                mImmersionBar.fitsSystemWindows(true)
                        .statusBarColor(R.color.colorWhite)
                        .statusBarDarkFont(true, 0.2f)
                        .navigationBarColor(R.color.black)
                        .fullScreen(false)
                        .init();
                mFragmentMgr.showTabFragment(CricleFragment.class);

                break;
            case R.id.main_home_shopcar_radioButton:
                // With an empty token, the login screen opens and the home button is checked
                // again. That setChecked fires this listener once more with the home id, so
                // HomeFragment is shown and the cart fragment never is.
                if (TextUtils.isEmpty(SharedPreferencesHelper.getToken())) {
                    CommonUtil.startIntent(this, LoginActivity.class);
                    mainHomeHomeRadioButton.setChecked(true);
                } else {
                    mImmersionBar.fitsSystemWindows(true)
                            .statusBarColor(R.color.colorWhite)
                            .statusBarDarkFont(true, 0.2f)
                            .navigationBarColor(R.color.black)
                            .fullScreen(false)
                            .init();

                    mFragmentMgr.showTabFragment(ShopCarFragment.class);
                }
                break;
            case R.id.main_home_my_radioButton:
                // The same login guard as the cart tab. Returning from login does not re-select
                // this tab; the user has to tap it again.
                if (TextUtils.isEmpty(SharedPreferencesHelper.getToken())) {
                    CommonUtil.startIntent(this, LoginActivity.class);
                    mainHomeHomeRadioButton.setChecked(true);
                } else {
                    mImmersionBar.fitsSystemWindows(false)
                            .statusBarColor(R.color.colorTransparent)
                            .statusBarDarkFont(true, 0.2f)
                            .navigationBarColor(R.color.black)
                            .fullScreen(false)
                            .init();
                    mFragmentMgr.showTabFragment(MyFragment.class);
                }
                break;
        }
    }

    private void isNewVersion() {
        // The dialog appears only when the response parses, code is 0, data is present, and
        // data.version differs from the installed version string.
        OkGoUtils.normalRequestGet(MyUrl.updateApk, new onNormalRequestListener() {
            @Override
            public void onSuccess(String resultBody, int statusCode) {
                VersionBean versionBean = GsonUtils.getGson().fromJson(resultBody, VersionBean.class);
                if (versionBean != null) {
                    if (versionBean.code == 0) {
                        if (versionBean.data != null) {
                            // This is a plain string inequality, so any difference, including a
                            // server version older than the installed one, triggers the dialog.
                            if (!VersionUtil.getAppVersion().equals(versionBean.data.version)) {
                                VersionUtil.showAlertDialog(MainActivity.this, versionBean.data);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }
}
