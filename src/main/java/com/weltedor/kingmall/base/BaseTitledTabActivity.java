/*
 * Lays out a titled screen whose ViewPager holds the subclass's fragments under a tab indicator.
 * initView finds the pager and the indicator and sets the title. initData then builds the tabs
 * through showTabs unless isLoad is false. In that case the pager has no adapter until showTabs is
 * called.
 */
package com.weltedor.kingmall.base;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.weltedor.kingmall.R;
import com.weltedor.kingmall.adapter.MyPagerAdapter;
import com.weltedor.kingmall.utils.CommonUtil;
import com.weltedor.kingmall.view.indicator.IIndicatorAdapter;
import com.weltedor.kingmall.view.indicator.IndicatorAdapter;
import com.weltedor.kingmall.view.indicator.TrackIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled screen of tabs over pages of fragments.
 */
public abstract class BaseTitledTabActivity extends BaseActivity {

    protected ViewPager viewPager;
    protected TrackIndicatorView trackIndicator;
    /** The tabs are built in initData only while this is true. */
    protected boolean isLoad = true;

    protected abstract String initTitle();

    protected abstract List<Fragment> getFragmentList();

    protected abstract String[] getItems();

    /** The selected tab was tapped again; the flag says ascending. */
    protected void selectChange(boolean isAsc) {
    }

    /**
     * Subclasses can override this to supply their own indicator adapter. The default forwards a
     * tap on the selected tab to selectChange, which does nothing unless overridden.
     */
    protected IIndicatorAdapter indicatorAdapter() {
        return new IndicatorAdapter(this, new IndicatorAdapter.OnTabClickListener() {
            @Override
            public void tabIvClick(boolean isSelected) {
                selectChange(isSelected);
            }
        }, getItems());
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_base_tab;
    }

    @Override
    public void initView() {
        setStatusBar();
        viewPager = findViewById(R.id.view_pager);
        trackIndicator = findViewById(R.id.track_indicator);
        // The title text comes from initTitle, and the view with id ll is passed along with it.
        CommonUtil.initTitle(this, initTitle(), findViewById(R.id.ll));
    }

    @Override
    public void initData() {
        // showTabs reads viewPager and trackIndicator, so this depends on initView having run
        // first.
        if (isLoad) {
            showTabs(getFragmentList());
        }
    }

    protected void showTabs(List<Fragment> fragments) {
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), new ArrayList<>(fragments), getItems()));
        // The limit equals the list size, so all pages stay loaded. The list was copied above, so
        // later changes to the caller's list do not reach the adapter.
        viewPager.setOffscreenPageLimit(fragments.size());
        trackIndicator.setAdapter(indicatorAdapter(), viewPager);
    }
}
