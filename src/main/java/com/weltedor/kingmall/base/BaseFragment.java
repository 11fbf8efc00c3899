/*
 * Base class for the app's fragments: it inflates the layout a subclass names, then in
 * onViewCreated optionally sets up an ImmersionBar, binds ButterKnife views and registers with
 * EventBus before calling initView and then initData. Subclasses opt in or out through
 * enableEventBus, disableButterKnife and isImmersionBarEnabled, and these must be set before
 * onViewCreated to affect setup. onDestroy unregisters from EventBus when enabled and destroys the
 * bar if one was made. It also offers a context that falls back to the application context when
 * detached, helpers to open activities and show toasts, and turns fragment animations into start
 * and end callbacks.
 */
package com.weltedor.kingmall.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.app.MyApplication;
import com.weltedor.kingmall.utils.ToastUtils;
import com.weltedor.kingmall.utils.intent.IntentUtils;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment {
    /**
     * Joins the class name and hash code in getUniqueTag.
     */
    public static final String TAG_CONNECTOR = "-";
    private static final String TAG = "BaseFragment";
    /**
     * Built on first call to getUniqueTag and cached afterwards.
     */
    private String uniqueTag;
    /**
     * Read both when registering in initOtherData and when unregistering in onDestroy, so it
     * should not change between the two.
     */
    private boolean canUseEventBus;
    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    private int mContainerId;
    /**
     * Defaults to true, so views are bound unless a subclass calls disableButterKnife before
     * onViewCreated.
     */
    private boolean canUseButterKnife = true;
    private boolean canRecalculateLoadingFailedPosition = true;
    private Dialog dialog;
    // 加载失败占位TV
    private TextView mLoadingFailedTextView;

    /**
     * Null until initImmersionBar runs; setStatusBar dereferences it, so call it only after the
     * bar is initialized.
     */
    protected ImmersionBar mImmersionBar;
    /**
     * Read through isImmersionBarEnabled() in onViewCreated, so it must be set before then.
     */
    public boolean isImmersionBarEnabled = false;

    public abstract int getLayoutContentId();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflater.inflate(getLayoutContentId(), container, false);
        View view = LayoutInflater.from(getContext()).inflate(getLayoutContentId(), null);
        try {
            // The fragment is passed to IntentUtils.init; an IllegalAccessException is only
            // printed and the view is still returned.
            IntentUtils.init(this);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 初始化沉浸式
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        // Binding and EventBus registration run before initView and initData, so both hooks can
        // use bound fields and receive events.
        initOtherData(view);
        initView(view);
        initData();
    }

    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        // Keyboard handling pans the window and starts with the soft input hidden; the KitKat
        // navigation bar option is turned off.
        mImmersionBar
                .keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                        | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                .navigationBarWithKitkatEnable(false)
                .init();
    }

    public void setStatusBar(boolean b) {
        // The flag b chooses dark or light status bar text; both bars are set to white and full
        // screen is turned off.
        mImmersionBar.statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(b, 0.2f)
                .navigationBarColor(R.color.colorWhite)
                .fullScreen(false)
                .init();
    }


    public abstract void initView(View view);

    public abstract void initData();

    /**
     * Empty hook; nothing in this class calls it.
     */
    public void loadJPush() {
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroy() {
        // Mirrors the registration in initOtherData, which happens only under the same flag.
        if (canUseEventBus) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        System.gc();
        // Null when isImmersionBarEnabled was false, so no bar is destroyed then.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    /**
     * 描述：是否使用沉浸式
     *
     * @return isImmersionBarEnabled 是否启用沉浸式
     */
    protected boolean isImmersionBarEnabled() {
        return isImmersionBarEnabled;
    }

    protected void enableEventBus() {
        canUseEventBus = true;
    }

    protected void disableButterKnife() {
        canUseButterKnife = false;
    }

    protected void disableRecalculateLoadingFailedPosition() {
        canRecalculateLoadingFailedPosition = false;
    }

    private void initOtherData(View view) {
        if (canUseButterKnife) {
            ButterKnife.bind(this, view);
        }
        if (canUseEventBus) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Get a unique tag, in order to distinguish this fragment from others.
     */
    public String getUniqueTag() {
        if (uniqueTag == null) {
            // For example "MyFragment" with hash 1234 gives "com.pkg.MyFragment-1234"; the cache
            // keeps the value fixed for this instance.
            uniqueTag = getClass().getName() + TAG_CONNECTOR + hashCode();
        }
        return uniqueTag;
    }

    public int getContainerId() {
        return mContainerId;
    }

    public void setContainerId(int containerId) {
        mContainerId = containerId;
    }

    /**
     * 获取Activity，为空时返回Application的Context
     */
    public Context getActivitySafely() {
        FragmentActivity activity = getActivity();
        // getActivity returns null while the fragment is not attached.
        if (activity == null) {
            return MyApplication.mContext;
        }
        return activity;
    }

    public Resources getResourcesSafely() {
        // Resources come from the activity, or from the application context when detached.
        return getActivitySafely().getResources();
    }

    protected void onFragmentAnimationStart(boolean enter, @Nullable Animation next) {
    }

    protected void onFragmentAnimationEnd(boolean enter, @Nullable Animation next) {
    }

    @Override
    public Animation onCreateAnimation(int transit, final boolean enter, int nextAnim) {
        Animation next = null;
        try {
            // loadAnimation throws when nextAnim is 0 or not an animation resource; the exception
            // is swallowed and next stays null.
            next = AnimationUtils.loadAnimation(getActivity(), nextAnim);
        } catch (Exception e) {
        }
        if (next == null) {
            // With no animation the end callback fires at once with null, and returning null
            // leaves the transition to the framework.
            onFragmentAnimationEnd(enter, null);
            return null;
        }
        next.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                onFragmentAnimationStart(enter, animation);
            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                View fragmentView = getView();
                if (fragmentView != null) {
                    // The end callback runs 100 ms later on the view's handler, and is skipped
                    // entirely if the view is already gone.
                    fragmentView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Skips the callback if the fragment was removed during the delay.
                            if (isAdded()) {
                                consume();
                            }
                        }

                        private void consume() {
                            onFragmentAnimationEnd(enter, animation);
                        }
                    }, 100);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return next;
    }

    /**
     * @return true if this Fragment had consumed this back press event.
     */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void startActivity(Intent intent) {
        // Goes through getActivitySafely so the call still reaches a context when the fragment is
        // detached.
        getActivitySafely().startActivity(intent);
    }

    public void openActivity(Class<?> clazz) {
        FragmentActivity activity = getActivity();
        Intent intent = new Intent();
        intent.setClass(activity, clazz);
        startActivity(intent);
    }

    /**
     * 打开Activity并携带数据
     */
    public void openActivity(Class<?> clazz, Bundle bundle) {
        FragmentActivity activity = getActivity();
        Intent intent = new Intent(activity, clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 是否可以显示登陆界面
     */
    public boolean canShowLoginPage() {
        // Default is false; subclasses override to allow it.
        return false;
    }

    protected void showShortToast(String content) {
        // Toasts use getActivitySafely, so they still get a context after detach.
        ToastUtils.showShortToast(getActivitySafely(), content);
    }

    protected void showShortToast(int res) {
        ToastUtils.showShortToast(getActivitySafely(), res);
    }

    protected void showLongToast(String content) {
        ToastUtils.showShortToast(getActivitySafely(), content);
    }

    protected void showLongToast(int res) {
        ToastUtils.showShortToast(getActivitySafely(), res);
    }
}
