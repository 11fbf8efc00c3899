/*
 * Two-tab screen of the user's bargains: those they started and those they helped with. Each tab
 * is a MineHaggleFragment given its own endpoint path, in the same order as the tab titles.
 */
package com.weltedor.kingmall.activity.personal;

import android.support.v4.app.Fragment;

import com.weltedor.kingmall.base.BaseFixedTabActivity;
import com.weltedor.kingmall.fragment.MineHaggleFragment;

public class MineHaggleActivity extends BaseFixedTabActivity {
    @Override
    protected String initTitle() {
        return "我的砍价";
    }

    @Override
    protected Fragment[] getFragmentList() {

        // The first fragment lists launched bargains and the second helped ones, matching
        // getItems' order.
        return new Fragment[]{MineHaggleFragment.newInstance("haggle/launchedHaggles"), MineHaggleFragment.newInstance("haggle/helpedHaggles")};
    }

    @Override
    protected String[] getItems() {
        return new String[]{"我发起的", "我参与的"};
    }
}
