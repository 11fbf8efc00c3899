/*
 * Hosts two LiuYanFragment pages in a ViewPager with a sliding tab strip. The pages are built from
 * the two titles, with type 0 and type 1. initView builds the page list, hands it to
 * MyPagerAdapter with the titles, and then links the tab strip to the pager. The back icon
 * finishes the activity.
 */
package com.weltedor.kingmall.activity.personal;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.weltedor.kingmall.R;
import com.weltedor.kingmall.adapter.MyPagerAdapter;
import com.weltedor.kingmall.base.BaseActivity;
import com.weltedor.kingmall.fragment.my.LiuYanFragment;

import java.util.ArrayList;

public class LiuYanActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_page)
    public ViewPager vpPage;

    /**
     * The titles' order matches the fragment order below, and each index is also passed to its
     * fragment as the type.
     */
    private final String[] mTitles = {
            "留言", "投诉"
    };
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;

    @Override
    public void initView() {
        setStatusBar();
        // Clearing first keeps the list at two pages if initView runs again.
        mFragments.clear();
        mFragments.add(LiuYanFragment.getInstance(mTitles[0],0));
        mFragments.add(LiuYanFragment.getInstance(mTitles[1],1));
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        vpPage.setAdapter(mAdapter);
        // The tab strip is linked after the adapter is set, so it reads the pages and titles from
        // it.
        tabLayout.setViewPager(vpPage);
    }


    @Override
    public void initData() {

    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_liuyan;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

}
