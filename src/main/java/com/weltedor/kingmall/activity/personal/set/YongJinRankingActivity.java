/*
 * Shows the commission ranking as two tabs on the shared tab screen, each holding a
 * YongJinRankingFragment built with a different type number.
 */
package com.weltedor.kingmall.activity.personal.set;

import android.support.v4.app.Fragment;

import com.weltedor.kingmall.base.BaseTabActivity;
import com.weltedor.kingmall.fragment.YongJinRankingFragment;

import java.util.ArrayList;
import java.util.List;

public class YongJinRankingActivity extends BaseTabActivity {

    @Override
    protected String initTitle() {
        // Makes the indicator show both tabs at once.
        trackIndicator.setVisibleNum(2);
        return "我的佣金";
    }

    @Override
    protected List<Fragment> getFragmentList() {
        List<Fragment> list = new ArrayList<>();
        // Fragment order must match getItems: type 1 sits under the first label and type 2 under
        // the second.
        list.add(YongJinRankingFragment.newInstance(1));
        list.add(YongJinRankingFragment.newInstance(2));
        return list;
    }

    @Override
    protected String[] getItems() {
        return new String[]{"日榜单", "总榜单"};
    }

    @Override
    protected void selectChange(boolean isSelect) {

    }

}
