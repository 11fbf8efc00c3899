/*
 * Shows the user's orders as five status tabs in a view pager under a sliding tab strip, and opens
 * on the tab whose index arrives in the intent as type. The fragments array is shared by the pager
 * adapter and loadJPush. The adapter's instantiateItem writes back into that array whichever
 * fragment the pager really shows, so a push refresh always goes to the fragments on screen. Tab
 * labels and fragments are paired by index.
 */
package com.weltedor.kingmall.activity.order;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.base.BaseFragment;
import com.weltedor.kingmall.fragment.order.WaitEvaluateFragment;
import com.weltedor.kingmall.fragment.order.WaitPayFragment;
import com.weltedor.kingmall.fragment.order.WaitShareFragment;
import com.weltedor.kingmall.fragment.order.WaitShipmentsFragment;
import com.weltedor.kingmall.fragment.order.WaitTakeGoodsFragment;
import com.weltedor.kingmall.utils.intent.IntentData;

public class AllOrderActivity extends BaseActivity {
    /**
     * Index of the tab to open first: 0 is the share tab and 4 the evaluate tab. ViewPager clamps
     * values outside 0 to 4 to the nearest page.
     */
    @IntentData
    private int type = 0;
    /**
     * Order must match the fragments array, since tab i is labelled with titles[i].
     */
    private String[] titles = new String[]{"待分享", "待付款", "待发货", "待收货", "待评价"};
    /**
     * Fragments are created once per activity instance, or restored with it; the pager adapter
     * hands out these same objects, so loadJPush can reach them directly.
     */
    private BaseFragment[] fragments = new BaseFragment[]{WaitShareFragment.newInstance(), WaitPayFragment.newInstance(), WaitShipmentsFragment.newInstance(), WaitTakeGoodsFragment.newInstance(), WaitEvaluateFragment.newInstance()};

    @BindView(R.id.stl_order)
    SlidingTabLayout stlOrder;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;


    @Override
    public void initView() {
        setStatusBar();
        MyFragmentPageAdapter adapter = new MyFragmentPageAdapter(getSupportFragmentManager());
        vpOrder.setAdapter(adapter);
        stlOrder.setViewPager(vpOrder, titles);
        // Runs after the adapter is set, so the pager already knows its page count when it jumps.
        setCurrentItem(type);
    }

    @Override
    public void initData() {

    }

    /**
     * Also callable from outside to switch tabs after start-up, for example from 0 to 3 to show
     * the awaiting-receipt tab.
     */
    public void setCurrentItem(int type) {
        vpOrder.setCurrentItem(type);
    }

    /**
     * Forwards the push refresh to every tab fragment the pager has shown; the others load when
     * they are first shown.
     */
    @Override
    public void loadJPush() {
        super.loadJPush();
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] != null && fragments[i].getView() != null) {
                // Each branch casts to the concrete fragment class before calling its loadJPush.
                if (fragments[i] instanceof WaitShareFragment) {
                    ((WaitShareFragment) fragments[i]).loadJPush();
                } else if (fragments[i] instanceof WaitPayFragment) {
                    ((WaitPayFragment) fragments[i]).loadJPush();
                } else if (fragments[i] instanceof WaitShipmentsFragment) {
                    ((WaitShipmentsFragment) fragments[i]).loadJPush();
                } else if (fragments[i] instanceof WaitTakeGoodsFragment) {
                    ((WaitTakeGoodsFragment) fragments[i]).loadJPush();
                } else if (fragments[i] instanceof WaitEvaluateFragment) {
                    ((WaitEvaluateFragment) fragments[i]).loadJPush();
                }
            }
        }

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_all_order;
    }

    /**
     * Serves the prebuilt fragments by position, and keeps the array in step with what the
     * fragment manager restores.
     */
    public class MyFragmentPageAdapter extends FragmentPagerAdapter {
        public MyFragmentPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when it finds no existing fragment for the
            // position, so the prebuilt instance is used on a fresh start.
            return fragments[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After a recreation the pager shows the fragment it restored instead, so the array
            // takes whichever it shows and loadJPush reaches that one.
            fragments[position] = (BaseFragment) super.instantiateItem(container, position);
            return fragments[position];
        }

        @Override
        public int getCount() {
            // Five pages, one per entry in fragments and titles.
            return fragments.length;
        }
    }
}
