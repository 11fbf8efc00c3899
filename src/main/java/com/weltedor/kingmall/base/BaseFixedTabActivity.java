/*
 * A titled screen that shows an array of fragments as pages under a tab indicator. A subclass
 * supplies the title, the fragments and the tab labels. BaseActivity.onCreate calls initView
 * before initData, so the views found in initView are ready when initData builds the pager.
 */
package com.weltedor.kingmall.base;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.weltedor.kingmall.R;
import com.weltedor.kingmall.adapter.MyPagerAdapter;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.view.indicator.IndicatorAdapter;
import com.weltedor.kingmall.view.indicator.TrackIndicatorView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A titled screen of tabs over a fixed array of fragments.
 */
public abstract class BaseFixedTabActivity extends BaseActivity {

    protected ViewPager viewPager;
    protected TrackIndicatorView trackIndicator;

    /**
     * Shown in the title bar inside the view with id ll.
     */
    protected abstract String initTitle();

    /**
     * Called once in initData; its length sets the page count.
     */
    protected abstract Fragment[] getFragmentList();

    /**
     * Called twice, once for the pager titles and once for the indicator, so both calls must give
     * the same labels in the same order as the fragments.
     */
    protected abstract String[] getItems();

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_base_tab;
    }

    @Override
    public void initView() {
        setStatusBar();
        viewPager = findViewById(R.id.view_pager);
        trackIndicator = findViewById(R.id.track_indicator);
        CommonUtil.initTitle(this, initTitle(), findViewById(R.id.ll));
    }

    @Override
    public void initData() {
        Fragment[] fragments = getFragmentList();
        // The array is copied into a new list because MyPagerAdapter takes an ArrayList.
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), new ArrayList<>(Arrays.asList(fragments)), getItems()));
        // The limit equals the page count, so all pages stay alive; with 3 fragments, all 3 keep
        // their state while the user swipes.
        viewPager.setOffscreenPageLimit(fragments.length);
        trackIndicator.setAdapter(new IndicatorAdapter(this, null, getItems()), viewPager);
    }
}
