/*
 * Shows four tabs of goods for the category id passed in the intent, each tab a GoodsListFragment
 * with its own sort.
 */
package com.weltedor.kingmall.activity;

import android.support.v4.app.Fragment;

import com.weltedor.kingmall.base.BaseTabActivity;
import com.weltedor.kingmall.fragment.GoodsListFragment;
import com.weltedor.kingmall.utils.intent.IntentData;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods of one category in four sort tabs.
 */
public class HomeCatListActivity extends BaseTabActivity {

    @IntentData
    int id = -1;
    @IntentData
    String title = "商品列表";
    @IntentData
    String url = "";

    private List<Fragment> fragmentList;

    @Override
    protected String initTitle() {
        return title;
    }

    @Override
    protected List<Fragment> getFragmentList() {
        fragmentList = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // Tab i asks for sort i+1, so tabs 0..3 map to sorts 1..4 in the order of getItems.
            fragmentList.add(GoodsListFragment.newInstance(i + 1, id, GoodsListFragment.TYPE_CRICLE_CAT, url));
        }
        return fragmentList;
    }

    @Override
    protected String[] getItems() {
        return new String[]{"综合排序", "销量优先", "好评优先", "距离最近"};
    }

    /**
     * Reloads only the visible tab from page 1 with the new order; fragmentList is filled by
     * getFragmentList, which must have run first.
     */
    @Override
    protected void selectChange(boolean isAsc) {
        ((GoodsListFragment) fragmentList.get(viewPager.getCurrentItem())).reload(isAsc, 1);
    }
}
